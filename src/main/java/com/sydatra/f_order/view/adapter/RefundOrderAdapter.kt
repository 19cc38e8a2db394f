/*
 * Renders each refund order card: refund number, reason, date, total amount and remark, a nested
 * product list, a status label and a cancel button. Status text, colour and cancel visibility come
 * from the RefundStateModel that OrderStateModelFactory returns for the order's state. After
 * layout, the reason line gets a right arrow only when its text is cut off.
 */
package com.sydatra.f_order.view.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydatra.common.extend.isEllipsized
import com.sydatra.common.extend.setLinearLayoutManager
import com.sydatra.common.extend.setRiftIcon
import com.sydatra.f_order.R
import com.sydatra.f_order.data.RefundOrderData
import com.sydatra.f_order.data.RefundStateModel
import com.sydatra.f_order.factory.OrderStateModelFactory

/**
 * 退款订单列表适配器
 */
class RefundOrderAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<RefundOrderData>? = null) :
    BaseQuickAdapter<RefundOrderData, BaseViewHolder>(layoutResId, data) {

    /**
     * Registering these ids sends taps on the reason and cancel views to the host's child click
     * listener instead of the item click listener.
     */
    init {
        addChildClickViewIds(R.id.tv_refund_reason)
        addChildClickViewIds(R.id.tv_cancel_order)
    }

    override fun convert(holder: BaseViewHolder, data: RefundOrderData) {
        data ?: return
        //退款单号
        val refundSn = String.format(context.getString(R.string.dr3_order_refund_order_id), data.refundSn)
        holder.setText(R.id.tv_order_id, refundSn)
        //退款原因
        val refundReason = String.format(context.getString(R.string.dr3_order_refund_order_reason), data.refundReason)
        holder.setText(R.id.tv_refund_reason, refundReason)
        //退款申请日期
        val refundDate = String.format(context.getString(R.string.dr3_order_refund_order_date), data.cdatetime)
        holder.setText(R.id.tv_refund_date, refundDate)
        //退款总金额
        val totalPriceTxt = context.resources.getString(R.string.dr3_order_refund_order_total_price)
        val totalPrice = String.format(totalPriceTxt, data.refundThirdPay)
        holder.setText( R.id.tv_total_price, totalPrice)
        //退款说明
        val refundRemarkFormat = context.resources.getString(R.string.dr3_order_refund_remark)
        val remarkTips = String.format(refundRemarkFormat, data.refundRemark)
        holder.setText( R.id.tv_refund_tips,  remarkTips)
        // Hidden only for an empty remark; a null remark gives false here, so the view stays
        // shown.
        holder.setGone(R.id.tv_refund_tips, data.refundRemark?.isEmpty() == true)
        //产品itemList
        val rvProducts = holder.getView<RecyclerView>(R.id.rv_products)
        // A new OrderPayAdapter is built on every bind; passing false for isSuggestPrice makes its
        // rows show thirdPartyPay instead of suggestPrice.
        rvProducts.adapter = OrderPayAdapter(
            context,
            R.layout.dr3_recycle_item_pay,
            data.refundProductList,
            false
        )
        rvProducts.setLinearLayoutManager()
        //订单状态
        val stateModel: RefundStateModel? = OrderStateModelFactory.getRefundStateModel(data.state)
        // When the factory returns null, none of the state label, its colour or the cancel button
        // is updated.
        stateModel?.let {
            //订单状态文案
            holder.setText(R.id.tv_state, it.orderStateTitle)
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
            // so orderStateTitleColor must be in a form it accepts, such as #RRGGBB.
            holder.setTextColor(R.id.tv_state, Color.parseColor(it.orderStateTitleColor))
            //取消订单按钮
            holder.setGone(R.id.tv_cancel_order, !it.isShowCancel)
        }
        //退款原因
        val tvRefundReason = holder.getView<TextView>(R.id.tv_refund_reason)
        // Posting delays the check until the TextView has laid out its text, because before then
        // isEllipsized cannot tell whether the text was cut.
        tvRefundReason.post{
            tvRefundReason.setRiftIcon(
                if(tvRefundReason.isEllipsized)ContextCompat.getDrawable(context, R.drawable.dr_icon_arrow_right_gray)
                else null
            )
        }


    }


}
