/*
 * Month-end settlement needs no payment SDK. "monthPay" goes straight to
 * DoctorPayUtils.checkPayState, and other types go to nextPayMode, which is null unless set
 * elsewhere.
 */
package com.sydatra.common.pay.paymode

import android.app.Activity

import com.google.gson.Gson
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.pay.interfaces.IPay
import com.sydatra.libnet.data.BaseServiceData

/**
 * 月结
 */
object MonthPay : IPay {

    var nextPayMode: IPay? = null

    private val mGson = Gson()

    override fun toPay(activity: Activity?, payType: String, data: BaseServiceData?) {
        if (payType == "monthPay") {
            DoctorPayUtils.checkPayState()
            return
        }
        nextPayMode?.toPay(activity, payType, data)
    }
}
