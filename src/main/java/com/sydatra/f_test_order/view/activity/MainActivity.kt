/*
 * An activity reached by route that shows one test-order fragment, taken from the router, in
 * fl_container. When views are set up, it sends the user to login if the stored token is empty,
 * then adds or reuses the fragment. A long press on configView clears stored preferences and opens
 * login. initView must set both lateinit fields before initFragment runs.
 */
package com.sydatra.f_test_order.view.activity

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.BaseApplication
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_login.view.activity.LoginActivity
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2ActivityMainBinding
import com.sydatra.f_test_order.viewmodel.MainViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

@Route(path = "/testorder/mainactivity")
class MainActivity : BaseViewBindingActivity<MainViewModel, Dr2ActivityMainBinding>() {


    lateinit var mTestOrderFragment: Fragment
    lateinit var mSupportFragmentManager: FragmentManager


    private fun gotoLogin() {
        //清除本地数据并跳转登录
        SharedPreferenceUtil.clearSp()
        // This runs right after clearSp, so the first-in marker survives the clear.
        SharedPreferenceUtil.setFirstIn("hasIn")//保存是否是第一次进入应用
        BaseApplication.getInstance().finishContainActivity(LoginActivity::class.java)
        RouterUtil.LoginRouter.startLoginActivity()
    }

    private fun initFragment() {
        val fragmentTransaction = mSupportFragmentManager.beginTransaction()
        // After the activity is recreated, the manager may already hold a fragment here; reusing
        // it avoids stacking a second copy.
        val restoredFragment = mSupportFragmentManager.findFragmentById(R.id.fl_container)
        if (restoredFragment != null) {
            mTestOrderFragment = restoredFragment
        }
        // Adding an already-added fragment throws, so only add when needed; show covers both
        // cases.
        if (!mTestOrderFragment.isAdded) {
            fragmentTransaction.add(R.id.fl_container, mTestOrderFragment)
        }
        fragmentTransaction.show(mTestOrderFragment)
        fragmentTransaction.commit()
    }

    override fun initEvent() {
        super.initEvent()
        //长按去登录
        configView?.setOnLongClickListener {
            gotoLogin()
            // Returning false marks the long press as not consumed.
            return@setOnLongClickListener false
        }
    }

    override fun initView() {
        super.initView()
        //路由获取Fragment
        mTestOrderFragment=RouterUtil.TestOrderFragmentRouter.testOrderFragment!!
        mSupportFragmentManager = supportFragmentManager
        // initFragment still runs after gotoLogin, so the fragment is attached even without a
        // token.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getToken())) {
            gotoLogin()
        }
        //初始化首页Fragment
        initFragment()
    }

}
