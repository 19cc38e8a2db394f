/*
 * Reports the hosting activity's resume and pause to MobclickAgent analytics after the base
 * lifecycle handling, and setData only opens a loading dialog.
 */
package com.sydatra.f_main.viewmodel

import com.sydatra.libjetpack.base.BaseViewModel
import com.umeng.analytics.MobclickAgent

class MainViewModel: BaseViewModel() {

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(mActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(mActivity)
    }

    fun setData() {
        showLoadingDialog("aaaa")
    }

}
