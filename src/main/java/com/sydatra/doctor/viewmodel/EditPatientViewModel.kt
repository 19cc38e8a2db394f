/*
 * Loads, creates and updates patient records over the network and publishes the outcomes through
 * LiveData for a screen to observe. Each request builds a map, turns it into a body with
 * NetWorkUtils, sends it through a PayApiService made from the shared GPRetrofit instance and
 * applies its schedulers transformer. Loads fill mPatient, creations and edits both publish the
 * saved id in idAfterSaved, and order-level edits post true or false to mEditPatientInfoLiveData.
 * Page resume and pause are also reported to MobclickAgent.
 */
package com.sydatra.doctor.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.apiservice.PayApiService
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.Patient
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.umeng.analytics.MobclickAgent

/**
 * 编辑患者信息ViewModel
 */
class EditPatientViewModel : BaseViewModel() {
    var id : Int? = null
    var mPatient: MutableLiveData<Patient> = MutableLiveData()
    // 用于创建患者，在创建完之后从后台获取到自增id
    var idAfterSaved: MutableLiveData<Int> = MutableLiveData()
    var createOrUpdatePatientParamModel : EditPatientReqBaseModel? = null

    var extraPatientModel : EditPatientReqBaseModel? = null
    /**
     * Gets true when an order patient edit succeeds and false when the request errors; a reply
     * that arrives but is not perfectly right posts nothing.
     */
    val mEditPatientInfoLiveData : MutableLiveData<Boolean>? = MutableLiveData()

    /**
     * Needs a saved token; the reply data is parsed with Gson into a Patient and set on mPatient
     * only when isPerfectRight is true.
     */
    fun getPatientForEdit(patientId: Int) {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = patientId
        val token = SharedPreferenceUtil.token
        map["token"] = token!!
        val network = GPRetrofit.getInstance().retrofit.create(
            PayApiService::class.java
        )
        val observable = network.getPatientForEdit(NetWorkUtils.getBodyFromMap(map))
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight == true) {
                        mPatient.value = Gson().fromJson(data.data, Patient::class.java)
                    }
                    // The base consumer still runs after the local handling, whether or not the
                    // reply was right.
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {})
    }

    /**
     * The request map is the model's own map cast in place, not a copy, so an id added here also
     * stays in inModel.map.
     */
    fun editPatient(inModel: EditPatientReqBaseModel) {
        val map = inModel.map as MutableMap<String, Any?>
        // 如果是创建患者场景 不需要传入id参数
        if(!(inModel.id==null || inModel.id==0)) {
            map["id"] = inModel.id!!
        }
        val network = GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
        val observable = network.editPatient(NetWorkUtils.getBodyFromMap(map))
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight == true) {
                        // The reply data is read as a plain integer id, the same as in
                        // createPatient, so observers of idAfterSaved cannot tell which call
                        // produced it.
                        idAfterSaved.setValue(Gson().fromJson(data.data, Int::class.java))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {})
    }

    // 创建患者
    fun createPatient(inModel: EditPatientReqBaseModel) {
        val map = inModel.map as MutableMap<String, Any?>
        val network = GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
        val observable = network.createPatient(NetWorkUtils.getBodyFromMap(map))
        observable.compose(GPRetrofit.schedulersTransformer())
                .subscribe(object : MySuccessConsumer() {
                    override fun accept(data: BaseServiceData?) {
                        if (data?.isPerfectRight == true) {
                            idAfterSaved.setValue(Gson().fromJson(data.data, Int::class.java))
                        }
                        super.accept(data)
                    }
                }, object : MyErrorConsumer() {})
    }

    fun editOrderPatientInfo(model: EditPatientReqBaseModel?) {
        // A null model throws at this cast before any request is sent; this body is built with
        // getBodyFromMap2, not the getBodyFromMap used by the other calls.
        val map = model?.map as MutableMap<String, Any?>
        val network = GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
        val observable = network.editPatientInfo(NetWorkUtils.getBodyFromMap2(map))
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight == true) {
                        // postValue rather than setValue, so the flag can be delivered from any
                        // thread.
                        mEditPatientInfoLiveData?.postValue(true)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    // A failed request reports false, so the screen can tell a failure from a
                    // success.
                    mEditPatientInfoLiveData?.postValue(false)
                    super.accept(e)
                }
            })
    }

    /**
     * Forwards page resume to the analytics agent using the view model's mActivity; onPause makes
     * the matching pause call.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }

}
