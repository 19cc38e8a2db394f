/*
 * Fetches the stores the stored token may log into, then logs into the chosen one, reporting
 * through LiveData and uc callback events. getLoginStores fills mLoginStoresList from the server
 * array. loginStores sends whatever mSelectedStoreId holds, so it must be set before that call or
 * -1 is sent. Both requests go through GPRetrofit with its schedulers transformer, and each
 * success consumer hands the response to its base consumer after handling it.
 */
package com.sydatra.f_login.viewModel

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_login.apiservice.LogInApiServices
import com.sydatra.f_login.data.LoginStoresData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class LoginStoresViewModel : BaseViewModel() {
    var type = 0
    /**
     * Starts as an empty list and is replaced only when the server returns a non-empty array, so
     * an empty result leaves the previous list in place.
     */
    var mLoginStoresList = MutableLiveData<ArrayList<LoginStoresData>>(ArrayList())
    /**
     * -1 means no store has been chosen; it is sent unchanged if loginStores runs before it is
     * set.
     */
    var mSelectedStoreId: Int = -1

    companion object {
        const val GET_LOGIN_STORES = "getLoginStores"
        const val LOGIN_STORES = "loginStores"
    }

    /**
     * 获取门店
     */
    fun getLoginStores() {
        val paramMap: MutableMap<String, Any?> = HashMap()
        // The !! throws if no token is stored, before any request is made.
        paramMap["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(LogInApiServices::class.java)
            .getLoginStores(NetWorkUtils.getBodyFromMap(paramMap))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Posted before any parsing and also in the error consumer, so observers get
                    // GET_LOGIN_STORES whether the call succeeds, fails or returns no stores.
                    uc?.callBackEvent?.postValue(BaseCallbackData(key = GET_LOGIN_STORES))
                    if (data != null && data.isPerfectRight) {
                        val dataArray = data.data.asJsonArray
                        if (dataArray != null) {
                            val loginStoresList = ArrayList<LoginStoresData>()
                            if (dataArray.size()>0){
                                for (login in dataArray) {
                                    // Each array element becomes one LoginStoresData; an array of
                                    // three stores posts a new three-item list.
                                    loginStoresList.add(mGson.fromJson(login, LoginStoresData::class.java))
                                }
                                mLoginStoresList.postValue (loginStoresList)
                            }
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    uc?.callBackEvent?.postValue(BaseCallbackData(key = GET_LOGIN_STORES))
                    super.accept(e)
                }
            })
    }

    /**
     * 登录门店
     */
    fun loginStores() {
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["selectedStoreId"] = mSelectedStoreId

        // Unlike getLoginStores there is no !! here, so a missing token goes into the map as null.
        paramMap["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(LogInApiServices::class.java)
            .loginStores(NetWorkUtils.getBodyFromMap(paramMap))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        // LOGIN_STORES is posted only on a fully correct response; on failure only
                        // the base error consumer runs, so observers get no event.
                        uc?.callBackEvent?.postValue(BaseCallbackData(key = LOGIN_STORES, msg = data.msg))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }
}
