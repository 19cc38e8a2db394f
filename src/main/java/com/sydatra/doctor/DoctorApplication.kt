/*
 * Application entry point that sets up shared state and outside services at startup.
 * attachBaseContext publishes the static instance and prepares shared preferences before any other
 * startup code runs. initApp, an override of BaseApplication, then runs a fixed sequence of
 * initializers. Later steps depend on earlier ones: context and logging helpers come first, then
 * preferences and build info, then Config, whose environment values the crash reporters and
 * routing read.
 */
package com.sydatra.doctor

import android.content.Context
import com.sydatra.base.BaseApplication
import com.sydatra.common.configs.Config
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.libperfmon.BuglyUtils
import com.sydatra.libperfmon.SentryUtils
import com.sydatra.libshare.utils.WechatUtil
import com.sydatra.libutils.AppUtils
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.CommonUtils
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.log.LogUtil
import com.sydatra.libutils.log.strategy.LogSaveStrategy
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.LazyThreadSafetyMode
import androidx.multidex.MultiDex

/**
 * Detail：application
 */

class DoctorApplication : BaseApplication() {
    /**
     * The only assignment to instance is in attachBaseContext, and the private setter keeps other
     * code from replacing it.
     */
    companion object {
        //应用实例
        lateinit var instance: DoctorApplication
            private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Assigned first, so the instance is available as soon as the base context exists.
        instance = this
        MultiDex.install(this)
        //初始化本地存储
        SharedPreferenceUtil.initSharedPreference(this)
    }

    /**
     * Order matters: initConfig must run before initSentry, initBugly and initArouter, because
     * those read Config.getAppEnv, Config.getUrl or Config.isPro; preferences are set up before
     * the user id and phone are read.
     */
    override fun initApp() {
        //初始化工具类
        ContextUtil.init(this)
        //日志初始化
        initLogUtils()
        //处理 SSL 握手
        CommonUtils.handleSSLHandshake()
        //app 当前版本码
        AppUtils.setBuildNo(1340)
        //app 的 building 类型以及渠道
        AppUtils.syncGradleBuildFlavorAndBuildTypeStatus(this)
        //初始化本地存储
        initSharedPreference()
        //初始化buildconfig
        initBuildConfig()
        //初始化配置
        initConfig()
        //初始化友盟sdk
        initUmeng()
        //初始化 bugly
        initBugly()
        //初始化sentry
        initSentry()
        //初始化微信
        initWechat()
        //初始化路由
        initArouter()
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = getInstance()
    }


    private fun initUmeng() {
    }
    private fun initSentry() {

        // sentry 上报
        SentryUtils.init(
            this@DoctorApplication,
            "https://YOUR_SENTRY_KEY@sentry.example/27",
        )

        // The user id is turned into text through a StringBuilder, so a null id becomes the string
        // "null".
        val sb = StringBuilder()
        sb.append(SharedPreferenceUtil.userId).append("")
        val userId = sb.toString()
        val strategy = SharedPreferenceUtil.userId
        // The environment tag is five parts joined by underscores, and an app environment starting
        // with "http" is reported as "test"; e.g. env "dev" with version 2.1 gives
        // "demo_dev_release_2.1_" followed by the URL.
        val props = arrayOf(
            "demo",
            Config.getAppEnv()!!.let { if (it.startsWith("http")) "test" else Config.getAppEnv() },
            "release", AppUtils.getVersionName(this@DoctorApplication), Config.getUrl()
        )
        val format = String.format("%s_%s_%s_%s_%s", *props)
        // Tags attached to Sentry reports, so events carry the package, user, role and
        // environment.
        val params: MutableMap<String, Any?> = HashMap()
        params["packageName"] = AppUtils.getApplicationName(this@DoctorApplication)
        params["userPhone"] = SharedPreferenceUtil.userPhone
        params["userType"] = SharedPreferenceUtil.roleType.toString() + ""
        params["appEnvironment"] = format
        params["environment"] = Config.getAppMetaData(this@DoctorApplication, "appEnv")
        params["userId"] = userId
        SentryUtils.setTagInfo(params)
    }

    private fun initBugly() {
        //bugly
        val sb = StringBuilder()
        // The crash-report user identity is the id and phone joined by a dash.
        sb.append(SharedPreferenceUtil.userId).append("-").append(SharedPreferenceUtil.userPhone)
        val strategy = SharedPreferenceUtil.userId
        val props = arrayOf(
            "demo",
            Config.getAppEnv()!!.let { if (it.startsWith("http")) "test" else Config.getAppEnv() },
            "release", AppUtils.getVersionName(this@DoctorApplication), Config.getUrl()
        )
        // The same environment string as in initSentry, built separately here.
        val format = String.format("%s_%s_%s_%s_%s", *props)
        BuglyUtils.init(
            this@DoctorApplication,
            "YOUR_BUGLY_APP_ID",
            sb.toString(),
            format,
            AppUtils.getApplicationName(this@DoctorApplication)
        )
    }
    private fun initLogUtils() {
        //日志工具， 设置日志保存
        LogUtil.setLogSaveStrategy(LogSaveStrategy.ALL)
    }
    private fun initSharedPreference() {
        //初始化本地存储
        SharedPreferenceUtil.initSharedPreference(mInstance)
    }
    /**
     * Records fixed build metadata: release build type, build code 1340 matching the build number
     * set in initApp, and debug off.
     */
    private fun initBuildConfig() {
        //buildconfig初始化
        BuildConfigUtil.getInstance()
            .setBuildType("release")
            .setGitBuildCode(1340)
            .setGitHashCode("22日14:09:11 0d82b85d ")
            .setIsDebug(false)
    }

    private fun initConfig() {
        //进行app的setting类的环境初始化  域名
        Config.init(this@DoctorApplication)
    }
    private fun initWechat() {
        // 注册微信的信息
        WechatUtil.getInstance(this@DoctorApplication).initWechat("YOUR_WECHAT_APP_ID")
    }

    private fun initArouter() {
        // The log and debug switches are set before ARouter.init so they apply to it; in
        // production they stay off.
        if (!Config.isPro()) {
            //打开日志
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this@DoctorApplication)
    }

}
