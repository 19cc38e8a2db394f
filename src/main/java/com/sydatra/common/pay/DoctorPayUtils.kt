/*
 * Runs payments for orders and for wallet recharges, keeping the state of the current payment in
 * this singleton. Each entry method does the same steps. It stores the caller's success and fail
 * callbacks and the order numbers, shows a loading dialog, and registers this object with the
 * activity lifecycle. It then asks the server to create the payment and passes the reply to
 * PayController.toPay. checkPayState later asks the server for the state of the stored number and
 * calls the stored success or fail callback, so it needs one of the entry methods to have run
 * first. checkSingleOrderPayState checks any order number directly, and onDestroy dismisses the
 * dialog.
 */
package com.sydatra.common.pay

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.sydatra.common.apiservice.CommonApiService
import com.sydatra.common.data.OrderStateData
import com.sydatra.common.data.RechargeData
import com.sydatra.common.data.RechargeResultData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils.getBodyFromMap
import com.sydatra.common.pay.controller.PayController.toPay
import com.sydatra.common.pay.interfaces.ViewDestroyFlow
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.dialog.CommonDialogUtils
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit.getInstance
import com.sydatra.libnet.retrofit.GPRetrofit.schedulersTransformer
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog

/**
 * Being an object, it holds only one payment at a time, and a new entry call overwrites the
 * callbacks, numbers and payObject of the previous one.
 */
object DoctorPayUtils : ViewDestroyFlow {

    /**
     * Each entry method creates this dialog again. The check methods only reuse it, so if no entry
     * method has run, they make their request with no dialog.
     */
    private var mLoadingProgressBar: SpectrumLoadingDialog? = null
    /**
     * A single Gson instance parses the data field of every server response into OrderStateData,
     * RechargeResultData or RechargeData.
     */
    private val mGson = Gson()

    //订单号
    private var mOrderSn = ""

    //订单号集合
    private var mOrderSns = arrayListOf<String>()

    //支付成功回调函数
    private var mPaySuccessMethod: () -> Unit = {}

    //支付失败回调函数
    private var mPayFailMethod: () -> Unit = {}

    // 0 表示订单支付，1 表示充值支付
    private var payObject = -1


    /**
     * 检查支付状态
     */
    fun checkPayState() {
        // It is shown only when it exists and is not already visible, so it is never shown twice.
        if(mLoadingProgressBar != null && ! mLoadingProgressBar!!.isShowing){
            mLoadingProgressBar?.show()
        }
        // payObject starts at -1, so before any entry method has run neither branch matches and no
        // request is sent.
        when (payObject) {
            0 -> {
                val map = HashMap<String, Any>()
                // Only the first stored number is queried, so after a batch payment only the first
                // order of the batch decides which callback runs. An empty list throws here.
                map["sn"] = mOrderSns[0]
                map["token"] = SharedPreferenceUtil.getToken()
                getInstance().retrofit.create(CommonApiService::class.java)
                    .checkPayState(getBodyFromMap(map))
                    .compose(schedulersTransformer())
                    .subscribe(object : MySuccessConsumer() {
                        override fun accept(t: BaseServiceData?) {
                            mLoadingProgressBar?.dismiss()
                            t?.let {
                                // The state is parsed only when isPerfectRight returns true;
                                // otherwise neither the success nor the fail callback runs.
                                if (it.isPerfectRight()) {
                                    val data =
                                        mGson.fromJson(it.data, OrderStateData::class.java)
                                    // Only payState 100 counts as paid; any other value, for
                                    // example 0, calls the fail callback.
                                    if(data.payState == 100){
                                        mPaySuccessMethod.invoke()
                                    }else{
                                        mPayFailMethod.invoke()
                                    }
                                }
                            }
                            // The base consumer is still called after the result has been handled.
                            super.accept(t)
                        }
                    }, object : MyErrorConsumer() {
                        override fun accept(throwable: Throwable?) {
                            mLoadingProgressBar?.dismiss()
                            super.accept(throwable)
                        }
                    })
            }
            1 -> {
                val map = HashMap<String, Any>()
                // For a recharge, the first element is the walletOrderSn stored by toRechargePay
                // once the server replied. If checkPayState runs before that reply, it queries
                // whatever the list held before.
                map["sn"] = mOrderSns[0]
                map["token"] = SharedPreferenceUtil.getToken()
                getInstance().retrofit.create(CommonApiService::class.java)
                    .checkRechargeState(getBodyFromMap(map))
                    .compose(schedulersTransformer())
                    .subscribe(object : MySuccessConsumer() {
                        override fun accept(t: BaseServiceData?) {
                            mLoadingProgressBar?.dismiss()
                            t?.let {
                                if (it.isPerfectRight()) {
                                    val data =
                                        mGson.fromJson(it.data, RechargeResultData::class.java)
                                    // Recharge results use a different field and code: only state
                                    // 200 counts as success.
                                    if(data.state == 200){
                                        mPaySuccessMethod.invoke()
                                    }else{
                                        mPayFailMethod.invoke()
                                    }
                                }
                            }
                            super.accept(t)
                        }
                    }, object : MyErrorConsumer() {
                        override fun accept(throwable: Throwable?) {
                            mLoadingProgressBar?.dismiss()
                            super.accept(throwable)
                        }
                    })
            }
        }

    }

    /**
     * 查询订单支付状态
     */
    fun checkSingleOrderPayState(sn:String,callback: CommonCallBack) {
        // The dialog reused here is the one left by the last entry method, if any.
        if(mLoadingProgressBar != null && ! mLoadingProgressBar!!.isShowing){
            mLoadingProgressBar?.show()
        }
        val map = HashMap<String, Any>()
        map["sn"] = sn
        map["token"] = SharedPreferenceUtil.getToken()
        getInstance().retrofit.create(CommonApiService::class.java)
            .checkPayState(getBodyFromMap(map))
            .compose(schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    mLoadingProgressBar?.dismiss()
                    t?.let {
                        if (it.isPerfectRight()) {
                            val data =
                                mGson.fromJson(it.data, OrderStateData::class.java)
                            // The raw payState is passed on without being read here, with null as
                            // the second argument, and the caller decides what it means.
                            callback.onResult(data.payState,null)
                        }
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    mLoadingProgressBar?.dismiss()
                    super.accept(throwable)
                }
            })

    }


    /**
     * 去订单批量支付
     *
     * @param activity 表示该函数所依赖的Activity
     * @param payType 表示支付类型，取值为wechat 表示微信支付，取值为aliPay 表示支付宝支付
     * @param orderSns 表示订单编号集合
     * @param paySuccessMethod 支付成功回调方法
     * @param payFailMethod 支付失败回调方法
     */
    fun toOrderBatchPay(
        activity: FragmentActivity?,
        payType: String,
        orderSns: ArrayList<String>,
        paySuccessMethod: () -> Unit,
        payFailMethod: () -> Unit
    ) {
        // 0 makes checkPayState query the order endpoint instead of the recharge endpoint.
        payObject = 0
        // Assignment keeps the caller's own list object, so later clear and add calls in
        // toOrderPay or toRechargePay change that same list.
        mOrderSns = orderSns
        mPaySuccessMethod = paySuccessMethod
        mPayFailMethod = payFailMethod
        // Each call replaces the stored dialog reference with a new one.
        mLoadingProgressBar = CommonDialogUtils.showCommonProgressBar(activity, null)
        if(mLoadingProgressBar != null && ! mLoadingProgressBar!!.isShowing){
            mLoadingProgressBar?.show()
        }
        // Registering this object with the activity lifecycle lets onDestroy dismiss the dialog.
        // With a null activity this step is skipped.
        activity?.lifecycle?.addObserver(this)
        val map = HashMap<String, Any>()
        // The whole list of numbers is sent in one request under the key orderSns.
        map["orderSns"] = orderSns
        map["token"] = SharedPreferenceUtil.getToken()
        getInstance()
            .retrofit
            .create(CommonApiService::class.java)
            .toOrderBatchPay(payType, getBodyFromMap(map))
            .compose(schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    mLoadingProgressBar?.dismiss()
                    t?.let {
                        if (it.isPerfectRight()) {
                            // PayController.toPay receives the whole response, not a parsed
                            // object, together with the payment type chosen here.
                            toPay(activity, payType, it)
                        }
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    mLoadingProgressBar?.dismiss()
                    super.accept(throwable)
                }
            })
    }

    /**
     * 去单个订单支付
     *
     * @param activity 表示该函数所依赖的Activity
     * @param payType 表示支付类型，取值为wechat 表示微信支付，取值为aliPay 表示支付宝支付
     * @param orderSn 表示订单编号
     * @param paySuccessMethod 支付成功回调方法
     * @param payFailMethod 支付失败回调方法
     */
    fun toOrderPay(
        activity: FragmentActivity?,
        payType: String,
        orderSn: String,
        paySuccessMethod: () -> Unit,
        payFailMethod: () -> Unit
    ) {
        payObject = 0
        mOrderSn = orderSn
        // The list is cleared and refilled so that mOrderSns[0] in checkPayState is this order.
        mOrderSns.clear()
        mOrderSns.add(orderSn)
        mPaySuccessMethod = paySuccessMethod
        mPayFailMethod = payFailMethod
        mLoadingProgressBar = CommonDialogUtils.showCommonProgressBar(activity, null)
        if(mLoadingProgressBar != null && ! mLoadingProgressBar!!.isShowing){
            mLoadingProgressBar?.show()
        }
        activity?.lifecycle?.addObserver(this)
        val map = HashMap<String, Any>()
        // The single-order request uses the key orderSn, not the list key used by the batch
        // payment.
        map["orderSn"] = orderSn
        map["token"] = SharedPreferenceUtil.getToken()
        getInstance().retrofit.create(CommonApiService::class.java)
            .toOrderPay(payType,getBodyFromMap(map))
            .compose(schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    mLoadingProgressBar?.dismiss()
                    t?.let {
                        if (it.isPerfectRight()) {
                            toPay(activity, payType, it)
                        }
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    mLoadingProgressBar?.dismiss()
                    super.accept(throwable)
                }
            })

    }



    /**
     * 去充值支付
     *
     * @param activity 表示该函数所依赖的Activity
     * @param payType 表示支付类型，取值为wechat 表示微信支付，取值为aliPay 表示支付宝支付
     * @param amount 表示充值金额
     * @param walletId 表示钱包账户id
     * @param paySuccessMethod 支付成功回调方法
     * @param payFailMethod 支付失败回调方法
     */
    fun toRechargePay(
        activity: FragmentActivity?,
        payType: String,
        amount: Double,
        walletId: Int,
        paySuccessMethod: () -> Unit,
        payFailMethod: () -> Unit
    ) {
        // 1 makes checkPayState query the recharge endpoint and compare against state 200.
        payObject = 1
        mPaySuccessMethod = paySuccessMethod
        mPayFailMethod = payFailMethod
        mLoadingProgressBar = CommonDialogUtils.showCommonProgressBar(activity, null)
        if(mLoadingProgressBar != null && ! mLoadingProgressBar!!.isShowing){
            mLoadingProgressBar?.show()
        }
        activity?.lifecycle?.addObserver(this)
        // The payment type is turned into an endpoint name: wechat gives createAndWxPay and aliPay
        // gives createAndAliPay. Any other value gives an empty name, and the request is still
        // sent.
        val payMethod = if (payType == "wechat") {
            "createAndWxPay"
        } else if (payType == "aliPay") {
            "createAndAliPay"
        } else {
            ""
        }
        val map = HashMap<String, Any>()
        // The amount is sent as a Double together with the wallet id.
        map["amount"] = amount
        map["token"] = SharedPreferenceUtil.getToken()
        map["walletId"] = walletId
        getInstance().retrofit.create(CommonApiService::class.java)
            .toRechargePay(payMethod,getBodyFromMap(map))
            .compose(schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    mLoadingProgressBar?.dismiss()
                    t?.let {
                        if (it.isPerfectRight()) {
                            val data = mGson.fromJson(
                                it.data, RechargeData::class.java
                            )
                            // The recharge number comes only from this response. It is stored
                            // before toPay runs, so that checkPayState can query it afterwards.
                            mOrderSns.clear()
                            mOrderSns.add(data.walletOrderSn.toString())
                            // The original payType, not the mapped endpoint name, is passed to
                            // toPay.
                            toPay(activity, payType, it)
                        }
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    mLoadingProgressBar?.dismiss()
                    super.accept(throwable)
                }
            })

    }

    /**
     * Only the dialog is dismissed: stored callbacks, numbers and requests already in flight are
     * left as they are.
     */
    override fun onDestroy() {
        mLoadingProgressBar?.dismiss()
    }
}
