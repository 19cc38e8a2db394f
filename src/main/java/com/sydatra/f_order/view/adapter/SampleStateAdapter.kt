/*
 * Draws a vertical logistics timeline. Each LogisticsStateLog row shows its state, its time and a
 * detail line built from a name, a masked phone number and a second description. A row's position
 * in the constructor list decides its connector lines and styling, so the last entry is drawn as
 * the current state.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.extend.isVisible
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderDetailData

class SampleStateAdapter(
    context: Context?,
    layoutId: Int,
    list: List<OrderDetailData.LogisticsStateLog>
) : BaseAdapter<OrderDetailData.LogisticsStateLog>(context, layoutId, list) {

    /**
     * Kept so setContent can compare position with the list size; this assumes the list matches
     * what the adapter displays.
     */
    val mListData = list

    override fun setContent(
        holder: BaseHolder?,
        log: OrderDetailData.LogisticsStateLog?,
        position: Int
    ) {
        if (holder == null) {
            return
        }

        log?.let {
            holder.setTextViewText(R.id.tv_sample_state, it.logisticsStateDesc1)
            holder.setTextViewText(R.id.tv_sample_date, it.time)
            holder.setTextViewText(
                R.id.tv_sample_state_detail, String.format(
                    context.resources.getString(R.string.dr3_sample_state_detail),
                    it.name,
                    // mask the middle digits of longer phone numbers
                    it.phone?.let { phone ->
                        if (phone.length > 8) {
                            // Indices 3 to 6 become four asterisks, so an 11-digit number keeps
                            // its first 3 and last 4 digits; numbers of 8 or fewer digits stay
                            // whole.
                            phone.replaceRange(3, 7, "****")
                        } else {
                            phone
                        }
                    },
                    it.logisticsStateDesc2
                )
            )
        }

        // With no logs there is no row to style, so the size-based styling below is skipped.
        if (mListData.isEmpty()) {
            return
        }

        // With three logs, row 0 hides its top line and row 2 hides its bottom line; a single log
        // hides both.
        holder.getView<View>(R.id.v_line_top).isVisible(position != 0)
        holder.getView<View>(R.id.v_line_bottom).isVisible(position != mListData.size - 1)
        // Only the last row gets this circle background and the black text set in the three calls
        // below; every earlier row uses the other color.
        holder.setBackground(
            R.id.v_state_circle,
            ContextCompat.getDrawable(mContext, if (position == mListData.size - 1) R.drawable.dr_bg_108cff_5_shape else R.drawable.dr_bg_ecedf0_5_shape)
        )
        holder.setTextViewColor(
            R.id.tv_sample_state, mContext,
            if (position == mListData.size - 1) R.color.black else R.color.color_91959D
        )
        holder.setTextViewColor(
            R.id.tv_sample_date, mContext,
            if (position == mListData.size - 1) R.color.black else R.color.color_91959D
        )
        holder.setTextViewColor(
            R.id.tv_sample_state_detail, mContext,
            if (position == mListData.size - 1) R.color.black else R.color.color_91959D
        )
    }

    /**
     * Rows register no click handlers.
     */
    override fun setListener(
        holder: BaseHolder?,
        log: OrderDetailData.LogisticsStateLog?,
        position: Int
    ) {

    }
}
