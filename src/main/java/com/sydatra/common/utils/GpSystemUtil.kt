/*
 * Gives one shared instance, created on the first get() call by Kotlin's synchronized lazy. Its
 * dialer method passes its arguments straight to SystemUtils.callPhone.
 */
package com.sydatra.common.utils

import android.content.Context

/**
 * 系统功能（拨号等），通过 get() 共享一个实例
 */
class GpSystemUtil {
    companion object {
        private val instance: GpSystemUtil by lazy { GpSystemUtil() }

        fun get(): GpSystemUtil = instance
    }

    /**
     * 跳转拨号界面，号码已填好，由用户确认拨出
     */
    fun gotoCallPhonePage(context: Context, phoneNum: String) {
        SystemUtils.callPhone(context, phoneNum)
    }
}
