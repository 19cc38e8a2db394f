/*
 * Fetches an order's report detail and sends a request to pull a report, both keyed by the order
 * number under orderId with the saved token. getReportDetail parses a successful response and
 * posts it to mReportDetailLiveData. pullReport posts nothing and only drives the loading dialog,
 * showing it before the request and dismissing it on response or error. onDestroy dismisses the
 * dialog as well, so one left open by a pending pull is hidden when the ViewModel is destroyed.
 */
package com.sydatra.f_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_order.apiservice.OrderApiService
import com.sydatra.f_order.data.ReportDetailData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class ReportDetailViewModel : BaseViewModel() {
    val mReportDetailLiveData = MutableLiveData<ReportDetailData>()
    fun getReportDetail(orderSn: String?) {
        val params = HashMap<String, Any?>()
        // The order-number argument is sent under the orderId key, as pullReport also does.
        params["orderId"] = orderSn
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .getReportDetail(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Nothing is posted when the check fails or the call errors, so observers keep
                    // the last detail they received.
                    if (data != null && data.isPerfectRight()) {
                        // The whole data element is parsed with the base class's mGson into a
                        // single ReportDetailData.
                        var reportData: ReportDetailData =
                            mGson.fromJson(data.getData(), ReportDetailData::class.java)
                        mReportDetailLiveData.postValue(reportData)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    //拉取报告
    fun pullReport(orderSn: String?) {
        showLoadingDialog()
        val params = HashMap<String, Any?>()
        params["orderId"] = orderSn
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit
            .getInstance()
            .getRetrofit()
            .create(OrderApiService::class.java)
            .pullReport(NetWorkUtils.getBodyFromMap2(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                // The response is not checked here, and no LiveData is updated after a pull;
                // mReportDetailLiveData changes only through getReportDetail.
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }
            })
    }
}
