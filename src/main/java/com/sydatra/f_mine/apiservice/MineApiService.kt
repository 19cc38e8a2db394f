package com.sydatra.f_mine.apiservice

import com.sydatra.libnet.data.BaseServiceData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * @Desc : 我的（优惠券、预付卡、诊所信息、月结）
 */
interface MineApiService {
    /**
     * 我的优惠券列表（按券组），couponState 0 未使用、1 已使用、2 已过期，分页
     */
    @POST("clinic-diag-doctor/app/coupon/getMyCouponGroupList/v100")
    fun getMyCouponGroupList(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 是否有新的提醒，返回未读提醒 id 数组
     */
    @POST("clinic-diag-doctor/app/alert/haveNewAlert/v100")
    fun haveNewAlert(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 提醒置为已读（ids）
     */
    @POST("clinic-diag-doctor/app/alert/updateAlertState/v100")
    fun updateAlertState(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 开通预付卡的短信验证码（不需要 token）
     */
    @POST("clinic-diag-doctor/app/wallet/getSmsCode/v100")
    fun getSmsCode(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 开通预付卡（openSmsCode、phone）
     */
    @POST("clinic-diag-doctor/app/wallet/openPrepaidCard/v100")
    fun openPrepaidCard(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 预付卡信息：是否开通、余额、钱包 id
     */
    @POST("clinic-diag-doctor/app/wallet/getPrepaidCardInfo/v100")
    fun getPrepaidCardInfo(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 预付卡个人权限
     */
    @POST("clinic-diag-doctor/app/wallet/getPersonalPrivilege/v100")
    fun getPersonalPrivilege(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 本月账单，分页
     */
    @POST("clinic-diag-doctor/app/wallet/getCrtMonthBillList/v100")
    fun getCrtMonthBillList(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 历史账单（本月以前，按月），分页
     */
    @POST("clinic-diag-doctor/app/wallet/getHistoryBillList/v100")
    fun getHistroyBillList(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 充值记录，分页
     */
    @POST("clinic-diag-doctor/app/wallet/getRechargeRecordList/v100")
    fun getPrepaidRecordList(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 当前诊所与本人信息
     */
    @POST("clinic-diag-doctor/app/store/getCurrentStoreInfo/v100")
    fun getCurrentStoreInfo(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 月结账户信息
     */
    @POST("clinic-diag-doctor/app/monthpay/getMonthAccountInfo/v100")
    fun getMonthAccountInfo(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 退出登录（结束当前token）
     */
    @POST("clinic-diag-doctor/app/auth/logout/v100")
    fun logout(@Body requestBody: RequestBody): Observable<BaseServiceData>
}
