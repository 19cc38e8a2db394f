/*
 * Loads one page of prepaid-card top-up records and publishes it through mPrepaidRecordData.
 * getPrepaidRecord sends mPageNo, mPageSize and the saved token, applies GPRetrofit's scheduler
 * transformer, and sets the parsed page only when the response isPerfectRight. Failed or not-right
 * responses leave the LiveData unchanged, and mPageNo is never changed here.
 */
package com.sydatra.f_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.PrepaidRecordData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 * 预付卡充值记录
 */
class PrepaidRecordViewModel : BaseViewModel() {
    //页数，页面每收到一页加一
    var mPageNo: Int = 1
    var mPageSize: Int = 20
    var mPrepaidRecordData = MutableLiveData<PrepaidRecordData>()

    //获取充值记录
    fun getPrepaidRecord() {
        val map: HashMap<String?, Any?> = hashMapOf(
                "pageNo" to mPageNo,
                "pageSize" to mPageSize,
                "token" to SharedPreferenceUtil.getToken()
        )
        GPRetrofit.getInstance().retrofit.create(MineApiService::class.java).getPrepaidRecordList(NetWorkUtils.getBodyFromMap(map)).compose(
                GPRetrofit.schedulersTransformer()
        ).subscribe(object : MySuccessConsumer() {
            override fun accept(data: BaseServiceData?) {
                if (data?.isPerfectRight == true) {
                    // setValue must run on the main thread, so this depends on the result being
                    // delivered there.
                    mPrepaidRecordData.value = mGson.fromJson(data.data, PrepaidRecordData::class.java)
                }
                // The base success handler runs for every response, whether or not it was perfect.
                super.accept(data)
            }
        }, object : MyErrorConsumer() {
            override fun accept(e: Throwable?) {
                super.accept(e)
            }
        })
    }
}
