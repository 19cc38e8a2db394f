/*
 * Contract for one link in the payment chain, keyed by payType.
 */
package com.sydatra.common.pay.interfaces

import android.app.Activity

import com.sydatra.libnet.data.BaseServiceData

/**
 * 支付模式 接口
 */
interface IPay {
    fun toPay(activity: Activity?, payType : String, data : BaseServiceData?)
}
