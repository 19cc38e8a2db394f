/*
 * Binds ShopData rows into the same dr5_item_test_project layout as the cart list. Each row shows
 * the product name, the price filled into the dr_price format and the report duration. The delete
 * icon passes the row's position and data to the base class's item click listener.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.data.ShopData
import com.sydatra.common.data.ShoppingCartData
import com.sydatra.f_settle_account.R

class RepeatShopAdapter(context: Context, list: List<ShopData>) : BaseAdapter<ShopData?>(context, R.layout.dr5_item_test_project, list) {

    private fun setContainerList(data: ShoppingCartData.AppCartListData.ListData?) {
        data?.attentionNameList?.let {
            for (name in it) {
                val appointmentTime = CommdifyAttentionData()
                appointmentTime.type = 1
                appointmentTime.content = name
            }
        }
        if (data?.reportDuration!!.isNotEmpty()) {
            val appointmentTime = CommdifyAttentionData()
            appointmentTime.type = 1
            appointmentTime.content = data!!.reportDuration!!
        }
        if (data?.sexLimit != 0) {
            val appointmentTime = CommdifyAttentionData()
            appointmentTime.type = 2
            if (data?.sexLimit == 1) {
                appointmentTime.content = context.getString(R.string.dr_only_male)
            } else {
                appointmentTime.content = context.getString(R.string.dr_only_female)
            }
        }
        if (data?.needApply == 1) {
            val otherProjectPrice = CommdifyAttentionData()
            otherProjectPrice.type = 3
            otherProjectPrice.id = data.productId
        }
    }

    override fun setContent(holder: BaseHolder, data: ShopData?, position: Int) {
        holder.setTextViewText(R.id.tv_project_name, data?.baseProductName)
        holder.setTextViewText(
                R.id.tv_project_price, String.format(mContext.getString(R.string.dr_price), data?.price))
        holder.setTextViewText(R.id.tv_project_time, data?.reportDuration)
        // The duration view is hidden when the row or its reportDuration is null or empty, so no
        // blank line is left in its place.
        holder.setViewVisibly(R.id.tv_project_time, if (!data?.reportDuration.isNullOrEmpty()) View.VISIBLE else View.GONE)
    }

    override fun setListener(holder: BaseHolder, data: ShopData?, position: Int) {
        // The lambda captures this bind's position and data, so a click reports the row as it was
        // when bound.
        holder.setViewClick(R.id.iv_project_delete) { mOnItemClickListener?.onItemClick(position, data) }
    }
}
