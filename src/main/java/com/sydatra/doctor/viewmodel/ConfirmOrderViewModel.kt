/*
 * Backs the order confirmation screen: it loads the page data, coupons, the price after discounts,
 * the default course teacher and the patient search results, and it creates patients and orders.
 * Each request method builds a parameter map, usually with the stored token, and posts it through
 * a PayApiService built by GPRetrofit. A reply is parsed with Gson only when it is non-null and
 * isPerfectRight, and the result goes into a LiveData field or to a CommonCallBack. The caller
 * sets productIds, clinicCouponId and clinicEventId before the page, coupon and ticket requests
 * read them. getPatients fills patientList, which hasPatientID then searches.
 */
package com.sydatra.doctor.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.apiservice.ApiHelper
import com.sydatra.f_settle_account.apiservice.PayApiService
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.data.CreateOrderReq
import com.sydatra.f_settle_account.data.CreateOrderResp
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.data.PatientTicket
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ConfirmOrderViewModel : BaseViewModel() {
    val BARCODE_TYPE_MAIN = 1//关联品牌与一维码，1主条码
    val BARCODE_TYPE_CONTAINER = 2//关联品牌与一维码，2容器码

    var clinicCouponId: Int?=null //优惠券id
    var clinicEventId: Int?=null //活动id

    /**
     * Read by getCouponList (as "productIds"), getTicketInfoBeforeOrder (as "productIdList") and
     * getPageData_2, so it must be filled before any of those requests are made.
     */
    var productIds = ArrayList<Int>()

    var pageData = MutableLiveData<ConfirmOrderData>()//页面主数据

    var mCouponPrice :Float =0f//优惠金额
    var mCouponData = MutableLiveData<CouponData>()//优惠券数据

    var createOrderResp = MutableLiveData<CreateOrderResp>()//创建订单数据
    var ticket = MutableLiveData<PatientTicket>()//订单到手价
    var defaultDoctor= MutableLiveData<String>()//默认课程

    var mCreateOrderReq = CreateOrderReq()
    var inModelPatient: EditPatientReqBaseModel? = null
    var mCreatePatientParamModel: EditPatientReqBaseModel? = null

    var historyPatient = MutableLiveData<HistoryPatient>()
    var selectedPatient: HistoryPatient.ResultsData?=null

    var patientList = ArrayList<HistoryPatient.ResultsData>()
    var idAfterPatientCreated =MutableLiveData<Int>()
    var doctorList = ArrayList<String>()//教师列表

    fun createOrder(inModel: CreateOrderReq) {
        // The map is a mutable copy of the request's getMap(), so the model itself is not changed
        // when the body is built.
        val map: MutableMap<String, Any?> = inModel.getMap().toMutableMap()
        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .createOrder(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                // createOrderResp is only set on a perfect reply, and setValue requires the main
                // thread. A failed or non-perfect reply leaves the last value in place and only
                // reaches the base consumer.
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            createOrderResp.setValue(
                                Gson().fromJson(
                                    data.data,
                                    CreateOrderResp::class.java
                                )
                            )
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                }
            })
    }

    /**
     * 创建患者
     */
    fun createPatient(inModel: EditPatientReqBaseModel, listener: CommonCallBack) {
        val map: MutableMap<String, Any?> = inModel.getMap().toMutableMap()
        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .createPatient(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                // The listener gets code 0 with the new patient id on success. A null body, a
                // non-perfect reply or a thrown error each give it -1 with null. On success
                // idAfterPatientCreated is updated before the listener runs, so its observers and
                // the callback both see the same id.
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            idAfterPatientCreated.setValue(Gson().fromJson(data.data, Int::class.java))
                            if (listener != null){
                                listener.onResult(0, Gson().fromJson(data.data, Int::class.java))
                            }
                        }else{
                            if (listener != null){
                                listener.onResult(-1, null)
                            }
                        }
                    }else{
                        if (listener != null){
                            listener.onResult(-1, null)
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                    if (listener != null){
                        listener.onResult(-1, null)
                    }
                }
            })
    }

    /**
     * 获取一维码
     */
    fun getBrandCodeReg(brandId: Int, codeType: Int, listener: CommonCallBack) {
        val map: MutableMap<String, Any> = HashMap()
        map["brandId"] = brandId
        map["codeType"] = codeType
        // The !! throws NullPointerException before any request is sent if no token is stored.
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getBrandCodeReg(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            if (listener != null){
                                // The listener gets the reply's data as a plain string with code
                                // 0, or -1 and null on any failure.
                                listener.onResult(0, data.data.asString)
                            }
                        }else{
                            if (listener != null){
                                listener.onResult(-1, null)
                            }
                        }
                    }else{
                        if (listener != null){
                            listener.onResult(-1, null)
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                    if (listener != null){
                        listener.onResult(-1, null)
                    }
                }
            })
    }

    /**
     * This is a suspending form of getBrandCodeReg. The caller waits until one of the two
     * consumers resumes the coroutine, and then gets the string held in result.
     */
    suspend fun getBrandCodeReg2(brandId: Int, codeType: Int, listener: CommonCallBack?): String{
        // This variable is only set to a non-empty value on a perfect reply. If the reply fails or
        // is not perfect, the function returns the empty string.
        var result:String =""
        val map: MutableMap<String, Any> = HashMap()
        map["brandId"] = brandId
        map["codeType"] = codeType
        map["token"] = SharedPreferenceUtil.getToken()!!
        suspendCancellableCoroutine<Unit> { cont ->
            GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
                .getBrandCodeReg(NetWorkUtils.getBodyFromMap(map))
                .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                    override fun accept(data: BaseServiceData?) {
                        if (data != null) {
                            if (data.isPerfectRight) {
                                result =data.data.toString()
                                if (listener != null){
                                    // Unlike getBrandCodeReg, the listener here gets the raw data
                                    // element, not its string value.
                                    listener.onResult(0, data.data)
                                }
                            }else{
                                if (listener != null){
                                    listener.onResult(-1, null)
                                    result = ""
                                }
                            }
                        }else{
                            if (listener != null){
                                listener.onResult(-1, null)
                                result = ""
                            }
                        }
                        super.accept(data)
                        // The isActive check makes sure the continuation is resumed at most once.
                        // It also keeps a cancelled coroutine from being resumed.
                        if (cont.isActive) cont.resume(Unit)
                    }
                },object : MyErrorConsumer() {
                    override fun accept(e1: Throwable?) {
                        super.accept(e1)
                        if (listener != null){
                            listener.onResult(-1, null)
                            result = ""
                        }
                        if (cont.isActive) cont.resume(Unit)
                    }
                })
        }
        return result
    }

    fun getCouponList(){
        val map: MutableMap<String, Any?> = HashMap()
        map["productIds"] = productIds
        // The token is put in as-is here, without the !! used by the other requests, so a missing
        // token is sent as null instead of throwing.
        map["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getCouponList(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            // postValue can be called from any thread and delivers the value on
                            // the main thread later. The other requests in this class use setValue
                            // instead.
                            mCouponData.postValue(mGson.fromJson(data.data, CouponData::class.java))
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                }
            })
    }

    // 自动分配的默认课程老师
    fun getDefualtDoctor(){
        val map: MutableMap<String, Any> = HashMap()
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getDefualtDoctor(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            // The reply's data is parsed as a single string. Only a perfect reply
                            // updates defaultDoctor.
                            defaultDoctor.setValue(Gson().fromJson(data.data, String::class.java))
                        }
                    }
                }
            },object : MyErrorConsumer() {})
    }

    fun getPatients(patientSearchKey: String, pageIndex: Int) {
        // pageIndex is passed straight to ApiHelper.getPatients. Each perfect reply replaces the
        // contents of patientList instead of adding to them.
        ApiHelper.getPatients(patientSearchKey, pageIndex, object : MySuccessConsumer() {
            override fun accept(data: BaseServiceData?) {
                // A null or non-perfect reply returns early and leaves both historyPatient and
                // patientList unchanged.
                if(data == null|| !data.isPerfectRight) return
                try {
                    historyPatient?.setValue(Gson().fromJson(data.data, HistoryPatient::class.java))
                    // The list is cleared before results is read. If results is null, the !!
                    // throws after the clear, the catch swallows it, and patientList is left empty
                    // while historyPatient still holds the parsed reply.
                    patientList?.clear()
                    patientList?.addAll(historyPatient?.value?.results!!)
                }catch (e:Exception){
                    return
                }
            }

        }, MyErrorConsumer())

    }

    fun getTicketInfoBeforeOrder(){
        val map: MutableMap<String, Any?> = HashMap()
        // This request sends the product ids under "productIdList", unlike the "productIds" key
        // used by the coupon and page requests.
        map["productIdList"] = productIds
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getTicketInfoBeforeOrder(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            // ticket holds the price the patient will pay, parsed from a perfect
                            // reply.
                            ticket.setValue(Gson().fromJson(data.data, PatientTicket::class.java))
                        }
                    }
                }
            },object : MyErrorConsumer() {})
    }

    /**
     * Returns the id of the first patient in patientList whose name matches exactly and whose age
     * matches, or -1 if there is none. For example, with phone "" and age "7", the first entry
     * named A with a stored age of "7" or "07" is returned whatever its phone. With phone "123",
     * that same entry only matches if its phone is also "123".
     */
    fun hasPatientID(name: String, phone: String, age: String) :Int{
        for (data in patientList) {
            // Age is compared after a round trip through Integer, so a stored "07" matches a typed
            // "7". A missing or non-numeric stored age never matches.
            if (data.fullName != null && data.fullName == name && data.age?.toIntOrNull()?.toString() == age) {
                // An empty phone skips the phone check completely, so a blank phone field still
                // matches a stored patient.
                if (!TextUtils.isEmpty(phone)) {
                    if (data.phone != null && data.phone == phone) return data.id
                } else {
                    return data.id
                }
            }
        }
        return -1
    }

    /**
     * Ends the analytics page session for mActivity when the screen pauses. This pairs with the
     * MobclickAgent.onResume call below.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }

    fun getPageData_2() {
        val map: MutableMap<String, Any> = HashMap()
        map["productIds"] = productIds
        // A null id and a zero id both mean that nothing was chosen, so the key is left out of the
        // request. Only a non-zero id is sent.
        if (clinicCouponId!=null) {
            if (clinicCouponId!=0) map["clinicCouponId"] = clinicCouponId!!
        }
        if (clinicEventId!=null) {
            if (clinicEventId!=0) map["clinicEventId"] = clinicEventId!!
        }
        // As in the other requests, the !! throws before sending if no token is stored.
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getConfirmOrder(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null) {
                        if (data.isPerfectRight) {
                            pageData.setValue(Gson().fromJson(data.data, ConfirmOrderData::class.java))
                            // doctorList is rebuilt from scratch on every perfect reply, in the
                            // order the doctor entries arrive. If the reply has no doctor list,
                            // doctorList stays empty.
                            doctorList.clear()
                            pageData.value?.doctor?.forEach {
                                doctorList.add(it.doctorName.toString())
                            }
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {})

    }

}
