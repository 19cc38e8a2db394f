/*
 * Loads payment details for one order or for a batch of orders, and exposes each reply through its
 * own LiveData. It also provides a helper that renders a countdown string. All three requests read
 * orderSns, so it must be filled before any of them runs. getPayData sends only the first entry,
 * while the batch calls send the whole list. Every request attaches the stored token, and a reply
 * is parsed and posted only when the server marks it fully successful. Resume and pause are
 * forwarded to the analytics agent after the base class runs.
 */
package com.sydatra.f_settle_account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.apiservice.PayApiService
import com.sydatra.f_settle_account.data.BatchPayData
import com.sydatra.f_settle_account.data.PayData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.umeng.analytics.MobclickAgent

class PayViewModel : BaseViewModel() {

    var isBatch: Boolean = false

    var isOtherPayToggled: Boolean = false

    var orderSns: ArrayList<String> = ArrayList()

    var mPayData: MutableLiveData<PayData> = MutableLiveData()
    var mBatchPayData: MutableLiveData<BatchPayData> = MutableLiveData()
    var mCheckStatusData: MutableLiveData<BatchPayData> = MutableLiveData()

    fun getBatchPayData() {
        var params: MutableMap<String, Any> = HashMap()

        params["orderSns"] = orderSns
        params["token"] = SharedPreferenceUtil.getToken()

        var requestBody = NetWorkUtils.getBodyFromMap(params)

        GPRetrofit.getInstance()
            .retrofit.create(PayApiService::class.java)
            .getBatchPayInfo(requestBody).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        mBatchPayData.postValue(
                            Gson().fromJson(
                                data.data,
                                BatchPayData::class.java
                            )
                        )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {})
    }


    /**
     * Sends the same request to the same endpoint as getBatchPayData but posts the parsed result
     * to mCheckStatusData. Observers of the first batch load are therefore not fired again by this
     * call.
     */
    fun getOrderStatus() {
        var params: MutableMap<String, Any> = HashMap()

        params["orderSns"] = orderSns
        params["token"] = SharedPreferenceUtil.getToken()

        var requestBody = NetWorkUtils.getBodyFromMap(params)

        GPRetrofit.getInstance()
            .retrofit.create(PayApiService::class.java)
            .getBatchPayInfo(requestBody).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        mCheckStatusData.postValue(
                            Gson().fromJson(
                                data.data,
                                BatchPayData::class.java
                            )
                        )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {})
    }


    fun getPayData() {

        var params: MutableMap<String, Any> = HashMap()
        // Only the first order number is sent. With an empty list the orderSn key is left out
        // entirely, and the body holds just the token.
        if (orderSns.size > 0) params["orderSn"] = orderSns[0]
        params["token"] = SharedPreferenceUtil.getToken()

        var requestBody = NetWorkUtils.getBodyFromMap(params)

        GPRetrofit.getInstance()
            .retrofit.create(PayApiService::class.java)
            .getPayInfo(requestBody).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        // A fresh Gson instance parses the data field. postValue hands the result
                        // to observers on the main thread, and if several values arrive before it
                        // runs, only the latest survives.
                        mPayData.postValue(Gson().fromJson(data.data, PayData::class.java))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {})
    }


    // 将秒数格式化为 时:分:秒，天数折算进小时
    fun getTimeStr(second: Long): String {
        // Days are split out here only to be folded back into the hour field below. The output
        // never shows a day count, and hours can exceed 23.
        val day = second / (24 * 60 * 60)
        val hour = second % (24 * 60 * 60) / (60 * 60)
        val minute = second % (60 * 60) / 60
        val second1 = second % (60)
        val dayStr = day.toString() + ""
        val hourStr: String
        val minuteStr: String
        val secondStr: String

        // Hours include the whole days. For example, 90061 seconds gives day 1, hour 1, minute 1
        // and second 1, so 1 + 24 = 25 and the result is 25:01:01. Values under 10 get a leading
        // zero, so 3605 gives 01:00:05.
        hourStr = if (hour + day * 24 < 10) "0" + (hour + day * 24) else (hour + day * 24).toString()
        minuteStr = if (minute < 10) "0$minute" else minute.toString() + ""
        secondStr = if (second1 < 10) "0$second1" else "$second1"
        return "$hourStr:$minuteStr:$secondStr"
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }

}
