/*
 * A bottom dialog listing cancel reasons; tapping one reports its position and text to
 * mDialogListener and closes the dialog. initData copies reasonList into the list the adapter
 * shows, initView creates the adapter, and initEvent hooks the item click onto it.
 */
package com.sydatra.f_order.view.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.common.extend.getHeightView
import com.sydatra.f_order.R
import com.sydatra.f_order.databinding.Dr3DialogCancelResonBinding
import com.sydatra.f_order.view.adapter.RefundReasonAdapter
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog

class OrderCancelReasonDialog(context: Context, maxHeight: Float,public var reasonList: List<String>)
    : BaseViewBindingBottomDialog<Dr3DialogCancelResonBinding>(context, maxHeight) {

    private var mRefundReasonAdapter: RefundReasonAdapter? = null
    private val mReasonList = mutableListOf<String>()

    override fun initData() {
        super.initData()
        // Clearing first keeps the reasons from doubling if initData runs again.
        mReasonList.clear();
        mReasonList.addAll(reasonList);
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let {
            it.vClose.setOnClickListener {
                dismiss()
            }
        }
        // The listener attaches only if initView has already created the adapter; otherwise this
        // call does nothing.
        mRefundReasonAdapter?.setOnItemClickListener { _, _, position ->
            mDialogListener?.onListen(position, mReasonList[position])
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        binding?.let {
            mRefundReasonAdapter = RefundReasonAdapter(R.layout.dr3_recycle_item_cancel_reson, mReasonList)
            it.rvReasonList.adapter = mRefundReasonAdapter
            it.rvReasonList.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mRefundReasonAdapter?.notifyDataSetChanged()
            // A spacer view built with height 10f is added below the last reason.
            mRefundReasonAdapter?.addFooterView(context.getHeightView(10f))
        }
    }

}
