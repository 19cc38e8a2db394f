/*
 * Fills each grid cell with an item name. Tapping the cell's layout opens the repeat detail screen
 * for that item's id through RouterUtil. The list it shows comes from RepeatItemCompareAdapter,
 * which refills it for each row.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.RepeatItemData.ItemListData

class RepeatSmallItemAdapter(context: Context, list: MutableList<ItemListData>) : BaseCommonAdapter<ItemListData>(context, R.layout.dr5_item_repeat_item_tag, list) {

    override fun setContent(holder: BaseCommonHolder, item: ItemListData, position: Int) {
        holder.setTextViewText(R.id.tv_item_name, item.itemName)
    }

    override fun setListener(holder: BaseCommonHolder, item: ItemListData, position: Int) {
        holder.setViewClick(R.id.layout) {
            // The item is the one bound to this cell, so each tap routes by that cell's itemId.
            RouterUtil.Dr2RepeatDetailActivityRouter.startDr2RepeatDetailActivity(item.itemId)
        }
    }
}
