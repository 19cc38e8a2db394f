/*
 * Receives scan view callbacks and logs scan triggers, scan results and text changes through
 * LogUtil, tagging each with its callback name; saves and item changes are ignored.
 */
package com.sydatra.f_settle_account.view.activity

import com.sydatra.common.view.widgets.ScanView
import com.sydatra.libutils.log.LogUtil

class ScanListener : ScanView.OnScanListener {
    override fun onScanCode() {
        LogUtil.i("onScanCode","onScanCode")
    }

    override fun onScanResult(result: String?) {
        LogUtil.i("onScanResult", result)
    }

    override fun onSave(result: String?) {

    }

    override fun onTextChange(result: String?) {
        LogUtil.i("onTextChange", result)
    }

    override fun onItemChange() {
    }
}
