/*
 * Binds invalid shopping-cart entries into the dr5_item_test_invalidate_project row, showing each
 * entry's base product name and a delete icon. Tapping the icon hands the row position and its
 * entry to the base adapter's mOnItemClickListener, when one is set, so the owning screen decides
 * what deletion means. The class also holds a mutable attention list and a
 * CommdifyAttentionAdapter built over that same list instance, plus a private helper that rebuilds
 * the list from one entry.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.data.ShoppingCartData
import com.sydatra.f_settle_account.R

/**
 * 商品失效
 */
class InvalidateProjectAdapter(
    context: Context,
    list: List<ShoppingCartData.AppCartListData.ListData>
) :
    BaseAdapter<ShoppingCartData.AppCartListData.ListData>(
        context,
        R.layout.dr5_item_test_invalidate_project, list
    ) {

    /**
     * 推荐注意事项数据列表
     */
    var mCommdifyAttentionList: MutableList<CommdifyAttentionData> = ArrayList()

    /**
     * 注意事项适配器
     */
    var mCommdifyAttentionAdapter: CommdifyAttentionAdapter =
        CommdifyAttentionAdapter(context, mCommdifyAttentionList)

    private fun setContainerList(data: ShoppingCartData.AppCartListData.ListData?) {
        mCommdifyAttentionList.clear()
        // 检测时长
        if (!data?.reportDuration.isNullOrEmpty()) {
            val mCommdifyAttentionData = CommdifyAttentionData()
            mCommdifyAttentionData.type = 1
            mCommdifyAttentionData.content = data!!.reportDuration!!
            mCommdifyAttentionList.add(mCommdifyAttentionData)
        }
        // 是否面向男女
        if (data?.sexLimit != 0) {
            val mCommdifyAttentionData = CommdifyAttentionData()
            mCommdifyAttentionData.type = 2

            if (data?.sexLimit == 1)
                mCommdifyAttentionData.content =
                    getContext().getString(R.string.dr_only_male)
            else
                mCommdifyAttentionData.content =
                    getContext().getString(R.string.dr_only_female)
            mCommdifyAttentionList.add(mCommdifyAttentionData)
        }
        // 是否需要到院办理，1-是
        if (data?.needApply == 1) {
            val mCommdifyAttentionData = CommdifyAttentionData()
            mCommdifyAttentionData.type = 3
            mCommdifyAttentionData.id = data.productId

            mCommdifyAttentionList.add(mCommdifyAttentionData)
        }

    }

    /**
     * Fills only the name view; a null entry or a null baseProductName is handed to
     * setTextViewText unchanged.
     */
    open override fun setContent(
        holder: BaseHolder,
        data: ShoppingCartData.AppCartListData.ListData?,
        i: Int
    ) {
        holder.setTextViewText(R.id.tv_project_name, data?.baseProductName)
    }

    open override fun setListener(
        holder: BaseHolder,
        data: ShoppingCartData.AppCartListData.ListData?,
        i: Int
    ) { // 删除按钮
        // The click lambda captures this row's position and entry, and mOnItemClickListener is
        // read only when the click happens, so a listener assigned after binding still receives
        // it.
        holder.setViewClick(R.id.iv_project_delete, View.OnClickListener { v: View? ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(i, data)
            }
        })
    }
}
