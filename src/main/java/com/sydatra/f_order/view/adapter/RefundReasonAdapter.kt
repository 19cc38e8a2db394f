/*
 * Shows one refund reason string per row in tv_cancel_reason, with no child click ids registered
 * and nothing else bound.
 */
package com.sydatra.f_order.view.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydatra.f_order.R

/**
 * 退款原因适配器
 */
class RefundReasonAdapter (@LayoutRes private val layoutResId: Int, data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_cancel_reason, item)
    }
}
