/*
 * Backs the confirm step for adding products to an order. previewOrder and createAddOrder each
 * send the product ids and the stored token, call OrderApiService through the shared GPRetrofit
 * instance, and post the parsed reply on their own LiveData. Each call shows the loading dialog
 * first and dismisses it in both the success and error consumers, so the dialog closes whatever
 * the outcome. createAddOrder does not read the preview result.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.OrderData
import com.sydatra.f_order.data.PreviewOrderData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class AddOrderConfirmViewModel : BaseViewModel() {

    /**
     * Set only by previewOrder, and only when the reply is present and isPerfectRight. On a
     * missing or failed reply nothing is posted, so observers keep any earlier value.
     */
    val mPreviewOrderLiveData = MutableLiveData<PreviewOrderData>()

    fun previewOrder(productIds: List<Int?>?) {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        map["productIds"] = productIds
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .previewOrder(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    // postValue hands the value to the main thread, so it is valid from whatever
                    // thread this consumer runs on.
                    if (data != null && data.isPerfectRight()) {
                        val previewOrderData =
                            mGson.fromJson(data.getData(), PreviewOrderData::class.java)
                        mPreviewOrderLiveData.postValue(previewOrderData)
                    }
                    // super.accept runs after the local handling for every reply, including
                    // unsuccessful ones, so the base consumer still sees them.
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(error: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(error)
                }
            })
    }

    /**
     * Set only by createAddOrder, with the order parsed from a successful reply.
     */
    val mOrderLiveData = MutableLiveData<OrderData>()

    fun createAddOrder(parentOrderSn: String?, productIds: List<Int?>?) {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        // Null arguments are still put into the map. How they are encoded is left to
        // getBodyFromMap2.
        map["parentOrderSn"] = parentOrderSn
        map["productIds"] = productIds
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .createAddOrder(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()) {
                        val orderData = mGson.fromJson(data.getData(), OrderData::class.java)
                        mOrderLiveData.postValue(orderData)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(error: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(error)
                }
            })

    }

    /**
     * The dialog is dismissed on teardown as well, so a request still pending when the view model
     * is destroyed does not leave it showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }


}
