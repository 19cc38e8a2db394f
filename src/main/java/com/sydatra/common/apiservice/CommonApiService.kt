package com.sydatra.common.apiservice

import com.sydatra.libnet.data.BaseServiceData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

/**
 * @Desc : 公共接口（支付、购物车）
 */
interface CommonApiService {
    /**
     * 单个订单支付下单，payType 为支付方式：wechat、aliPay、wallet、monthPay
     */
    @POST("clinic-diag-doctor/app/orderPay/{payType}/v100")
    fun toOrderPay(@Path("payType") payType: String, @Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 多个订单合并支付下单，payType 同上
     */
    @POST("clinic-diag-doctor/app/paymentUnion/{payType}/v100")
    fun toOrderBatchPay(@Path("payType") payType: String, @Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 钱包充值下单并支付，payMethod 为 createAndWxPay 或 createAndAliPay
     */
    @POST("clinic-diag-doctor/app/wallet/{payMethod}/v100")
    fun toRechargePay(@Path("payMethod") payMethod: String, @Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 查询订单支付状态
     */
    @POST("clinic-diag-doctor/app/orderPay/checkPayState/v100")
    fun checkPayState(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 查询充值支付状态
     */
    @POST("clinic-diag-doctor/app/wallet/checkRechargeState/v100")
    fun checkRechargeState(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 购物车列表
     */
    @POST("clinic-diag-doctor/app/shoppingCart/list/v100")
    fun shoppingCartList(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 加入购物车
     */
    @POST("clinic-diag-doctor/app/shoppingCart/add/v100")
    fun addShoppingCart(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 改变购物车所属品牌
     */
    @POST("clinic-diag-doctor/app/shoppingCart/changeBrandId/v100")
    fun changeShoppingCartBrandId(@Body requestBody: RequestBody): Observable<BaseServiceData>

    /**
     * 批量删除购物车商品，请求中为删除后保留的商品
     */
    @POST("clinic-diag-doctor/app/shoppingCart/deleteList/v100")
    fun deleteShoppingCartList(@Body requestBody: RequestBody): Observable<BaseServiceData>
}
