/*
 * Shows login stores as a single-select list built on BaseAdapter. setContent fills each row with
 * name, address, an opened or not-opened label taken from state, and a background chosen by
 * isSelect. The click handler moves the single selection, redraws every row so backgrounds follow
 * isSelect, then reports the click.
 */
package com.sydatra.f_login.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_login.R
import com.sydatra.f_login.data.LoginStoresData

class LoginStoresAdapter (context: Context?, list: MutableList<LoginStoresData>?) : BaseAdapter<LoginStoresData>(context,
    R.layout.dr6_list_item_login_stores, list) {
    companion object{
        /**
         * Action code passed as the first argument of onItemClick on every row click.
         */
        const val CLICK = 1
    }

    override fun setListener(holder: BaseHolder?, data: LoginStoresData?, position: Int) {
        holder?.OnClickListener {
            // 单选：先清除其它门店的选中状态
            if (data != null && !data.isSelect) {
                // Clicking a store that is already selected skips this reset, so it stays
                // selected, but the click is still reported below.
                for (d in getDatas()) {
                    d.isSelect = false
                }
                data.isSelect = true
            }
            // A full redraw is needed because clearing the old selection changes rows other than
            // the clicked one.
            notifyDataSetChanged()
            mOnItemClickListener.onItemClick(CLICK, data)
        }
    }

    override fun setContent(holder: BaseHolder?, data: LoginStoresData?, position: Int) {
        holder?.setTextViewText(R.id.tv_clinic_name, data?.fullName)
        holder?.setTextViewText(R.id.tv_clinic_address, data?.address)
        // Only states 1 and 0 set the label; any other state sets no text.
        if (data != null && data.state == 1) {
            holder?.setTextViewText(R.id.tv_clinic_state, mContext.getString(R.string.dr6_has_opened))
        } else if (data != null && data.state == 0) {
            holder?.setTextViewText(R.id.tv_clinic_state, mContext.getString(R.string.dr6_not_opened))
        }

        if (data != null && data.isSelect) {
            holder?.setBackground(
                R.id.cl_item_login_stores, mContext.getDrawable(
                    R.drawable.dr_bg_0_5_stroke_108cff_10_shape
                )
            )
        } else {
            holder?.setBackground(
                R.id.cl_item_login_stores, mContext.getDrawable(
                    R.drawable.dr_bg_login_store_item
                )
            )
        }
    }

}
