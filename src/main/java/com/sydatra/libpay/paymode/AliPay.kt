package com.sydatra.libpay.paymode

/**
 * Pay mode for PayUtils.pay: Alipay, with the signed order string as the pay data.
 */
object AliPay
