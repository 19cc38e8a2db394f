/*
 * Builds the payment chain AliPay → WxPay → WalletPay → MonthPay and hands the request to its
 * head. Each link handles its own payType or passes it on. Because the links are singletons, every
 * call rewires their shared nextPayMode fields; MonthPay's successor is not set here.
 */
package com.sydatra.common.pay.controller

import android.app.Activity

import com.sydatra.common.pay.paymode.AliPay
import com.sydatra.common.pay.paymode.MonthPay
import com.sydatra.common.pay.paymode.WalletPay
import com.sydatra.common.pay.paymode.WxPay
import com.sydatra.libnet.data.BaseServiceData

/**
 * 支付调用链的组成 因子
 */
object PayController {
    fun toPay(activity: Activity?, payType: String, data: BaseServiceData?) {
        AliPay.apply {
            nextPayMode = WxPay.apply {
                nextPayMode = WalletPay.apply {
                    nextPayMode = MonthPay
                }
            }
        }.apply {
            toPay(
                activity,
                payType,
                data
            )
        }
    }
}
