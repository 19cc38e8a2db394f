/*
 * Alipay order result; paymentInfo and its text may both be null.
 */
package com.sydatra.common.data

/**
 * 支付宝支付下单结果
 */
class AliPayData {
    var paymentInfo: PaymentInfo? = null

    class PaymentInfo {
        // 签名后的订单信息，交给支付宝SDK
        var transferInfo: String? = null
    }
}
