/*
 * Initializes the doctor application. The framework's initApp hook runs a fixed sequence: the
 * shared context, the log save strategy, the build number and flavor status, shared preferences,
 * build metadata and then app config.
 */
package com.sydatra.f_login

import com.sydatra.base.BaseApplication
import com.sydatra.common.configs.Config
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.libutils.AppUtils
import com.sydatra.libutils.BuildConfigUtil

import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.log.LogUtil
import com.sydatra.libutils.log.strategy.LogSaveStrategy

class DoctorApplication: BaseApplication() {
    override fun initApp() {
        // The shared context is set up before any other step in the sequence.
        ContextUtil.init(this)
        initLogUtils()
        // This is the same number that initBuildConfig passes to setGitBuildCode.
        AppUtils.setBuildNo(1340)
        AppUtils.syncGradleBuildFlavorAndBuildTypeStatus(this)
        initSharedPreference()
        initBuildConfig()
        initConfig()
    }

    private fun initSharedPreference() {
        // mInstance is inherited from BaseApplication.
        SharedPreferenceUtil.initSharedPreference(mInstance)
    }

    private fun initLogUtils() {
        // ALL applies the broadest save strategy LogUtil offers.
        LogUtil.setLogSaveStrategy(LogSaveStrategy.ALL)
    }

    private fun initBuildConfig() {
        // The setters chain on one shared instance, so the build values are set in place rather
        // than on a new object.
        BuildConfigUtil.getInstance()
                .setBuildType("release")
                .setGitBuildCode(1340)
                .setGitHashCode("22\u65e514:09:11 0d82b85d ")
                .setIsDebug(false)
    }

    private fun initConfig() {
        Config.init(this)

    }
}
