/*
 * Sends one event log as JSON to a remote log service through Retrofit and RxJava. Each saveLog
 * overload checks the base URL and project name in LogInfoHelper. It then builds a map with the
 * event id, timestamp, project, user id and payload. getObservable picks the https or http API
 * method, and getBodyFromMap appends device fields and serializes the map. The request is
 * subscribed with empty consumers, so neither the response nor any error reaches the caller, and
 * configuration gaps are thrown as java.lang.Error, which a catch (Exception) block does not
 * catch.
 */
package com.sydatra.libutils.log;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sydatra.libnet.retrofit.GPRetrofit;
import com.sydatra.libutils.AppUtils;
import com.sydatra.libutils.BuildConfigUtil;
import com.sydatra.libutils.CommonUtils;
import com.sydatra.libutils.ContextUtil;
import com.sydatra.libutils.DataTime;
import com.sydatra.libutils.log.LogServiceApi.LogApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 日志上传封装，使用时需注意：
 * 1. 在调用本日志工具前先调用LogInfoHelper类提供3个静态方法，日志系统的基础域名、项目名称、用户userId
 *    若不确定userId赋值时机，可在调用本日志工具saveLog()方法前再调用setUserId()方法刷新userId.
 * 2. 调用本类提供两种日志api，根据实际情况选择，一般最后一个参数入参即可（代表当前的日志描述）
 *
 * 本日志工具默认使用方式：
 *
 *                     try {
 *                             List<String> list = new ArrayList<>();
 *                             list.add("123");
 *                             LogUploadUtils.saveLog("testEvent", list);
 *                         } catch (Exception e) {
 *                         }
 */

public class LogUploadUtils {

    private static final String TAG = "LogUploadUtils";

    /**
     * Adds device and app fields to the caller's map in place, overwriting any keys with the same
     * names. If gathering one field throws, the fields after it are skipped, but the map is still
     * serialized. Gson serializes a null map as the JSON literal null.
     */
    private static RequestBody getBodyFromMap(Map<String, Object> body) {
        try {
            if (body != null) {
                body.put("platform", "Android");
                body.put("version", CommonUtils.getAppVersionName(ContextUtil.getContext()));
                body.put("deviceId", AppUtils.getDeviceId(ContextUtil.getContext()));
                body.put("imei", CommonUtils.getImei(ContextUtil.getContext()));
                body.put("model", AppUtils.getDeviceName());
                body.put("brand", AppUtils.getDeviceBrand());
                body.put("androidApiLevel", AppUtils.getApiVersion());
                body.put("netType", AppUtils.getNetType(ContextUtil.getContext()));
                body.put("osVersion", AppUtils.getOsVersion());
                body.put("build", BuildConfigUtil.getInstance().getGitBuildCode());
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "getNetParam fail");
        }
        // disableHtmlEscaping keeps characters such as <, > and & literal instead of turning them
        // into unicode escapes.
        String requestBody = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
    }

    private static Observable<Object> getObservable(Map<String, Object> paramMap) {
        if (TextUtils.isEmpty(LogInfoHelper.getLogBaseUrl())) {
            throw new Error("==========需在LogInfoHelper类设置当前日志基础域名==========");
        }

        Observable<Object> ret;
        // The scheme decides which API method is called, and both receive the scheme-less host
        // from getLogBaseUrl2. The body is built only inside the chosen branch, so an unsupported
        // scheme throws before the map is touched.
        if (LogInfoHelper.getLogBaseUrl().startsWith("https://")) {
            ret = GPRetrofit.getInstance().getRetrofit().create(LogApiService.class)
                    .uploadLog(LogInfoHelper.getLogBaseUrl2(), getBodyFromMap(paramMap));
        } else if (LogInfoHelper.getLogBaseUrl().startsWith("http://")) {
            ret = GPRetrofit.getInstance().getRetrofit().create(LogApiService.class)
                    .uploadLog2(LogInfoHelper.getLogBaseUrl2(), getBodyFromMap(paramMap));
        } else {
            throw new Error("==========需设置正确的log日志基础域名格式==========");
        }

        return ret;
    }

    /**
     * Non-String payloads resolve to this overload and are sent under "fields", serialized by
     * Gson. For example, a list holding "123" becomes "fields":["123"].
     */
    public static void saveLog(String eventId, Object messageObj) {
        if (TextUtils.isEmpty(LogInfoHelper.getLogBaseUrl())) {
            throw new Error("==========需在LogInfoHelper类设置当前日志基础域名==========");
        }

        if (TextUtils.isEmpty(LogInfoHelper.getProjectName())) {
            throw new Error("==========需在LogInfoHelper类设置当前项目名称==========");
        }

        Map<String, Object> regParams = new HashMap<>();
        regParams.put("eventId", eventId);
        // eventTime is read from the device clock when saveLog is called, before the request is
        // scheduled.
        regParams.put("eventTime", DataTime.getYYMMDDHHMMSSsss());
        regParams.put("project", LogInfoHelper.getProjectName());
        regParams.put("userId", LogInfoHelper.getUserId());
        regParams.put("fields", messageObj);

        Observable<Object> observable = getObservable(regParams);
        // The empty error consumer keeps RxJava from passing an upload failure to its global error
        // handler, so failures are dropped silently.
        observable.compose(GPRetrofit.schedulersTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        return;
                    }
                });
    }

    /**
     * A String argument resolves to this overload because String is more specific than Object, so
     * text goes under "message" instead of "fields". The checks and the subscription otherwise
     * match the other overload.
     */
    public static void saveLog(String eventId, String messageStr) {
        if (TextUtils.isEmpty(LogInfoHelper.getLogBaseUrl())) {
            throw new Error("==========需在LogInfoHelper类设置当前日志基础域名==========");
        }

        if (TextUtils.isEmpty(LogInfoHelper.getProjectName())) {
            throw new Error("==========需在LogInfoHelper类设置当前项目名称==========");
        }

        Map<String, Object> regParams = new HashMap<>();
        regParams.put("eventId", eventId);
        regParams.put("eventTime", DataTime.getYYMMDDHHMMSSsss());
        regParams.put("project", LogInfoHelper.getProjectName());
        regParams.put("userId", LogInfoHelper.getUserId());
        regParams.put("message", messageStr);

        Observable<Object> observable = getObservable(regParams);
        observable.compose(GPRetrofit.schedulersTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        return;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        return;
                    }
                });
    }

}
