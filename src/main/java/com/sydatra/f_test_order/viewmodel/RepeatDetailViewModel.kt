/*
 * Fetches one repeat-detail record by id and exposes it through detailData. Set detailDataId
 * before calling getItemDetail; its default of 0 is sent as-is.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.data.RepeatSmallData
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 * 重复明细
 */
class RepeatDetailViewModel : BaseViewModel() {
    var detailDataId = 0
    var detailData = MutableLiveData<RepeatSmallData.RepeatSmallData?>()

    //获取详情
    fun getItemDetail() {
        val params = HashMap<String, Any>()
        params["id"] = detailDataId
        // Requires a stored token; the !! throws otherwise.
        params["token"] = SharedPreferenceUtil.token!!
        val mTestOrderApiService = GPRetrofit.getInstance().retrofit.create(
            TestOrderApiService::class.java
        )
        mTestOrderApiService.getItemDetail(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // detailData is set only when isPerfectRight accepts the response, so a
                    // rejected one leaves the earlier value in place for observers.
                    if (data?.isPerfectRight()!!) {
                        detailData.value =
                            mGson.fromJson(
                                data.data,
                                RepeatSmallData.RepeatSmallData::class.java
                            )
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
