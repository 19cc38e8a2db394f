/*
 * id is a String; auditRemark is non-null with a default, while the other fields are nullable and
 * start null.
 */
package com.sydatra.f_order.data

/**
 * An add-on order row (OrderApiService.getAddOrderListById / getWaitPayAddOrderList).
 */
class AddOrderData {
    var id: String? = null
    var sn: String? = null
    var orderTime: String? = null
    var thirdPartyPay: Double? = null
    var auditRemark: String = ""
    var state: Int? = null
    var productNameList: List<OrderProductData>? = null
}
