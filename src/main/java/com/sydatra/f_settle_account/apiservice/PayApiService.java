/*
 * Declares the HTTP endpoints the settle-account flow calls for patients, default doctor, coupons,
 * order preview and creation, payment info, wallet balance and monthly-payment status. Retrofit
 * generates the implementation from these annotations. Each @POST path is relative and resolves
 * against the base URL of the Retrofit instance that creates the service. With an RxJava call
 * adapter, a request is sent only when the returned Observable is subscribed.
 */
package com.sydatra.f_settle_account.apiservice;

import com.sydatra.libnet.data.BaseServiceData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * Every call posts a body of type RequestBody and returns Observable wrapping BaseServiceData, so callers must
 * unpack the payload themselves.
 */
public interface PayApiService {
    /**
     * This uses the paymentUnion path, which differs from the orderPay path used by getPayInfo,
     * although both end in payInfo/v100.
     */
    @POST("clinic-diag-doctor/app/paymentUnion/payInfo/v100")
    Observable<BaseServiceData> getBatchPayInfo(@Body RequestBody body);

    //获取默认医生
    @POST("clinic-diag-doctor/app/setting/getDefaultDoctor")
    Observable<BaseServiceData> getDefualtDoctor(@Body RequestBody body);

    //获取患者列表
    @POST("clinic-diag-doctor/app/patient/getPatients/v100")
    Observable<BaseServiceData> getPatients(@Body RequestBody body);

    //创建订单
    @POST("clinic-diag-doctor/app/order/createOrder/v100")
    Observable<BaseServiceData> createOrder(@Body RequestBody body);

    //编辑就诊人信息
    @POST("clinic-diag-doctor/app/order/editPatientInfo/v100")
    Observable<BaseServiceData> editPatientInfo(@Body RequestBody body);

    //创建就诊人信息
    @POST("clinic-diag-doctor/app/patient/createPatient/v100")
    Observable<BaseServiceData> createPatient(@Body RequestBody body);
    //获取优惠券列表
    @POST("clinic-diag-doctor/app/coupon/getOrderCouponGroupList/v100")
    Observable<BaseServiceData> getCouponList(@Body RequestBody body);
    //获取支付页面信息
    @POST("clinic-diag-doctor/app/orderPay/payInfo/v100")
    Observable<BaseServiceData> getPayInfo(@Body RequestBody body);
    //获取月付状态
    @POST("clinic-diag-doctor/app/monthpay/apply/getMonthPayStatus/v100")
    Observable<BaseServiceData> getMonthPayStatus(@Body RequestBody body);

    /**
     * Despite its name, this posts to the previewOrder path, not to the createOrder path used by
     * createOrder.
     */
    @POST("clinic-diag-doctor/app/order/previewOrder/v100")
    Observable<BaseServiceData> getConfirmOrder(@Body RequestBody body);
    //获取患者信息（编辑）
    @POST("clinic-diag-doctor/app/patient/getPatientForEdit/v100")
    Observable<BaseServiceData> getPatientForEdit(@Body RequestBody body);
    //编辑就诊人信息
    @POST("clinic-diag-doctor/app/patient/editPatient/v100")
    Observable<BaseServiceData> editPatient(@Body RequestBody body);
    //获取钱包余额
    @POST("clinic-diag-doctor/app/wallet/getAmount/v100")
    Observable<BaseServiceData> getWalletAmount(@Body RequestBody body);

    /**
     * Like getDefualtDoctor, this sits under the setting path.
     */
    @POST("clinic-diag-doctor/app/setting/getBrandCodeReg/v100")
    Observable<BaseServiceData> getBrandCodeReg(@Body RequestBody body);
    //下单前获取券信息
    @POST("clinic-diag-doctor/app/order/getTicketInfoBeforeOrder/v100")
    Observable<BaseServiceData> getTicketInfoBeforeOrder(@Body RequestBody body);
}
