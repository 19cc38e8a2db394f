/*
 * Non-POST requests pass through untouched. For a POST it names a file from the request, answers
 * from that file when offline, and otherwise forwards the request and overwrites the file with
 * each successful body. The offline reply is therefore the latest successful one.
 */
package com.sydatra.libnet.interceptor;

import com.sydatra.libutils.ContextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Offline use of POST responses, which the OkHttp cache never stores. Each successful POST
 * response body is kept in the app's private cache folder under the MD5 of its URL and request
 * body; while the device is offline, a POST with the same URL and body is answered from there.
 */
public class PostCacheInterceptor implements Interceptor {

    /**
     * Media type of every offline reply, whatever type the stored response had.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"POST".equals(request.method())) {
            return chain.proceed(request);
        }
        // Computed first so the offline read and the later write use the same file.
        File cacheFile = new File(new File(ContextUtil.getContext().getCacheDir(), "http-cache/post"), cacheKey(request));
        if (!NetworkState.isConnected() && cacheFile.exists()) {
            // The synthetic 200 reply carries the caller's request.
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .body(ResponseBody.create(JSON, readFile(cacheFile)))
                    .build();
        }
        Response response = chain.proceed(request);
        // Error codes and empty bodies are returned as they are and leave any earlier file in
        // place.
        if (!response.isSuccessful() || response.body() == null) {
            return response;
        }
        MediaType contentType = response.body().contentType();
        // A body reads only once, so its bytes are read, stored, then wrapped in a new body with
        // the original content type.
        byte[] bytes = response.body().bytes();
        writeFile(cacheFile, bytes);
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    private static String cacheKey(Request request) throws IOException {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(request.url().toString());
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        try {
            // The key is the MD5 of the URL text followed directly by the request body bytes, with
            // no separator.
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer.readByteArray());
            // %032x left-pads with zeros, so a digest whose first byte is 0 still gives 32 hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            Buffer buffer = new Buffer();
            buffer.readFrom(in);
            return buffer.readByteArray();
        }
    }

    private static void writeFile(File file, byte[] bytes) throws IOException {
        // Creates the http-cache/post folder on first use; FileOutputStream cannot open a file in
        // a missing folder.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
