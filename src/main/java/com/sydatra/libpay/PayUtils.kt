/*
 * Picks the SDK by comparing mode with the AliPay and WxPay objects; any other mode, null
 * included, does nothing.
 */
package com.sydatra.libpay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.sydatra.libpay.constant.PayResultCode
import com.sydatra.libpay.interfaces.OnPayResultListener
import com.sydatra.libpay.paymode.AliPay
import com.sydatra.libpay.paymode.WxPay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts a payment in the pay SDK of the given mode (PayType.ALI or PayType.WX).
 */
object PayUtils {

    /**
     * Alipay: [data] is the signed order string. The Alipay screen runs on a worker thread, and
     * the listener hears on the main thread whether its resultStatus was
     * PayResultCode.ALI_PAY_SUCCESS, with the order string.
     *
     * WeChat Pay: [data] is a PayReq whose appId names the app registered with WeChat. The result
     * comes back to the app's wxapi.WXPayEntryActivity, not to the listener.
     */
    @JvmStatic
    fun pay(activity: Activity?, mode: Any?, data: Any?, listener: OnPayResultListener?) {
        when (mode) {
            AliPay -> {
                // A data value that is not a String throws ClassCastException here.
                val orderInfo = data as String?
                Thread {
                    // payV2 blocks until the Alipay flow ends, hence the worker thread; it returns
                    // a map holding resultStatus.
                    val result = PayTask(activity).payV2(orderInfo, true)
                    // With a null activity the listener is never called.
                    activity?.runOnUiThread {
                        // Only a resultStatus equal to the success code counts; any other or
                        // missing value goes to onPayFail.
                        if (result?.get("resultStatus") == PayResultCode.ALI_PAY_SUCCESS) {
                            listener?.onPaySuccess(orderInfo)
                        } else {
                            listener?.onPayFail(orderInfo)
                        }
                    }
                }.start()
            }
            WxPay -> {
                val payReq = data as PayReq
                val api = WXAPIFactory.createWXAPI(activity, payReq.appId)
                // The app id is registered with WeChat before the request is sent.
                api.registerApp(payReq.appId)
                api.sendReq(payReq)
            }
        }
    }
}
