/*
 * Binds search-history tags. An item with empty content is hidden, the tag background follows
 * mType, and a tap on the layout is passed to onItemClickListener with the row position.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_test_order.R

/**
 * @Description 搜索历史标签adapter
 */
class SearchHistoryeAdapter(mContext: Context, list: List<BaseTag>) :
    BaseCommonAdapter<BaseTag>(mContext, R.layout.dr2_item_search_history, list) {

   /**
    * A value of 1 selects one background and any other value selects the second one. setType only
    * stores the value, so rows already bound keep their old background until they are bound again.
    */
   var mType: Int = 1

    fun setType(type: Int) {
        this.mType = type
    }

    override fun setContent(holder: BaseCommonHolder?, tag: BaseTag?, i: Int) {
        holder?.setTextViewText(R.id.tg_name, tag?.content)
        if (TextUtils.isEmpty(tag?.content)) {
            holder?.setViewVisibly(R.id.layout, View.GONE)
        } else {
            holder?.setViewVisibly(R.id.layout, View.VISIBLE)
        }
        if (mType == 1) {
            holder?.setBackgroundResource(R.id.tg_name, R.drawable.dr_bg_fafafa_10_shape)
        } else {
            holder?.setBackgroundResource(R.id.tg_name, R.drawable.dr_bg_eff1f5_10_shape)
        }
    }

    override fun setListener(holder: BaseCommonHolder?, data: BaseTag?, i: Int) {
        holder?.setViewClick(R.id.layout, View.OnClickListener {
            // The view argument is null, and only the holder and position are passed.
            onItemClickListener?.onItemClick(null, holder, i)
        })
    }
}
