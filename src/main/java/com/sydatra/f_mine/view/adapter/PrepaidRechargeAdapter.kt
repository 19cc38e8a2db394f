/*
 * Drives a grid of recharge amounts that works as a single-choice selector. setContent draws each
 * cell from its item's isSelect flag. The click handler in setListener changes the flags across
 * the whole list and then redraws every cell, so the two methods share the isSelect state.
 */
package com.sydatra.f_mine.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.PrepaidRechargeData

class PrepaidRechargeAdapter(context: Context?, list: MutableList<PrepaidRechargeData>?) :
    BaseCommonAdapter<PrepaidRechargeData>(context, R.layout.dr4_grid_item_recharge_amount, list){

    override fun setContent(
        holder: BaseCommonHolder?,
        item: PrepaidRechargeData,
        position: Int
    ) {
        holder?.setTextViewText(R.id.tv_amount_name,item.name)
        // Selected cells get the filled background and white text, and all others get the outlined
        // background and dark text.
        if (item.isSelect){
            holder?.setBackground(R.id.tv_amount_name,mContext?.getDrawable(R.drawable.dr_bg_ff9f0f_ff570f_5_shape))
            holder?.setTextViewColor(R.id.tv_amount_name, mContext, R.color.white)
        }else{
            holder?.setBackground(R.id.tv_amount_name,mContext?.getDrawable(R.drawable.dr_bg_ffffff_dde0e6_0_5_stroke_5_shape))
            holder?.setTextViewColor(R.id.tv_amount_name, mContext, R.color.color_262728)
        }
    }

    override fun setListener(
        holder: BaseCommonHolder?,
        item: PrepaidRechargeData,
        position: Int
    ) {
        // Clicking an unselected cell clears every flag, selects this item and only then notifies
        // the outside listener. Clicking the already selected cell keeps it selected and sends no
        // notification. Both paths call notifyDataSetChanged, which rebinds every cell through
        // setContent.
        holder?.OnClickListener { view ->
            if (!item.isSelect) {
                getmDataList()?.forEach { it.isSelect = false }
                item.isSelect = true
                onItemClickListener?.onItemClick(view, holder, position)
            }
            notifyDataSetChanged()
        }
    }
}
