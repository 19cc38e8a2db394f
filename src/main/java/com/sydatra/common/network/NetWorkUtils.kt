/*
 * Builds JSON request bodies for OkHttp and answers simple connectivity questions. The two
 * map-based builders write platform, app version, device id, model, brand, API level, network
 * type, an iJ flag, OS version and build code into the caller's own map. They then serialize that
 * map with Gson, and they differ only in how a missing device id is handled. The connectivity
 * checks read ConnectivityManager and return false instead of throwing when that read fails.
 */
package com.sydatra.common.network

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.libutils.AppUtils
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.CommonUtils
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.log.LogUtil
import okhttp3.MediaType
import okhttp3.RequestBody

object NetWorkUtils {
    private const val TAG = "NetWorkUtil"

    /**
     * The string is sent as is with a UTF-8 JSON content type, and no fields are added.
     */
    fun getBodyFromJson(json: String?): RequestBody {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        return RequestBody.create(mediaType, json)
    }

    fun getBodyFromMap(params: MutableMap<out String?, out Any?>): RequestBody {
        // Callers hand in maps with nullable keys or values; the fields below are put into the same map.
        @Suppress("UNCHECKED_CAST") val map = params as MutableMap<String, Any>
        // The fields are written into the caller's map, so the map keeps them after this returns,
        // and an existing key with the same name is overwritten.
        try {
            map?.put("platform", "Android")
            val appVersion = CommonUtils.getAppVersionName(ContextUtil.getContext())
            map?.put("version", appVersion)
            if (TextUtils.isEmpty(SharedPreferenceUtil.deviceId)) {
            }
            val uniqueId = SharedPreferenceUtil.deviceId
            // If deviceId is null, this throws and the catch below swallows it. The body is then
            // built with only platform and version added, since every field after ueDeviceId is
            // skipped.
            map?.put("ueDeviceId", uniqueId!!)
            val deviceName = AppUtils.getDeviceName()
            map?.put("modelName", deviceName)
            val deviceBrand = AppUtils.getDeviceBrand()
            map?.put("manufacturerName", deviceBrand)
            map?.put("androidAPILevel", AppUtils.getApiVersion())
            map?.put("iW", AppUtils.getNetType(ContextUtil.getContext()))
            map?.put("iJ", NetWorkUtils.isIJ(ContextUtil.getContext()))
            val systemVersion = AppUtils.getOsVersion()
            map?.put("osVersion", systemVersion)
            map?.put("build", BuildConfigUtil.getInstance().gitBuildCode)
        } catch (e: Exception) {
            LogUtil.d(TAG, "getNetParam fail")
        }
        // disableHtmlEscaping keeps characters such as <, > and = literal instead of writing them
        // as unicode escapes.
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(map)
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        return RequestBody.create(mediaType, json)
    }

    /**
     * Adds the same fields as getBodyFromMap, but a null deviceId is stored as null instead of
     * throwing. Gson drops null entries by default, so ueDeviceId is then absent from the JSON
     * while the later fields are still added.
     */
    fun getBodyFromMap2(map: MutableMap<String, Any?>): RequestBody {
        try {
            map?.put("platform", "Android")
            val appVersion = CommonUtils.getAppVersionName(ContextUtil.getContext())
            map?.put("version", appVersion)
            if (TextUtils.isEmpty(SharedPreferenceUtil.deviceId)) {
            }
            val uniqueId = SharedPreferenceUtil.deviceId
            map?.put("ueDeviceId", uniqueId)
            val deviceName = AppUtils.getDeviceName()
            map?.put("modelName", deviceName)
            val deviceBrand = AppUtils.getDeviceBrand()
            map?.put("manufacturerName", deviceBrand)
            map?.put("androidAPILevel", AppUtils.getApiVersion())
            map?.put("iW", AppUtils.getNetType(ContextUtil.getContext()))
            map?.put("iJ", NetWorkUtils.isIJ(ContextUtil.getContext()))
            map?.put("osVersion", AppUtils.getOsVersion())
            map?.put("build", BuildConfigUtil.getInstance().gitBuildCode)
        } catch (e: Exception) {
            LogUtil.d(TAG, "getNetParam fail")
        }
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(map)
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        return RequestBody.create(mediaType, json)
    }

    /**
     * 获取当前本地apk的版本
     */
    fun getLocalVersionName(context: Context): String {
        // Returns an empty string if the package lookup fails.
        var versionName = ""
        try {
            val pm: PackageManager = context.getApplicationContext().getPackageManager()
            val packageInfo = pm.getPackageInfo(context.getPackageName(), 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    // 判断网络是否连接
    fun isNetworkConnected(context: Context): Boolean {
        // True only when an active network exists, is available and is connected. Any failure,
        // including a missing service, yields false.
        var isConnected = false
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            if (info != null && info.isAvailable) {
                isConnected = info.isConnectedOrConnecting && info.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isConnected
    }

    /**
     * 判断外网连接
     */
    fun isOnline(context: Context): Boolean {
        LogUtil.i(TAG, "isOnline")
        // Starts as true, so below Android M no check is made and the device is reported online.
        var isOnline = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = mConnectivityManager.activeNetwork
                val nc = mConnectivityManager.getNetworkCapabilities(activeNetwork)
                LogUtil.i(TAG, "NetworkCapalbilities:$nc")
                // Requires the active network to be validated as reaching the internet. With no
                // active network the capabilities are null, nc!! throws, and the catch turns that
                // into false.
                isOnline = nc!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } catch (e: Exception) {
                e.printStackTrace()
                isOnline = false
            }
        }
        return isOnline
    }

    /**
     * Always returns 0 whatever the context, so every map-built request body carries iJ = 0.
     */
    fun isIJ(context: Context?): Int {
        return 0
    }
}
