/*
 * Binds shopping-cart rows into the dr5_item_test_project layout, showing each row's name, a
 * formatted price and a strip of tags built from the row's fields. All rows share one tag list and
 * one CommdifyAttentionAdapter. setContent rebuilds that list from the row being bound, then
 * attaches the shared adapter to the row's TagLayout. The delete icon passes the row's position
 * and data to the base class's item click listener.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.data.ShoppingCartData
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.R

class RepeatItemAdapter(context: Context, list: MutableList<ShoppingCartData.AppCartListData.ListData>) : BaseAdapter<ShoppingCartData.AppCartListData.ListData?>(context, R.layout.dr5_item_test_project, list) {

    /**
     * Every row reuses this one list, and setContainerList clears it on each bind, so it holds
     * only the tags of the row bound most recently.
     */
    var mCommdifyAttentionList: MutableList<CommdifyAttentionData> = ArrayList()
    var mCommdifyAttentionAdapter: CommdifyAttentionAdapter

    init {
        // The adapter is built once over the shared list, so later refills of
        // mCommdifyAttentionList reach it without a new adapter being made.
        mCommdifyAttentionAdapter = CommdifyAttentionAdapter(context, mCommdifyAttentionList)
    }


    private fun setContainerList(data: ShoppingCartData.AppCartListData.ListData?) {
        mCommdifyAttentionList.clear()
        // A null row or a null or empty reportDuration adds no duration tag.
        if (!data?.reportDuration.isNullOrEmpty()) {
            val appointmentTime = CommdifyAttentionData()
            appointmentTime.type = 1
            // Both !! run only after the null-or-empty check above has passed, so neither can
            // throw here.
            appointmentTime.content = data!!.reportDuration!!
            mCommdifyAttentionList.add(appointmentTime)
        }
        // Any sexLimit other than 0 adds a type 2 tag. Only 1 gives the male text, so a value of 2
        // gives the female text.
        if (data?.sexLimit != 0) {
            val appointmentTime = CommdifyAttentionData()
            appointmentTime.type = 2
            if (data?.sexLimit == 1) {
                appointmentTime.content = context.getString(R.string.dr_only_male)
            } else {
                appointmentTime.content = context.getString(R.string.dr_only_female)
            }
            mCommdifyAttentionList.add(appointmentTime)
        }
        if (data?.needApply == 1) {
            val otherProjectPrice = CommdifyAttentionData()
            otherProjectPrice.type = 3
            // The comparison with 1 lets Kotlin treat data as non-null here. This tag carries the
            // product id rather than text.
            otherProjectPrice.id = data.productId
            mCommdifyAttentionList.add(otherProjectPrice)
        }
    }

    override fun setContent(holder: BaseHolder, data: ShoppingCartData.AppCartListData.ListData?, position: Int) {
        holder.setTextViewText(R.id.tv_project_name, data?.baseProductName)
        holder.setTextViewText(
                R.id.tv_project_price, String.format(mContext.getString(R.string.dr_price), data?.suggestPrice))
        val tagLayout = holder.getView(R.id.repeat_container_tag_layout) as TagLayout
        // The list is refilled before the adapter is attached, so the tag layout reads this row's
        // tags.
        setContainerList(data)
        tagLayout.adapter = mCommdifyAttentionAdapter
    }

    override fun setListener(holder: BaseHolder, data: ShoppingCartData.AppCartListData.ListData?, position: Int) {
        holder.setViewClick(R.id.iv_project_delete) { mOnItemClickListener?.onItemClick(position, data) }
    }
}
