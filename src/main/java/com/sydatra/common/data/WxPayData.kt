/*
 * WeChat order result; paymentInfo holds the string fields needed to start a WeChat payment, all
 * nullable.
 */
package com.sydatra.common.data

/**
 * 微信支付下单结果
 */
class WxPayData {
    var paymentInfo: PaymentInfo? = null

    /**
     * Fields named as the server sends them; each goes into the WeChat PayReq.
     */
    class PaymentInfo {
        var appid: String? = null
        var noncestr: String? = null
        /**
         * The backticks are needed because package is a Kotlin keyword.
         */
        var `package`: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var sign: String? = null
        var timestamp: String? = null
    }
}
