/*
 * Drives the login screen's network calls: requesting a verification code, loading system
 * configuration, and logging in by code or password. The caller fills mPhoneNum, mPassword and
 * mLoginType before calling getMsgCode or logIn, which read them at call time. Results come back
 * through the uc callback event for the code request, through mSysConfig for configuration and
 * through mLoginData for login. Every success consumer passes the response on to its base consumer
 * afterward.
 */
package com.sydatra.f_login.viewModel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_login.apiservice.LogInApiServices
import com.sydatra.f_login.data.LoginData
import com.sydatra.f_login.data.SysConfigData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.MD5Util

class LoginViewModel : BaseViewModel() {
    var mPhoneNum = ""

    /**
     * Holds the parsed login response; it is posted only when logIn succeeds.
     */
    var mLoginData = MutableLiveData<LoginData>()

    //系统配置
    var mSysConfig = MutableLiveData<SysConfigData>()

    var mPassword = ""
    /**
     * logIn sends this as the request type and uses it to decide whether the secret is hashed.
     */
    var mLoginType = 0

    companion object {
        const val GET_MSG_CODE = "getMsgCode"
        const val LOG_IN = "logIn"
    }

    /**
     * 获取验证码
     */
    fun getMsgCode() {
        val paramMap: MutableMap<String, Any?> = HashMap()

        paramMap["phone"] = mPhoneNum

        GPRetrofit.getInstance().retrofit.create(LogInApiServices::class.java)
            .getMsgCode(NetWorkUtils.getBodyFromMap(paramMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        // The server's message travels in msg, so observers receive it with the
                        // GET_MSG_CODE event.
                        uc?.callBackEvent?.postValue(BaseCallbackData(key = GET_MSG_CODE, msg = data.msg))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }


    fun getSysConfig() {
        val paramMap: MutableMap<String, Any?> = HashMap()
        GPRetrofit.getInstance().retrofit.create(LogInApiServices::class.java)
            .getSysConfig("CLINIC_DIAG_SERVICE_AGREEMENT,CLINIC_DIAG_DOCTOR_PRIVACY_POLICY,CLINIC_DIAG_PHONE_REGEX")
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        val sysConfig: SysConfigData? = mGson.fromJson(data.data, SysConfigData::class.java)
                        mSysConfig.postValue(sysConfig)
                        // The phone regex is also saved to SharedPreferences; if parsing yields
                        // null, null is passed to setPhoneRegex.
                        SharedPreferenceUtil.setPhoneRegex(sysConfig?.CLINIC_DIAG_PHONE_REGEX)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun logIn(){
        val paramMap: MutableMap<String, Any?> = HashMap()

        paramMap["phone"] = mPhoneNum

        // Only password logins are hashed: with mLoginType 1 and mPassword "abc" the secret is
        // PwdMd5("abc"), with 0 it is "abc" as typed.
        paramMap["secret"] = if (mLoginType == 1) MD5Util.PwdMd5(mPassword) else mPassword
        //单次登录验证码：0，密码：1
        paramMap["type"] = mLoginType

        GPRetrofit.getInstance().retrofit.create(LogInApiServices::class.java)
            .logIn(NetWorkUtils.getBodyFromMap(paramMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // The loading dialog is dismissed first in both consumers, so it closes
                    // whether login succeeds, is rejected or errors.
                    dismissLoadingDialog()
                    if (data != null && data.isPerfectRight) {
                        mLoginData.postValue(mGson.fromJson(data.data, LoginData::class.java))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }
            })
    }
}
