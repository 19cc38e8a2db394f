/*
 * Loads and cancels add-on orders. getAddOrderListById and getWaitPayAddOrderList each fetch a
 * JSON array, rebuild the shared dataList from it and post it on mAddOrderLiveData. cancelOrder
 * sends a refund request and reports the outcome on mCancelOrderLiveData. Every call shows the
 * loading dialog first and dismisses it in both consumers before passing on to the base consumer.
 * The two loaders share one list and one LiveData, so whichever reply arrives last decides what
 * observers see.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.AddOrderData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class AddOrderListViewModel : BaseViewModel() {

    /**
     * Both loaders post the same dataList instance rather than a copy. A later load therefore
     * clears and refills the very list an observer already received.
     */
    val mAddOrderLiveData = MutableLiveData<List<AddOrderData>>()
    private val dataList: MutableList<AddOrderData> = mutableListOf()

    fun getAddOrderListById(id: String?) {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .getAddOrderListById(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()) {
                        // Only a successful reply is parsed. getData() must hold a JSON array
                        // here, because asJsonArray throws otherwise.
                        val jsonArray = data.getData().asJsonArray
                        // Clearing before refilling makes each reply replace the previous results
                        // rather than append to them. For example, a reply of 3 items followed by
                        // a reply of 2 leaves 2 in the list, and an empty array posts an empty
                        // list.
                        dataList.clear()
                        jsonArray.forEach {
                            val addOrderData = mGson.fromJson(it, AddOrderData::class.java)
                            dataList.add(addOrderData)
                        }
                        mAddOrderLiveData.postValue(dataList)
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
     * Parses exactly like getAddOrderListById, but the request carries only the token and no id.
     */
    fun getWaitPayAddOrderList() {
        showLoadingDialog()
        val map = hashMapOf<String, Any?>()
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap2(map)
        val retrofit = GPRetrofit.getInstance().getRetrofit()
        retrofit.create(OrderApiService::class.java)
            .getWaitPayAddOrderList(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()) {
                        val jsonArray = data.getData().asJsonArray
                        dataList.clear()
                        jsonArray.forEach {
                            val addOrderData = mGson.fromJson(it, AddOrderData::class.java)
                            dataList.add(addOrderData)
                        }
                        mAddOrderLiveData.postValue(dataList)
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
     * Posts true for a successful reply and false for a missing or unsuccessful one. A network
     * error posts nothing, so observers get no value in that case.
     */
    val mCancelOrderLiveData = MutableLiveData<Boolean>()

    /**
     * ids defaults to null, which is still put in the map. This calls refundOrder, the same
     * endpoint CancelOrderViewModel uses, but this version also reports failure.
     */
    fun cancelOrder(sn: String?, refundReason: String?, ids: List<Int>? = null) {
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
                    mCancelOrderLiveData.postValue(data != null && data.isPerfectRight())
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
     * Dismissing here covers a request still in flight when the view model is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }
}
