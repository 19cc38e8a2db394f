/*
 * Computes the three flags once, at construction, from the read-only state. A null state equals
 * none of the codes, so all three are false, and a state of 41 shows only cancel.
 */
package com.sydatra.f_order.data

/**
 * The title and colour of an order state (from the state arrays, see OrderStateModelFactory) and the
 * buttons a list row offers in that state: pay while unpaid (0), cancel while unpaid, waiting for the
 * lab to take the order or the sample (0, 10, 20) or to confirm delivery (41), reports once some are out
 * (51, 52, 60).
 */
class OrderStateModel(val state: Int?, val text: String?, val color: String) {
    val showToPay: Boolean = state == 0
    val showCancel: Boolean = state in setOf(0, 10, 20, 41)
    val showReport: Boolean = state in setOf(51, 52, 60)
}
