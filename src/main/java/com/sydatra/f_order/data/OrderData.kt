/*
 * Holds only the new order's serial number, null until filled.
 */
package com.sydatra.f_order.data

/**
 * The order created by OrderApiService.createAddOrder; its sn is handed to pay.
 */
class OrderData {
    var sn: String? = null
}
