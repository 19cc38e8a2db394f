/*
 * Shows the amount due, a payment countdown and a choice of payment channels for one order or a
 * batch of orders, then acts on the chosen channel. The channel decides the path: a direct payment
 * call, a wallet confirmation dialog first, or a WeChat mini-program share so someone else pays.
 * initData reads the order serials and the batch flag from the launching intent. initView picks
 * the product adapter by that flag and seeds a default channel list, and loadData asks the view
 * model for single or batch pay data. Each pay data emission rebuilds the channels, selects the
 * first one and starts the countdown once; batch payment first fetches order status, and only
 * state 0 goes on to pay.
 */
package com.sydatra.f_settle_account.view.activity

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.base.widgets.drawable.GradientDrawableWrapper
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.BatchPayData
import com.sydatra.f_settle_account.data.PayChannelConst
import com.sydatra.f_settle_account.data.PayChannelItem
import com.sydatra.f_settle_account.data.PayData
import com.sydatra.f_settle_account.databinding.Dr5ActivityPayBinding
import com.sydatra.f_settle_account.view.adapter.PayBatchProductAdapter
import com.sydatra.f_settle_account.view.adapter.PayChannelAdapter
import com.sydatra.f_settle_account.view.adapter.PayProductAdapter
import com.sydatra.f_settle_account.viewmodel.PayViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libshare.utils.WechatUtil
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.ConfigUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import java.util.ArrayList

/**
 * Opened through the router; the caller must put the serial list under EXTRA_SN and the batch flag
 * under EXTRA_BATCH, both read in initData.
 */
@Route(path = "/settle/payactivity")
class PayActivity : BaseViewBindingActivity<PayViewModel, Dr5ActivityPayBinding>() {

    /**
     * Product adapter for single-order mode only; it stays null in batch mode, so the single-order
     * observer's list updates do nothing there.
     */
    private var mPayProductAdapter: PayProductAdapter? = null

    /**
     * Channel currently selected. It is reset to the first list entry each time the channel list
     * is rebuilt; its type drives the pay button and its typeName is passed to the payment calls.
     */
    private var mCurrentChannel: PayChannelItem? = null

    private var mPayChannelAdapter: PayChannelAdapter? = null
    /**
     * Built by the first pay data emission only, so later emissions never restart it; onDestroy
     * cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Wallet confirmation dialog, built on the first wallet tap and then reused, so its amount
     * text is fixed at that moment.
     */
    private var mSureDialog: Dialog? = null
    private var mShareDialog: CommonDialog? = null
    private var mCommonDialog: CommonDialog? = null
    private var mLeaveDialog: CommonDialog? = null

    /**
     * Product adapter for batch mode only; null for a single order.
     */
    private var mPayBatchProductAdapter: PayBatchProductAdapter? = null

    /**
     * Fills the view model with the launch arguments that every later step reads.
     */
    override fun initData() {
        super.initData()
        viewModel?.let {
            it.orderSns = intent.extras?.getSerializable(RouterUtil.PayRouter.EXTRA_SN) as ArrayList<String>
        }
        viewModel?.let {
            // The intent must carry the batch flag: the non-null assertion throws when the extras
            // are missing.
            it.isBatch = intent.extras?.getBoolean(RouterUtil.PayRouter.EXTRA_BATCH)!!
        }
        // A missing or empty serial list means there is nothing to pay, so the screen closes at
        // once.
        if (viewModel?.orderSns == null || viewModel?.orderSns?.size!! == 0) {
            finish()
            return
        }
    }

    override fun initEvent() {
        super.initEvent()

        binding?.apply {
            toolbar.setOnLeftClickListener {
                this@PayActivity.onBackPressed()
            }
            toolbar.setOnClickListener {
                showLeaveDialog()
            }
            // The adapter reports the tapped position in obj; the selection is looked up by that
            // index and the button label follows it.
            mPayChannelAdapter?.setOnItemClickListener(com.sydatra.libutils.interfaces.CommonCallBack { _, obj ->
                mCurrentChannel = mPayChannelAdapter?.datas?.get(obj as Int)
                setButtonStyle()
            })

            // WeChat, monthly pay and Alipay pay directly, wallet asks for confirmation first, and
            // OTHER shares a link; a null or unknown type does nothing.
            tvGotopay.setOnClickListener {
                var isPay = false
                val productId = mCurrentChannel?.channel?.type
                if (productId != null && (productId == PayChannelConst.WECHAT.type || productId == PayChannelConst.MONTHPAY.type)) {
                    isPay = true
                }
                if (productId != null && (productId == PayChannelConst.ALIPAY.type)) {
                    isPay = true
                }
                if (productId == PayChannelConst.WALLET.type) {
                    if (mSureDialog == null) {
                        // Batch mode shows the union total, single mode the order's third-party
                        // amount, each followed by the prompt on a new line, e.g. "￥12.5" then the
                        // prompt.
                        val payMoney = if (viewModel?.isBatch == true) {
                            "￥${viewModel?.mBatchPayData?.value?.unionTotalPay}\n" + mContext.getString(R.string.dr5_is_pay_now)
                        } else {
                            "￥${viewModel?.mPayData?.value?.orderInfo?.thirdPartyPay}\n" + mContext.getString(R.string.dr5_is_pay_now)
                        }
                        mSureDialog = GPCommonDialog.showConfirmDialog(mContext,
                            payMoney, mContext.getString(R.string.dr_cancel),
                            mContext.getString(R.string.dr5_pay_now),
                            View.OnClickListener {
                                mSureDialog?.dismiss()
                            }, View.OnClickListener {
                                // Confirming runs pay(), which in batch mode checks order status
                                // before paying.
                                pay()
                            })
                    }
                    mSureDialog?.show()
                    // Returning here keeps the wallet tap from falling into the when below.
                    return@setOnClickListener
                }
                when {
                    isPay -> {
                        pay()
                    }
                    productId == PayChannelConst.OTHER.type -> {
                        invitePay()
                    }
                }
            }
        }
    }


    override fun initView() {
        super.initView()
        binding?.apply {
            mPayChannelAdapter = PayChannelAdapter(mContext, arrayListOf())
            rvPayChannel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            rvPayChannel.adapter = mPayChannelAdapter
            rvPayProduct.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            rvPayChannel.isNestedScrollingEnabled = false
            rvPayProduct.isNestedScrollingEnabled = false
            // Batch mode hides the countdown text and uses the batch product adapter; only the
            // adapter installed here ever receives data.
            if (viewModel?.isBatch == true) {
                binding?.tvcountdownTime?.visibility = View.GONE
                mPayBatchProductAdapter = PayBatchProductAdapter(mContext, arrayListOf())
                rvPayProduct.adapter = mPayBatchProductAdapter
            } else {
                binding?.tvcountdownTime?.visibility = View.VISIBLE
                mPayProductAdapter = PayProductAdapter(mContext, arrayListOf())
                rvPayProduct.adapter = mPayProductAdapter
            }
        }

        // Left-to-right gradient from two fixed colours; the last argument converts 0 dp to
        // pixels, which is 0.
        binding?.toolbar?.background = (GradientDrawableWrapper.getLinearGradientDrawable(
            intArrayOf(-0xcb4e01,
                -0xef7301),
            GradientDrawable.Orientation.LEFT_RIGHT,
            DensityUtil.dip2px(this, 0f)))


        // Placeholder channels shown until pay data arrives, with WeChat preselected; both
        // observers replace this list.
        val payChannelList = arrayListOf<PayChannelItem>()
        payChannelList.add(PayChannelItem(PayChannelConst.WECHAT, true))
        payChannelList.add(PayChannelItem(PayChannelConst.OTHER, false))
        payChannelList.add(PayChannelItem(PayChannelConst.ALIPAY, false))
        mPayChannelAdapter?.addData(payChannelList)
        mPayChannelAdapter?.notifyDataSetChanged()
        // Selects the preselected first entry, so the pay button works before any data arrives.
        mCurrentChannel = mPayChannelAdapter?.datas?.get(0)
        // Asks order lists listening on the event bus to reload order types 0 and -1 as soon as
        // this screen opens.
        val refreshEvent = OrderListRefreshEvent()
        refreshEvent.addRefreshOrderType(0).addRefreshOrderType(-1)
        EventBusManager.post(refreshEvent)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Single-order data: sets the amount and countdown, rebuilds the channels and fills
            // the one-item product list.
            mPayData.observe(this@PayActivity) { payData: PayData ->
                binding?.tvExpectPay?.text = getString(R.string.dr_RMB_symbol) + payData.orderInfo?.thirdPartyPay
                binding?.tvcountdownTime?.text = payData.paySecLeft.toString()

                // The timer is created only once; paySecLeft must be non-null here, e.g. 900
                // seconds gives 900000 ms ticking every 1000 ms.
                if (mCountDownTimer == null) {
                    var millisInFuture = payData.paySecLeft!!
                    millisInFuture *= 1000
                    val countDownInterval: Long = 1000
                    mCountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Truncates to whole seconds, e.g. 899999 ms left shows as 899.
                            val currentSecond = millisUntilFinished / 1000
                            binding?.tvcountdownTime?.text =
                                this@PayActivity.getString(R.string.dr5_pay_time_left) + this@apply.getTimeStr(
                                    currentSecond)
                            "countDown $currentSecond"
                            // Each tick may poll the order state while an other-pay share is
                            // active.
                            checkOrderStatusOnTick(currentSecond)
                        }

                        override fun onFinish() {
                        }
                    }
                    mCountDownTimer?.start()
                }
                // Wallet comes first and preselected when enabled, otherwise WeChat is
                // preselected; monthly pay appears only when enabled, and OTHER and Alipay always
                // close the list. With wallet on and monthly pay off: WALLET, WECHAT, OTHER,
                // ALIPAY.
                val payChannelList = arrayListOf<PayChannelItem>()
                if (payData.walletInfo?.enable == true) {
                    payChannelList.add(PayChannelItem(PayChannelConst.WALLET, true))
                    payChannelList.add(PayChannelItem(PayChannelConst.WECHAT, false))
                } else {
                    payChannelList.add(PayChannelItem(PayChannelConst.WECHAT, true))
                }
                if (payData.monthPayInfo?.payEnable == true) {
                    payChannelList.add(PayChannelItem(PayChannelConst.MONTHPAY, false))
                }

                payChannelList.add(PayChannelItem(PayChannelConst.OTHER, false))
                payChannelList.add(PayChannelItem(PayChannelConst.ALIPAY, false))
                // Clearing first keeps repeated emissions from stacking duplicate channels.
                mPayChannelAdapter?.datas?.clear()
                mPayChannelAdapter?.addData(payChannelList)
                // Selection returns to the preselected first entry on every update, dropping any
                // earlier choice by the user.
                mCurrentChannel = mPayChannelAdapter?.datas?.get(0)
                // The adapter gets the whole pay data alongside the channel items.
                mPayChannelAdapter?.setData(payData)
                mPayChannelAdapter?.notifyDataSetChanged()
                // The product list holds exactly the one PayData just received.
                mPayProductAdapter?.datas?.clear()
                mPayProductAdapter?.datas?.addAll(listOf(payData))
                mPayProductAdapter?.notifyDataSetChanged()
            }
            // Batch data follows the same steps, but shows the union total and fills the batch
            // product list.
            mBatchPayData.observe(this@PayActivity) { payData: BatchPayData ->
                binding?.tvExpectPay?.text = getString(R.string.dr_RMB_symbol) + payData.unionTotalPay?.toString()
                binding?.tvcountdownTime?.text = payData.paySecLeft.toString()
                // A null paySecLeft skips the timer here.
                if (mCountDownTimer == null && payData.paySecLeft != null) {
                    var millisInFuture = payData.paySecLeft!!.toLong()
                    millisInFuture *= 1000
                    val countDownInterval: Long = 1000
                    mCountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
                        override fun onTick(millisUntilFinished: Long) {
                            val currentSecond = millisUntilFinished / 1000
                            binding?.tvcountdownTime?.text =
                                this@PayActivity.getString(R.string.dr5_pay_time_left) + this@apply.getTimeStr(
                                    currentSecond)
                            checkOrderStatusOnTick(currentSecond)
                        }

                        override fun onFinish() {
                        }
                    }
                    mCountDownTimer?.start()
                }
                val payChannelList = arrayListOf<PayChannelItem>()
                if (payData.walletInfo?.enable == true) {
                    payChannelList.add(PayChannelItem(PayChannelConst.WALLET, true))
                    payChannelList.add(PayChannelItem(PayChannelConst.WECHAT, false))
                } else {
                    payChannelList.add(PayChannelItem(PayChannelConst.WECHAT, true))
                }
                if (payData.monthPayInfo?.payEnable == true) {
                    payChannelList.add(PayChannelItem(PayChannelConst.MONTHPAY, false))
                }
                payChannelList.add(PayChannelItem(PayChannelConst.OTHER, false))
                payChannelList.add(PayChannelItem(PayChannelConst.ALIPAY, false))
                mPayChannelAdapter?.datas?.clear()
                mPayChannelAdapter?.addData(payChannelList)
                mCurrentChannel = mPayChannelAdapter?.datas?.get(0)
                // The channel adapter takes a PayData, so the batch wallet and monthly info are
                // copied field by field into a fresh one. Fields that are null in the batch data
                // keep the new objects' defaults.
                var data: PayData = PayData()
                if (data.monthPayInfo == null && payData.monthPayInfo != null) {
                    data.monthPayInfo = PayData.MonthPayInfo()
                    if (payData.monthPayInfo?.amount != null) {
                        data.monthPayInfo?.amount = payData.monthPayInfo?.amount
                    }
                    if (payData.monthPayInfo?.amountRich != null) {
                        data.monthPayInfo?.amountRich = payData.monthPayInfo?.amountRich
                    }
                    if (payData.monthPayInfo?.payEnable != null) {
                        data.monthPayInfo?.payEnable = payData.monthPayInfo?.payEnable
                    }
                    if (payData.monthPayInfo?.frozen != null) {
                        data.monthPayInfo?.frozen = payData.monthPayInfo?.frozen
                    }
                    if (payData.monthPayInfo?.viewEnable != null) {
                        data.monthPayInfo?.viewEnable = payData.monthPayInfo?.viewEnable
                    }
                }
                if (data.walletInfo == null && payData.walletInfo != null) {
                    data.walletInfo = PayData.WalletInfo()
                    if (payData.walletInfo?.amount != null) {
                        data.walletInfo?.amount = payData.walletInfo?.amount
                    }
                    if (payData.walletInfo?.amountRich != null) {
                        data.walletInfo?.amountRich = payData.walletInfo?.amountRich
                    }
                    if (payData.walletInfo?.enable != null) {
                        data.walletInfo?.enable = payData.walletInfo?.enable
                    }
                    if (payData.walletInfo?.viewEnable != null) {
                        data.walletInfo?.viewEnable = payData.walletInfo?.viewEnable
                    }
                }

                mPayChannelAdapter?.setData(data)
                mPayChannelAdapter?.notifyDataSetChanged()
                // The batch list is replaced by orderPaymentInfoUnionDTOS; when that is null the
                // list stays empty.
                mPayBatchProductAdapter?.datas?.clear()
                if (payData.orderPaymentInfoUnionDTOS != null) {
                    mPayBatchProductAdapter?.datas?.addAll(payData.orderPaymentInfoUnionDTOS!!)
                }
                mPayBatchProductAdapter?.notifyDataSetChanged()
            }
            // Result of the status check started by checkOrderStatus: state 0 goes on to batch
            // payment, any other state shows the failure dialog.
            mCheckStatusData.observe(this@PayActivity, {
                if (it.orderState == 0) {
                    canPay()
                } else {
                    canNotPay()
                }
            })
        }
    }

    /**
     * Acts only after an other-pay share. It polls the pay state of the first serial, batch mode
     * included, on every fifth countdown second, e.g. 895, 890, 885.
     */
    fun checkOrderStatusOnTick(currentSecond: Long) {
        if (viewModel?.isOtherPayToggled == true) {
            if (currentSecond % 5 == 0L) {
                DoctorPayUtils.checkSingleOrderPayState(viewModel?.orderSns?.get(0).toString()) { code, mesg ->
                    when (code) {
                        // Code 100 means paid. The result page opens only when the single order's
                        // id is known, which is never the case in batch mode; the toast shows
                        // either way.
                        100 -> {
                            //支付成功
                            if (viewModel?.mPayData?.value?.orderInfo?.orderId != null) {
                                RouterUtil.PayRouter.startPayResultActivity(viewModel?.orderSns?.get(0)!!,
                                    viewModel?.mPayData?.value?.orderInfo?.orderId!!)
                                finish()
                            }
                            CenterToast.showText(mContext, "订单已支付")
                        }
                        // Codes 500 and 501 count as cancelled and close the screen; other codes
                        // are ignored until the next poll.
                        500, 501 -> {
                            //无效支付
                            CenterToast.showText(mContext, "订单已取消")
                            finish()
                        }

                        else -> {
                        }
                    }

                }
            }
        }
    }

    /**
     * Needs at least one serial and a channel with a typeName, otherwise the tap does nothing.
     * Batch payment waits for the status check, which the mCheckStatusData observer handles.
     */
    private fun pay() {
        if (viewModel?.orderSns?.size != null && viewModel?.orderSns?.size!! > 0 && mCurrentChannel?.channel?.typeName != null) {
            if (viewModel?.isBatch == true) {
                checkOrderStatus()
            } else {
                // On success it refreshes the order lists, closes and opens the result page with
                // the order id when known; on failure it closes and opens the result page with a
                // null serial and 0.
                DoctorPayUtils.toOrderPay(this,
                    mCurrentChannel?.channel?.typeName!!,
                    viewModel?.orderSns?.get(0)!!,
                    {
                        refreshOrderList()
                        finish()
                        viewModel?.let {
                            it.mPayData?.value?.orderInfo?.orderId?.let { it1 ->
                                RouterUtil.PayRouter.startPayResultActivity(viewModel?.orderSns?.get(0)!!,
                                    it1)
                            }
                        }
                    },
                    {
                        finish()
                        RouterUtil.PayRouter.startPayResultActivity(null, 0)
                    })
            }
        }
    }

    /**
     * The answer arrives asynchronously through mCheckStatusData, not as a return value.
     */
    private fun checkOrderStatus() {
        viewModel?.getOrderStatus()
    }

    /**
     * Shares a mini-program page for someone else to pay; it stops with a toast when WeChat is not
     * installed.
     */
    private fun invitePay() {
        val isInstall: Boolean = WechatUtil.getInstance(mContext).isWeixinAvilible(mContext)
        if (!isInstall) {
            CenterToast.showText(mContext, mContext.getString(R.string.dr_please_install_wechat))
            return
        }
        // Mini program page path that lets someone else pay for the order(s)
        var path = ""
        val size: Int? = viewModel?.orderSns?.size
        // With no serials the path stays empty.
        if (size != null && viewModel?.orderSns?.size!! > 0) {
            path = if (viewModel?.isBatch == true) {
                // All serials are joined with commas into one orderSn parameter, e.g. A and B give
                // ...isBatch=1&orderSn=A,B.
                var result = "/pages/others-pay/others-pay?isBatch=1&orderSn="
                var index = 0
                viewModel?.orderSns?.forEach { sn ->
                    result += if (index == 0) {
                        sn
                    } else {
                        ",$sn"
                    }
                    index++
                }
                result
            } else {
                "/pages/others-pay/others-pay?orderSn=${viewModel?.orderSns?.get(0)}"
            }
        }
        // Production non-debug builds use the default share call; every other build passes an
        // extra 2 to shareMiniProgram.
        if (ConfigUtil.getInstance().isPro && !BuildConfigUtil.getInstance().isDebug) {

            WechatUtil.getInstance(mContext).shareMiniProgram("MINI_PROGRAM_ID", path, R.drawable.dr5_icon_pay_type_other)
        } else {
            WechatUtil.getInstance(mContext).shareMiniProgram("MINI_PROGRAM_ID",
                path,
                R.drawable.dr5_icon_pay_type_other,
                2)
        }
        // Marks a share as active: onResume then offers to share again, and countdown ticks start
        // polling the order state.
        viewModel?.isOtherPayToggled = true
    }

    /**
     * Reached only after the status check reports state 0; pays all serials together on the
     * current channel. Success opens the result page for the first serial, with -1 in place of an
     * order id.
     */
    private fun canPay() {
        DoctorPayUtils.toOrderBatchPay(this,
            mCurrentChannel?.channel?.typeName!!,
            viewModel?.orderSns!!,
            {
                refreshOrderList()
                finish()
                RouterUtil.PayRouter.startPayResultActivity(viewModel?.orderSns?.get(0)!!,
                    -1)
            },
            {
                finish()
                RouterUtil.PayRouter.startPayResultActivity(null, 0)
            })
    }

    /**
     * The batch flag set in initData picks which data the view model fetches; the matching
     * observer handles the result.
     */
    override fun loadData() {
        super.loadData()
        if (viewModel?.isBatch == true) {
            viewModel?.getBatchPayData()
        } else {
            viewModel?.getPayData()
        }

    }

    /**
     * Only the OTHER channel shows the invite label; any other type, or none, shows the normal pay
     * label.
     */
    private fun setButtonStyle() {
        val productId = mCurrentChannel?.channel?.type
        if (productId == null || productId != PayChannelConst.OTHER.type) {
            binding?.tvGotopay?.text = resources?.getString(R.string.dr5_pay_button)
        } else {
            binding?.tvGotopay?.text = resources?.getString(R.string.dr_pay_button_invitate)
        }
    }

    /**
     * Picks the message by order state: 1 for already paid, 5 for cancelled, an empty message
     * otherwise. Confirming posts GO_BACK_TO_PAY_LIST_MAIN and closes the screen.
     */
    private fun canNotPay() {
        var message = ""
        when (viewModel?.mCheckStatusData?.value?.orderState) {
            1 -> {
                message = mContext.getString(R.string.dr5_pay_order_has_paid)
            }
            5 -> {
                message = mContext.getString(R.string.dr5_pay_order_cancel)
            }
            else -> {
                message = ""
            }
        }
        // Kept in a field so onDestroy can dismiss it.
        mStatusDialog = GPCommonDialog.showAlertDialogWithTitle(mContext, mContext.getString(R.string.dr5_pay_fail), message,
            mContext.getString(R.string.dr5_go_back_to_the_list)) {
            EventBusManager.post(BaseEvent("GO_BACK_TO_PAY_LIST_MAIN"))
            finish()
        }
        mStatusDialog?.show()
    }

    /**
     * Asks listening order lists to reload types 0, 1 and -1 once a payment finishes or a share
     * prompt closes.
     */
    private fun refreshOrderList() {
        val refreshEvent = OrderListRefreshEvent()
        refreshEvent.addRefreshOrderType(0).addRefreshOrderType(1).addRefreshOrderType(-1)
        EventBusManager.post(refreshEvent)
    }

    private var mStatusDialog: Dialog? = null

    /**
     * Back opens a confirmation instead of leaving; the dialog is built on the first press and
     * reused after that.
     */
    override fun onBackPressed() {
        if (mCommonDialog == null) {
            mCommonDialog = CommonDialog(this)
            mCommonDialog?.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) {
                mCommonDialog?.dismiss()
            }
            mCommonDialog?.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) {
                super.onBackPressed()
                mCommonDialog?.dismiss()
                super.onBackPressed()
            }
            mCommonDialog?.setCanceledOnTouchOutside(true)
            mCommonDialog?.setContent("", getString(R.string.dr5_giveup_pay_or_not))
        }
        mCommonDialog?.show()
    }

    /**
     * Cancelling the timer stops ticks from updating views or polling after the activity is gone;
     * dismissing open dialogs keeps their windows from outliving it.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mLeaveDialog?.dismiss()
        mSureDialog?.dismiss()
        mShareDialog?.dismiss()
        mStatusDialog?.dismiss()
        mCommonDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Each return to this screen while a share is active builds and shows a new prompt. It offers
     * to share again or to leave for the order list or the order detail.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel?.isOtherPayToggled == true) {
            mShareDialog = CommonDialog(this)
            mShareDialog?.addButton(getString(R.string.dr5_share_again), CommonDialog.STYLE.GRAY) {
                mShareDialog?.dismiss()
                viewModel?.isOtherPayToggled = false
                // Clears the flag before invitePay, which sets it again after a successful share.
                invitePay()
            }
            if (viewModel?.isBatch == true) {
                mShareDialog?.addButton(getString(R.string.dr5_check_list), CommonDialog.STYLE.BLUE) {
                    viewModel?.isOtherPayToggled = false
                    mShareDialog?.dismiss()
                    // Batch mode goes back to the list through the event bus rather than to one
                    // order.
                    EventBusManager.post(BaseEvent("GO_BACK_TO_PAY_LIST_MAIN"))
                    finish()
                }
            } else {
                mShareDialog?.addButton(getString(R.string.dr5_check_order), CommonDialog.STYLE.BLUE) {
                    viewModel?.isOtherPayToggled = false
                    mShareDialog?.dismiss()
                    RouterUtil.OrderDetailRouter.startOrderDetailActivity(viewModel?.mPayData?.value?.orderInfo?.orderId.toString())
                    finish()
                }
            }
            mShareDialog?.setCanceledOnTouchOutside(true)
            mShareDialog?.setContent(getString(R.string.dr5_hint_dialog_title), getString(R.string.dr5_hint_dialog_content_had_inviated))
            // Any dismissal, by a button or an outside touch, refreshes the order lists.
            mShareDialog?.setOnDismissListener { refreshOrderList() }
            mShareDialog?.show()
        }
    }

    /**
     * Built anew on each call; confirming closes the screen directly, without the back-press
     * dialog.
     */
    private fun showLeaveDialog() {
        mLeaveDialog = CommonDialog(mContext)
        mLeaveDialog?.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) {
            mLeaveDialog?.dismiss()
        }
        mLeaveDialog?.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) {
            finish()
        }
        mLeaveDialog?.setCanceledOnTouchOutside(true)
        // Centres the message inside the dialog's content panel.
        mLeaveDialog?.contentPanel?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        mLeaveDialog?.setContent("", getString(R.string.dr5_giveup_pay_or_not))
        mLeaveDialog?.show()
    }

}
