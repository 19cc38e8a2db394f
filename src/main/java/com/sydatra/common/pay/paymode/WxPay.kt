/*
 * Handles the "wechat" payType. It parses the payload into WxPayData, copies its paymentInfo
 * fields into a WeChat SDK PayReq, and launches PayUtils with PayType.WX. Other types are
 * forwarded to nextPayMode.
 */
package com.sydatra.common.pay.paymode

import android.app.Activity

import com.google.gson.Gson
import com.sydatra.common.data.WxPayData
import com.sydatra.common.pay.interfaces.IPay
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libpay.PayUtils
import com.sydatra.libpay.anotations.PayType
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 微信支付
 */
object WxPay : IPay {
    var nextPayMode: IPay? = null

    private val mGson = Gson()

    override fun toPay(activity: Activity?, payType: String, data: BaseServiceData?) {
        if (payType == "wechat") {
            val wxPayData = mGson.fromJson(data?.getData(), WxPayData::class.java)
            //创建一个PayReq并把微信返回的APPID保存到PayReq的appId字段
            val payReq = PayReq()
            // When paymentInfo is null, the block is skipped and the PayReq is still sent with its
            // fields unset.
            wxPayData.paymentInfo?.let {
                payReq.appId = it.appid
                payReq.nonceStr = it.noncestr
                payReq.packageValue = it.`package`
                payReq.partnerId = it.partnerid
                payReq.prepayId = it.prepayid
                payReq.sign = it.sign
                payReq.timeStamp = it.timestamp
            }
            // No result listener is passed, so unlike AliPay this path does not call checkPayState
            // itself.
            PayUtils.pay(activity, PayType.WX, payReq, null)
        } else {
            nextPayMode?.toPay(activity, payType, data)
        }
    }
}
