/*
 * Lists labs by brand name and colours each name from the item's isSelect flag: one colour for
 * selected items, another for the rest. Row taps go to the base adapter's item click listener with
 * the position and the item. The layout id comes from the caller instead of being fixed here.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.LabData

class LabAdapter(context: Context?, layoutId: Int, list: List<LabData>?) :
    BaseAdapter<LabData>(context, layoutId, list) {
    override fun setContent(helper: BaseHolder, item: LabData, position: Int) {
        helper.setTextViewText(R.id.tv_lab_name, item.brandName)
        if (item.isSelect) {
            helper.setTextViewColor(R.id.tv_lab_name, context,  R.color.color_0C62EB)
        } else if (!item.isSelect) {
            helper.setTextViewColor(R.id.tv_lab_name, context, R.color.color_262728)
        }
    }

    override fun setListener(helper: BaseHolder, item: LabData, position: Int) {
        helper.OnClickListener {
            mOnItemClickListener?.onItemClick(
                position,
                item
            )
        }

    }

    fun setData() {
    }
}
