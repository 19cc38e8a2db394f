/*
 * Requests an SMS verification code for a phone number, then opens a prepaid card with that code,
 * the phone number and the stored token. Both methods put their parameters into a map and turn it
 * into a request body with NetWorkUtils. They subscribe to the matching MineApiService call
 * through the shared GPRetrofit instance and its schedulers transformer. The outcome of opening is
 * kept in mOpenStatus and reported through the CommonCallBack. openPrepaidCard takes the code as a
 * parameter, and nothing here checks that getSmsCode ran first.
 */
package com.sydatra.f_mine.viewmodel

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack
import java.util.HashMap

class OpenPrepaidCardViewModel : BaseViewModel() {
    /**
     * Starts at 0, becomes 1 only after a perfect-right open response, and returns to 0 after a
     * request error.
     */
    var mOpenStatus: Int = 0

    fun getSmsCode(phoneNumer: String) {
        val map = HashMap<String, Any?>()
        map["phone"] = phoneNumer
        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java).getSmsCode(
            NetWorkUtils.getBodyFromMap(map)).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // The success branch is empty, so a perfect-right reply is only handed on to
                    // MySuccessConsumer below.
                    if (data?.isPerfectRight() == true) {

                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                }
            })
    }

    fun openPrepaidCard(smsCode: String, phoneNumer: String, listener: CommonCallBack) {
        val map = HashMap<String, Any?>()
        map["openSmsCode"] = smsCode
        map["phone"] = phoneNumer
        // The token is read from SharedPreferenceUtil at call time, so a token changed after this
        // line does not affect this request.
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java).openPrepaidCard(
            NetWorkUtils.getBodyFromMap(map)).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // The listener is called only for a perfect-right reply or for an error, so a
                    // reply that is not perfect-right reaches no callback.
                    if (data?.isPerfectRight() == true) {
                        mOpenStatus = 1
                        // On success the listener receives (0, 1).
                        listener.onResult(0, mOpenStatus)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    mOpenStatus = 0
                    // On error the listener receives (-1, 0), before the base error consumer runs.
                    listener.onResult(-1, mOpenStatus)
                    super.accept(e1)
                }
            })
    }
}
