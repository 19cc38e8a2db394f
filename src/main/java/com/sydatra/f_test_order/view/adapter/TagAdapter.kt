/*
 * Binds TagString items into the tv_tag view of a layout the caller supplies. A tag equal to 1
 * gets one background and text colour pair. Any other value, including a null item, gets the other
 * pair.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.data.TagString
import com.sydatra.f_test_order.R
import androidx.core.content.ContextCompat

class TagAdapter(context: Context?, itemLayout: Int, list: List<TagString>?) :
    BaseCommonAdapter<TagString>(context, itemLayout, list) {
    override fun setContent(holder: BaseCommonHolder?, string: TagString?, i: Int) {
        holder?.setTextViewText(R.id.tv_tag, string?.content)
        // For example, tag 1 gets the fffae9 background with color_FF833D text, and tag 0 gets the
        // f4f8ff background with color_0C62EB text.
        holder?.setBackground(
            R.id.tv_tag,
            ContextCompat.getDrawable(mContext, if (string?.tag == 1) R.drawable.dr_bg_fffae9_22_5_shape else R.drawable.dr_bg_f4f8ff_20_shape)
        )
        holder?.setTextViewColor(
            R.id.tv_tag,
            mContext,
            if (string?.tag == 1) R.color.color_FF833D else R.color.color_0C62EB
        )
    }

    override fun setListener(holder: BaseCommonHolder?, data: TagString?, i: Int) {

    }
}
