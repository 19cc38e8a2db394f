/*
 * Declares the Retrofit endpoints behind the login flow: the store list, sending an SMS code,
 * reading system config, logging in, and logging in as a chosen store. Relative paths resolve
 * against whatever base URL the Retrofit instance is built with.
 */
package com.sydatra.f_login.apiservice

import com.sydatra.libnet.data.BaseServiceData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * Every call returns Observable wrapping BaseServiceData; POST calls take a nullable RequestBody body.
 */
interface LogInApiServices {

    /**
     * Fetches the stores an account can log in to, which LoginStoresActivity loads through its
     * view model.
     */
    @POST("clinic-diag-doctor/app/auth/getStoresForLogin/v100")
    fun getLoginStores(@Body requestBody: RequestBody?): Observable<BaseServiceData>

    @POST("clinic-diag-doctor/app/auth/sendSmsCode")
    fun getMsgCode(@Body requestBody: RequestBody?): Observable<BaseServiceData>

    /**
     * The only GET call; config items go in as a single query string.
     */
    @GET("clinic-diag-doctor/app/common/getSysConfigByItems")
    fun getSysConfig(@Query("configItems") configItems: String): Observable<BaseServiceData>

    @POST("clinic-diag-doctor/app/auth/login/v100")
    fun logIn(@Body requestBody: RequestBody?): Observable<BaseServiceData>

    /**
     * Completes login for the store chosen on the store list.
     */
    @POST("clinic-diag-doctor/app/auth/loginAs/v100")
    fun loginStores(@Body requestBody: RequestBody?): Observable<BaseServiceData>

}
