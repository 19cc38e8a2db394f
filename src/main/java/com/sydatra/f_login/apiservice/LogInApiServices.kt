package com.sydatra.f_login.apiservice

import com.sydatra.libnet.data.BaseServiceData

import eb.v_2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import xe.c0_2

/**
 * Every call returns v_2 wrapping BaseServiceData; POST calls take a nullable c0_2 body.
 */
interface LogInApiServices {

    @POST("clinic-diag-doctor/app/auth/getStoresForLogin/v100")
    fun getLoginStores(@Body requestBody: c0_2?): v_2<BaseServiceData>

    @POST("clinic-diag-doctor/app/auth/sendSmsCode")
    fun getMsgCode(@Body requestBody: c0_2?): v_2<BaseServiceData>

    /**
     * configItems goes out as a single query parameter, so several items must be joined into one
     * string by the caller.
     */
    @GET("clinic-diag-doctor/app/common/getSysConfigByItems")
    fun getSysConfig(@Query("configItems") configItems: String): v_2<BaseServiceData>

    @POST("clinic-diag-doctor/app/auth/login/v100")
    fun logIn(@Body requestBody: c0_2?): v_2<BaseServiceData>

    @POST("clinic-diag-doctor/app/auth/loginAs/v100")
    fun loginStores(@Body requestBody: c0_2?): v_2<BaseServiceData>

}
