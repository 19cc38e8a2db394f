/*
 * Serves the add-order page with two requests to TestOrderApiService. searchAddPage fetches one
 * page of selectable items by order id and keyword. repeatBaseProductCheck sends the new and the
 * already chosen product ids and gets back the ids the server flags as repeats. Results go out
 * through postValue on mProjectLiveData and mProjectRepeatLiveData. Both request bodies are built
 * with getBodyFromMap2 and carry the stored token.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.ProjectListData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 *  新增订单
 */
class AddOrderViewModel : BaseViewModel() {
    /**
     * Fixed page size sent with every searchAddPage call.
     */
    val PAGE_SIZE = 20
    val mProjectLiveData = MutableLiveData<ProjectListData>()
    val mProjectRepeatLiveData = MutableLiveData<List<Int>>()
    /**
     * Reused across responses: each check clears and refills this same list, and this is the
     * instance posted to mProjectRepeatLiveData.
     */
    val mRepeatIds: MutableList<Int> = mutableListOf()
    fun repeatBaseProductCheck(
        newProductIds: ArrayList<Int>?,
        oldProductIds: ArrayList<Int>?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["newProductIds"] = newProductIds
        map["oldProductIds"] = oldProductIds
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .repeatBaseProductCheck(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight()) {
                            //修改数据
                            val asJsonArray = data.data.asJsonArray
                            // The server returns a JSON array of ints. For example, [4, 7] leaves
                            // mRepeatIds as [4, 7] and replaces any earlier result.
                            mRepeatIds.clear()
                            asJsonArray.forEach {
                                mRepeatIds.add(it.asInt)
                            }
                            // postValue allows the update from any thread. Observers receive the
                            // shared list itself, whose contents the next check replaces.
                            mProjectRepeatLiveData.postValue(mRepeatIds)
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

    /**
     * pageNo is sent unchanged, so the caller keeps track of which page it is on.
     */
    fun searchAddPage(orderId: String?, keyword: String?, pageNo: Int) {
        val map: MutableMap<String, Any?> = HashMap()
        map["orderId"] = orderId
        map["keyword"] = keyword
        map["pageNo"] = pageNo
        map["pageSize"] = PAGE_SIZE
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .searchAddPage(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight()) {
                            //修改数据
                            val projectListData = mGson.fromJson(
                                data.data,
                                ProjectListData::class.java
                            )
                            // A null response, or one that fails isPerfectRight, posts nothing, so
                            // observers keep the last page they received.
                            mProjectLiveData.postValue(projectListData)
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
