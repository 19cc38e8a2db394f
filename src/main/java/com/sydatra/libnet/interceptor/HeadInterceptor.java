/*
 * Copies each request with the client headers added and passes the copy down the chain; version
 * and build are read again for every request.
 */
package com.sydatra.libnet.interceptor;

import com.sydatra.libutils.BuildConfigUtil;
import com.sydatra.libutils.CommonUtils;
import com.sydatra.libutils.ContextUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Headers sent with every request: JSON is accepted, and the platform, app version and build
 * number name the client. The token is not a header: the app puts it in each request body.
 */
public class HeadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set for that name instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("platform", "Android")
                .header("version", CommonUtils.getAppVersionName(ContextUtil.getContext()))
                .header("build", String.valueOf(BuildConfigUtil.getInstance().getGitBuildCode()))
                .build();
        return chain.proceed(request);
    }
}
