/*
 * Requests account-screen data from MineApiService for the stored login token and hands the
 * results to the screen through LiveData fields or CommonCallBack listeners. Every method follows
 * the same path: it puts the token into a map and turns the map into a request body. It then
 * creates the service from the GPRetrofit instance, applies the schedulers transformer, and
 * subscribes with a success consumer and an error consumer. Both consumers always call their super
 * handler after their own work. The coupon flag and the logout flag are fields, so their values
 * carry over from one call to the next.
 */
package com.sydatra.doctor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.MineData
import com.sydatra.f_mine.data.MonthAccountData
import com.sydatra.f_mine.data.PrepaidData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

class MineViewModel: BaseViewModel() {

    var mMineData = MutableLiveData<MineData>()
    var mPrepaidData = MutableLiveData<PrepaidData>()
    var mMonthAccountData = MutableLiveData<MonthAccountData>()
    /**
     * Holds the message ids from the latest alert check, and is posted as an empty list when the
     * server returns an empty array.
     */
    var mMessageIds = MutableLiveData<List<Int>>()
    /**
     * Only the logout success handler assigns this flag, so once it becomes 1 it stays 1 for the
     * life of this ViewModel.
     */
    var logoutMeaasge  = 0     // 0 默认 1 成功
    /**
     * Set to 1 when the alert check returns a non-empty array and to 0 when the array is empty;
     * any other response shape leaves it unchanged.
     */
    var mCouponAlert = 0

    fun getCouponAlertState(listener: CommonCallBack) {
        // The `!!` on the token throws a NullPointerException before any request is sent if no
        // token is stored; every method here does the same.
        val map = hashMapOf<String, Any?>(
            "alertType" to -1,
            "token" to SharedPreferenceUtil.getToken()!!
        )
        val body = NetWorkUtils.getBodyFromMap(map)
        val netService = GPRetrofit.getInstance().retrofit.create(MineApiService::class.java)
        netService.haveNewAlert(body).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    data?.let {
                        if (it.isPerfectRight){
                            val mIDs = ArrayList<Int>()
                            // For example, data [3,7] sets the flag to 1 and posts [3,7]. Data []
                            // sets the flag to 0 and posts []. Data that is not an array posts
                            // nothing and keeps the old flag.
                            if (it.data.isJsonArray){
                                val ids = it.data.asJsonArray
                                if (ids != null && ids.size() > 0){
                                    mCouponAlert = 1
                                    for (id in ids) {
                                        mIDs.add(id.asInt)
                                    }
                                }else if (ids != null && ids.size() <= 0){
                                    mCouponAlert = 0
                                }
                                // postValue is used here, which LiveData allows from any thread,
                                // unlike the setValue calls in the other methods.
                                mMessageIds.postValue(mIDs)
                            }
                            // The listener is called only for a perfectly-right response. It gets
                            // code 0 and whatever the flag holds at that point.
                            listener?.onResult(0,mCouponAlert)
                        }
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                // On a failed request the listener is never called, so the caller gets no result.
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun getCurrentStoreInfo() {
        val requestMap = HashMap<String, Any?>()
        requestMap["token"] = SharedPreferenceUtil.getToken()!!
        val body = NetWorkUtils.getBodyFromMap(requestMap)
        val netService = GPRetrofit.getInstance().retrofit.create(MineApiService::class.java)
        val observable = netService.getCurrentStoreInfo(body)
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    data?.let {
                        if (it.isPerfectRight) {
                            // mGson comes from BaseViewModel and parses the response's data
                            // element into MineData. A response that is not perfectly right leaves
                            // the LiveData value untouched.
                            val mineData = mGson.fromJson(data.data, MineData::class.java)
                            mMineData.setValue(mineData)
                        }
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }

            })
    }

    fun getMonthAccountInfo() {
        val requestMap = HashMap<String, Any?>()
        requestMap["token"] = SharedPreferenceUtil.getToken()!!
        val body = NetWorkUtils.getBodyFromMap(requestMap)
        val netService = GPRetrofit.getInstance().retrofit.create(MineApiService::class.java)
        val observable = netService.getMonthAccountInfo(body)
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    data?.let {
                        if (it.isPerfectRight) {
                            // Parsed the same way as the store info, but into MonthAccountData.
                            val monthAccountData =
                                mGson.fromJson(data.data, MonthAccountData::class.java)
                            mMonthAccountData.setValue(monthAccountData)
                        }
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }

            })
    }
    fun getPrepaidInfo() {
        val requestMap = HashMap<String, Any?>()
        requestMap["token"] = SharedPreferenceUtil.getToken()!!
        val body = NetWorkUtils.getBodyFromMap(requestMap)
        val netService = GPRetrofit.getInstance().retrofit.create(MineApiService::class.java)
        val observable = netService.getPrepaidCardInfo(body)
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    data?.let {
                        if (it.isPerfectRight) {
                            // Parsed the same way as the store info, but into PrepaidData.
                            val prepaidData = mGson.fromJson(data.data, PrepaidData::class.java)
                            mPrepaidData.setValue(prepaidData)
                        }
                    }

                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }

            })

    }

    // 退出登录
    fun logout(listener: CommonCallBack) {
        val requestMap = HashMap<String, Any?>()
        requestMap["token"] = SharedPreferenceUtil.getToken()!!
        val body = NetWorkUtils.getBodyFromMap(requestMap)
        val netService = GPRetrofit.getInstance().retrofit.create(MineApiService::class.java)
        val observable = netService.logout(body)
        observable.compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    data?.let {
                        if (it.isPerfectRight) {
                            // The flag is set only when the response is perfectly right.
                            logoutMeaasge = 1
                        }
                    }
                    // The listener is called with code 0 even when data is null or the response is
                    // not perfectly right. In that case it passes the flag's earlier value, which
                    // is 1 if an earlier logout succeeded.
                    listener?.onResult(0,logoutMeaasge)
                    super.accept(data)
                }

            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    // On a network error the listener gets code -1 along with the current flag
                    // value.
                    listener?.onResult(-1,logoutMeaasge)
                    super.accept(e)
                }

            })
    }
}
