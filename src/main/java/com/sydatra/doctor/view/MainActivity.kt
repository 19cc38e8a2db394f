/*
 * Hosts four tab fragments in one container under a bottom bar, and also handles app-wide events,
 * the version-update dialog and redirection to login. initView gets the four fragments, registers
 * for EventBus and asks for permissions. loadData then selects the main tab and starts report and
 * version requests. Each tab click updates the bar's selection state and runs one fragment
 * transaction that shows its fragment and hides the other three. Version info arrives through the
 * view model's observer, which builds and shows mDialog. onRestart, onResume and onDestroy reshow,
 * re-request or dismiss that dialog, while EventBus events switch tabs or refresh the visible
 * fragment.
 */
package com.sydatra.doctor.view

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.BaseApplication
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.doctor.R
import com.sydatra.doctor.databinding.DrActivityMainBinding
import com.sydatra.doctor.viewmodel.MainViewModel
import com.sydatra.f_login.view.activity.LoginActivity
import com.sydatra.f_main.view.fragment.MainFragment
import com.sydatra.f_main.view.fragment.MineFragment
import com.sydatra.f_order.view.fragment.OrderMainFragment
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.view.fragment.TestOrderFragment
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.PermissionUtil
import com.sydatra.libutils.log.LogUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/mainactivity")
class MainActivity : BaseViewBindingActivity<MainViewModel, DrActivityMainBinding>() {
    /**
     * Permissions handed to PermissionUtil in one request from checkPremission, which runs once
     * per initView.
     */
    private val REQUEST_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Request code passed with REQUEST_PERMISSIONS so the result of this request can be matched to
     * it.
     */
    private val PERMISSION_REQUEST_CODE = 0x01F9
    /**
     * The four lateinit fragments are assigned in initView. Every tab transaction and event branch
     * reads all four, so initView must run before any click or bus event, or access throws.
     */
    private lateinit var mMainFragment: Fragment
    private lateinit var mTestOrderFragment: Fragment
    private lateinit var mOrderFragment: Fragment
    private lateinit var mMineFragment: Fragment
    /**
     * Set at the end of initView; each init*Fragment call uses it with !!, so a transaction before
     * initView throws.
     */
    private var mFragementManager: FragmentManager? = null

    //权限检测
    private fun checkPremission() {
        PermissionUtil.requestPermission(this, REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE, null)
    }


    /**
     * Adds the fragment only the first time, then shows it and hides the other three in one
     * transaction. Hiding a never-added fragment is included in the same commit.
     */
    private fun initMainFragment() {
        val transaction = mFragementManager!!.beginTransaction()
        if (!mMainFragment.isAdded) {
            transaction.add(R.id.container, mMainFragment)
        }
        transaction.show(mMainFragment)
        transaction.hide(mTestOrderFragment)
        transaction.hide(mOrderFragment)
        transaction.hide(mMineFragment)
        transaction.commit()
    }

    /**
     * Same pattern as initMainFragment with the mine fragment visible: add once, show it, hide the
     * rest, commit.
     */
    private fun initMineFragment() {
        val transaction = mFragementManager!!.beginTransaction()
        if (!mMineFragment.isAdded) {
            transaction.add(R.id.container, mMineFragment)
        }
        transaction.show(mMineFragment)
        transaction.hide(mOrderFragment)
        transaction.hide(mMainFragment)
        transaction.hide(mTestOrderFragment)
        transaction.commit()
    }

    /**
     * Same pattern for the order fragment; only the fragment being shown is ever added here.
     */
    private fun initOrderFragment() {
        val transaction = mFragementManager!!.beginTransaction()
        if (!mOrderFragment.isAdded) {
            transaction.add(R.id.container, mOrderFragment)
        }
        transaction.show(mOrderFragment)
        transaction.hide(mMainFragment)
        transaction.hide(mTestOrderFragment)
        transaction.hide(mMineFragment)
        transaction.commit()
    }

    /**
     * Same pattern for the test-order fragment; the other three are only hidden, never added.
     */
    private fun initTestOrderFragment() {
        val transaction = mFragementManager!!.beginTransaction()
        if (!mTestOrderFragment.isAdded) {
            transaction.add(R.id.container, mTestOrderFragment)
        }
        transaction.show(mTestOrderFragment)
        transaction.hide(mMainFragment)
        transaction.hide(mOrderFragment)
        transaction.hide(mMineFragment)
        transaction.commit()
    }

    /**
     * Each of the four listeners follows the same steps. A tap on the already selected tab returns
     * at once. Otherwise it sets isSelected on exactly one button, paints that tab's icon and text
     * in the selected colour and the others in the unselected colour, then runs the matching
     * transaction.
     */
    override fun initEvent() {
        super.initEvent()
        binding?.btnMain?.setOnClickListener {
            // isSelected doubles as the current-tab state; the event handler reads it later to
            // decide which fragment gets shopping-cart updates.
            if (binding?.btnMain?.isSelected!!) return@setOnClickListener
            // Called on every real tab change, before the selection flags move, and never on a
            // repeated tap.
            GpShoppingCartUtil.get().onPause()
            binding?.btnMain!!.isSelected = true
            binding?.btnTestOrder!!.isSelected = false
            binding?.btnOrder!!.isSelected = false
            binding?.btnMine!!.isSelected = false
            binding?.ivMain!!.setImageResource(R.drawable.dr_icon_main_selected)
            binding?.tvMain!!.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.ivTestOrder!!.setImageResource(R.drawable.dr_icon_test_order_unselected)
            binding?.tvTestOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivOrder!!.setImageResource(R.drawable.dr_icon_order_unselected)
            binding?.tvOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivMine!!.setImageResource(R.drawable.dr_icon_mine_unselected)
            binding?.tvMine!!.setTextColor(resources.getColor(R.color.color_91959D))
            initMainFragment()
            // commit() only schedules the transaction, so on the first tap the fragment is not yet
            // added and refreshData is skipped. Later returns to this tab refresh it.
            if (mMainFragment.isAdded) {
                (mMainFragment as MainFragment).refreshData()
            }
        }
        binding?.btnTestOrder?.setOnClickListener {
            if (binding?.btnTestOrder?.isSelected!!) return@setOnClickListener
            GpShoppingCartUtil.get().onPause()
            binding?.btnTestOrder!!.isSelected = true
            binding?.btnMain!!.isSelected = false
            binding?.btnOrder!!.isSelected = false
            binding?.btnMine!!.isSelected = false
            binding?.ivTestOrder!!.setImageResource(R.drawable.dr_icon_test_order_selected)
            binding?.tvTestOrder!!.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.ivMain!!.setImageResource(R.drawable.dr_icon_main_unselected)
            binding?.tvMain!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivOrder!!.setImageResource(R.drawable.dr_icon_order_unselected)
            binding?.tvOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivMine!!.setImageResource(R.drawable.dr_icon_mine_unselected)
            binding?.tvMine!!.setTextColor(resources.getColor(R.color.color_91959D))
            initTestOrderFragment()
        }
        binding?.btnOrder?.setOnClickListener {
            if (binding?.btnOrder?.isSelected!!) return@setOnClickListener
            GpShoppingCartUtil.get().onPause()
            binding?.btnOrder!!.isSelected = true
            binding?.btnMain!!.isSelected = false
            binding?.btnTestOrder!!.isSelected = false
            binding?.btnMine!!.isSelected = false
            binding?.ivOrder!!.setImageResource(R.drawable.dr_icon_order_selected)
            binding?.tvOrder!!.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.ivTestOrder!!.setImageResource(R.drawable.dr_icon_test_order_unselected)
            binding?.tvTestOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivMain!!.setImageResource(R.drawable.dr_icon_main_unselected)
            binding?.tvMain!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivMine!!.setImageResource(R.drawable.dr_icon_mine_unselected)
            binding?.tvMine!!.setTextColor(resources.getColor(R.color.color_91959D))
            initOrderFragment()
        }
        binding?.btnMine?.setOnClickListener {
            if (binding?.btnMine?.isSelected!!) return@setOnClickListener
            GpShoppingCartUtil.get().onPause()
            binding?.btnMine!!.isSelected = true
            binding?.btnMain!!.isSelected = false
            binding?.btnTestOrder!!.isSelected = false
            binding?.btnOrder!!.isSelected = false
            binding?.ivMine!!.setImageResource(R.drawable.dr_icon_mine_selected)
            binding?.tvMine!!.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.ivOrder!!.setImageResource(R.drawable.dr_icon_order_unselected)
            binding?.tvOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivTestOrder!!.setImageResource(R.drawable.dr_icon_test_order_unselected)
            binding?.tvTestOrder!!.setTextColor(resources.getColor(R.color.color_91959D))
            binding?.ivMain!!.setImageResource(R.drawable.dr_icon_main_unselected)
            binding?.tvMain!!.setTextColor(resources.getColor(R.color.color_91959D))
            initMineFragment()
        }
    }

    override fun initView() {
        super.initView()
        // A tab fragment restored with the activity is used again; otherwise the router must
        // return all four. A null from any of them throws here, because every tab transaction uses
        // all four fragments.
        val restored = supportFragmentManager.fragments
        mMainFragment = restored.firstOrNull { it is MainFragment } ?: RouterUtil.MainFragmentRouter.getMainFragment()!!
        mTestOrderFragment = restored.firstOrNull { it is TestOrderFragment } ?: RouterUtil.TestOrderFragmentRouter.getTestOrderFragment()!!
        mOrderFragment = restored.firstOrNull { it is OrderMainFragment } ?: RouterUtil.OrderFragmentRouter.getOrderFragment()!!
        mMineFragment = restored.firstOrNull { it is MineFragment } ?: RouterUtil.MineFragmentRouter.getMineFragment()!!
        mFragementManager = supportFragmentManager

        // Registration here is paired with unregister in onDestroy; onBusEvent receives events on
        // the main thread.
        EventBusManager.register(this)
        checkPremission()
    }

    /**
     * For null or up-to-date info the force flag is cleared and nothing is shown. Otherwise the
     * flag is copied from the info, and a dialog is built only when none exists. Its dismiss
     * listener clears mDialog so the next emission builds a fresh one, and an existing but hidden
     * dialog is shown again.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.mVersionInfo?.observe(this){
            if(it == null || it.isCurrentIsLatest){  //版本已是最新，不弹出升级弹框
                viewModel!!.isForceUpdate = false
                return@observe
            }
            viewModel!!.isForceUpdate = (it.isForceUpdate)
            if(mDialog == null){
                mDialog = GPCommonDialog.showVersionUpdateDialog(viewModel!!.mContext,it)
                mDialog?.setOnDismissListener {
                    mDialog = null
                }
            }
            if(!mDialog!!.isShowing){
                mDialog?.show()
            }
        }
    }

    /**
     * Shared by the observer, loadData, onRestart, onResume and onDestroy; null means no dialog
     * has been built or the last one was dismissed.
     */
    private var mDialog: Dialog? = null
    /**
     * The first call selects the main tab through its click listener; if main is already selected
     * the click does nothing.
     */
    override fun loadData() {
        binding?.btnMain?.performClick()
        viewModel?.pullReportByClinicId()
        // After 2000 ms any current dialog is dismissed, which clears mDialog through its
        // listener, and the version is requested again. The observer then decides whether to show
        // a new dialog.
        GlobalScope.launch {
            delay(2000)
            mDialog?.dismiss()
            viewModel?.getVersion()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent){
        LogUtil.i(TAG, "onBusEvent: object = $event")
        // Events are matched by name; unknown names fall through and are only logged.
        when (event.name) {
            "START_MAIN_ACTIVITY" -> {
                // The click selects main, and loadData's own click is then a no-op because main is
                // already selected; loadData still reruns the report pull and delayed version
                // check.
                binding?.btnMain?.performClick()
                loadData()
            }
            "GO_BACK_TO_PAY_LIST_MAIN"->{
                // Switches to the order tab first, then re-posts a follow-up event on the bus.
                binding?.btnOrder?.performClick()
                EventBusManager.post(BaseEvent("GO_BACK_TO_PAY_LIST"))
            }
            //去检验检测列表
            "GOTO_TEST_ORDER_TAB" -> {
                // The click runs 100 ms later on the button's message queue rather than inside
                // this handler.
                binding?.btnTestOrder?.postDelayed({
                    binding?.btnTestOrder?.performClick()
                },100)

            }
            //更新检验检测列表
            "UPDATE_TEST_ORDER_TAB" -> {
                // Skipped when the test-order fragment has never been added, as its loadData is
                // not called before it is attached.
                if (mTestOrderFragment.isAdded) {
                    (mTestOrderFragment as TestOrderFragment).loadData()
                }
            }
            //更新购物车数量
            "UPDATE_SHOPPING_CART_VIEW"->{
                // Only the selected tab among main and test order receives event.object; when the
                // order or mine tab is selected the event has no effect.
                if(binding?.btnMain?.isSelected!!){
                    if (mMainFragment.isAdded) {
                        (mMainFragment as MainFragment).refreshShoppingCartLayout(event.`object`)
                    }
                }
                if(binding?.btnTestOrder?.isSelected!!){
                    if (mTestOrderFragment.isAdded) {
                        (mTestOrderFragment as TestOrderFragment).refreshShoppingCartLayout(event.`object`)
                    }
                }
            }
            "UPDATE_SHOPPING_CART"->{
                // Same tab rule as above, but both the commodity list and the cart layout are
                // refreshed, with no payload.
                if(binding?.btnMain?.isSelected!!){
                    if (mMainFragment.isAdded) {
                        (mMainFragment as MainFragment).refreshCommdifyList()
                        (mMainFragment as MainFragment).refreshShoppingCartLayout()
                    }
                }
                if(binding?.btnTestOrder?.isSelected!!){
                    if (mTestOrderFragment.isAdded) {
                        (mTestOrderFragment as TestOrderFragment).refreshCommdifyList()
                        (mTestOrderFragment as TestOrderFragment).refreshShoppingCartLayout()
                    }
                }
            }

        }
    }

    /**
     * Dismisses and drops any dialog so it does not outlive the activity, then stops receiving bus
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mDialog!=null){
            mDialog!!.dismiss()
            mDialog = null
        }
        EventBusManager.unregister(this)
    }
    override fun onRestart() {
        super.onRestart()
        // Start type 2 marks a return from the stopped state; onResume checks it before
        // re-requesting a forced update.
        viewModel?.mStartType = (2)
        // After 2000 ms, a dialog that exists but is hidden is shown again; the show itself is
        // posted to the UI thread.
        GlobalScope.launch {
            delay(2000)
            if(mDialog!=null){
                if(!mDialog!!.isShowing){
                    runOnUiThread { mDialog?.show() }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // With no stored token, any LoginActivity instance is finished, the login screen is
        // started, and the version check below is skipped.
        if(TextUtils.isEmpty(SharedPreferenceUtil.getToken())){
            BaseApplication.getInstance().finishContainActivity(LoginActivity::class.java)
            RouterUtil.LoginRouter.startLoginActivity()
            return
        }
        // Only after a restart (start type 2) with a forced update pending and no dialog present
        // is the version fetched again. The observer then rebuilds the dialog, so a forced update
        // keeps returning.
        if(mDialog == null){
            if(viewModel?.mStartType == 2){
                if(viewModel!!.isForceUpdate){
                    viewModel!!.getVersion()
                }
            }
        }
    }

    /**
     * 不保存Fragment，这样重启时Fragment全部重新初始化
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // super runs first so this null replaces the fragment state it has just written under the
        // same key.
        outState.putParcelable("android:support:fragments", null)
    }
}
