/*
 * Hosts a single fragment in fl_container. It reuses the fragment already attached there or gets a
 * new one from the router, then adds and shows it. When the stored token is empty, it runs
 * gotoLogin first. A long press on configView runs gotoLogin too, which clears stored preferences,
 * re-marks the first-entry flag, calls finishContainActivity with LoginActivity and starts the
 * login screen.
 */
package com.sydatra.f_order.view.activity

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.BaseApplication
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_login.view.activity.LoginActivity
import com.sydatra.f_order.R
import com.sydatra.f_order.databinding.Dr3ActivityMainBinding
import com.sydatra.f_order.viewmodel.MainViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

@Route(path = "/order/mainactivity")
class MainActivity: BaseViewBindingActivity<MainViewModel, Dr3ActivityMainBinding>() {
    lateinit var mSupportFragmentManager: FragmentManager
    lateinit var mOrderFragment: Fragment

    override fun initView() {
        super.initView()
        mSupportFragmentManager = supportFragmentManager
        // Reusing the attached fragment avoids adding a second copy when the activity is
        // recreated. If the router returns null, the !! throws.
        mOrderFragment = mSupportFragmentManager.findFragmentById(R.id.fl_container)
            ?: RouterUtil.OrderFragmentRouter.getOrderFragment()!!

        //处理自动登录
        if(TextUtils.isEmpty(SharedPreferenceUtil.token)){
            // initFragment still runs after this call, so the fragment is added even while login
            // is being started.
            gotoLogin()
        }

        initFragment()
    }

    override fun initEvent() {
        super.initEvent()

        //长按退出登录
        configView?.setOnLongClickListener {
            gotoLogin()
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    private fun gotoLogin() {
        // Clearing happens first so that the first-entry flag written next is not wiped.
        SharedPreferenceUtil.clearSp()
        //第一次进入app的标识
        SharedPreferenceUtil.setFirstIn("hasIn")

        //结束页面
        BaseApplication.instance.finishContainActivity(LoginActivity::class.java)
        //跳转登录页面
        RouterUtil.LoginRouter.startLoginActivity()
    }

    /**
     * 初始化tab （fragment 无论是否显示都会存在，ui为主）
     */
    private fun initFragment() {
        //fragment管理
        val beginTransaction: FragmentTransaction = mSupportFragmentManager.beginTransaction()

        //添加
        if (!mOrderFragment.isAdded) {
            // The isAdded check stops the same fragment instance from being added twice to the
            // container.
            beginTransaction.add(R.id.fl_container, mOrderFragment)
        }
        beginTransaction.show(mOrderFragment)

        // This lets the commit go through even after state has been saved, at the cost of that
        // change possibly being lost on restore.
        beginTransaction.commitAllowingStateLoss()
    }


}
