/*
 * Builds one shared Retrofit on top of an OkHttp client that has a disk cache, header, cache,
 * duplicate-request and logging interceptors, and supplies RxJava scheduler transformers for calls
 * made through it. The holder class creates the single instance on the first getInstance call. Its
 * constructor runs initRetrofit, which builds the client through genericClient when none exists
 * and then builds Retrofit from baseUrl. baseUrl must therefore be set before that first call. The
 * client and the Retrofit live in static fields shared by every caller, and resetRetrofit replaces
 * only the Retrofit.
 */
package com.sydatra.libnet.retrofit;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sydatra.libnet.interceptor.GetCacheInterceptor;
import com.sydatra.libnet.interceptor.HeadInterceptor;
import com.sydatra.libnet.interceptor.PostCacheInterceptor;
import com.sydatra.libnet.interceptor.SameRequestFilterInterceptor;
import com.sydatra.libnet.utils.MyGsonConverterFactory;
import com.sydatra.libutils.AppUtils;
import com.sydatra.libutils.ContextUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GPRetrofit {

    /**
     * Read only when a Retrofit is built, so changing it has no effect until resetRetrofit is
     * called.
     */
    public static String baseUrl;

    private static Retrofit mRetrofit;


    /**
     * One value in seconds, applied alike to the connect, read and write timeouts.
     */
    private static final long CONNECT_TIMEOUT = 15;   // connection timeout time in s 链接超时时间

    private static OkHttpClient mOkHttpClient;

    /**
     * Also stores the new client in mOkHttpClient as a side effect, so the assignment in
     * initRetrofit writes the same object again.
     */
    private OkHttpClient genericClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                // When AppUtils.isProdcutFlavor() returns true, nothing is logged at all.
                if (AppUtils.isProdcutFlavor()) {
                    return;
                }

                // Only lines starting with "{" pass, so request lines, headers and top-level JSON
                // arrays are never printed.
                if (!message.startsWith("{")) {
                    return;
                }
                String retultString;
                try {
                    retultString = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(message));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Log.e("OkHttp:----", message);
                    return;
                }

                // print long bodies in chunks of 3896 characters
                if (retultString.length() > 3896) {
                    try {
                        // Walks the text in 3896-character slices, and the last slice is cut at
                        // the end of the string. For length 8000, i=0 prints 0..3896, i=1 prints
                        // 3896..7792, and i=2 has max 11688 ≥ 8000, so it prints 7792..8000; the
                        // loop stops at i=3 because 11688 is not below 8000.
                        for (int i = 0; 3896 * i < retultString.length(); i++) {
                            int max = 3896 * (i + 1);
                            if (max >= retultString.length()) {
                                System.out.println(retultString.substring(3896 * i, retultString.length()));
                            } else {
                                System.out.println(retultString.substring(3896 * i, max));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("\n" + retultString);
                    }
                } else {
                    System.out.println("\n" + retultString);
                }
            }
        });


        // Responses are cached on disk under the external cache directory, capped at 10 MiB.
        File file = new File(ContextUtil.getContext().getExternalCacheDir(), "http-cache/get");

        Cache cache = new Cache(file, 10 * 1024 * 1024); // 10M cache


        HttpLoggingInterceptor interceptor = loggingInterceptor;
        //请求日志拦截器

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Static setup of SameRequestFilterInterceptor, done before the client is built: every URL
        // is filtered, requests are keyed by their full URL string, and the response time value is
        // 1000 ms.
        SameRequestFilterInterceptor.config(false, true, new SameRequestFilterInterceptor.IConfig() {

            @Override
            public boolean shouldFilter(String url) {

                return true;
            }

            @Override
            public String generateCacheKey(Request request) {
                return request.url().toString();
            }

            @Override
            public long responseCacheTimeInMills() {
                return 1000;
            }
        });

        // Application interceptors run in the order they are added, so HeadInterceptor sees each
        // request first and the logger sees it last. GetCacheInterceptor(true) runs only when a
        // request actually reaches the network. If building throws, the fallback client keeps the
        // cache and timeouts but has no interceptors.
        try {
            mOkHttpClient = new OkHttpClient
                    .Builder()
                    .retryOnConnectionFailure(true)
                    .cache(cache)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)  // connect timeout
                    .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)       // socket timeout
                    .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new HeadInterceptor())
                    .addInterceptor(new GetCacheInterceptor(false))
                    .addInterceptor(new PostCacheInterceptor())
                    .addNetworkInterceptor(new GetCacheInterceptor(true))
                    .addInterceptor(new SameRequestFilterInterceptor())
                    .addInterceptor(interceptor)
                    .build();
        } catch (Exception e) {
            mOkHttpClient = new OkHttpClient
                    .Builder()
                    .retryOnConnectionFailure(true)
                    .cache(cache)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)  // connect timeout
                    .readTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)       // socket timeout
                    .writeTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }

        return mOkHttpClient;
    }


    /**
     * Class initialization of the holder makes creation lazy and thread-safe.
     */
    public static GPRetrofit getInstance() {
        return SingletonHolder.instance;
    }

    private void initRetrofit() {
        // Builds only once; later calls keep the existing Retrofit and client.
        if (mRetrofit == null) {
            if (null == mOkHttpClient) {
                mOkHttpClient = genericClient();
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
    }

    /**
     * Subscription, disposal and delivery all stay on the io pool, for work that never touches the
     * UI.
     */
    public static ObservableTransformer schedulersIoTransformer() {
        return new ObservableTransformer() {
            @Override
            public Observable apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * Runs the upstream on the io pool and delivers results on the Android main thread, so
     * subscribers may update views.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Rebuilds with the current baseUrl and reuses the existing client, so the cache and
     * interceptors carry over. Services created from the previous Retrofit keep the old base URL.
     */
    public void resetRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
    }


    private GPRetrofit() {
        initRetrofit();
    }

    public static class SingletonHolder {
        public static GPRetrofit instance = new GPRetrofit();

        private SingletonHolder() {
        }
    }

}
