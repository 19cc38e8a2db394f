/*
 * Holds the string codes PayUtils compares SDK results against.
 */
package com.sydatra.libpay.constant

/**
 * Result codes of the pay SDKs.
 */
interface PayResultCode {
    companion object {
        /**
         * Alipay's resultStatus for a paid order.
         */
        const val ALI_PAY_SUCCESS = "9000"
    }
}
