/*
 * Binds ShopData rows into the dr5_adapter_item_test_other_project layout with a name, a price and
 * a report duration. Clicks on the delete icon go to the base class's item click listener with the
 * row's position and data.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.data.ShopData
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.R

class ShopProjectAdapter(context: Context, list: List<ShopData>) : BaseAdapter<ShopData?>(context, R.layout.dr5_adapter_item_test_other_project, list) {

    override fun setContent(holder: BaseHolder, data: ShopData?, position: Int) {
        holder.setTextViewText(R.id.tv_project_name, data?.baseProductName)
        holder.setTextViewText(
                R.id.tv_project_price, mContext.getString(R.string.dr_price).format(data?.price))
        holder.setTextViewText(R.id.tv_project_time, data?.reportDuration)
        // The view is hidden when the row or its reportDuration is null or empty.
        holder.setViewVisibly(R.id.tv_project_time, if (!data?.reportDuration.isNullOrEmpty()) View.VISIBLE else View.GONE)
        (holder.getView(R.id.other_container_tag_layout) as TagLayout)
    }

    override fun setListener(holder: BaseHolder, data: ShopData?, position: Int) {
        // The lambda captures the position and data from bind time.
        holder.setViewClick(R.id.iv_project_delete) { mOnItemClickListener.onItemClick(position, data) }
    }
}
