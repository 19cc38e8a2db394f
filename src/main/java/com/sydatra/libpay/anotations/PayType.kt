/*
 * Groups the two pay-mode objects under one name; PayType.ALI is the same object as AliPay.
 */
package com.sydatra.libpay.anotations

import com.sydatra.libpay.paymode.AliPay
import com.sydatra.libpay.paymode.WxPay

/**
 * The pay modes PayUtils.pay accepts.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PayType {

    companion object {
        val ALI = AliPay
        val WX = WxPay
    }
}
