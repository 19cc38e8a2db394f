package com.sydatra.doctor.apiservice

import com.sydatra.libnet.data.BaseServiceData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * @Desc : 应用相关接口
 */
interface AppApiService {
    /**
     * 检查版本更新
     */
    @POST("clinic-diag-doctor/app/appVersion/checkVersion/v100")
    fun checkVersion(@Body requestBody: RequestBody?): Observable<BaseServiceData?>

    /**
     * 同步报告
     */
    @POST("clinic-diag-doctor/app/orderReport/pullReportByClinicId/v100")
    fun pullReportByClinicId(@Body requestBody: RequestBody?): Observable<BaseServiceData?>
}
