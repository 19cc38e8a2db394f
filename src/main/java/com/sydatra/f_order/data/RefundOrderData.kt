/*
 * Keeps one refund record as nullable fields, so the sn, reason, time, remark, refundThirdPay
 * amount, product list and state may each be missing.
 */
package com.sydatra.f_order.data

/**
 * A refund record of an order (OrderApiService.getRefundListForOrder); state is a RefundOrderState code.
 */
class RefundOrderData {
    var refundSn: String? = null
    var refundReason: String? = null
    var cdatetime: String? = null
    var refundRemark: String? = null
    var refundThirdPay: Double? = null
    var refundProductList: List<ProductData>? = null
    var state: Int? = null
}
