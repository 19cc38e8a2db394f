/*
 * Shows the refund records of one order, named by the "orderSn" extra, in a list that supports
 * only pull-down refresh. loadData shows a loading dialog and asks the view model for the list.
 * The mRefundOrderLiveData observer refills mRefundOrderData in place and notifies the adapter,
 * which reads that same list. Tapping "cancel" stores the row position and opens a confirm dialog,
 * whose OK button cancels that row's refund. A true result from mCancelOrderLiveData then reloads
 * the list. Tapping a truncated refund reason opens a bottom dialog with the full text.
 */
package com.sydatra.f_order.view.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.extend.getHeightView
import com.sydatra.common.extend.isEllipsized
import com.sydatra.common.view.widgets.dialog.CommonBottomTextDialog
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.f_order.R
import com.sydatra.f_order.data.RefundOrderData
import com.sydatra.f_order.databinding.Dr3ActivityRefundRecordBinding
import com.sydatra.f_order.view.adapter.RefundOrderAdapter
import com.sydatra.f_order.viewmodel.RefundRecordViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * @Description: 退款单记录
 */
@Route(path = "/order/refundrecordactivity")
class RefundRecordActivity : BaseViewBindingActivity<RefundRecordViewModel, Dr3ActivityRefundRecordBinding>() {

    /**
     * Read once in initData and passed to every list request; it stays null if the extra is
     * absent.
     */
    private var mOrderSn : String?= null
    // 退款单数据
    private val mRefundOrderData : MutableList<RefundOrderData> ?= mutableListOf()
    // 退款单Adapter
    private val mRefundOrderAdapter = RefundOrderAdapter(R.layout.dr3_recycle_item_refund_order, mRefundOrderData)

    override fun initData() {
        super.initData()

        mOrderSn = intent.getStringExtra("orderSn")
    }

    override fun initView() {
        super.initView()

        binding?.apply {
            plvRefundOrder.setAdapter(mRefundOrderAdapter)
            plvRefundOrder.setLinearLayout()
            // Pairs with the empty onLoadMore in initEvent, since the list request takes only the
            // order number and has no page to fetch.
            plvRefundOrder.setPushRefreshEnable(false)
        }
    }

    /**
     * Built on first use and then reused; later calls only swap its text.
     */
    private var refundReasonDialogs: CommonBottomTextDialog ?= null
    private fun showRefundReasonDialog(content: String ?= null) {
        if (refundReasonDialogs == null) {
            refundReasonDialogs = CommonBottomTextDialog(
                mContext,
                342F,
                getString(R.string.dr3_order_refund_order_reason_title),
                content
            )
        }

        // On the first call this repeats the constructor's content; on later calls it is the only
        // step that updates the text.
        refundReasonDialogs?.setContentText(content)
        refundReasonDialogs?.show()
    }

    /**
     * Set in the item click handler before the confirm dialog opens, so the OK button knows which
     * row to cancel; it is never reset.
     */
    private var mCurrentClickPosition : Int ?= null

    private var mRefundTipsDialog : CommonDialog ?= null
    private fun showRefundTipsDialog() {
        // A new dialog is built on every tap and replaces the reference, so onDestroy dismisses
        // only the latest one.
        mRefundTipsDialog = CommonDialog(this@RefundRecordActivity)
        mRefundTipsDialog?.apply {

            addButton(getString(com.sydatra.f_settle_account.R.string.dr5_cancle), CommonDialog.STYLE.GRAY) {
                dismiss()
            }
            addButton(getString(com.sydatra.f_settle_account.R.string.dr5_ok), CommonDialog.STYLE.BLUE) {
                dismiss()

                // 取消订单退款
                mCurrentClickPosition?.apply {
                    // Indexes the current list with the stored position and sends that row's
                    // refundSn; nothing is sent if no position was stored.
                    viewModel?.cancelOrder(mRefundOrderData?.get(this)?.refundSn)
                }
            }

            setCanceledOnTouchOutside(true)
            setContent("", getString(R.string.dr3_order_refund_tips))
            show()
        }
    }

    override fun initEvent() {
        super.initEvent()

        binding?.apply {

            plvRefundOrder.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener{

                override fun onRefresh() {
                    viewModel?.getRefundListForOrder(mOrderSn)
                }

                override fun onLoadMore() {
                }
            })

            mRefundOrderAdapter.setOnItemChildClickListener {_, view, position ->

                when (view?.id) {
                    // 点击退款原因
                    R.id.tv_refund_reason -> {
                        // The dialog opens only when the text is cut off; the full text is read
                        // from the data list at the same position, not from the view.
                        if ((view as TextView).isEllipsized()) {
                            showRefundReasonDialog(mRefundOrderData?.get(position)?.refundReason)
                        }
                    }

                    // 点击取消退款
                    R.id.tv_cancel_order -> {
                        mCurrentClickPosition = position
                        showRefundTipsDialog()
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {

            mRefundOrderLiveData.observe(this@RefundRecordActivity) {
                dismissLoadingDialog()
                binding?.plvRefundOrder?.setPullLoadMoreCompleted()

                // Cleared before the null check, so a null result empties the list, and the
                // adapter is told either way.
                mRefundOrderData?.clear()
                it?.apply {
                    mRefundOrderData?.addAll(this)
                }
                mRefundOrderAdapter.notifyDataSetChanged()

                // The 80F spacer footer is added only on the first result, so repeated refreshes
                // do not stack footers.
                if (!mRefundOrderAdapter.hasFooterLayout()) {
                    mRefundOrderAdapter.addFooterView(getHeightView(mContext, 80F))
                }
            }

            mCancelOrderLiveData.observe(this@RefundRecordActivity) {
                dismissLoadingDialog()

                // The loading dialog is closed for either result, but the list reloads only when
                // the cancel succeeded.
                if (it) {
                    viewModel?.getRefundListForOrder(mOrderSn)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()

        showLoadingDialog("", true)

        viewModel?.getRefundListForOrder(mOrderSn)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes the loading dialog and both dialogs so none of them outlives the activity.
        dismissLoadingDialog()

        refundReasonDialogs?.dismiss()
        mRefundTipsDialog?.dismiss()
    }
}
