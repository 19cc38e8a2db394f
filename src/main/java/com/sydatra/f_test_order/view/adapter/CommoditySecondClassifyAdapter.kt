/*
 * Shows category names as single-choice chips. Each row is styled from its item's selected flag. A
 * tap moves the selection to the tapped row, redraws every row, then reports the tap to the item
 * click listener.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.CommodityData

class CommoditySecondClassifyAdapter(context: Context?, list: List<CommodityData>) :
    BaseAdapter<CommodityData>(
        context, R.layout.dr2_item_second_classify, list
    ) {

    /**
     * Holds the list given to the constructor, whose selected flags the click handler rewrites.
     */
    var menuList: List<CommodityData> = ArrayList<CommodityData>()

    init {
        menuList = list
    }


    override fun setContent(holder: BaseHolder, item: CommodityData, position: Int) {
        holder.setTextViewText(R.id.tv_classify_name, item.categoryName)
        // Both branches set the background and the text colour, so a reused row never keeps the
        // other state's look.
        if (item.selected) {
            holder.setBackgroundResource(R.id.tv_classify_name, R.drawable.dr_bg_34b1ff_108cff_26_shape)
            holder.setTextViewColor(R.id.tv_classify_name,context, R.color.white)
        } else {
            holder.setBackgroundResource(R.id.tv_classify_name, R.drawable.dr_bg_ffffff_26_shape)
            holder.setTextViewColor(R.id.tv_classify_name,context, R.color.color_262728)
        }
    }

    override fun setListener(holder: BaseHolder, item: CommodityData, position: Int) {
        holder.setViewClick(R.id.layout) { v: View? ->
            for (i in menuList.indices) {
                menuList[i].selected = false
            }
            if (position < menuList.size) {
                menuList[position].selected = true
            }
            notifyDataSetChanged()
            mOnItemClickListener?.onItemClick(position, item)
        }

    }


}
