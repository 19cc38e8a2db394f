/*
 * Binds each other-project item to a row showing its name, its formatted suggested price and a tag
 * strip of attention notes. The notes are built in one shared list, which setContainerList empties
 * and refills for the row being bound. That list is handed to the tag layout through one shared
 * CommdifyAttentionAdapter, so it must be filled before setAdapter is called. Tags are typed 1 for
 * report duration, 2 for a sex limit and 3 for a product that needs an application.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.data.ShoppingCartData.AppCartListData.ListData
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.R

/**
 * @description: 检验检测清单其他项目显示
 */

class TestOtherProjectAdapter (context: Context, list: MutableList<ListData>) :
    BaseAdapter<ListData>(
        context,
        R.layout.dr5_adapter_item_test_other_project,
        list
    ) {
    /**
     * Every row reuses this list and the adapter below, so their contents belong only to the row
     * bound most recently.
     */
    var mCommdifyAttentionList: MutableList<CommdifyAttentionData> = ArrayList()
    var mCommdifyAttentionAdapter: CommdifyAttentionAdapter =
        CommdifyAttentionAdapter(context, mCommdifyAttentionList)
    private fun setContainerList(data: ListData?) {
        mCommdifyAttentionList.clear()
        // A null or empty reportDuration adds no tag.
        if (!data?.reportDuration.isNullOrEmpty()) {
            val dataBean = CommdifyAttentionData()
            dataBean.type=1;
            dataBean.content=data!!.reportDuration!!
            mCommdifyAttentionList.add(dataBean)
        }
        // Any value other than 0 adds a tag: 1 gives the male-only text and every other value
        // gives the female-only text.
        if (data?.sexLimit != 0) {
            val dataBean = CommdifyAttentionData()
            dataBean.type=2;
            if (data?.sexLimit == 1) {
                dataBean.content=getContext().getString(R.string.dr_only_male)
            }else{
                dataBean.content=getContext().getString(R.string.dr_only_female)
            }
            mCommdifyAttentionList.add(dataBean)
        }
        if (data != null) {
            if (data.needApply==1){
                val dataBean = CommdifyAttentionData()
                // This tag carries the product id and no content text.
                dataBean.type=3;
                dataBean.id=data.productId;
                mCommdifyAttentionList.add(dataBean)
            }
        }
    }



    override fun setContent(holder: BaseHolder, data: ListData?, i: Int) {
        holder.setTextViewText(R.id.tv_project_name, data?.baseProductName)
        holder.setTextViewText(R.id.tv_project_price,mContext.getString(R.string.dr_price).format(data?.suggestPrice))
        var layout:TagLayout = holder.getView(R.id.other_container_tag_layout) as TagLayout
        setContainerList(data)
        // Called after the list has been refilled, so the tag layout shows this row's tags.
        layout.setAdapter(mCommdifyAttentionAdapter)
    }
    override fun setListener(holder: BaseHolder, data: ListData?, i: Int) {
        // Tapping the delete icon passes the row position and its item to the click listener.
        holder.setViewClick(R.id.iv_project_delete) { v ->
            mOnItemClickListener.onItemClick(i, data)
        }
    }

}
