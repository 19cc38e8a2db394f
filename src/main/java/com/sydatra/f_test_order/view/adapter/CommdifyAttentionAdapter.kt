/*
 * Styles one attention tag according to its type. Type 2 shows a sex badge, with blue colours and
 * a male icon when the content contains the male string and pink colours with a female icon
 * otherwise. Type 3 is a blue text tag. Every other type is an orange text tag that hides itself
 * when its content is empty. Each branch sets the visibility of both the text tag and the sex
 * layout, so the result never relies on what an earlier bind left. No click handling is attached.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.f_test_order.R
import com.sydatra.libutils.StringUtil

class CommdifyAttentionAdapter(
    context: Context,
    list: List<CommdifyAttentionData>
) : BaseCommonAdapter<CommdifyAttentionData>(context, R.layout.dr2_tag_commdify_attention, list) {

    override fun setContent(holder: BaseCommonHolder, item: CommdifyAttentionData, viewType: Int) {
        when (item.type) {
            2 -> {
                holder.setViewVisibly(R.id.tv_tag, View.GONE)
                holder.setViewVisibly(R.id.sex_layout, View.VISIBLE)
                // This is a substring test, so any content that lacks the male string, including
                // empty content, gets the female styling.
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
            // Types 2 and 3 never hide their view on empty content. Only the default branch does.
            3 -> {
                holder.setViewVisibly(R.id.tv_tag, View.VISIBLE)
                holder.setViewVisibly(R.id.sex_layout, View.GONE)
                holder.setBackgroundResource(R.id.tv_tag, R.drawable.dr_bg_f4f8ff_9_shape)
                holder.setTextViewColor(R.id.tv_tag, mContext, R.color.color_0C62EB)
                holder.setTextViewText(R.id.tv_tag, item.content)
            }
            else -> {
                holder.setViewVisibly(R.id.tv_tag, View.VISIBLE)
                holder.setViewVisibly(R.id.sex_layout, View.GONE)
                holder.setBackgroundResource(R.id.tv_tag, R.drawable.dr_bg_fffae9_22_shape)
                holder.setTextViewColor(R.id.tv_tag, mContext, R.color.color_FF833D)
                holder.setTextViewText(R.id.tv_tag, item.content)

                // This check overrides the VISIBLE set above, so empty content ends up GONE for
                // the default types only.
                if(StringUtil.isEmpty(item.content)){
                    holder.setViewVisibly(R.id.tv_tag, View.GONE)
                } else{
                    holder.setViewVisibly(R.id.tv_tag, View.VISIBLE)
                }
            }
        }
    }

    override fun setListener(
        holder: BaseCommonHolder,
        item: CommdifyAttentionData,
        viewType: Int
    ) {
    }
}
