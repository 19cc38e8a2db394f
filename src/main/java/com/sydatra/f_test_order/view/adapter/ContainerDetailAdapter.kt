/*
 * Shows container detail lines as name/value rows in a striped card. Each row's background is
 * picked from its position, and tapping a row reports it to the item click listener.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ContainerItemData

class ContainerDetailAdapter (context: Context?, list: List<ContainerItemData.ContainerItemData>) :  BaseAdapter<ContainerItemData.ContainerItemData>(
    context, R.layout.dr2_item_container_detail, list) {


    override fun setContent(holder: BaseHolder, item: ContainerItemData.ContainerItemData, position: Int) {
        holder.setTextViewText(R.id.tv_item_name,item.itemName)
        holder.setTextViewText(R.id.tv_consumer_item_data,item.itemData)
        // Even rows use F4F8FF and odd rows E5EFFF. Row 0 takes the top-rounded shape and the last
        // row the bottom-rounded one, so 4 rows give: top shape, E5EFFF, F4F8FF, E5EFFF bottom
        // shape. A one-row list gets only the top shape, since position 0 is checked first.
        if (position % 2 == 0) {
            if (position==0) {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.dr_bg_f4f8ff_10_top_shape)
            } else {
                if (position==datas.size-1) {
                    holder.setBackgroundResource(R.id.item_layout, R.drawable.dr_bg_f4f8ff_10_bottom_shape)
                } else {
                    holder.setBackgroundResource(R.id.item_layout, R.color.color_F4F8FF)

                }
            }
        } else {
            if (position==datas.size-1) {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.dr_bg_e5efff_10_bottom_shape)
            } else {
                holder.setBackgroundResource(R.id.item_layout, R.color.color_E5EFFF)
            }
        }



    }

    override fun setListener(holder: BaseHolder, item: ContainerItemData.ContainerItemData, position: Int) {

        holder.setViewClick(R.id.item_layout) {
            mOnItemClickListener?.onItemClick(position, item)
        }

    }

}
