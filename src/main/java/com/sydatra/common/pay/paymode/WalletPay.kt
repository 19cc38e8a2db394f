/*
 * Wallet payment needs no payment SDK here. "wallet" goes straight to
 * DoctorPayUtils.checkPayState, and other types are forwarded to nextPayMode, which PayController
 * sets to MonthPay.
 */
package com.sydatra.common.pay.paymode

import android.app.Activity

import com.google.gson.Gson
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.pay.interfaces.IPay
import com.sydatra.libnet.data.BaseServiceData

/**
 * 钱包
 */
object WalletPay : IPay {

    var nextPayMode: IPay? = null

    private val mGson = Gson()

    override fun toPay(activity: Activity?, payType: String, data: BaseServiceData?) {
        if (payType == "wallet") {
            DoctorPayUtils.checkPayState()
            return
        }
        nextPayMode?.toPay(activity, payType, data)
    }
}
