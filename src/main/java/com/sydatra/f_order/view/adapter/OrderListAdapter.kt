/*
 * Binds OrderListData.Data items into order rows showing the patient, time, price, type tips,
 * state buttons, product tags and a batch checkbox. Which views show depends on orderType (2 is
 * retake, 3 is POCT) and on the batch flag. enableBatch sets that flag and rebinds every row, so
 * visible rows switch mode together. Each item's isSelect picks its checkbox image. Taps on
 * registered ids, ll_batch included, go to the owner's child click listener.
 */
package com.sydatra.f_order.view.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderListData
import com.sydatra.f_order.factory.OrderStateModelFactory
import java.text.DecimalFormat

class OrderListAdapter(layoutId: Int, list: MutableList<OrderListData.Data>?) :
    BaseQuickAdapter<OrderListData.Data, BaseViewHolder>(layoutId, list) {
    /**
     * A patientSex of 1 shows 女, and any other value, unknown ones included, shows 男.
     */
    val FEMALE = 1
    val RETAKE_TYPE = 2
    val POCT_TYPE = 3
    private var batch = false

    init {
        addChildClickViewIds(R.id.ctl_order_item)
        addChildClickViewIds(R.id.tv_read_report)
        addChildClickViewIds(R.id.tv_to_pay)
        addChildClickViewIds(R.id.tv_cancel_order)
        addChildClickViewIds(R.id.ll_batch)

    }

    /**
     * notifyDataSetChanged is needed because convert reads batch and would otherwise only apply
     * the change to rows bound later.
     */
    fun enableBatch(batch: Boolean) {
        this.batch = batch
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: OrderListData.Data) {
        holder.setText(R.id.tv_patient_name, item.patientName)
        holder.setText(
            R.id.tv_patient_info,
            " | ${if (item.patientSex == FEMALE) "女" else "男"} | ${item.age}岁"
        )
        holder.setText(
            R.id.tv_order_time,
            String.format(context.resources.getString(R.string.dr3_order_time, item.orderTime))
        )
        // Retake orders always show a price of 0.00, whatever their totalCost is.
        if (item.orderType == RETAKE_TYPE) {
            holder.setText(
                R.id.tv_order_price,
                HtmlCompat.fromHtml(String.format(context.getString(R.string.dr3_order_price), "0.00"), 63)
            )
        } else {
            // DecimalFormat("0.00") always gives two decimals with half-even rounding, so 12.5
            // becomes "12.50" and 3.456 becomes "3.46".
            val averageCost: String = DecimalFormat("0.00").format(item.totalCost)
            holder.setText(
                R.id.tv_order_price,
                HtmlCompat.fromHtml(
                    String.format(
                        context.getString(R.string.dr3_order_price), averageCost
                    ), 63
                )
            )

        }
        holder.setGone(R.id.tv_poct_tips, item.orderType != POCT_TYPE)
        // This is gone only for a non-POCT row outside batch mode. A POCT row always shows it, and
        // batch mode shows it on every row.
        holder.setGone(R.id.ll_identification, item.orderType != POCT_TYPE && !batch)
        holder.setGone(R.id.ll_batch, !batch)
        // Only POCT rows show a patient number, and it is filled from item.id.
        holder.setGone(R.id.tv_patient_id, item.orderType != POCT_TYPE)
        if (item.orderType == POCT_TYPE) {
            holder.setText(
                R.id.tv_patient_id,
                String.format(context.resources.getString(R.string.dr3_patient_num, item.id))
            )
        }
        // setVisible(true) makes the retake tip visible. Every other order type removes it from
        // the layout.
        if (item.orderType == RETAKE_TYPE) {
            holder.setVisible(R.id.tv_retake_tips, true)
        } else {
            holder.setGone(R.id.tv_retake_tips, true)
        }

        // When the state has no model, the state text is cleared and the buttons hidden.
        val orderStateModel = OrderStateModelFactory.getOrderStateModel(item.state)
        // Each button follows its own flag on the model: showCancel, showReport and showToPay.
        orderStateModel?.let {
            holder.setText(R.id.tv_order_state, it.text)
            holder.setTextColor(R.id.tv_order_state, Color.parseColor(it.color))
            holder.setGone(R.id.tv_cancel_order, !it.showCancel)
            holder.setGone(R.id.tv_read_report, !it.showReport)
            holder.setGone(R.id.tv_to_pay, !it.showToPay)
        }
        if (orderStateModel == null) {
            holder.setText(R.id.tv_order_state, "")
            holder.setGone(R.id.tv_cancel_order, true)
            holder.setGone(R.id.tv_read_report, true)
            holder.setGone(R.id.tv_to_pay, true)
        }
        val tagLayout = holder.getView<TagLayout>(R.id.tl_tab_layout)
        tagLayout.adapter =
            OrderProductsAdapter(context, R.layout.dr3_tag_item_product, item.orderProducts)
        // The image is set in both branches because holders are reused, and a checked icon would
        // otherwise carry over to an unselected item.
        val batchIV = holder.getView<ImageView>(R.id.iv_batch)
        if (item.isSelect) {
            batchIV.setImageResource(R.drawable.dr_icon_checkbox_checked)
        } else {
            batchIV.setImageResource(R.drawable.dr_icon_checkbox_uncheck)
        }
    }
}
