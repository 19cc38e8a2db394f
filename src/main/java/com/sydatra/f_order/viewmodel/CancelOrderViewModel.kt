/*
 * Drives a refund screen. getOrderProducts fetches the products of an order by its sn and posts
 * them as a list. cancelOrder sends a refund request for an sn with a reason and optional product
 * ids. Both build a map with the stored token, call OrderApiService through GPRetrofit, and
 * dismiss the loading dialog in both the success and error consumers. The two calls are
 * independent, so any ids passed to cancelOrder come from the caller.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.ProductData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class CancelOrderViewModel : BaseViewModel() {

    val mProductsLiveData = MutableLiveData<List<ProductData>>()
    private val dataList: MutableList<ProductData> = mutableListOf()

    /**
     * Only ever set to true. A missing, unsuccessful or failed reply posts nothing, so observers
     * receive no value then.
     */
    val mCancelOrderLiveData = MutableLiveData<Boolean>()

    /**
     * Arguments come as refundReason then sn, the reverse of AddOrderListViewModel.cancelOrder, so
     * positional calls need checking. Here ids may also hold null elements.
     */
    fun cancelOrder(refundReason: String?, sn: String?, ids: List<Int?>? = null) {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        map["ids"] = ids
        map["refundReason"] = refundReason
        map["sn"] = sn
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .refundOrder(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()) {
                        mCancelOrderLiveData.postValue(true)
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

    fun getOrderProducts(sn: String?) {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        map["sn"] = sn
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .getRefundProducts(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()) {
                        // Each element is parsed on its own into a ProductData. For example, an
                        // array of 4 objects yields a 4-item list, and an empty array leaves
                        // dataList cleared and posts it empty.
                        val jsonArray = data.getData().asJsonArray
                        dataList.clear()
                        jsonArray.forEach {
                            val addOrderData = mGson.fromJson(it, ProductData::class.java)
                            dataList.add(addOrderData)
                        }
                        // The same dataList instance is posted every time, so a later call clears
                        // the list an observer already holds.
                        mProductsLiveData.postValue(dataList)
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
}
