/*
 * Handles the "aliPay" payType. It parses the server payload, launches PayUtils with PayType.ALI,
 * and confirms the result through DoctorPayUtils. Any other payType goes to nextPayMode.
 */
package com.sydatra.common.pay.paymode

import android.app.Activity

import com.google.gson.Gson
import com.sydatra.common.data.AliPayData
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.pay.interfaces.IPay
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libpay.PayUtils
import com.sydatra.libpay.anotations.PayType
import com.sydatra.libpay.interfaces.OnPayResultListener

/**
 * 支付宝支付
 */
object AliPay : IPay {

    /**
     * Set by PayController before each toPay; shared by all callers because this is an object.
     */
    var nextPayMode: IPay? = null

    private val mGson = Gson()

    override fun toPay(activity: Activity?, payType: String, data: BaseServiceData?) {
        if (payType == "aliPay") {
            // The JSON string from data is parsed into AliPayData; its transferInfo is what
            // PayUtils receives.
            val aliPayData = mGson.fromJson(data?.getData(), AliPayData::class.java)
            PayUtils.pay(
                activity,
                PayType.ALI,
                aliPayData.paymentInfo?.transferInfo,
                object : OnPayResultListener {
                    // Success and failure both end in checkPayState, so the final status comes
                    // from that call rather than from this callback.
                    override fun onPaySuccess(orderInfoS: String?) {
                        DoctorPayUtils.checkPayState()
                    }

                    override fun onPayFail(orderInfoS: String?) {
                        DoctorPayUtils.checkPayState()
                    }
                }
            )
            // Returning here stops the request from also reaching later links.
            return
        }
        nextPayMode?.toPay(activity, payType, data)
    }
}
