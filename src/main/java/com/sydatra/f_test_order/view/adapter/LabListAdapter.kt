/*
 * Renders each Product as a lab row with its brand name and a price line, then styles the row in
 * one of three states. An off-shelf item (state 0) is disabled and greyed, with the enabled-lab
 * icon shown. Otherwise isSelect picks either a highlighted row with the selected icon or a plain
 * row with the icon hidden. The adapter only reads Product.isSelect, and a row tap just hands the
 * position to onItemClickListener.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.f_test_order.data.ProductDetailData.Product
import java.text.DecimalFormat

class LabListAdapter(context: Context?, mList: MutableList<Product>?) :
    BaseCommonAdapter<Product>(context, R.layout.dr2_item_test_lab, mList) {

    companion object {
        //点击列表
        const val CLICK = 1
    }

    override fun setContent(holder: BaseCommonHolder?, data: Product?, position: Int) {
        holder?.setTextViewText(R.id.tv_lab_name, data?.brandName)
        // Always two decimals, so 12.5 shows as 12.50 and 3 as 3.00.
        val decimal = DecimalFormat("0.00")
        val price = decimal.format(data?.suggestPrice)
        // Only a value of exactly 1 picks the special-price label; null or any other value falls
        // to the normal-price label.
        if (data?.specialPriceActive != null && data.specialPriceActive == 1) {
            holder?.setTextViewText(R.id.tv_price, mContext.getString(R.string.dr2_special_price_test)+"￥${price}")
        } else {
            holder?.setTextViewText(R.id.tv_price, mContext.getString(R.string.dr2_normal_price_test)+"￥${price}")
        }
        //0是 项目下架   1是上架
        if (data != null && data.state != null && data.state == 0) {
            //项目置灰禁止点击
            holder?.getmRootView()?.isEnabled = false
            holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_91959D)
            holder?.setBackground(R.id.cl_test_lab, mContext.getDrawable(R.drawable.dr_bg_fafafa_5_shape))
            holder?.setViewVisibly(R.id.iv_select_lab, View.VISIBLE)
            holder?.setImageResource(R.id.iv_select_lab, R.drawable.dr_select_lab_enable)
        } else {
            // Reached for state 1, null or any value but 0; a null isSelect counts as unselected.
            if (data?.isSelect == true) {
                //选中
                holder?.getmRootView()?.isEnabled = true
                holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_262728)
                holder?.setBackground(R.id.cl_test_lab, mContext.getDrawable(R.drawable.dr_bg_f4f8ff_0_5_stroke_0c62eb_5_shape))
                holder?.setViewVisibly(R.id.iv_select_lab, View.VISIBLE)
                holder?.setImageResource(R.id.iv_select_lab, R.drawable.dr_select_lab_selected)
            } else {
                //未选中
                holder?.getmRootView()?.isEnabled = true
                // Each state branch sets enabled, name color and background, but this branch only
                // hides the icon instead of setting its image.
                holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_262728)
                holder?.setBackground(R.id.cl_test_lab, mContext.getDrawable(R.drawable.dr_bg_transparent_0_5_stroke_e5efff_5_shape))
                holder?.setViewVisibly(R.id.iv_select_lab, View.GONE)
            }
        }
    }

    /**
     * Passes null as the first argument, so the receiver must work from the holder and position.
     */
    override fun setListener(holder: BaseCommonHolder?, data: Product?, position: Int) {
        holder?.OnClickListener {
            onItemClickListener?.onItemClick(null, holder, position)
        }
    }
}
