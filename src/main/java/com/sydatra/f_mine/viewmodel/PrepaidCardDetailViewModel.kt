/*
 * Loads a paged list of current-month bills and the user's prepaid-card privileges, and publishes
 * each parsed result into its own LiveData. Both requests send the stored token, and the bill
 * request also sends pageNo and pageSize. Callers may change these before calling
 * getCrtMonthBillList, while getCurrentMonthBillList resets them to the first page of 20. Only a
 * perfect-right BaseServiceData is parsed: mGson reads its data field into the target class. Other
 * replies and errors leave the LiveData unchanged and go only to the base consumers.
 */
package com.sydatra.f_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.CrtMonthBillData
import com.sydatra.f_mine.data.PersonalPrivilegeData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import java.util.HashMap

class PrepaidCardDetailViewModel : BaseViewModel() {
    /**
     * Sent as-is. It starts at 1, and nothing here increments it, so a later page is loaded by
     * setting this before calling getCrtMonthBillList.
     */
    var pageNo: Int = 1
    var pageSize: Int = 20
    /**
     * Each parsed page replaces the previous value rather than being added to it.
     */
    var mCrtMonthBillData = MutableLiveData<CrtMonthBillData.CrtMonthBillDataBaseModel>()

    var mPersonalPrivilegeData = MutableLiveData<PersonalPrivilegeData>()

    fun getCrtMonthBillList() {
        val map = HashMap<String, Any?>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java).getCrtMonthBillList(NetWorkUtils.getBodyFromMap(map)).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // postValue can be called from any thread. If several posts land before
                        // the main thread runs, observers see only the last one.
                        mCrtMonthBillData.postValue(mGson.fromJson(data.data, CrtMonthBillData.CrtMonthBillDataBaseModel::class.java))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                }
            })
    }


    /**
     * Always loads page 1 of size 20. For example, after pageNo was set to 3, this request still
     * sends pageNo 1.
     */
    fun getCurrentMonthBillList() {
        pageNo = 1
        pageSize = 20
        getCrtMonthBillList()
    }

    /**
     * 获取预充卡特权
     */
    fun getPersonalPrivilege() {
        val map = HashMap<String, Any?>()
        // Requires a stored token, because a null from getToken throws here before any request is
        // built.
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java)
            .getPersonalPrivilege(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight() == true) {
                        // setValue delivers at once and, under LiveData's rules, must be called on
                        // the main thread, unlike the postValue used for the bill list.
                        mPersonalPrivilegeData.setValue(
                            mGson.fromJson(
                                data.data,
                                PersonalPrivilegeData::class.java
                            )
                        )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e1: Throwable?) {
                    super.accept(e1)
                }
            })
    }
}
