/*
 * Behaviour depends on the isNetwork flag fixed at construction; requests other than GET pass
 * through unchanged in both modes.
 */
package com.sydatra.libnet.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline use of GET responses through the OkHttp cache. As a network interceptor
 * (isNetwork = true) it marks each GET response storable but always stale, so online requests
 * still go to the server; as an application interceptor (false) it answers GET requests from the
 * cache, however old, while the device is offline.
 */
public class GetCacheInterceptor implements Interceptor {

    private final boolean isNetwork;

    public GetCacheInterceptor(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        if (isNetwork) {
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=0")
                    .build();
        }
        if (!NetworkState.isConnected()) {
            // FORCE_CACHE answers only from the cache and accepts any age; with nothing cached,
            // OkHttp returns a 504 instead of going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
