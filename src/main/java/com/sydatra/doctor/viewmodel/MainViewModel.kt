/*
 * Checks for a newer app version and triggers a report sync, both as token-carrying POSTs through
 * AppApiService. getVersion publishes the parsed version details in mVersionInfo for observers,
 * while pullReportByClinicId drops both its reply and any error. mStartType and isForceUpdate are
 * plain flags held here for other code to read and set, and page resume and pause are reported to
 * MobclickAgent.
 */
package com.sydatra.doctor.viewmodel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.data.VersionInfoData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.doctor.apiservice.AppApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.umeng.analytics.MobclickAgent

class MainViewModel : BaseViewModel() {

    var mVersionInfo: MutableLiveData<VersionInfoData> = MutableLiveData()

    /**
     * Starts as a normal launch; ON_RESTART_TYPE marks an app revived by another app after being
     * killed.
     */
    var mStartType = ON_CREATE_TYPE
    companion object {
        //当前app正常启动时
        const val ON_CREATE_TYPE = 1

        //当前app被杀，然后通过其他app进行拉活
        const val ON_RESTART_TYPE = 2
    }

    var isForceUpdate = false
    /**
     * 获取版本信息
     */
    fun getVersion() {
        val map: MutableMap<String, Any?> = HashMap()
        //后台规定 传入类型 App类型-1患者APP, 2.医生APP 3.配送APP
        map["appType"] = 2
        // 1安卓 2ios 3小程序
        map["deviceType"] = 1
        val token = SharedPreferenceUtil.token
        // Unlike the patient calls, a missing token is put in the map as null rather than
        // throwing.
        map["token"] = token
        val network =
            GPRetrofit.getInstance().retrofit.create(AppApiService::class.java)
        val observable = network.checkVersion(NetWorkUtils.getBodyFromMap(map))
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {

                // Only a perfectly right reply sets mVersionInfo; unlike the patient calls, the
                // base consumer's accept is not called here.
                override fun accept(data: BaseServiceData?) {
                    if (data!!.isPerfectRight) {
                        // The reply data is read as a JSON object and mapped to VersionInfoData
                        // with the shared mGson.
                        mVersionInfo.setValue(mGson.fromJson(data.data.getAsJsonObject(),
                            VersionInfoData::class.java))
                    }
                }
            }, object : MyErrorConsumer() {

                // Errors are swallowed, so a failed check leaves mVersionInfo with whatever value
                // it held before.
                override fun accept(e: Throwable?) {
                }
            })
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }
    // 同步报告
    fun pullReportByClinicId(){
        val map = HashMap<String, Any?>()
        val token = SharedPreferenceUtil.token
        map["token"] = token
        val network = GPRetrofit.getInstance().retrofit.create(
            AppApiService::class.java
        )
        val observable = network.pullReportByClinicId(NetWorkUtils.getBodyFromMap(map))
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                // Both handlers are empty, so the caller gets no result or failure signal from
                // this sync.
                override fun accept(data: BaseServiceData?) {
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                }
            })
    }

}
