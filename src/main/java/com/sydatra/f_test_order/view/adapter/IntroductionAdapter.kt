/*
 * Lists name and text pairs and picks each row's background from its position, so the rows form
 * one rounded block. A single row gets one fully rounded shape. With more rows, position 1 gets a
 * rounded top and the last row a rounded bottom, and the other rows alternate between two flat
 * colours by parity. The bottom shape's colour follows the same parity rule as the flat rows.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.IntroductionData

class IntroductionAdapter(
    context: Context?, list: List<IntroductionData>?
) : BaseAdapter<IntroductionData>(context, R.layout.dr2_item_introduction, list) {

    override fun setContent(helper: BaseHolder?, data: IntroductionData?, position: Int) {
        helper?.setTextViewText(R.id.tv_title, data?.name)
        helper?.setTextViewText(R.id.tv_context, data?.context)
        if (datas.size == 1) {
            helper?.setBackground(
                R.id.cl_introduction, mContext.getDrawable(R.drawable.dr_bg_f4f8ff_10_shape)
            )
        } else if (datas.size > 1) {
            if (position == 1) {
                helper?.setBackground(
                    R.id.cl_introduction, mContext.getDrawable(R.drawable.dr_bg_f4f8ff_10_top_shape)
                )
            }
            if (position == datas.size - 1) {
                // Example: with 5 rows the last index 4 is even, so it gets the E5EFFF bottom
                // shape, matching the even-position flat colour. With 4 rows, index 3 is odd and
                // gets the F4F8FF bottom shape.
                if ((datas.size - 1) % 2 == 0) {
                    helper?.setBackground(
                        R.id.cl_introduction,
                        mContext.getDrawable(R.drawable.dr_bg_e5efff_10_bottom_shape)
                    )
                } else {
                    helper?.setBackground(
                        R.id.cl_introduction,
                        mContext.getDrawable(R.drawable.dr_bg_f4f8ff_10_bottom_shape)
                    )
                }
            }
            // Rows without a rounded shape get a flat colour chosen from their position.
            if (position != 1 && position != datas.size - 1) {
                // Position 0 also lands here when there are several rows; being even, it gets the
                // E5EFFF colour.
                if (position % 2 == 0) {
                    helper?.setBackground(R.id.cl_introduction, mContext.getDrawable(R.color.color_E5EFFF))
                } else {
                    helper?.setBackground(R.id.cl_introduction, mContext.getDrawable(R.color.color_F4F8FF))
                }
            }
        }
    }

    override fun setListener(helper: BaseHolder?, data: IntroductionData?, position: Int) {
    }
}
