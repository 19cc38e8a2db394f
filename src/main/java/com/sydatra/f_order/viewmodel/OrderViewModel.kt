/*
 * Wraps the order screen's server calls: paging the order list, cancelling an order, checking for
 * an unpaid add-on order and querying payment status for one or several order numbers. Each method
 * builds a parameter map with the saved token and sends it through a Retrofit service on
 * GPRetrofit's schedulers. When a response is non-null and isPerfectRight, the parsed result is
 * posted to a LiveData field; the response or error is then passed on to the consumer base
 * classes. Callers share state with this class through mPageNo and sns, which they must set before
 * getOrderList or the status queries. getOrderStatus reports success through the base class's
 * callback event rather than its own LiveData.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.OrderListData
import com.sydatra.f_settle_account.apiservice.PayApiService
import com.sydatra.f_settle_account.data.BatchPayData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class OrderViewModel : BaseViewModel() {
    /**
     * Sent as pageNo by getOrderList. Nothing in this class advances or resets it, so the caller
     * sets it before each request, starting from FIRST_PAGE (1).
     */
    var mPageNo: Int = FIRST_PAGE
    val orderListData = MutableLiveData<OrderListData>()
    /**
     * Receives the server message from a successful cancelOrder. Nothing is posted when the check
     * fails or the call errors.
     */
    val mCancelOrderLiveData = MutableLiveData<String>()
    val mHaveAddOrderLiveData = MutableLiveData<Int>()

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String?) {
        // Only the order id and the saved token are sent; a null orderId is still put into the map
        // as a null value.
        val params = HashMap<String, Any?>()
        params["orderId"] = orderId
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .cancelOrder(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // The message is posted only for a non-null response that isPerfectRight.
                    // Either way, the response is then handed to super.accept.
                    if (data != null && data.isPerfectRight()) {
                        mCancelOrderLiveData.postValue(data.getMsg())
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    companion object {
        /**
         * 分页第一页的页码
         */
        const val FIRST_PAGE = 1

        /**
         * 分页每页个数
         */
        const val PAGE_SIZE = 20
    }

    /**
     * 查询订单列表
     */
    fun getOrderList(status: Int, keyword: String?) {
        // Example: with mPageNo 2 and status 3, the body carries pageNo 2, pageSize 20 and state
        // 3, plus keyword and token; keyword may be null.
        val params = HashMap<String, Any?>()
        params["keyword"] = keyword
        params["pageNo"] = mPageNo
        params["pageSize"] = PAGE_SIZE
        params["state"] = status
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .getOrderList(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // The data element is parsed with the base class's mGson into one
                        // OrderListData. The local name shadows the field, so the field is reached
                        // through this@OrderViewModel.
                        val orderListData: OrderListData =
                            mGson.fromJson(data.getData(), OrderListData::class.java)
                        this@OrderViewModel.orderListData.postValue(orderListData)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    //是否有待支付的加单
    fun haveUnpaidAddOrder() {
        val params = HashMap<String, Any?>()
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .haveUnpaidAddOrder(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // The data element is read as a single integer through asInt and posted as
                        // it is.
                        mHaveAddOrderLiveData.postValue(data.getData().asInt)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })

    }

    var mSelectList = HashMap<String, Float>()

    //批量查询状态
    fun getBatchOrderStatus() {
        // The whole sns list goes out as orderSns, built with getBodyFromMap rather than
        // getBodyFromMap2. An empty list is still sent.
        val params = HashMap<String, Any?>()
        params["orderSns"] = sns
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(PayApiService::class.java)
            .getBatchPayInfo(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // Parsed with a new Gson instance rather than mGson into one BatchPayData
                        // for observers of mCheckStatusData.
                        mCheckStatusData.postValue(
                            Gson().fromJson(
                                data.getData(),
                                BatchPayData::class.java
                            )
                        )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
            })
    }

    /**
     * Written only by getBatchOrderStatus.
     */
    var mCheckStatusData: MutableLiveData<BatchPayData> = MutableLiveData()
    /**
     * Order numbers shared by both status queries: getBatchOrderStatus sends all of them and
     * getOrderStatus only the first. The caller fills the list before calling either.
     */
    var sns = ArrayList<String>()

    //查询订单状态
    fun getOrderStatus() {
        val params = HashMap<String, Any?>()
        // With an empty list the orderSn key is left out, so only the token is sent.
        if (sns.size > 0) {
            params["orderSn"] = sns[0]
        }
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(PayApiService::class.java)
            .getPayInfo(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {

                        // Success carries no payload: a BaseCallbackData with null data and the
                        // tag "getOrderStatus" is posted only if getUC() and its callbackEvent are
                        // non-null. Observers therefore tell this result apart by that tag.
                        getUC()?.callBackEvent?.postValue(BaseCallbackData(null, "getOrderStatus"))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
            })
    }
}
