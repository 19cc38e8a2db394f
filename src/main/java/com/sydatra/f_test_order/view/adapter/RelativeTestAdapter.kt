/*
 * Shows related test products with a description, warning tags, a price list by brand and a
 * selection mark that depends on the brand currently chosen. Setting currentBrandName selects
 * every item, recomputes the total and redraws all rows. Tapping a row flips that item's selection
 * and then does the same recompute and redraw. getSumPrices is the single place the total is
 * built, and it also reports the total through mOnItemClickListener with the CLICK code.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseDetailData
import java.text.DecimalFormat

/**
 * @Description 相关检测adapter
 */
class RelativeTestAdapter(mContext: Context?, list: MutableList<DiseaseDetailData.BaseProduct?>?) :
    BaseAdapter<DiseaseDetailData.BaseProduct>(mContext, R.layout.dr2_item_relative_test, list) {

    /**
     * 总价格
     */
    var prices: Float = 0f;
    /**
     * //当前选择的品牌
     */
    var currentBrandName = ""
        set(value) {
            // The order matters: every item is selected before the sum is taken so that the total
            // covers all items, and the redraw comes last so that rows show the new brand.
            field = value
            //默认全部勾上
            datas?.forEach { it?.isSelect = true }
            getSumPrices()
            notifyDataSetChanged()
        }


    /**
     * 计算总价格
     */
    private fun getSumPrices(): Float {
        // The total is reset first, so repeated calls rebuild it rather than add to it. For
        // example, with two selected items priced 10.5 and 20 for the chosen brand, the total is
        // 30.5. An item with no price entry for that brand adds nothing.
        prices = 0f
        datas?.forEach {
            if (it?.isSelect == true) {
                it.prices?.forEach { price ->
                    if (currentBrandName == price.brandName) {
                        prices += price?.suggestPrice!!
                    }
                }
            }
        }
        // The total goes out through the click listener with CLICK as the first argument, and it
        // is also returned.
        mOnItemClickListener?.onItemClick(CLICK, prices)
        return prices
    }

    override fun setContent(holder: BaseHolder?, product: DiseaseDetailData.BaseProduct?, i: Int) {
        holder?.setTextViewText(R.id.tv_product_name, product?.baseProductName)
        //简介
        if (!TextUtils.isEmpty(product?.description)) {
            holder?.setTextViewText(R.id.tv_product_info, product?.description)
            holder?.setViewVisibly(R.id.tv_product_info, View.VISIBLE)
        } else {
            holder?.setViewVisibly(R.id.tv_product_info, View.GONE)
        }
        //标签
        if (product != null) {
            // Only non-empty attention strings become tags.
            val tags: MutableList<String> = mutableListOf()
            product.attentions?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    tags?.add(it!!)
                }

            }
            val sexLimit = product.sexLimit
            // The row is hidden when there are no readable tags and sexLimit is null or 0.
            if (tags.size <= 0 && (sexLimit == null || sexLimit == 0)) {
                holder?.setViewVisibly(R.id.tl_warning_tags, View.GONE)
            } else {
                val labelAdapter =
                    WarningTagAdapter(mContext, mutableListOf())
                // The tag adapter starts with an empty list and is filled through getmDataList.
                // Attention tags come first, then one sex-limit label: 1 gives the male label and
                // 2 the female label.
                labelAdapter.getmDataList()?.addAll(tags)
                //男
                if (sexLimit != null && sexLimit == 1) {
                    labelAdapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_male))
                } else if (sexLimit != null && sexLimit == 2) {
                    //女
                    labelAdapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_female))
                }
                holder?.getView<TagLayout>(R.id.tl_warning_tags)?.adapter = labelAdapter
                holder?.setViewVisibly(R.id.tl_warning_tags, View.VISIBLE)
            }
        }


        //价格
        var brandPrices = ""
        product?.prices?.forEach {
            // Each entry is written as brand, ￥ and the price to two decimals. For example, brand
            // A at 12.5 gives "A￥12.50，".
            val priceValue = DecimalFormat("0.00").format(it?.suggestPrice)
            brandPrices += it?.brandName + "￥" + priceValue + "，"
        }
        if (!TextUtils.isEmpty(brandPrices)) {
            // Only the last separator, a single character, is removed.
            brandPrices = brandPrices.substring(0, brandPrices.length - 1)
        }
        holder?.setTextViewText(R.id.tv_product_prices, brandPrices)
        //选中状态
        run breaking@{
            // The first price entry whose brand matches shows the selected or unselected look and
            // ends the loop. Non-matching entries before it set the unavailable look, which a
            // later match overwrites. If no entry matches, the unavailable look stays. If the
            // price list is null or empty, nothing here is set.
            product?.prices?.forEach {
                if (currentBrandName == it?.brandName) {
                    if (product?.isSelect == true) {
                        holder?.setViewVisibly(R.id.iv_product_select, View.VISIBLE)
                        holder?.setImageResource(
                            R.id.iv_product_select,
                            R.drawable.dr_icon_selected
                        )
                        holder?.setBackground(
                            R.id.cl_relative_test_item,
                            mContext.getDrawable(R.drawable.dr_bg_transparent_0_5_stroke_0c62eb_10_shape)
                        )
                    } else {
                        holder?.setViewVisibly(R.id.iv_product_select, View.VISIBLE)
                        holder?.setImageResource(
                            R.id.iv_product_select,
                            R.drawable.dr_icon_unselected
                        )
                        holder?.setBackground(
                            R.id.cl_relative_test_item,
                            mContext.getDrawable(R.drawable.dr_bg_transparent_0_5_stroke_e5efff_10_shape)
                        )
                    }
                    return@breaking
                }
                // This is reached for each entry whose brand is not the current one.
                holder?.setViewVisibly(R.id.iv_product_select, View.VISIBLE)
                holder?.setImageResource(R.id.iv_product_select, R.drawable.dr_icon_unenble)
                holder?.setBackground(
                    R.id.cl_relative_test_item,
                    mContext.getDrawable(R.drawable.dr_bg_transparent_0_5_stroke_e5efff_10_shape)
                )
            }
        }


    }

    override fun setListener(holder: BaseHolder?, product: DiseaseDetailData.BaseProduct?, i: Int) {
        holder?.OnClickListener {
            // The flip happens whatever the brand is. The total is then recomputed and every row
            // is redrawn.
            product?.isSelect = !product!!.isSelect
            getSumPrices()
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Code passed with the total to the item-click listener.
         */
        const val CLICK = 1
    }
}
