/*
 * Derives isShowCancel once at construction; a null state or any other code, such as 1, leaves it
 * false.
 */
package com.sydatra.f_order.data

/**
 * The title and colour of a refund record state (RefundOrderState); only a refund still waiting to be
 * handled (0) can be cancelled.
 */
class RefundStateModel(val state: Int?, val orderStateTitle: String?, val orderStateTitleColor: String) {
    val isShowCancel: Boolean = state == 0
}
