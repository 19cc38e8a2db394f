/*
 * Callbacks PayUtils calls with the order string once Alipay reports back.
 */
package com.sydatra.libpay.interfaces

/**
 * The outcome of a payment made through PayUtils.pay, on the main thread.
 */
interface OnPayResultListener {
    fun onPaySuccess(orderInfoS: String?)

    fun onPayFail(orderInfoS: String?)
}
