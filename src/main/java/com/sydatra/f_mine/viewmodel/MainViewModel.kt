/*
 * Reports the host activity's pause and resume to MobclickAgent after the base class handling.
 * setData only shows a loading dialog.
 */
package com.sydatra.f_mine.viewmodel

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

    //测试数据
    fun setData() {
        showLoadingDialog("aaaa")
    }
}
