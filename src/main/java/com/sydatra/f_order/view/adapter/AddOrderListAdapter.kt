/*
 * Binds AddOrderData items into order rows. Each row shows the order time, price, serial number,
 * audit remark, a state label, action buttons and product tags. Patient fields are always hidden
 * in this list. The state label and buttons follow OrderStateModelFactory's add-order model for
 * item.state. The registered child ids send taps on the row and its buttons to whatever child
 * click listener the list owner installs.
 */
package com.sydatra.f_order.view.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_order.R
import com.sydatra.f_order.data.AddOrderData
import com.sydatra.f_order.factory.OrderStateModelFactory

class AddOrderListAdapter(layoutId: Int, list: MutableList<AddOrderData>?) :
    BaseQuickAdapter<AddOrderData, BaseViewHolder>(layoutId, list) {

    init {
        // Only views registered here report taps to the adapter's child click listener.
        addChildClickViewIds(R.id.ctl_order_item)
        addChildClickViewIds(R.id.tv_read_report)
        addChildClickViewIds(R.id.tv_to_pay)
        addChildClickViewIds(R.id.tv_cancel_order)
    }

    override fun convert(holder: BaseViewHolder, item: AddOrderData) {

        holder.setText(
            R.id.tv_order_time,
            String.format(context.resources.getString(R.string.dr3_order_time, item.orderTime))
        )
        // The price string is parsed as HTML, and 63 is HtmlCompat's compact mode flag. The price
        // value is thirdPartyPay passed through formatDouble.
        holder.setText(
            R.id.tv_order_price,
            HtmlCompat.fromHtml(
                String.format(
                    context.getString(R.string.dr3_order_price),
                    item.thirdPartyPay.formatDouble()
                ), 63
            )
        )
        holder.setText(
            R.id.tv_order_sn,
            String.format(String.format(context.resources.getString(R.string.dr3_order_sn2), item.sn))
        )
        holder.setText(
            R.id.tv_order_tips,
            String.format(context.resources.getString(R.string.dr3_order_tips), item.auditRemark)
        )
        holder.setGone(R.id.tv_patient_id, true)
        holder.setGone(R.id.tv_patient_name, true)
        holder.setGone(R.id.tv_patient_info, true)

        holder.setGone(R.id.tv_order_sn, false)
        // The audit remark is only shown when there is one
        holder.setGone(R.id.tv_order_tips, item.auditRemark.isEmpty())

        // The cancel button is shown only for states 30, 40 and 41. Any other state, including an
        // unknown one, hides it, and the state model has no say here.
        holder.setGone(
            R.id.tv_cancel_order,
            item.state != 30 && item.state != 40 && item.state != 41
        )

        val orderStateModel = OrderStateModelFactory.getAddOrderStateModel(item.state)
        // An unknown state gets no model, so the state text is cleared and the buttons hidden.
        orderStateModel?.let {
            holder.setText(R.id.tv_order_state, it.text)
            holder.getView<TextView>(R.id.tv_order_state)
                .setTextColor(Color.parseColor(it.color))
            // In this list the report button stays hidden even when a model exists. Only the pay
            // button follows showToPay.
            holder.setGone(R.id.tv_read_report, true)
            holder.setGone(R.id.tv_to_pay, !it.showToPay)
        }
        if (orderStateModel == null) {
            holder.setText(R.id.tv_order_state, "")
            holder.setGone(R.id.tv_read_report, true)
            holder.setGone(R.id.tv_to_pay, true)
        }
        // The product tags get a new adapter on every bind, so a recycled row never keeps another
        // item's products.
        val tagLayout = holder.getView<TagLayout>(R.id.tl_tab_layout)
        tagLayout.adapter = OrderProductsAdapter(
            context, R.layout.dr3_tag_item_product, item.productNameList
        )
    }
}
