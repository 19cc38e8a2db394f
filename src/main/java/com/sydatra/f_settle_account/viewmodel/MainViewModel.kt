/*
 * Reports the screen's resume and pause events to the analytics agent, each after the base class
 * has handled the same event.
 */
package com.sydatra.f_settle_account.viewmodel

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

   fun setData(){
       showLoadingDialog("aaaa")
   }

}
