/*
 * Binds each cart container entry to a row that shows its brand name and total price, formatted
 * through a string resource, and styles the row as selected or unselected. Before each row is
 * bound, the adapter scans the whole list to choose one shared row height, so all rows stay the
 * same height. Tapping a row's layout forwards the holder and position to the item click listener.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.data.ShoppingCartData.AppCartListData
import com.sydatra.f_settle_account.R
import com.sydatra.libutils.DensityUtil

/**
 * @description: 检验检测清单容器显示
 */

class TestContainerAdapter(context: Context, list: MutableList<AppCartListData>) :
    BaseCommonAdapter<AppCartListData>(
        context,
        R.layout.dr5_item_test_container,
        list
    ) {
    /**
     * Shared row height in pixels, starting at 30dp and recomputed on every bind.
     */
    var height:Int=DensityUtil.dip2px(30f)

    private fun initTextViewHeight() {
        getmDataList().forEach {
            val format = mContext.getString(R.string.dr_container_item).format(it.brandName,it.totalPrice)
            // 任一容器名称超过 8 个字符时，所有条目使用较高的高度
            if(format.length>8){
                height=DensityUtil.dip2px(50f)
                // This return leaves the whole function, not just this item, so later short
                // entries cannot reset the height to 30dp.
                return
            }
            // Resets a previous 50dp value when no entry is long; an empty list leaves the height
            // unchanged.
            height=DensityUtil.dip2px(30f)
        }
    }
    override fun setContent(holder: BaseCommonHolder, item: AppCartListData, i: Int) {
        val format = mContext.getString(R.string.dr_container_item).format(item.brandName,item.totalPrice)
        val tv_container_name: TextView = holder.getView(R.id.tv_container_name)as TextView
        // Runs before the height is applied so the row reflects the list as it is now, for example
        // lengths 6 and 10 give 50dp.
        initTextViewHeight()
        tv_container_name.height=height
        holder.setTextViewText(R.id.tv_container_name, format)
        if (item.select){
            holder.setBackgroundResource(R.id.tv_container_name,R.drawable.dr_bg_f4f8ff_5_stroke_1_shape)
            holder.setTextViewColor(R.id.tv_container_name,mContext,R.color.color_0C62EB)
            holder.setViewVisibly(R.id.iv_select_state, View.VISIBLE)
        }else{
            holder.setBackgroundResource(R.id.tv_container_name,R.drawable.dr_bg_f8f9fb_5_stroke_1_shape)
            holder.setTextViewColor(R.id.tv_container_name,mContext,R.color.color_262728)
            holder.setViewVisibly(R.id.iv_select_state, View.GONE)
        }
    }
    override fun setListener(holder: BaseCommonHolder, item: AppCartListData, i: Int) {
        // The position is captured at bind time, and the first listener argument is always null.
        holder.setViewClick(R.id.layout, View.OnClickListener { onItemClickListener?.onItemClick(null, holder, i) })
    }



}
