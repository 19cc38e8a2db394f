/*
 * Binds comparison rows. Each row shows two product names, a count of shared items and a grid of
 * those items whose length a per-row toggle controls. Every bind makes a new repeatList and a
 * RepeatSmallItemAdapter over it, fills the list with at most four items and attaches it to the
 * row's grid. setRepeatSmallList then refills the same list according to the row's isExpand flag.
 * Clicking the toggle flips isExpand on the row's data and requests a rebind of that row, which is
 * the only path that changes the grid's length.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.RepeatItemData
import com.sydatra.libwidget.view.NoScrollGridView

class RepeatItemCompareAdapter(context: Context?, list: MutableList<RepeatItemData>) : BaseAdapter<RepeatItemData>(context, R.layout.dr5_item_repeat_item, list) {

    /**
     * Replaced on each bind with a fresh list for that row, filled before the grid adapter is attached.
     */
    var repeatList: MutableList<RepeatItemData.ItemListData> = ArrayList()

    // Collapsed: at most the first four items; expanded: all items
    private fun setRepeatSmallList(isExpand: Boolean, itemList: List<RepeatItemData.ItemListData>?) {
        repeatList.clear()
        if (!isExpand) {
            if (itemList != null && itemList.isNotEmpty()) {
                // For example, six items keep indexes 0 to 3, while exactly four items go through
                // addAll and are all kept.
                if (itemList.size > 4) {
                    repeatList.add(itemList[0])
                    repeatList.add(itemList[1])
                    repeatList.add(itemList[2])
                    repeatList.add(itemList[3])
                } else {
                    repeatList.addAll(itemList)
                }
            }
        } else {
            if (itemList != null && itemList.isNotEmpty()) {
                repeatList.addAll(itemList)
            }
        }
    }

    override fun setContent(holder: BaseHolder, item: RepeatItemData, position: Int) {
        holder.setTextViewText(R.id.item_1, item.baseProductName1)
        holder.setTextViewText(R.id.item_2, item.baseProductName2)

        // The count is the full itemList size, not the number of items the grid shows.
        holder.setTextViewText(R.id.tv_item_count, String.format(context!!.getString(R.string.dr_repeat_item_num), item.itemList?.size))
        // The grid adapter wraps this row's list, so it must be filled before notifyDataSetChanged
        // below.
        repeatList = ArrayList()
        val adapter = RepeatSmallItemAdapter(mContext, repeatList)
        setRepeatSmallList(false, item.itemList)
        (holder.getView(R.id.src_item_list) as NoScrollGridView).adapter = adapter
        adapter.notifyDataSetChanged()
        // A null itemList counts as empty; rows with four or fewer items hide the toggle and stay
        // fully shown.
        if ((item.itemList?.size ?: 0) > 4) {
            holder.setViewVisibly(R.id.tv_check_layout, View.VISIBLE)
            // When isExpand is true, the toggle shows the dr_check_all text with a down arrow and
            // the list is cut to four items. When it is false, the toggle shows dr5_check_no_all
            // with an up arrow and the list holds every item. For example, a row with seven items
            // and isExpand false lists all seven.
            if (item.isExpand) {
                holder.setTextViewText(R.id.tv_check, mContext.getString(R.string.dr_check_all))

                val textView = holder.getView(R.id.tv_check) as TextView
                var drawable = mContext.resources.getDrawable(R.drawable.dr_icon_arrow_down_gray)
                // setCompoundDrawables draws a drawable only within its own bounds, so the bounds
                // are first set to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                textView.setCompoundDrawables(null, null, drawable, null)
                setRepeatSmallList(false, item.itemList)
            } else {
                holder.setTextViewText(R.id.tv_check, mContext.getString(R.string.dr5_check_no_all))

                val textView = holder.getView(R.id.tv_check) as TextView
                var drawable = mContext.resources.getDrawable(R.drawable.dr_icon_arrow_up_gray)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                textView.setCompoundDrawables(null, null, drawable, null)
                setRepeatSmallList(true, item.itemList)
            }
        } else {
            holder.setViewVisibly(R.id.tv_check_layout, View.GONE)
        }
    }

    override fun setListener(holder: BaseHolder, item: RepeatItemData, position: Int) {
        holder.setViewClick(R.id.tv_check_layout) {
            // This uses the position captured at bind time. notifyItemChanged rebinds this row, so
            // setContent reads the new flag and refills the grid.
            datas[position].isExpand = !datas[position].isExpand
            notifyItemChanged(position)
        }
    }


}
