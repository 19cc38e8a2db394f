/*
 * Binds each ProductData row of an order or refund product list: the name, a price prefixed with
 * ¥, an optional checkbox icon and a refund-state label. Three constructor flags set the behaviour
 * of each instance: which price field is shown, whether the checkbox icon is drawn, and whether
 * baseProductName or productName is used. Tapping the name passes the row's position and item to
 * the item click listener held by the base adapter.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.setLeftIcon
import com.sydatra.f_order.R
import com.sydatra.f_order.data.ProductData

class OrderPayAdapter(context: Context?, layoutId: Int, list: List<ProductData>?,
                      var isSuggestPrice: Boolean = true, var showCheckBox: Boolean = false, var showBaseName: Boolean = false):
BaseAdapter<ProductData>(context, layoutId, list) {


    private val ADD_ORDER = 1
    /**
     * Refund-state codes compared with ProductData.refundState; any other value hides
     * tv_refund_state and sets its text to an empty string.
     */
    private val STATE_REFUNDING = 1
    private val STATE_HAD_REFUND = 2
    private val STATE_PART_REFUND = 3


    /**
     * A null holder or item returns before anything is bound, so the row's views are left as they
     * are.
     */
    override fun setContent(holder: BaseHolder?, data: ProductData?, position: Int) {
        if(holder == null ||data == null) return
        if(showCheckBox){
            // The icon follows data.isCheck at bind time, so changing the selection needs a rebind
            // of the row to update it.
            holder.getView<TextView>(R.id.tv_project_name).setLeftIcon(ContextCompat
                .getDrawable(context, if (data.isCheck) R.drawable.dr_icon_checkbox_checked2 else R.drawable.dr_icon_checkbox_uncheck2))
        }
        holder.setTextViewText(R.id.tv_project_name, if (showBaseName) data.baseProductName else data.productName)
        // With the default isSuggestPrice = true the row shows suggestPrice; RefundOrderAdapter
        // passes false, so refund cards show thirdPartyPay instead.
        val price = if (isSuggestPrice) data.suggestPrice else data.thirdPartyPay
        holder.setTextViewText(R.id.tv_project_price, "¥${formatDouble(price)}")
        //退款中、部分退款、已退款时显示退款状态
        val refumdStatus = if(data.refundState == STATE_REFUNDING || data.refundState == STATE_PART_REFUND || data.refundState == STATE_HAD_REFUND){ View.VISIBLE }else View.GONE
        holder.setViewVisibly(R.id.tv_refund_state, refumdStatus)
        // The label text uses the same three codes as the visibility check above, so a visible
        // label always gets a matching string.
        val statusStr = when(data.refundState){
            STATE_REFUNDING ->{ mContext.resources.getString(R.string.dr3_order_refund_ing) }
            STATE_PART_REFUND ->{ mContext.resources.getString(R.string.dr3_order_part_refund) }
            STATE_HAD_REFUND ->{ mContext.resources.getString(R.string.dr3_order_has_refund) }
            else ->{ "" }
        }
        holder.setTextViewText(R.id.tv_refund_state, statusStr)
    }

    override fun setListener(holder: BaseHolder?, data: ProductData?, position: Int) {
        holder?.setViewClick(R.id.tv_project_name){
            mOnItemClickListener?.onItemClick(position, data)
        }
    }
}
