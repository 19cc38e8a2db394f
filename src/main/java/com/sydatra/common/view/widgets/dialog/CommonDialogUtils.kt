/*
 * Creates and shows a loading dialog with a title, and returns it so the caller can close it
 * later. A null activity shows nothing and gives null.
 */
package com.sydatra.common.view.widgets.dialog

import android.app.Activity
import android.text.TextUtils
import com.sydatra.base.android.R
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog

object CommonDialogUtils {
    fun showCommonProgressBar(activity: Activity?, title: String?): SpectrumLoadingDialog? {
        return if (activity != null) {
            // A null or empty title falls back to the app_loading string resource.
            val titleStr: String? = if (TextUtils.isEmpty(title)) {
                activity.getString(R.string.app_loading)
            } else {
                title
            }
            val mSpectrumLoadingDialog = SpectrumLoadingDialog(activity)
            mSpectrumLoadingDialog.setLoadingTitle(titleStr)
            mSpectrumLoadingDialog.show()
            mSpectrumLoadingDialog
        } else {
            null
        }
    }
}
