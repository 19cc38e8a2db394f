/*
 * Loads the refund records of an order and cancels a refund request, reporting each result through
 * its own LiveData. Both calls send one identifier plus the saved token through GPRetrofit's
 * schedulers, then pass the response or error on to the consumer base classes. cancelOrder shows
 * the loading dialog first and dismisses it on both the response and the error path. onDestroy
 * also dismisses it, covering a screen closed while a request is pending.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.RefundOrderData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class RefundRecordViewModel : BaseViewModel() {

    val mRefundOrderLiveData = MutableLiveData<List<RefundOrderData>>()
    /**
     * This single list is reused: each successful response clears and refills it, and this same
     * instance is what gets posted. An observer keeping the list therefore sees it change on the
     * next load.
     */
    private val dataList: MutableList<RefundOrderData> = ArrayList()
    val mCancelOrderLiveData = MutableLiveData<Boolean>()
    fun cancelOrder(refundSn:String?) {
        showLoadingDialog()
        val params = HashMap<String, Any?>()
        params["refundSn"] = refundSn
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .cancelRefundOrder(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    // Posts true only for a non-null response that isPerfectRight and false for
                    // any other response. A network error posts nothing and only hides the dialog.
                    mCancelOrderLiveData.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }
            })
    }

    fun getRefundListForOrder(sn:String?) {
        val params = HashMap<String, Any?>()
        params["sn"] = sn
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .getRefundListForOrder(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // The response data is taken as a JSON array, and each element becomes one
                        // RefundOrderData in order. An empty array posts an empty list; a failed
                        // check leaves the previous list posted.
                        var array = data.getData().asJsonArray
                        dataList.clear()
                        for (item in array) {
                            var reportData:RefundOrderData = mGson.fromJson(item,RefundOrderData::class.java)
                            dataList.add(reportData)
                        }
                        mRefundOrderLiveData.postValue(dataList)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }
}
