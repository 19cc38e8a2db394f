/*
 * Binds a list of attention tags and draws each row in one of three styles, chosen by the item's
 * type. It also sends taps on the apply icon to the apply-order screen. setContent picks which of
 * three views is visible and styles the one that shows. setListener only wires the apply icon and
 * passes along the item's id.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.R
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.CommdifyAttentionData

class CommdifyAttentionAdapter(context: Context, list: MutableList<CommdifyAttentionData>) :
    BaseCommonAdapter<CommdifyAttentionData>(
        context,
        R.layout.dr_tag_project_attention,
        list
    ) {
    /**
     * Each branch sets the visibility of all three views (tv_tag, sex_layout, iv_need_apply), so a
     * row never depends on what an earlier bind left visible. Dropping one of these calls could
     * leave a stale view on screen.
     */
    override fun setContent(holder: BaseCommonHolder, item: CommdifyAttentionData, position: Int) {
        when (item.type) {
            2 -> {
                holder.setViewVisibly(R.id.tv_tag, View.GONE)
                holder.setViewVisibly(R.id.sex_layout, View.VISIBLE)
                holder.setViewVisibly(R.id.iv_need_apply, View.GONE)
                // Colour, background and icon depend on whether the content text contains the
                // localized male string. Any other text, including an empty one, gets the female
                // styling.
                if (item.content.contains(mContext.getString(R.string.dr_male))) {
                    holder.setTextViewColor(R.id.tv_sex, mContext, R.color.color_229FFF)
                    holder.setBackgroundResource(R.id.sex_layout, R.drawable.dr_bg_eef8ff_9_shape)
                    holder.setImageResource(R.id.iv_sex, R.drawable.dr_icon_male)
                } else {
                    holder.setTextViewColor(R.id.tv_sex, mContext, R.color.color_FF7474)
                    holder.setBackgroundResource(R.id.sex_layout, R.drawable.dr_bg_fff9f9_9_shape)
                    holder.setImageResource(R.id.iv_sex, R.drawable.dr_icon_female)
                }
                holder.setTextViewText(R.id.tv_sex, item.content)
            }
            // Type 3 shows only the apply icon and does not draw the item's content at all.
            3 -> {
                holder.setViewVisibly(R.id.tv_tag, View.GONE)
                holder.setViewVisibly(R.id.sex_layout, View.GONE)
                holder.setViewVisibly(R.id.iv_need_apply, View.VISIBLE)
            }
            else -> {
                // Every type other than 2 and 3 falls here and shows the content as a plain tag
                // with a fixed background and text colour.
                holder.setViewVisibly(R.id.tv_tag, View.VISIBLE)
                holder.setViewVisibly(R.id.sex_layout, View.GONE)
                holder.setViewVisibly(R.id.iv_need_apply, View.GONE)
                holder.setBackgroundResource(R.id.tv_tag, R.drawable.dr_bg_f4f8ff_9_shape)
                holder.setTextViewColor(R.id.tv_tag, mContext, R.color.color_0C62EB)
                holder.setTextViewText(R.id.tv_tag, item.content)
            }
        }
    }

    override fun setListener(
        holder: BaseCommonHolder,
        item: CommdifyAttentionData,
        position: Int
    ) {
        // The handler captures this item's id, so a tap opens the apply-order screen for the row
        // it was bound with. The handler is attached for every type, but the icon is visible only
        // for type 3.
        holder.setImageViewClick(R.id.iv_need_apply) {
            RouterUtil.Dr2ApplyOrderActivityRouter.startDr2ApplyOrderActivity(item.id)
        }
    }
}
