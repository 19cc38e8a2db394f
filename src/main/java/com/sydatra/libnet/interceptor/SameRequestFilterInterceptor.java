/*
 * Every filtered request passes through one shared map from key to Call, guarded by locking the
 * map itself. The first request for a key registers a Call and goes to the server outside the
 * lock. Later ones block in Call.await until complete or fail wakes them, then each gets its own
 * copy of the stored bytes. Until config runs, sEnable is false and every request passes straight
 * through.
 */
package com.sydatra.libnet.interceptor;

import com.sydatra.libutils.log.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Keeps the same request from reaching the server twice in a short time, such as a double tap on
 * a submit button. Requests the config filters are grouped by its cache key: while one is under
 * way, another with the same key waits for it and gets a copy of its response, and for
 * responseCacheTimeInMills after it completed, a request with that key gets the copy at once. A
 * failed request is forgotten, so a waiting duplicate then goes to the server itself.
 */
public class SameRequestFilterInterceptor implements Interceptor {

    private static final String TAG = "SameRequestFilter";

    private static boolean sDebug;
    private static boolean sEnable;
    private static IConfig sConfig;

    /**
     * Key to the pending or finished call for it; read and written only inside synchronized
     * (CALLS).
     */
    private static final Map<String, Call> CALLS = new HashMap<>();

    public interface IConfig {
        boolean shouldFilter(String url);

        String generateCacheKey(Request request);

        long responseCacheTimeInMills();
    }

    /**
     * @param debug  log each request answered with another's response
     * @param enable filter at all
     * @param config which requests, their key and how long a response is shared
     */
    public static void config(boolean debug, boolean enable, IConfig config) {
        sDebug = debug;
        sEnable = enable;
        sConfig = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read once into a local so one request uses one config even if config runs again
        // meanwhile.
        IConfig config = sConfig;
        if (!sEnable || config == null || !config.shouldFilter(request.url().toString())) {
            return chain.proceed(request);
        }
        // a request is the same only with the same body too: list pages, tabs etc. post to one URL
        String key = config.generateCacheKey(request) + "\n" + bodyOf(request);
        Call call;
        boolean first = false;
        synchronized (CALLS) {
            // Each lookup first drops finished calls older than the share time; with 500 ms, a
            // call done 600 ms ago is removed and this request goes to the server. Unfinished
            // calls never expire.
            long cacheTime = config.responseCacheTimeInMills();
            Iterator<Call> it = CALLS.values().iterator();
            while (it.hasNext()) {
                if (it.next().isExpired(cacheTime)) {
                    it.remove();
                }
            }
            call = CALLS.get(key);
            if (call == null) {
                call = new Call();
                CALLS.put(key, call);
                first = true;
            }
        }
        // Runs outside the lock, so requests with other keys are not blocked while this one waits
        // for the server; duplicates wait on the Call instead.
        if (first) {
            try {
                Response response = chain.proceed(request);
                ResponseBody body = response.body();
                MediaType contentType = body == null ? null : body.contentType();
                // Any server reply, error codes included, completes the call; only an exception
                // counts as failure. A missing body is shared as empty bytes.
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                // The stored response keeps status and headers only; each copy gets a new body
                // over the same bytes, since a body reads once.
                Response shared = response.newBuilder().body(null).build();
                call.complete(shared, contentType, bytes);
                return call.copyFor(request);
            } catch (IOException | RuntimeException e) {
                synchronized (CALLS) {
                    // Removed before fail wakes the waiters, and only while the entry is still
                    // this call, so a later request under the key starts afresh.
                    if (CALLS.get(key) == call) {
                        CALLS.remove(key);
                    }
                }
                call.fail();
                throw e;
            }
        }
        if (!call.await()) {
            // The shared request failed, so this one goes to the server itself without registering
            // a Call.
            return chain.proceed(request);
        }
        if (sDebug) {
            LogUtil.d(TAG, "same request answered with the earlier response: " + key);
        }
        return call.copyFor(request);
    }

    private static String bodyOf(Request request) throws IOException {
        // A null body adds nothing, so the key ends with the newline.
        if (request.body() == null) return "";
        okio.Buffer buffer = new okio.Buffer();
        request.body().writeTo(buffer);
        // The body bytes are taken as UTF-8 text for the key.
        return buffer.readUtf8();
    }

    /**
     * One request to the server and, once it is done, its response.
     */
    private static class Call {
        /**
         * Fields are read and written only in synchronized methods, so a woken waiter sees the
         * whole stored result.
         */
        private boolean done;
        private boolean failed;
        private long doneAt;
        private Response response;
        private MediaType contentType;
        private byte[] bytes;

        synchronized void complete(Response response, MediaType contentType, byte[] bytes) {
            this.response = response;
            this.contentType = contentType;
            this.bytes = bytes;
            this.doneAt = System.currentTimeMillis();
            this.done = true;
            notifyAll();
        }

        synchronized void fail() {
            failed = true;
            done = true;
            notifyAll();
        }

        synchronized boolean isExpired(long cacheTime) {
            // A pending call is never expired, however old.
            return done && System.currentTimeMillis() - doneAt > cacheTime;
        }

        /**
         * Waits until the request is done; false when it failed.
         */
        synchronized boolean await() throws IOException {
            while (!done) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and turns the wait into an IOException, the
                    // failure type intercept declares.
                    Thread.currentThread().interrupt();
                    throw new IOException("interrupted while waiting for the same request", e);
                }
            }
            return !failed;
        }

        synchronized Response copyFor(Request request) {
            return response.newBuilder()
                    .request(request)
                    .body(ResponseBody.create(contentType, bytes))
                    .build();
        }
    }
}
