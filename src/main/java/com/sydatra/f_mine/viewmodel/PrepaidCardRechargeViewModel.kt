/*
 * Backs a prepaid-card recharge screen. It builds the list of recharge options, loads the card's
 * privileges and wallet info, and starts a WeChat or Alipay recharge payment. initData fills
 * mRechargeList using mContext strings, and amount holds the sum to pay. That sum defaults to
 * 50.0, the amount of the first option. getPrepaidInfo fills mPrepaidData, whose walletId both pay
 * methods read. If a payment starts before that reply arrives, wallet id 0 is sent. Each pay
 * method hands the channel name, amount, wallet id and the caller's success and failure lambdas to
 * DoctorPayUtils.
 */
package com.sydatra.f_mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.R
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.PersonalPrivilegeData
import com.sydatra.f_mine.data.PrepaidData
import com.sydatra.f_mine.data.PrepaidRechargeData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import java.util.ArrayList
import java.util.HashMap

class PrepaidCardRechargeViewModel : BaseViewModel() {
    /**
     * Options in display order. initData appends without clearing, so calling it twice gives
     * twelve entries.
     */
    var mRechargeList = ArrayList<PrepaidRechargeData>()

    /**
     * Nothing here updates this from the option list, so callers must set it. For example, it is
     * set to 200.0 when the third option is chosen, or it stays at 50.0.
     */
    var amount: Double = 50.0

    var mPersonalPrivilegeData = MutableLiveData<PersonalPrivilegeData>()

    var mPrepaidData = MutableLiveData<PrepaidData>()


    /**
     * Adds six options: 50, 100, 200, 500 and 1000, plus a custom one. Only the first passes true
     * as its third argument, and its 50.0 matches the default amount.
     */
    fun initData() {
        mRechargeList.add(
            PrepaidRechargeData(
                mContext.getString(R.string.dr4_50_yuan),
                50.0,
                true
            )
        )
        mRechargeList.add(PrepaidRechargeData(mContext.getString(R.string.dr4_100_yuan), 100.0, false))
        mRechargeList.add(PrepaidRechargeData(mContext.getString(R.string.dr4_200_yuan), 200.0, false))
        mRechargeList.add(PrepaidRechargeData(mContext.getString(R.string.dr4_500_yuan), 500.0, false))
        mRechargeList.add(PrepaidRechargeData(mContext.getString(R.string.dr4_1000_yuan), 1000.0, false))
        // The custom entry carries 0.0, so the real sum has to be written into amount by the
        // caller.
        mRechargeList.add(PrepaidRechargeData(mContext.getString(R.string.dr4_custom), 0.0, false))
    }

    /**
     * This is the same privilege request as on the detail screen, but it posts the value from any
     * thread and does not force the token to be non-null.
     */
    fun getPersonalPrivilege() {
        val map = HashMap<String, Any?>()
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java)
            .getPersonalPrivilege(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight() == true) {
                        mPersonalPrivilegeData.postValue(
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

    fun getPrepaidInfo() {
        val map = HashMap<String, Any?>()
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().getRetrofit().create(MineApiService::class.java)
            .getPrepaidCardInfo(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight() == true) {
                        // The parsed PrepaidData supplies the walletId used by weChatPay and
                        // alipayPay.
                        mPrepaidData.postValue(mGson.fromJson(data.data, PrepaidData::class.java))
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
     * Requires mContext to be a FragmentActivity, or the cast throws before any payment starts.
     */
    fun weChatPay(paySuccessMethod: () -> Unit, payFailMethod: () -> Unit) {
        DoctorPayUtils.toRechargePay(
            mContext as FragmentActivity,
            "wechat",
            this.amount,
            this.mPrepaidData.value?.walletId ?: 0,
            paySuccessMethod,
            payFailMethod
        )
    }

    /**
     * Same as weChatPay except that the channel string is "aliPay".
     */
    fun alipayPay(paySuccessMethod: () -> Unit, payFailMethod: () -> Unit) {
        DoctorPayUtils.toRechargePay(
            mContext as FragmentActivity,
            "aliPay",
            this.amount,
            this.mPrepaidData.value?.walletId ?: 0,
            paySuccessMethod,
            payFailMethod
        )
    }

}
