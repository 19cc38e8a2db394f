/*
 * Loads the detail of one application. The page sets id and calls getApplyInfoDetail, and the
 * parsed ApplyInfoDetailData then appears in applyInfoData for observers.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.ApplyInfoData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 * 申请单详情
 */
class ApplyOrderViewModel : BaseViewModel() {
    /**
     * Application id sent by getApplyInfoDetail. It stays 0 until the page sets it.
     */
    var id = 0

    var applyInfoData: MutableLiveData<ApplyInfoData.ApplyInfoDetailData> = MutableLiveData()
    fun getApplyInfoDetail() {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = id
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getApplyInfoDetail(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight()) {
                            // Only a non-null response that passes isPerfectRight is parsed;
                            // otherwise applyInfoData keeps its previous value. The value setter
                            // is used rather than postValue, so LiveData requires this callback to
                            // run on the main thread.
                            val json = data.getData()
                            applyInfoData.value =
                                mGson.fromJson(json, ApplyInfoData.ApplyInfoDetailData::class.java)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }
}
