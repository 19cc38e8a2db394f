/*
 * Binds product rows that show the name, the description, a brand price line and attention tags,
 * with an icon whose look depends on mType. All rows share one attention list and one
 * CommdifyAttentionAdapter. Each setContent clears and refills that list for the row being bound
 * and then sets the shared adapter on that row's TagLayout. Taps on the icon go to
 * mOnItemClickListener, and taps on the row open the product detail route.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.AddProjectData.ResultsData

class AddProjectAdapter(context: Context?, list: MutableList<ResultsData>) : BaseAdapter<ResultsData>(context, R.layout.dr2_item_add_project, list) {

    /**
     * 1 always draws the reduce icon. Any other value draws a selected or unselected icon from
     * item.selected.
     */
    var mType = 1
    var mCommdifyAttentionAdapter: CommdifyAttentionAdapter
    var mCommdifyAttentionList: MutableList<CommdifyAttentionData> = ArrayList()

    /**
     * Joins the brand entries with "、" and drops the trailing separator. For example, brand X at
     * 12 and Y at 30 give "X¥12、Y¥30、", which becomes "X¥12、Y¥30". A null or empty list returns
     * "".
     */
    private fun getBrandContent(priceList : List<ResultsData.PriceListData>?): String {
        var str = ""
        priceList?.forEach {
            str = str + it.brandName + "¥" + it.suggestPrice + "、"
        }
        if (str.length > 0) {
            str = str.substring(0, str.length - 1)
        }
        return str
    }
    init {
    // A null context throws here at construction.
    mCommdifyAttentionAdapter = CommdifyAttentionAdapter(context!!, mCommdifyAttentionList)
}
    /**
     * Rebuilds the shared list in place for one row. Attentions containing the weekday string get
     * type 3 and the others get type 1.
     */
    private fun setCommdifyAttentionList(data : ResultsData) {

        mCommdifyAttentionList.clear()
        if (data.attentions != null) {
            for (i in data.attentions!!.indices) {
                val attentionData = CommdifyAttentionData()
                if (data.attentions!![i].contains(context!!.getString(R.string.dr2_weekday))) {
                    attentionData.type = 3
                } else {
                    attentionData.type = 1
                }
                attentionData.content = (data.attentions!![i])
                mCommdifyAttentionList.add(attentionData)
            }
        }
        // sexLimit 0 adds nothing. 1 adds the male-only text, and any other nonzero value adds the
        // female-only text, both as type 2.
        if (data.sexLimit != 0) {
            val attentionData = CommdifyAttentionData()
            if (data.sexLimit == 1) {
                attentionData.content = (context!!.getString(R.string.dr2_only_male))
            } else {
                attentionData.content = (context!!.getString(R.string.dr2_only_female))
            }
            attentionData.type = 2
            mCommdifyAttentionList.add(attentionData)
        }
    }

    fun setType(type : Int) {
        this.mType = type
    }

    override fun setContent(holder: BaseHolder, item: ResultsData, i: Int) {
        holder.setTextViewText(R.id.tv_project_name, item.productName)
        holder.setTextViewText(R.id.tv_project_desc, item.description)
        if (item.description?.isNotEmpty() == true) {
            holder.setViewVisibly(R.id.tv_project_desc, View.VISIBLE)
        } else {
            holder.setViewVisibly(R.id.tv_project_desc, View.GONE)
        }
        val brandContent = getBrandContent(item.priceList)
        holder.setTextViewText(R.id.tv_project_price, brandContent)
        setCommdifyAttentionList(item)
        holder.getView<TagLayout>(R.id.tl_attension)?.setAdapter(mCommdifyAttentionAdapter)
        if (mType == 1) {
            holder.setImageResource(R.id.iv_reduce, R.drawable.dr_icon_reduce)
        } else {
            if (item.selected) {
                holder.setImageResource(R.id.iv_reduce, R.drawable.dr_icon_selected)
            } else {
                holder.setImageResource(R.id.iv_reduce, R.drawable.dr_icon_unselected)
            }
        }
    }

    /**
     * The icon click passes the bound position i and the item, and it only does so when a listener
     * is set.
     */
    override fun setListener(holder: BaseHolder, item: ResultsData, i: Int) {
        holder.setViewClick(R.id.iv_reduce) { view ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(i, item)
            }
        }
        holder.setViewClick(R.id.layout) { view ->
            RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(item.baseProductId)
        }
    }

}
