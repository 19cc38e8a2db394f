/*
 * Binds each Advert into a recommendation row with its name and a strip of brand-name tags, and
 * uses its type to set both the group icon and the tap target. Type 2 shows the icon and opens
 * combination detail, and type 1 hides it and opens product detail. Any other type leaves the icon
 * as it was and makes the tap do nothing.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.RecommendData

class RecommendAdapter(context: Context?, list: MutableList<RecommendData.Advert>) :
    BaseAdapter<RecommendData.Advert>(context, R.layout.dr2_item_popual_recommend, list) {
    /**
     * Rebuilt on every setContent call, so it only ever refers to the tags of the last row bound.
     */
    lateinit var mClinicTagAdapter:ClinicTagAdapter
    var mRecommendList = mutableListOf<RecommendData.Advert>()
    /**
     * Keeps the constructor list itself, replacing the empty default.
     */
    init {
        this.mRecommendList = list
    }
    override fun setContent(holder: BaseHolder?, data: RecommendData.Advert?, position: Int) {
        mClinicTagAdapter = ClinicTagAdapter(mContext, data?.brandNames as MutableList<String>)
        holder?.getView<TagLayout>(R.id.rv_clinic_tag)?.setAdapter(mClinicTagAdapter)
        mClinicTagAdapter.notifyDataSetChanged()
        holder?.setTextViewText(R.id.tv_project_name,data?.name)
        if (data != null && data.type != null && data.type == 1){
            holder?.setViewVisibly(R.id.iv_group,View.GONE)
        }else if (data != null && data.type != null && data.type == 2){
            holder?.setViewVisibly(R.id.iv_group,View.VISIBLE)
        }
    }

    override fun setListener(holder: BaseHolder?, data: RecommendData.Advert?, position: Int) {
        holder?.OnClickListener {
            if (data != null && data.type != null && data.type == 2){
                RouterUtil.CombinationDetailActivityRouter.startActivityWithProductIdAndType(data.id, 1)
            }else if (data != null && data.type != null && data.type == 1){
                RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(data.id)
            }
        }
    }
}
