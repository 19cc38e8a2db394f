/*
 * Runs the order-detail screen's server calls and hands each result to observers through the
 * MutableLiveData fields. Each public method builds a parameter map that always includes
 * SharedPreferenceUtil.getToken(), turns it into a body with NetWorkUtils.getBodyFromMap2, creates
 * OrderApiService from the shared GPRetrofit instance and applies
 * GPRetrofit.schedulersTransformer() before subscribing. Results go out with postValue, which can
 * be called from any thread and delivers on the main thread. Most writes post a Boolean that is
 * true only when the response is non-null and isPerfectRight(). Reads post a parsed object only on
 * success. Every success and error callback ends by calling the base consumer's accept.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_order.R
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.OrderDetailData
import com.sydatra.f_settle_account.data.PatientTicket
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class OrderDetailViewModel : BaseViewModel() {
    /**
     * Set only by getOrderDetail, and only after a successful response parses, so a failed reload
     * leaves the previous detail in place.
     */
    val mOrderDetailLiveData= MutableLiveData<OrderDetailData>()
    /**
     * Holds the server's msg after a successful plain cancel, and observers get nothing at all
     * when the cancel fails.
     */
    val mCancelOrderLiveData= MutableLiveData<String>()

    /**
     * No loading dialog is shown here, so a slow reply gives the user no feedback from this class.
     */
    fun getOrderDetail(orderId: String?) {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .getOrderDetail(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Both checks must pass before data.data is handed to mGson, so a null or
                    // rejected response never reaches the parser.
                    if (data != null && data.isPerfectRight()) {
                        val orderDetailData =
                            mGson.fromJson(data.data, OrderDetailData::class.java)
                        mOrderDetailLiveData.postValue(orderDetailData)
                    }
                    // The base consumer's accept runs whether or not the response passed the check
                    // above, and always after any post.
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    /**
     * Receives true or false for the refund request only when a response arrives, while a thrown
     * error posts nothing.
     */
    val mCancelAddOrderLiveData= MutableLiveData<Boolean>()
    /**
     * Sends orderId under "sn" and serviceId under "ids", which stays null unless given. With one
     * argument, Kotlin picks the one-parameter overload below, because it needs no default values,
     * so the refund endpoint is only reached by also passing refundReason.
     */
    fun cancelAddOrder(orderId: String?, refundReason: String?, serviceId: List<Int?>? = null) {
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["ids"] = serviceId
        map["refundReason"] = refundReason
        map["sn"] = orderId
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .refundOrder(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // The dialog opened at the start of the call is closed before posting, and the
                    // error callback closes it too, so it closes on both paths.
                    dismissLoadingDialog()
                    // A null response or one where isPerfectRight() is false posts false. For
                    // example, a reply that fails isPerfectRight() gives observers false, not
                    // silence.
                    mCancelAddOrderLiveData.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    /**
     * Calls the cancelOrder endpoint with the id under "orderId", unlike the refund overload,
     * which uses "sn", and shows no loading dialog.
     */
    fun cancelAddOrder(orderId: String?) {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .cancelOrder(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // Only the message string is forwarded, and nothing is posted for a
                        // rejected response.
                        mCancelOrderLiveData.postValue(data.msg)
                    }

                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    /**
     * Receives the outcome of updateShowPatientPhone as true or false whenever a response arrives.
     */
    val mUpdateShowPhoneLiveData= MutableLiveData<Boolean>()
    //更新站内报告隐藏/打开受检者的手机号
    fun updateShowPatientPhone(orderId: String?, showType: Int?) {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        // showType goes to the server unchanged under "show", with no range check, and a null
        // value stays in the map.
        map["show"] = showType
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .updateShowPatientPhone(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Same rule as the other toggles: true only for a non-null response that
                    // passes isPerfectRight().
                    mUpdateShowPhoneLiveData.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }


    /**
     * Receives the outcome of updateBdPrintSwitch.
     */
    val mUpdatePrintReportLiveData= MutableLiveData<Boolean>()
    //更新报告打印开关
    fun updateBdPrintSwitch(orderId: String?, print: Int?) {
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        // print is passed through as given under "print".
        map["print"] = print
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .updateBdPrintSwitch(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Posts false for a rejected or null response, and the error callback posts
                    // nothing.
                    mUpdatePrintReportLiveData.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    //更新主码
    val mUpdateMainBarCode= MutableLiveData<Boolean>()
    /**
     * Sends the order identifier under "sn" and the new code under "mainBarcode".
     */
    fun editMainBarcode(sn: String?, barcode: String?) {
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["sn"] = sn
        map["mainBarcode"] = barcode
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .editMainBarcode(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()){
                        // The success toast uses mContext from the base class and appears only
                        // when the response passes the check.
                        CenterToast.showText(mContext, mContext.getString(R.string.dr3_modify_success))
                    }

                    // The LiveData gets the same result as the toast check, so a false value means
                    // no success toast was shown.
                    mUpdateMainBarCode.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    //更新容器条码
    val mUpdateContainerBarCode= MutableLiveData<Boolean>()
    /**
     * The target here is chosen by the id given, not by an order identifier, and the new value
     * goes under "barcode".
     */
    fun editContainerBarcode(id: String?, barcode: String?) {
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["barcode"] = barcode
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .editContainerBarcode(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()){
                        CenterToast.showText(mContext, mContext.getString(R.string.dr3_modify_success))
                    }

                    // Posts true or false after the dialog is dismissed and the toast decision is
                    // made.
                    mUpdateContainerBarCode.postValue(data != null && data.isPerfectRight())
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    //更新送检科室
    fun editDepartment(orderId: String?, department: String?) {
        // This method has no LiveData, so the success toast is the only result the screen sees.
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["department"] = department
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .editDepartment(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()){
                        CenterToast.showText(mContext, mContext.getString(R.string.dr3_modify_success))
                    }

                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    //更新送检医生
    fun editDoctorName(orderId: String?, doctorName: String?) {
        // Like editDepartment, this reports only through the success toast and posts nothing.
        showLoadingDialog()
        val map = HashMap<String, Any?>()
        map["orderId"] = orderId
        map["doctorName"] = doctorName
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .editDoctorName(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight()){
                        CenterToast.showText(mContext, mContext.getString(R.string.dr3_modify_success))
                    }

                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(throwable)
                }
            })
    }

    /**
     * Calls the base teardown first and then dismisses any loading dialog still showing from a
     * request that has not finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    /**
     * Unlike the other fields this is a var. Assigning a new instance would leave observers
     * attached to the old one, and they would not see later tickets.
     */
    var mTicketLiveData= MutableLiveData<PatientTicket>()
    fun getTicketInfo(sn: String?) {
        val params = HashMap<String, Any?>()
        params["sn"] = sn
        val token = SharedPreferenceUtil.getToken()
        params["token"] = token

        GPRetrofit.getInstance().retrofit.create(OrderApiService::class.java)
            .getTicketInfo(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight()) {
                        // Parses with a new Gson instance rather than mGson, and only for a
                        // successful response.
                        mTicketLiveData
                            .postValue(Gson().fromJson(data.data, PatientTicket::class.java))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }
}
