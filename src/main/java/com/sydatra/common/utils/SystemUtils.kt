/*
 * Stateless helpers that open the dialer, hide the soft keyboard and check mobile numbers. The
 * number check reads an optional pattern from SharedPreferenceUtil and falls back to a built-in
 * one.
 */
package com.sydatra.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

object SystemUtils {
    /**
     * 跳转拨号界面
     */
    fun callPhone(context: Context, phoneNum: String) {
        // ACTION_DIAL only fills the dialer with the number, so the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        context.startActivity(intent)
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInputWindow(activity: Activity) {
        val imm =
            activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * 验证是否有效电话号
     */
    fun isPhoneNumber(phoneNo: String?): Boolean {
        if (TextUtils.isEmpty(phoneNo)) {
            return false
        }
        if (phoneNo?.length != 11) {
            return false
        }

        // Indices 0..10 cover exactly the 11 characters checked above, so "1381234567a" fails here
        // before any pattern is tried.
        for (i in 0..10) {
            val isNo = PhoneNumberUtils.isISODigit(phoneNo[i])
            if (!isNo) {
                return false
            }
        }

        // A stored non-empty pattern replaces the built-in one entirely. The built-in pattern
        // requires a leading 1 and eleven digits in all.
        val regex = if (!TextUtils.isEmpty(SharedPreferenceUtil.phoneRegex)) {
            SharedPreferenceUtil.phoneRegex!!
        } else {
            "^1(3\\d|4[5-9]|5[0-35-9]|6[567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$"
        }
        return regex.toRegex().matches(phoneNo!!)
    }
}
