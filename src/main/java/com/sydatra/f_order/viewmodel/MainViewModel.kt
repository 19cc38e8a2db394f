/*
 * Adds to each lifecycle callback of the base view model: super runs first, then MobclickAgent
 * gets the same event with the mActivity that the base class holds.
 */
package com.sydatra.f_order.viewmodel

import com.sydatra.libjetpack.base.BaseViewModel
import com.umeng.analytics.MobclickAgent

/**
 * View model of f_order's own host screen (MainActivity): like the other modules' hosts, it pauses and
 * resumes Umeng session tracking with the screen.
 */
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
