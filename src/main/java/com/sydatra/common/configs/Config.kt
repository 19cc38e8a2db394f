/*
 * Resolves the app's runtime environment and server base URLs once at startup. init must run
 * before anything reads the fields or getters. It reads the appEnv manifest meta-data and, outside
 * production, lets a locally cached environment override it. It then picks a string-array resource
 * and fills the mutable URL fields. Finally it pushes the results into GPRetrofit, ConfigUtil and
 * LogInfoHelper.
 */
package com.sydatra.common.configs

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.sydatra.common.R
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.ConfigUtil
import com.sydatra.libutils.log.LogInfoHelper

/**
 * 配置中心
 */
object Config {
    const val ENV_KEY = "appEnv"      // 内层读取清单文件中环境对应Key
    const val DEV_ENV: String = "dev"
    const val RC_ENV: String = "rc"
    const val PRO_ENV: String = "pro"
    const val TEST_ENV = "test"

    const val DEV_CODE: Int = 4
    const val RC_CODE: Int = 2
    const val PRO_CODE: Int = 1
    const val TEXT_CODE: Int = 3
    const val CUSTOM_CODE: Int = 5

    /**
     * Positions inside each ysbapp string array: 0 is the API base, 1 the H5 base, 2 the log
     * upload base, so every such array needs at least three entries or init throws
     * ArrayIndexOutOfBoundsException.
     */
    private const val BASE_URL: Int = 0                 // 引用xml属性值
    private const val H5_BASE_URL: Int = 1              // 引用xml属性值
    private const val LOG_BASE_URL: Int = 2             // 引用xml属性值

    var base_url       :String ?= null                   // 基础API
    var h5_base_url    :String ?= null                   // h5基础API
    var log_base_url   :String ?= null                   // 日志上传基础API
    var configArrayId  :Int = 0                          // 配置文件值
    var appEnv         :String ?= null                   // 环境类型
    var isPro          :Boolean = false                  // 当前环境是否是生产

    var url: String? = null

    // Callers read these three with Java accessor names; other JVM names avoid clashing with the
    // property accessors.
    @JvmName("appEnvValue") fun getAppEnv(): String? = appEnv
    @JvmName("urlValue") fun getUrl(): String? = url
    @JvmName("isProValue") fun isPro(): Boolean = isPro

    /**
     * 获取Application Meta data 数据
     * @param context 上下文
     * @param key meta_key
     */
    fun getAppMetaData(context: Context?, key: String?): String? {
        // Stays null when context is null, key is null or empty, the package has no meta-data
        // bundle, the key is absent, or the package lookup fails; Bundle.getString also yields
        // null when the stored value is not a string.
        var resultData: String? = null
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                    )
                    val metaData = applicationInfo.metaData
                    if (metaData != null) {
                        resultData = metaData.getString(key)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return resultData
    }

    /**************************************初始化配置***********************************************/

    fun init(application: Application) {
        appEnv = getAppMetaData(application, Config.ENV_KEY)
        // A missing or empty appEnv entry aborts startup with NullPointerException, so every build
        // variant must declare it in the manifest.
        if(TextUtils.isEmpty(appEnv)) throw NullPointerException("==========需在清单文件中配置当前包环境类型==========")
        // A production build ignores any cached environment, so it cannot be switched to another
        // server at runtime.
        if (appEnv == PRO_ENV) {
            isPro = true
            configArrayId = R.array.ysbapp_pro
        } else {
            // 从本地缓存中获取需要请求的环境
            var envType: String = SharedPreferenceUtil.getEnvironmentType()
            // An empty cached value keeps the manifest environment; otherwise the cached value
            // wins, and it may be a full server address handled further below.
            if (!TextUtils.isEmpty(envType))
                appEnv = envType

            isPro = false
            // Any value other than dev, rc or pro, including test or an address starting with
            // http, falls back to the ysbapp_text array.
            configArrayId = when(appEnv) {
                DEV_ENV -> R.array.ysbapp_dev
                RC_ENV -> R.array.ysbapp_rc
                PRO_ENV -> R.array.ysbapp_pro
                else -> R.array.ysbapp_text
            }
        }

        // 初始化URL
        val urlArray = application.resources.getStringArray(configArrayId)
        base_url = urlArray[BASE_URL]
        url = base_url

        h5_base_url = urlArray[H5_BASE_URL]
        log_base_url = urlArray[LOG_BASE_URL]

        if (appEnv!!.startsWith("http")) {
            // ENV_KEY里，直接返回了服务端地址
            url = appEnv
            base_url = url
            if (!appEnv!!.endsWith("/")) {
                url = appEnv + "/"
                base_url = url
            }
        }
        // Spaces are removed from base_url, the value handed to GPRetrofit; url keeps the value
        // assigned above.
        if (base_url!!.contains(" ")) {
            base_url = base_url!!.replace(" ", "")
        }

        GPRetrofit.baseUrl = base_url
        //初始化配置信息
        initConfigUtil()
        // Log setup receives the final appEnv, after any cached override.
        initLogInfo(appEnv)
    }

    // 获取服务器上传项目应用名
    private fun getProjectName(appEnv: String?): String {
        // An address environment is reported as test: appEnv rc gives rc-spectrum-doctor-app,
        // while any value starting with http gives test-spectrum-doctor-app.
        val envStr = if (appEnv!!.startsWith("http")) "test" else appEnv
        return envStr + "-spectrum-doctor-app"
    }

    /**
     * 注入基础信息
     */
    private fun initConfigUtil() {
        // Copies the values resolved by init into the shared ConfigUtil instance, so it must run
        // only after url is final.
        ConfigUtil.getInstance()
            .setIsPro(isPro)
            .setAppEnv(appEnv)
            .setUrl(url)
    }

    private fun initLogInfo(appEnv:String?) {
        LogInfoHelper.setLogBaseUrl(log_base_url)
        LogInfoHelper.setProjectName(getProjectName(appEnv))
    }
}
