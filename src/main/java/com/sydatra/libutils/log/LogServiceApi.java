/*
 * Declares the log-upload endpoint for Retrofit in two variants that differ only in scheme. Each
 * call POSTs the given request body to the upload path on the given host and returns an RxJava
 * Observable of the response. The host value goes into the URL without percent-encoding (encoded =
 * true).
 */
package com.sydatra.libutils.log;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface of the log system. The host (without scheme) comes from
 * LogInfoHelper.getLogBaseUrl2(), so the logs go to their own server, not to the app's base URL.
 */
public class LogServiceApi {

    /**
     * Retrofit builds the implementation; the request is sent when the returned Observable is
     * subscribed, and the body goes out with its own content type.
     */
    public interface LogApiService {
        /**
         * For a log server reached over https.
         */
        @POST("https://{host}/log/upload")
        Observable<Object> uploadLog(@Path(value = "host", encoded = true) String host, @Body RequestBody body);

        /**
         * For a log server reached over http.
         */
        @POST("http://{host}/log/upload")
        Observable<Object> uploadLog2(@Path(value = "host", encoded = true) String host, @Body RequestBody body);
    }
}
