package com.sydatra.f_order.apiservice;

import com.sydatra.libnet.data.BaseServiceData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The order calls of f_order: the list tabs, an order's detail and its edits, cancel and refund, refund
 * records, add-on orders, reports and retake orders. Each posts a JSON body (NetWorkUtils.getBodyFromMap2,
 * with the token) and answers BaseServiceData.
 */
public interface OrderApiService {
    //订单列表
    @POST("clinic-diag-doctor/app/order/getOrderList/v100")
    Observable<BaseServiceData> getOrderList(@Body RequestBody body);

    //订单详情
    @POST("clinic-diag-doctor/app/order/getOrderDetail/v100")
    Observable<BaseServiceData> getOrderDetail(@Body RequestBody body);

    //取消待支付订单
    @POST("clinic-diag-doctor/app/order/cancelOrder/v100")
    Observable<BaseServiceData> cancelOrder(@Body RequestBody body);

    //站内报告隐藏/打开受检者的手机号
    @POST("clinic-diag-doctor/app/order/updateShowPatientPhone/v100")
    Observable<BaseServiceData> updateShowPatientPhone(@Body RequestBody body);

    //报告打印开关
    @POST("clinic-diag-doctor/app/order/updateBdPrintSwitch/v100")
    Observable<BaseServiceData> updateBdPrintSwitch(@Body RequestBody body);

    //修改主条码
    @POST("clinic-diag-doctor/app/order/editMainBarcode/v100")
    Observable<BaseServiceData> editMainBarcode(@Body RequestBody body);

    //修改容器条码
    @POST("clinic-diag-doctor/app/order/editContainerBarcode/v100")
    Observable<BaseServiceData> editContainerBarcode(@Body RequestBody body);

    //修改送检科室
    @POST("clinic-diag-doctor/app/order/editDepartment/v100")
    Observable<BaseServiceData> editDepartment(@Body RequestBody body);

    //修改送检医生
    @POST("clinic-diag-doctor/app/order/editDoctorName/v100")
    Observable<BaseServiceData> editDoctorName(@Body RequestBody body);

    //订单的患者券
    @POST("clinic-diag-doctor/app/order/getTicketInfo/v100")
    Observable<BaseServiceData> getTicketInfo(@Body RequestBody body);

    //重采订单列表
    @POST("clinic-diag-doctor/app/order/getRetakeOrderListById/v100")
    Observable<BaseServiceData> getRetakeOrderListById(@Body RequestBody body);

    //订单预览（与确认订单同一预览）
    @POST("clinic-diag-doctor/app/order/previewOrder/v100")
    Observable<BaseServiceData> previewOrder(@Body RequestBody body);

    //是否有待支付的加单（数量）
    @POST("clinic-diag-doctor/app/addOrder/haveUnpaidAddOrder/v100")
    Observable<BaseServiceData> haveUnpaidAddOrder(@Body RequestBody body);

    //创建加单
    @POST("clinic-diag-doctor/app/addOrder/createAddOrder/v100")
    Observable<BaseServiceData> createAddOrder(@Body RequestBody body);

    //某订单的加单
    @POST("clinic-diag-doctor/app/addOrder/getAddOrderListById/v100")
    Observable<BaseServiceData> getAddOrderListById(@Body RequestBody body);

    //待支付的加单
    @POST("clinic-diag-doctor/app/addOrder/getWaitPayAddOrderList/v100")
    Observable<BaseServiceData> getWaitPayAddOrderList(@Body RequestBody body);

    //申请退款（整单或所选产品）
    @POST("clinic-diag-doctor/app/orderRefund/refundOrder/v100")
    Observable<BaseServiceData> refundOrder(@Body RequestBody body);

    //可退款的产品
    @POST("clinic-diag-doctor/app/orderRefund/getRefundProducts/v100")
    Observable<BaseServiceData> getRefundProducts(@Body RequestBody body);

    //取消退款
    @POST("clinic-diag-doctor/app/orderRefund/cancelRefundOrder/v100")
    Observable<BaseServiceData> cancelRefundOrder(@Body RequestBody body);

    //订单的退款记录
    @POST("clinic-diag-doctor/app/orderRefund/getRefundListForOrder/v100")
    Observable<BaseServiceData> getRefundListForOrder(@Body RequestBody body);

    //报告详情
    @POST("clinic-diag-doctor/app/orderReport/getReportDetail/v100")
    Observable<BaseServiceData> getReportDetail(@Body RequestBody body);

    //拉取报告
    @POST("clinic-diag-doctor/app/orderReport/pullReport/v100")
    Observable<BaseServiceData> pullReport(@Body RequestBody body);
}
