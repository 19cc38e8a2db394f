/*
 * Shows the signed-in user's profile page with their name, phone, clinic and adviser, plus two
 * payment products: a prepaid card and a monthly account. Taps on its rows open other screens.
 * refresh fires four MineViewModel requests whenever the page is resumed or un-hidden. Three
 * LiveData observers write the results into the views and into the cached fields below, and the
 * coupon request updates a badge through its own callback. The prepaid and monthly observers both
 * end in showData, which uses the cached mActive and mShowMonthPay flags to choose which quota
 * panels are visible, so it works with whatever flags have arrived so far.
 */
package com.sydatra.f_main.view.fragment

import android.app.Dialog
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.BaseApplication
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.network.NetUrlConstants
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.utils.SystemUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.doctor.viewmodel.MineViewModel
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.MineData
import com.sydatra.f_mine.data.MonthAccountData
import com.sydatra.f_mine.data.PrepaidData
import com.sydatra.f_mine.databinding.Dr4FragmentMineBinding
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libutils.DecimalUtil

@Route(path = "/mine/minefragment")
class MineFragment : BaseViewBindingFragment<MineViewModel, Dr4FragmentMineBinding>() {
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss the instance they belong
     * to; it is assigned in showLogoutDialog before show is called.
     */
    var mLogoutDialog: Dialog?=null
    var mSwitchClinicDialog:Dialog?=null
    /**
     * Taken from the last mMineData value and kept empty until it arrives; it is passed with mName
     * to the screen that opens a prepaid card.
     */
    var mPhoneNumber = ""
    var mName = ""
    /**
     * Prepaid state from the last mPrepaidData: 0 means not opened and 1 means opened, per the
     * observer's comment. Any other value makes both prepaid buttons do nothing when tapped.
     */
    var mOpen = 0
    /**
     * Balance of an opened card, passed to the detail screen. It keeps its previous value when a
     * response carries no amount.
     */
    var mAmount = 0.00
    val mServicePhoneNumber = "4000000000"
    /**
     * This flag and mActive are only read by showData. Both start at 0, so the whole quota area is
     * hidden until a response sets one of them.
     */
    var mShowMonthPay = 0
    var mActive = 0
    var mForbidden = 0

    override fun initData() {
        super.initData()

    }


    private fun showLogoutDialog() {
        // Builds a confirm dialog: the first callback only dismisses it, and the second dismisses
        // it and then asks the view model to log out.
        mLogoutDialog = GPCommonDialog.showConfirmDialog(context,
            getString(R.string.dr4_logout),
            getString(R.string.dr_cancel),
            getString(R.string.dr_sure),
            {
                mLogoutDialog?.dismiss()
            }, {
                mLogoutDialog?.dismiss()
                // The callback's own arguments are ignored; success is read from
                // viewModel.logoutMeaasge. Only the value 1 clears storage and restarts, so any
                // other result leaves the session in place with no message.
                viewModel?.logout { baseEntity, throwable ->
                    if (viewModel?.logoutMeaasge == 1) {
                        CenterToast.showText(
                            context,
                            getString(R.string.dr4_logout_success)
                        )
                        //清空SP
                        SharedPreferenceUtil.clearSp()
                        // Runs after clearSp, so the store id ends up explicitly as -1.
                        SharedPreferenceUtil.setStoreId(-1)
                        // The restart comes after the stored data is cleared, so the app starts
                        // again from the cleared session.
                        BaseApplication.getInstance().reStartApp(1000)
                    }
                }
            }
        )
        mLogoutDialog?.show()
    }

    override fun initEvent() {
        super.initEvent()
        // Each handler reads the cached fields when the tap happens, not when the listener is
        // registered, so it acts on the most recently loaded data.
        binding?.clCoupon?.setOnClickListener {
            // Passes the current value of mMessageIds, which is null if that LiveData has not been
            // set yet.
            RouterUtil.Dr4MyCouponRouter.startDr4MyCouponActivity(viewModel?.mMessageIds?.value)
        }
        //切换诊所
        binding?.tvSwitchClinic?.setOnClickListener {
            RouterUtil.LoginStoresRouter.startLoginStoresActivity(2)
        }
        //切换账号
        binding?.tvSwitchAccount?.setOnClickListener {
            showLogoutDialog()
        }
        //预付金卡
        binding?.tvOpenPrepaidCard?.setOnClickListener {
            // Not opened leads to the opening screen with the cached phone and name; opened leads
            // to the detail screen with the cached balance.
            if (mOpen == 0) {
                RouterUtil.OpenPrepaidCardActivityRouter.getOpenPrepaidCardActivity(
                    mPhoneNumber,
                    mName
                )
            } else if (mOpen == 1) {
                RouterUtil.PrepaidCardDetailActivityRouter.getPrepaidCardDetailActivity(
                    mAmount
                )
            }
        }
        //预付金卡二级点击事件
        binding?.tvOpenPrepaidCard2?.setOnClickListener {
            // Same routing as the first prepaid button, for the second copy of the card shown in
            // the other layout.
            if (mOpen == 0) {
                RouterUtil.OpenPrepaidCardActivityRouter.getOpenPrepaidCardActivity(
                    mPhoneNumber,
                    mName
                )
            } else if (mOpen == 1) {
                RouterUtil.PrepaidCardDetailActivityRouter.getPrepaidCardDetailActivity(
                    mAmount
                )
            }
        }
        //拨打客服电话
        binding?.clCall?.setOnClickListener {
            // mContext is force-unwrapped, so this tap handler relies on the fragment being
            // attached.
            SystemUtils.callPhone(mContext!!, mServicePhoneNumber)
        }
        binding?.clOnlineRefer?.setOnClickListener {
            // Builds the consult address by concatenating stored values onto the base. For
            // example, a name of Li and a store id of 7 give
            // ...?name=Li&phone=<phone>&clinicId=7&clinicName=<name>.
            val url = NetUrlConstants.getH5_QIYUN() + "?name=" + SharedPreferenceUtil.getUserName() + "&phone=" + SharedPreferenceUtil.getUserPhone()+
                    "&clinicId=" + SharedPreferenceUtil.getStoreId() + "&clinicName=" + SharedPreferenceUtil.getClinicName()
            RouterUtil.WebViewRouter.startCommonWebViewActivity(url,"")
        }
    }

    override fun initView() {
        super.initView()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Phone and name are cached only when non-null, so a missing field keeps the earlier
        // value. The text views, by contrast, are assigned directly, and a null shows as empty
        // text.
        viewModel?.mMineData?.observe(this) {
            it?.myPhone?.let{mPhoneNumber=it}
            it?.myName?.let{mName=it}
            //在职人员
            binding?.tvMyName?.text  = it?.myName
            //手机号
            binding?.tvMyPhone?.text  = it?.myPhone
            //诊所名称
            binding?.tvClinicName?.text  = it?.fullName
            //诊所地址
            binding?.tvClinicAddress?.text  = it?.address
            //专属云顾问
            binding?.tvProperCloudAdviser?.text = getString(R.string.dr4_proper_cloud_adviser) + it?.assistantName + " " + it?.assistantPhone
            //切换诊所
            if (it?.myStoreCount!! <= 1) {
                // A store count of 0 or 1 hides the switch-clinic entry, and 2 or more shows it.
                binding?.tvSwitchClinic?.visibility = View.GONE
            } else {
                binding?.tvSwitchClinic?.visibility = View.VISIBLE
            }
        }
        // Caches the active and open flags, then renders both copies of the prepaid card (the
        // plain views and the ones ending in 2) the same way, and finally reruns showData.
        viewModel?.mPrepaidData?.observe(this) {
            it?.active?.let { mActive = it }
            it?.open?.let { mOpen = it }
            //预付金卡 0 = 未开通，1 = 开通
            when (it.open) {
                // Opened: shows the balance formatted with a ¥ prefix, then styles the card by the
                // forbidden flag. If amount is null, the balance text from the previous render
                // stays on screen.
                1 -> {
                    it.amount?.let {
                        binding?.tvPrepaidCardNumber?.text = "¥" + DecimalUtil.formatMoneyWithSymbol(it)
                        binding?.tvPrepaidCardNumber2?.text = "¥" + DecimalUtil.formatMoneyWithSymbol(it)
                        mAmount = it
                    }
                    //0 = 可用，1 = 已禁用
                    when(it.forbidden) {
                        // Usable card: dark balance, grey caption, and an orange button labelled
                        // to view the card; both buttons are made clickable again.
                        0 -> {
                            binding?.tvPrepaidCardNumber?.setTextColor(resources.getColor(R.color.dr4_color_1E1E1E))
                            binding?.tvOpenPrepaidAwark?.setTextColor(resources.getColor(R.color.dr4_color_9D9D9D))
                            binding?.tvOpenPrepaidAwark?.setText(R.string.dr4_available_quota)
                            binding?.tvOpenPrepaidCard?.setBackgroundResource(R.drawable.dr_bg_ff9f0f_ff570f_26_shape)
                            binding?.tvOpenPrepaidCard?.text = getString(R.string.dr4_check_prepaid_card)
                            binding?.tvOpenPrepaidCard?.isClickable = true
                            binding?.tvPrepaidCardNumber2?.setTextColor(resources.getColor(R.color.dr4_color_1E1E1E))
                            binding?.tvOpenPrepaidAwark2?.setTextColor(resources.getColor(R.color.dr4_color_9D9D9D))
                            binding?.tvOpenPrepaidAwark2?.setText(R.string.dr4_available_quota)
                            binding?.tvOpenPrepaidCard2?.setBackgroundResource(R.drawable.dr_bg_ff9f0f_ff570f_26_shape)
                            binding?.tvOpenPrepaidCard2?.text = getString(R.string.dr4_check_prepaid_card)
                            binding?.tvOpenPrepaidCard2?.isClickable = true
                        }
                        // Disabled card: greys the balance, caption and button, and marks both
                        // buttons not clickable, so the detail route cannot be reached.
                        1 -> {
                            binding?.tvPrepaidCardNumber?.setTextColor(resources.getColor(R.color.color_DDE0E6))
                            binding?.tvOpenPrepaidAwark?.setTextColor(resources.getColor(R.color.color_DDE0E6))
                            binding?.tvOpenPrepaidAwark?.setText(R.string.dr4_prepaid_card_balance)
                            binding?.tvOpenPrepaidCard?.text = getString(R.string.dr4_already_call_adminer)
                            binding?.tvOpenPrepaidCard?.setBackgroundResource(R.drawable.dr_bg_dde0e6_26_shape)
                            binding?.tvOpenPrepaidCard?.isClickable = false
                            binding?.tvPrepaidCardNumber2?.setTextColor(resources.getColor(R.color.color_DDE0E6))
                            binding?.tvOpenPrepaidAwark2?.setTextColor(resources.getColor(R.color.color_DDE0E6))
                            binding?.tvOpenPrepaidAwark2?.setText(R.string.dr4_prepaid_card_balance)
                            binding?.tvOpenPrepaidCard2?.text = getString(R.string.dr4_already_call_adminer)
                            binding?.tvOpenPrepaidCard2?.setBackgroundResource(R.drawable.dr_bg_dde0e6_26_shape)
                            binding?.tvOpenPrepaidCard2?.isClickable = false
                        }
                    }
                }
                // Not opened: tvPrepaidCardNumber is set twice, and the later never-opened text is
                // the one that stays. The button shows the open-card label.
                0 -> {
                    binding?.tvPrepaidCardNumber?.setText(R.string.dr4_prepaid_card)
                    binding?.tvPrepaidCardNumber?.setTextColor(resources.getColor(R.color.dr4_color_1E1E1E))
                    binding?.tvOpenPrepaidAwark?.setTextColor(resources.getColor(R.color.dr4_color_FC5F07))
                    binding?.tvOpenPrepaidAwark?.setText(R.string.dr4_open_prepaid_card_awake)
                    binding?.tvOpenPrepaidCard?.setBackgroundResource(R.drawable.dr_bg_ff9f0f_ff570f_26_shape)
                    binding?.tvPrepaidCardNumber?.text = getString(R.string.dr4_never_open)
                    binding?.tvOpenPrepaidCard?.text = getString(R.string.dr4_open_prepaid_card)
                    binding?.tvPrepaidCardNumber2?.setText(R.string.dr4_prepaid_card)
                    binding?.tvPrepaidCardNumber2?.setTextColor(resources.getColor(R.color.dr4_color_1E1E1E))
                    binding?.tvOpenPrepaidAwark2?.setTextColor(resources.getColor(R.color.dr4_color_FC5F07))
                    binding?.tvOpenPrepaidAwark2?.setText(R.string.dr4_open_prepaid_card_awake)
                    binding?.tvOpenPrepaidCard2?.setBackgroundResource(R.drawable.dr_bg_ff9f0f_ff570f_26_shape)
                    binding?.tvPrepaidCardNumber2?.text = getString(R.string.dr4_never_open)
                    binding?.tvOpenPrepaidCard2?.text = getString(R.string.dr4_open_prepaid_card)

                }
            }
            // Called after every prepaid update so visibility reflects the new mActive.
            // mShowMonthPay may still hold the value from an earlier response, or its initial 0.
            showData()
        }
        viewModel?.mMonthAccountData?.observe(this) {
            // Only showMonthPay is cached; the state and amount are used here for display and are
            // not stored.
            it?.showMonthPay?.let { mShowMonthPay = it }
            //月结权限：0 = 未开通；1 审核中；2 = 审核失败 3 = 成功可用；4 = 已出账；5 =不可用;
            when (it.state) {
                // States 0 to 2 (not opened, under review, rejected) show the monthly promo label
                // in blue, and the inner when picks the badge and the button text. A state outside
                // 0 to 5 changes no views, but showData still runs.
                0, 1, 2 -> {
                    binding?.tvQuotaNumber?.setText(R.string.dr4_monthly_card)
                    binding?.tvAvailableQuota?.setText(R.string.dr4_monthly_card_awake)
                    binding?.tvAvailableQuota?.setTextColor(resources.getColor(R.color.color_0C62EB))
                    binding?.tvOpenMonthAccount?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                    binding?.tvQuotaNumber2?.setText(R.string.dr4_monthly_card)
                    binding?.tvAvailableQuota2?.setText(R.string.dr4_monthly_card_awake)
                    binding?.tvAvailableQuota2?.setTextColor(resources.getColor(R.color.color_0C62EB))
                    binding?.tvOpenMonthAccount2?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                    when(it.state){
                        // Not opened: the badge is hidden and the button reads apply.
                        0 ->{
                            binding?.tvAlreadyBilled?.visibility = View.GONE
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_applicate)
                            binding?.tvAlreadyBilled2?.visibility = View.GONE
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_applicate)
                        }
                        // Under review: a blue badge is shown and the button only offers to check.
                        1 ->{
                            binding?.tvAlreadyBilled?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled?.setText(R.string.dr4_under_review)
                            binding?.tvAlreadyBilled?.setBackgroundResource(R.drawable.dr4_bg_blue)
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_check)
                            binding?.tvAlreadyBilled2?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled2?.setText(R.string.dr4_under_review)
                            binding?.tvAlreadyBilled2?.setBackgroundResource(R.drawable.dr4_bg_blue)
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_check)
                        }
                        // Rejected: an orange badge is shown and the button offers to apply again.
                        2 ->{
                            binding?.tvAlreadyBilled?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled?.setText(R.string.dr4_no_passed)
                            binding?.tvAlreadyBilled?.setBackgroundResource(R.drawable.dr4_bg_orange)
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_applicate_again)
                            binding?.tvAlreadyBilled2?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled2?.setText(R.string.dr4_no_passed)
                            binding?.tvAlreadyBilled2?.setBackgroundResource(R.drawable.dr4_bg_orange)
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_applicate_again)
                        }
                    }
                }
                // States 3 to 5 show the formatted quota with a ¥ prefix and the available-quota
                // caption in grey; the button background is reset to blue first.
                3, 4, 5 -> {
                    it.amount?.let {
                        binding?.tvQuotaNumber?.setText("¥" + DecimalUtil.formatMoneyWithSymbol(it))
                        binding?.tvQuotaNumber2?.setText("¥" + DecimalUtil.formatMoneyWithSymbol(it))
                    }
                    binding?.tvAvailableQuota?.setText(R.string.dr4_available_quota)
                    binding?.tvAvailableQuota?.setTextColor(resources.getColor(R.color.dr4_color_9D9D9D))
                    binding?.tvOpenMonthAccount?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                    binding?.tvAvailableQuota2?.setText(R.string.dr4_available_quota)
                    binding?.tvAvailableQuota2?.setTextColor(resources.getColor(R.color.dr4_color_9D9D9D))
                    binding?.tvOpenMonthAccount2?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                    when(it.state){
                        3 -> {
                            binding?.tvAlreadyBilled?.visibility = View.GONE
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_check_month_account)
                            binding?.tvAlreadyBilled2?.visibility = View.GONE
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_check_month_account)
                        }
                        // Billed: the badge is shown with the billed text, and the button still
                        // leads to viewing the account.
                        4 ->{
                            binding?.tvAlreadyBilled?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled?.setText(R.string.dr4_already_billed)
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_check_month_account)
                            binding?.tvAlreadyBilled2?.visibility = View.VISIBLE
                            binding?.tvAlreadyBilled2?.setText(R.string.dr4_already_billed)
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_check_month_account)
                        }
                        // Unusable: the badge is hidden and the grey background replaces the blue
                        // one set just above.
                        5 -> {
                            binding?.tvAlreadyBilled?.visibility = View.GONE
                            binding?.tvOpenMonthAccount?.setText(R.string.dr4_cant_use)
                            binding?.tvOpenMonthAccount?.setBackgroundResource(R.drawable.dr_bg_dde0e6_26_shape)
                            binding?.tvAlreadyBilled2?.visibility = View.GONE
                            binding?.tvOpenMonthAccount2?.setText(R.string.dr4_cant_use)
                            binding?.tvOpenMonthAccount2?.setBackgroundResource(R.drawable.dr_bg_dde0e6_26_shape)
                        }
                    }
                }
            }
        // Reruns the panel visibility logic with the newly cached mShowMonthPay.
        showData()
        }
    }

    override fun loadData() {
        super.loadData()

    }

    /**
     * A fragment that is shown or hidden in place does not get onResume, so becoming visible
     * triggers the reload here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    /**
     * Also reloads on every resume, so returning from a pushed screen shows the current state.
     */
    override fun onResume() {
        super.onResume()

        refresh()
    }
    /**
     * Sends four view-model requests without waiting for any of them. The first three results
     * arrive in any order through the observers in initViewObservable. The coupon result arrives
     * through the callback, whose arguments are ignored in favour of mCouponAlert; a value other
     * than 0 or 1 leaves the badge as it was.
     */
    fun refresh() {
        viewModel?.getCurrentStoreInfo()
        viewModel?.getPrepaidInfo()
        viewModel?.getMonthAccountInfo()
        viewModel?.getCouponAlertState{ _, _ ->
            if (viewModel?.mCouponAlert == 1) {
                binding?.vCouponAlert?.visibility = View.VISIBLE
            } else if (viewModel?.mCouponAlert == 0) {
                binding?.vCouponAlert?.visibility = View.GONE
            }

        }
    }

    /**
     * Decides visibility from mActive and mShowMonthPay. Both 0 hides the whole quota area. Active
     * 1 with month 0 shows the prepaid list and hides both card panels. Active 0 with month 1
     * hides everything. Both 1 shows the prepaid list and hides the prepaid panel, leaving clQuoat
     * as it was. Other combinations with at least one nonzero flag only make llQuoat visible and
     * leave its children unchanged.
     */
    fun showData() {
        when {
            mActive == 0 && mShowMonthPay == 0 -> {
                binding?.llQuoat?.visibility = View.GONE
            }
           else ->{
                binding?.llQuoat?.visibility = View.VISIBLE
               if (mActive == 1 && mShowMonthPay == 0) {
                   binding?.llPrepaidCard?.visibility = View.VISIBLE
                   binding?.clPrepaidQuoat?.visibility = View.GONE
                   binding?.clQuoat?.visibility = View.GONE
               } else if (mActive == 0 && mShowMonthPay == 1) {
                   binding?.llQuoat?.visibility = View.GONE
                   binding?.llPrepaidCard?.visibility = View.GONE
                   binding?.clPrepaidQuoat?.visibility = View.GONE
                   binding?.clQuoat?.visibility = View.GONE
               } else if (mActive == 1 && mShowMonthPay == 1) {
                   binding?.llPrepaidCard?.visibility = View.VISIBLE
                   binding?.clPrepaidQuoat?.visibility = View.GONE
               }
            }
        }
    }

}
