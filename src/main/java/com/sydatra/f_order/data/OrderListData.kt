/*
 * Carries one page of order rows as plain mutable fields. results starts as an empty list rather
 * than null, sn as an empty string and totalCost as 0, while the other row fields stay null when
 * absent.
 */
package com.sydatra.f_order.data

/**
 * One page of the order list (OrderApiService.getOrderList): the rows of one list tab.
 */
class OrderListData {
    var results: MutableList<Data> = mutableListOf()

    /**
     * One order row. isSelect is kept on the client only (batch pay on the pending tab).
     */
    class Data {
        var id: String? = null
        var sn: String = ""
        var totalCost: Float = 0f
        var isSelect: Boolean = false
        var patientName: String? = null
        var patientSex: Int? = null
        var age: Int? = null
        var orderTime: String? = null
        var orderType: Int? = null
        var state: Int? = null
        var orderProducts: List<OrderProductData>? = null
    }
}
