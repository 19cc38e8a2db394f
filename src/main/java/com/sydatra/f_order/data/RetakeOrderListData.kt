/*
 * Serves only as a holder for PageData, which wraps one page of Result rows, and for Result
 * itself. Every field is nullable, and thirdPartyPay is a String here rather than a number.
 */
package com.sydatra.f_order.data

/**
 * Retake orders of an order (OrderApiService.getRetakeOrderListById): one page of them.
 */
class RetakeOrderListData {
    class PageData {
        var results: MutableList<Result>? = null
    }

    class Result {
        var id: String? = null
        var sn: String? = null
        var patientName: String? = null
        var patientSex: Int? = null
        var patientAge: Int? = null
        var state: Int? = null
        var baseProductNameList: List<String>? = null
        var orderTime: String? = null
        var thirdPartyPay: String? = null
    }
}
