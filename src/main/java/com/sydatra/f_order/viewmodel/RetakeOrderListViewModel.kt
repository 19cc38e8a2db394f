/*
 * Fetches one page of retake orders for an order and publishes the parsed page through LiveData.
 * Callers set mOrderId, mPageNo and mPageSize before calling getRetakeOrderListById, which sends
 * them with the stored token while a loading dialog is shown. Both the success and the error path
 * dismiss that dialog before passing on to their base consumers.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.RetakeOrderListData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 *
 * Describe:重拍单
 */
class RetakeOrderListViewModel : BaseViewModel() {
    var mOrderId: Int = 0
    var mPageNo: Int = 1
    var mPageSize: Int = 20
    var mRetakeOrderListData = MutableLiveData<RetakeOrderListData.PageData?>()

    fun getRetakeOrderListById() {
        showLoadingDialog()
        val map: HashMap<String, Any?> = HashMap()
        map["orderId"] = mOrderId
        map["pageNo"] = mPageNo
        map["pageSize"] = mPageSize
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit.create(
            OrderApiService::class.java
        ).getRetakeOrderListById(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    dismissLoadingDialog()
                    // Only a perfectly right response is parsed and posted; any other reply leaves
                    // the LiveData at its last value and is left to the base consumer.
                    if (t != null && t.isPerfectRight) {
                        val mData = mGson.fromJson(
                            t.data,
                            RetakeOrderListData.PageData::class.java
                        )
                        mRetakeOrderListData.postValue(mData)
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    // The "LoadMoreCompile" callback event lets observers end a pending load even
                    // though no page arrived.
                    getUC()?.callBackEvent?.postValue(BaseCallbackData(errMethodName = "LoadMoreCompile"))
                    super.accept(e)
                }
            })
    }
}
