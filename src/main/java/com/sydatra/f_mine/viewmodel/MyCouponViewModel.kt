/*
 * Fetches pages of the user's coupons, filtered by couponState, and publishes them through
 * mMyCouponData. updateAlertState separately sends the ids list to the server. Both requests build
 * a map that includes the stored token, turn it into a body with NetWorkUtils.getBodyFromMap and
 * apply schedulersTransformer. refreshData resets pageNo to 1 before fetching, while loadMoreData
 * fetches with pageNo as it stands, so the caller has to advance pageNo between pages.
 */
package com.sydatra.f_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.apiservice.MineApiService
import com.sydatra.f_mine.data.MyCouponData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 * 我的优惠券
 */
class MyCouponViewModel : BaseViewModel() {
    //优惠券状态
    var couponState = 0
    //页数
    var pageNo = 1
    var pageSize = 20

    var mMyCouponData = MutableLiveData<MyCouponData.MyCouponData_2>()
    //id集合，已读提醒
    var ids: MutableList<Int>? = ArrayList()


    /**
     * couponState is expected to hold one of these three values, 0, 1 or 2.
     */
    companion object {
        //未使用
        const val COUPON_STATE_NO_USE = 0

        //已经使用
        const val COUPON_STATE_HAS_USE = 1

        //已经过期
        const val Coupon_State_HAS_OUTTIME = 2
    }

    //获取我的优惠券列表
    fun getMyCouponGroupList() {
        val map: HashMap<String?, Any?> = hashMapOf(
                "couponState" to couponState,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
                "token" to SharedPreferenceUtil.getToken()!!
        )
        GPRetrofit.getInstance().retrofit.create(MineApiService::class.java).getMyCouponGroupList(
                NetWorkUtils.getBodyFromMap(map)
        ).compose(
                GPRetrofit.schedulersTransformer()
        ).subscribe(object : MySuccessConsumer() {
            override fun accept(data: BaseServiceData?) {
                // Comparing with true treats a null response the same as a failed one, so nothing
                // is parsed.
                if (data?.isPerfectRight == true) {
                    // setValue, unlike postValue, must run on the main thread, so this relies on
                    // the consumer being called there.
                    mMyCouponData.value = mGson.fromJson(data.data, MyCouponData.MyCouponData_2::class.java)
                }
                super.accept(data)
            }
        }, object : MyErrorConsumer() {
            override fun accept(e: Throwable?) {
                super.accept(e)
            }
        })
    }

    //上拉加载
    fun loadMoreData() {
        // pageNo is not changed here, so calling this twice without advancing it requests the same
        // page twice.
        getMyCouponGroupList()
    }

    //刷新获取数据
    fun refreshData() {
        //刷新数据的时候，页面加载到第一页
        pageNo = 1
        getMyCouponGroupList()
    }

    //更新优惠券提醒状态
    fun updateAlertState() {
        val map: HashMap<String?, Any?> = hashMapOf()
        // A null ids leaves the key out of the body, but an empty list is still sent.
        ids?.let {
            map.put("ids", it)
        }
        map.put("token", SharedPreferenceUtil.getToken()!!)
        GPRetrofit.getInstance().retrofit.create(MineApiService::class.java).updateAlertState(
                NetWorkUtils.getBodyFromMap(map)
        ).compose(
                GPRetrofit.schedulersTransformer()
        ).subscribe(object : MySuccessConsumer() {
            // The update's result is passed only to the base consumer, and nothing is published to
            // observers.
            override fun accept(data: BaseServiceData?) {
                super.accept(data)
            }
        }, object : MyErrorConsumer() {
            override fun accept(e: Throwable?) {
                super.accept(e)
            }
        })
    }

}
