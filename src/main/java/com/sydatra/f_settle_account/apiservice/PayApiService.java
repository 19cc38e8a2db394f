package com.sydatra.f_settle_account.apiservice;

import com.sydatra.libnet.data.BaseServiceData;

import eb.v_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

import xe.c0_2;

/**
 * Every call posts a body of type c0_2 and returns v_2 wrapping BaseServiceData, so callers must
 * unpack the payload themselves.
 */
public interface PayApiService {
    /**
     * Batch pay info goes to the paymentUnion path, while single-order pay info uses orderPay in
     * getPayInfo below.
     */
    @POST("clinic-diag-doctor/app/paymentUnion/payInfo/v100")
    v_2<BaseServiceData> getBatchPayInfo(@Body c0_2 body);

    //获取默认医生
    @POST("clinic-diag-doctor/app/setting/getDefaultDoctor")
    v_2<BaseServiceData> getDefualtDoctor(@Body c0_2 body);

    //获取患者列表
    @POST("clinic-diag-doctor/app/patient/getPatients/v100")
    v_2<BaseServiceData> getPatients(@Body c0_2 body);

    //创建订单
    @POST("clinic-diag-doctor/app/order/createOrder/v100")
    v_2<BaseServiceData> createOrder(@Body c0_2 body);

    //编辑就诊人信息
    @POST("clinic-diag-doctor/app/order/editPatientInfo/v100")
    v_2<BaseServiceData> editPatientInfo(@Body c0_2 body);

    //创建就诊人信息
    @POST("clinic-diag-doctor/app/patient/createPatient/v100")
    v_2<BaseServiceData> createPatient(@Body c0_2 body);
    //获取优惠券列表
    @POST("clinic-diag-doctor/app/coupon/getOrderCouponGroupList/v100")
    v_2<BaseServiceData> getCouponList(@Body c0_2 body);
    //获取支付页面信息
    @POST("clinic-diag-doctor/app/orderPay/payInfo/v100")
    v_2<BaseServiceData> getPayInfo(@Body c0_2 body);
    //获取月付状态
    @POST("clinic-diag-doctor/app/monthpay/apply/getMonthPayStatus/v100")
    v_2<BaseServiceData> getMonthPayStatus(@Body c0_2 body);

    /**
     * The method is named for confirming, but it calls the previewOrder endpoint, so the server
     * does not create an order here; createOrder does that.
     */
    @POST("clinic-diag-doctor/app/order/previewOrder/v100")
    v_2<BaseServiceData> getConfirmOrder(@Body c0_2 body);
    //获取患者信息（编辑）
    @POST("clinic-diag-doctor/app/patient/getPatientForEdit/v100")
    v_2<BaseServiceData> getPatientForEdit(@Body c0_2 body);
    //编辑就诊人信息
    @POST("clinic-diag-doctor/app/patient/editPatient/v100")
    v_2<BaseServiceData> editPatient(@Body c0_2 body);
    //获取钱包余额
    @POST("clinic-diag-doctor/app/wallet/getAmount/v100")
    v_2<BaseServiceData> getWalletAmount(@Body c0_2 body);

    /**
     * Fetches the brand code setting before an order is placed.
     */
    @POST("clinic-diag-doctor/app/setting/getBrandCodeReg/v100")
    v_2<BaseServiceData> getBrandCodeReg(@Body c0_2 body);
    //下单前获取券信息
    @POST("clinic-diag-doctor/app/order/getTicketInfoBeforeOrder/v100")
    v_2<BaseServiceData> getTicketInfoBeforeOrder(@Body c0_2 body);
}
