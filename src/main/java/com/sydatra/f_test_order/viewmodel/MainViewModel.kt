/*
 * Forwards pause and resume to MobclickAgent with the hosting activity so Umeng analytics can
 * record page sessions.
 */
package com.sydatra.f_test_order.viewmodel

import com.sydatra.libjetpack.base.BaseViewModel
import com.umeng.analytics.MobclickAgent

class MainViewModel : BaseViewModel() {

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }

}
