/*
 * Keeps one loading dialog per bound activity. The dialog is created on the first show and reused
 * until a pause or destroy drops it. bindView must run first, because every other member reads the
 * lateinit activity. The show overloads fall back to a string resource when the title is null or
 * empty. The cancelable overload shows the dialog only while the activity is neither finishing nor
 * destroyed.
 */
package com.sydatra.common.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.sydatra.base.android.R
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog

/**
 * 系统Ui逻辑工具类
 */
open class SystemUIUtil {

    var TAG = this.javaClass.simpleName
    lateinit var mCommonCallBack: CommonCallBack

    lateinit var mActivity: Activity

    lateinit var mContext: Context

    var mSpectrumLoadingDialog: SpectrumLoadingDialog? = null

    var mGson: Gson = Gson()


    open fun bindView(activity: Activity) {
        mActivity = activity
        // The stored context is the activity's base context, not the activity itself.
        mContext = mActivity.baseContext
    }

    fun bindView(activity: Activity, commonCallBack: CommonCallBack) {
        bindView(activity)
        mCommonCallBack = commonCallBack
    }

    open fun showLoadingDialog() {
        this.showLoadingDialog("")
    }

    open fun showLoadingDialog(title: String?) {
        try {
            val loadingTitle = if (TextUtils.isEmpty(title)) {
                mActivity.getString(R.string.app_loading)
            } else {
                title
            }
            // Reusing the existing dialog means a repeated show only updates the title instead of
            // stacking dialogs.
            if (mSpectrumLoadingDialog == null) {
                mSpectrumLoadingDialog = SpectrumLoadingDialog(mActivity)
            }
            mSpectrumLoadingDialog?.setLoadingTitle(loadingTitle)
            mSpectrumLoadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    open fun isActivityEnable(): Boolean {
        // Throws if called before bindView, since mActivity is lateinit and this read is not
        // wrapped in a try.
        return !mActivity.isDestroyed && !mActivity.isFinishing
    }

    open fun showLoadingDialog(title: String, isCancelable: Boolean) {
        try {
            val loadingTitle = if (TextUtils.isEmpty(title)) {
                mActivity.getString(R.string.app_loading)
            } else {
                title
            }
            if (mSpectrumLoadingDialog == null) {
                mSpectrumLoadingDialog = SpectrumLoadingDialog(mActivity)
            }
            // The flag is reapplied on every call, so a reused dialog takes the latest value.
            mSpectrumLoadingDialog!!.isCancelable(isCancelable)
            mSpectrumLoadingDialog!!.setLoadingTitle(loadingTitle)
            if (isActivityEnable()) {
                mSpectrumLoadingDialog!!.show()
            }
        } catch (e: Exception) {
        }
    }

    open fun dismissLoadingDialog() {
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog!!.dismiss()
        }
    }

    open fun onDestroy() {
        dismissLoadingDialog()
        // Dropping the reference makes the next show build a fresh dialog.
        mSpectrumLoadingDialog = null
    }

    open fun onPause() {
        // As in onDestroy, the dialog is rebuilt on the next show after a pause.
        dismissLoadingDialog()
        mSpectrumLoadingDialog = null
    }
}
