package com.sydatra.libpay.paymode

/**
 * Pay mode for PayUtils.pay: WeChat Pay, with a filled com.tencent.mm.opensdk.modelpay.PayReq as
 * the pay data.
 */
object WxPay
