/*
 * Binds order products to rows that show the name, the price, an optional report duration and a
 * needs-apply badge, and opens the apply-order screen when the badge is tapped. The adapter starts
 * with an empty list.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.libutils.DensityUtil

class ConfirmOrderProjectAdapter constructor(context: Context?) :
    BaseAdapter<ConfirmOrderData.PvDiagOrderProductData>(
        context, R.layout.dr5_adapter_confirmorder_project_item, ArrayList()
    ) {
    override fun setContent(holder: BaseHolder, item: ConfirmOrderData.PvDiagOrderProductData, position: Int) {
        holder.setTextViewText(
            R.id.tv_projectName,
            item.productName + ""
        )

        // The price text is the currency symbol string followed directly by suggestPrice, with no
        // separator.
        holder.setTextViewText(
            R.id.tv_project_price,
            mContext.getString(R.string.dr_RMB_symbol) + item.suggestPrice
        )
        // An empty or null duration makes the label INVISIBLE rather than GONE, so it still takes
        // up its space in the row and the row layout stays the same.
        if (!TextUtils.isEmpty(item.reportDuration)) {
            holder.setTextViewText(R.id.tv_project_time, item.reportDuration)
            (holder.getView(R.id.tv_project_time) as TextView).visibility = View.VISIBLE
        } else {
            (holder.getView(R.id.tv_project_time) as TextView).visibility = View.INVISIBLE
        }
        (holder.getView(R.id.tv_project_time) as TextView).background =
            ShapeDrawable.ShapeDrawableBuilder()
                .setShape(GradientDrawable.RECTANGLE)
                .setColor(mContext.resources.getColor(R.color.color_F4F8FF))
                .setCornerRadius(DensityUtil.dip2px(context, 4f)).build()

        // Only the value 1 shows the badge; any other value removes it from the layout.
        if (item.needApply == 1) {  //需要申请标志
            (holder.getView(R.id.tv_project_needApplyTag) as ImageView).visibility = View.VISIBLE
        } else {
            (holder.getView(R.id.tv_project_needApplyTag) as ImageView).visibility = View.GONE
        }


    }

    override fun setListener(holder: BaseHolder, item: ConfirmOrderData.PvDiagOrderProductData, position: Int) {
        // The badge can be tapped only while it is shown, since a GONE view gets no touches; the
        // tap routes with this row's productId.
        holder.setViewClick(R.id.tv_project_needApplyTag) {
            RouterUtil.Dr2ApplyOrderActivityRouter.startDr2ApplyOrderActivity(item.productId)

        }

    }

}
