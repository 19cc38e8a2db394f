/*
 * Fetches the coupons available for a set of products and exposes them as LiveData for a dialog to
 * observe. Callers fill productIds before calling getCouponList. The reply is parsed and posted to
 * mCouponData only when the server marks it fully successful; otherwise observers see nothing new.
 */
package com.sydatra.f_settle_account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.apiservice.PayApiService
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class CouponDialogViewModel: BaseViewModel() {

    // 商品ID
    var productIds: ArrayList<Int> = ArrayList()

    var type: Int = 0
    // 不使用优惠券
    var isNotUseCoupon: Boolean = false

    /**
     * Gets a new value only on a fully successful reply, so a failed or rejected request leaves
     * the previous coupon data in place.
     */
    var mCouponData: MutableLiveData<CouponData> = MutableLiveData()

    fun getCouponList(){
        var params: MutableMap<String, Any> = HashMap()

        // The whole list is sent in one request, and an empty list is still sent as it is rather
        // than skipped.
        params["productIds"] = productIds
        params["token"] = SharedPreferenceUtil.getToken()

        var requestBody = NetWorkUtils.getBodyFromMap(params)

        GPRetrofit.getInstance().retrofit.create(PayApiService::class.java)
            .getCouponList(requestBody).compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data != null && data.isPerfectRight) {
                        mCouponData.postValue(mGson.fromJson(data.data, CouponData::class.java))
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
