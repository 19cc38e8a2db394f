package com.sydatra.f_test_order.apiservice;

import com.sydatra.libnet.data.BaseServiceData;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * 首页、报告中心、预约取样用到的接口（f_main）。
 * Every call posts a JSON body (with the token) and returns the BaseServiceData envelope.
 */
public interface MainApiService {
    //当前诊所信息
    @POST("clinic-diag-doctor/app/store/getCurrentStoreInfo/v100")
    Observable<BaseServiceData> getCurrentStoreInfo(@Body RequestBody body);

    //首页轮播图
    @POST("clinic-diag-doctor/app/index/getIndexBannersNew/v100")
    Observable<BaseServiceData> getIndexBannersNew(@Body RequestBody body);

    //首页消息
    @POST("clinic-diag-doctor/app/index/getMsgNotifyListNew/v100")
    Observable<BaseServiceData> getMsgNotifyListNew(@Body RequestBody body);

    //热销商品
    @POST("clinic-diag-doctor/app/product/topSalesProducts/v100")
    Observable<BaseServiceData> topSalesProducts(@Body RequestBody body);

    //预约取样列表
    @POST("clinic-diag-doctor/app/appointOrder/getAppointOrderList/v100")
    Observable<BaseServiceData> getAppointOrderList(@Body RequestBody body);

    //预约取样
    @POST("clinic-diag-doctor/app/appointOrder/addAppointOrder/v100")
    Observable<BaseServiceData> addAppointOrderList(@Body RequestBody body);

    //取消预约
    @POST("clinic-diag-doctor/app/appointOrder/cancelAppointOrder/v100")
    Observable<BaseServiceData> cancelAppointOrderList(@Body RequestBody body);

    //最近一次预约
    @POST("clinic-diag-doctor/app/appointOrder/lastAppoint/v100")
    Observable<BaseServiceData> lastAppoint(@Body RequestBody body);

    //诊所账号（医生）列表
    @POST("clinic-diag-doctor/app/account/listAccount/v100")
    Observable<BaseServiceData> listAccount(@Body RequestBody body);

    //报告列表
    @POST("clinic-diag-doctor/app/report/getReportList/v100")
    Observable<BaseServiceData> getReportList(@Body RequestBody body);
}
