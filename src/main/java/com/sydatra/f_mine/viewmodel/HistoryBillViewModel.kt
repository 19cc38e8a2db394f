/*
 * Requests one page of bill history from the MineApiService and publishes the parsed result
 * through mCrtMonthBillData. getHistoryBillList resets paging to page 1 with 20 entries and then
 * calls getHistoryBill. That call sends pageNo, pageSize and the stored token as the request body,
 * scheduled through schedulersTransformer. Only responses flagged isPerfectRight are parsed and
 * posted, and the base consumers still see every result and error.
 */
package com.sydatra.f_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.CrtMonthBillData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class HistoryBillViewModel : BaseViewModel() {
    //页数
    var pageNo: Int = 1
    var pageSize: Int = 20
    var mCrtMonthBillData = MutableLiveData<CrtMonthBillData.CrtMonthBillDataBaseModel>()

    fun getHistoryBill() {
        val map: HashMap<String?, Any?> = hashMapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize,
                "token" to SharedPreferenceUtil.getToken()
        )

        GPRetrofit.getInstance().retrofit.create(MineApiService::class.java).getHistroyBillList(NetWorkUtils.getBodyFromMap(map)).compose(
                GPRetrofit.schedulersTransformer()
        ).subscribe(object : MySuccessConsumer() {
            override fun accept(data: BaseServiceData?) {
                // A null response makes the !! throw here, before the base consumer runs.
                if (data?.isPerfectRight!!) {
                    // postValue hands the value to the main thread, so this works whichever thread
                    // the consumer is called on.
                    mCrtMonthBillData.postValue(mGson.fromJson(data!!.data, CrtMonthBillData.CrtMonthBillDataBaseModel::class.java))
                }
                super.accept(data)
            }
        }, object : MyErrorConsumer() {
            override fun accept(e: Throwable?) {
                super.accept(e)
            }
        })
    }

    //获取账单历史
    fun getHistoryBillList() {
        // Starting over from page 1 means observers receive the first page again, not a further
        // page.
        pageNo = 1
        pageSize = 20
        getHistoryBill()
    }
}
