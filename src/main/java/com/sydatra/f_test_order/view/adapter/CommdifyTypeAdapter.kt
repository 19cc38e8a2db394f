/*
 * Shows each BaseTag as a named chip. The whole item is hidden when its content is null or empty.
 * The chip background is picked from mType, and a tap on the item is forwarded to the adapter's
 * item click listener.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_test_order.R

class CommdifyTypeAdapter(
    context: Context,
    list: List<BaseTag>
) : BaseCommonAdapter<BaseTag>(context, R.layout.dr2_tag_commdify_type, list) {

    /**
     * A value of 1 gives the fafafa background, and any other value gives the eff1f5 one. The
     * value is read only while binding, so rows bound earlier keep their old background.
     */
    var mType = 1

    fun setType(type: Int) {
        mType = type
    }


    override fun setContent(holder: BaseCommonHolder?, tag: BaseTag?, viewType: Int) {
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

    override fun setListener(holder: BaseCommonHolder?, tag: BaseTag?, viewType: Int) {
        holder?.setViewClick(R.id.layout) {
            // The listener receives null as its first argument and the viewType, not an index into
            // the list, as its third.
            onItemClickListener?.onItemClick(null,holder,viewType)
        }
    }
}
