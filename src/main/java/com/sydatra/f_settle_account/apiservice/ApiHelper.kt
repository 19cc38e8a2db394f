/*
 * Sends patient requests to the payment API: a paged, optionally keyword-filtered patient search
 * whose result goes straight to caller-supplied consumers, and a patient-info edit whose outcome
 * is reduced to 0 or -1 for a CommonCallBack. Both build a parameter map, turn it into a request
 * body and apply the shared scheduler transformer before subscribing. getPatients takes the page
 * number from its parameter and the page size from the shared pageSize field.
 */
package com.sydatra.f_settle_account.apiservice

import android.text.TextUtils

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

object ApiHelper {

    var pageNo: Int = 1
    var pageSize: Int = 20

    fun getPatients(
        patientSearchKey: String,
        pageNo: Int,
        successConsumer: MySuccessConsumer,
        errorConsumer: MyErrorConsumer
    ) {
        val map = HashMap<String, Any?>()

        // An empty key leaves "keyword" out of the map, so the search is not filtered.
        if (!TextUtils.isEmpty(patientSearchKey)) {
            map["keyword"] = patientSearchKey
        }
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        // The !! makes a missing stored token throw before the request is built.
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(
            PayApiService::class.java
        )
            .getPatients(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(successConsumer, errorConsumer)
    }

    fun editOrderPatientInfo(model: EditPatientReqBaseModel?, listener: CommonCallBack) {

        // A null model yields null here and the cast then throws, so callers must pass a model
        // with a map.
        val map = model?.map as MutableMap<String, Any?>

        GPRetrofit.getInstance().retrofit.create(
            PayApiService::class.java
        )
            .editPatientInfo(NetWorkUtils.getBodyFromMap2(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    // A response that is not perfectly right is reported to the listener as -1;
                    // the base consumer then acts on its code.
                    if (t != null && t.isPerfectRight) {
                        listener?.onResult(0,null)
                    } else {
                        listener?.onResult(-1,null)
                    }
                    super.accept(t)
                }
            }, object : MyErrorConsumer() {
                // Unlike the success path, this does not call super.accept, so only the listener
                // learns of the failure.
                override fun accept(e: Throwable?) {
                    listener?.onResult(-1,null)
                }
            })

    }


}
