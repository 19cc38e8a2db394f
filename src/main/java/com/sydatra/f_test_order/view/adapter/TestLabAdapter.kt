/*
 * Shows testing labs with a price and one of three looks, chosen in this order: state 0 first,
 * then selected, then plain. setEnableList derives each lab's state from the cart's brand ids.
 * setPrices writes the given total onto selected labs and restores the others to their
 * totalSuggestPrice. Both methods then refresh the list. Row taps are passed to
 * onItemClickListener.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.data.ShoppingCartData
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseDetailData
import java.text.DecimalFormat

/**
 * @Description 检测机构adapter
 */
class TestLabAdapter(mContext: Context?, list: MutableList<DiseaseDetailData.AllBrand?>?) :
    BaseCommonAdapter<DiseaseDetailData.AllBrand>(mContext, R.layout.dr2_item_test_lab, list) {

    /**
     * This flag is shared by the whole adapter. Only the first bind that finds a zero sumPrice
     * shows totalSuggestPrice instead. Later zero sums show 0.00. A null sumPrice always shows
     * totalSuggestPrice and also clears the flag.
     */
    private var isFirst = true
    fun setEnableList(cartList: MutableList<ShoppingCartData.AppCartListData>) {
        getmDataList()?.forEach { lab ->
            run breaking@{
                // A lab whose brandId appears in the cart gets state 1 and the search stops;
                // otherwise it gets state 0. For example, with cart brands 3 and 5, a lab with
                // brand 5 gets 1 and a lab with brand 7 gets 0.
                cartList.forEach { label ->
                    if (lab.brandId == label.brandId) {
                        lab.state = 1
                        return@breaking
                    }
                }
                lab.state = 0
            }
        }
        notifyDataSetChanged()
    }

    fun setPrices(prices: Float) {
        getmDataList()?.forEach {
            // Selected labs show the passed total. Unselected labs go back to their own suggested
            // total.
            if (it != null && it.isSelect == true) {
                it.sumPrice = prices
            } else {
                it.sumPrice = it.totalSuggestPrice
            }
        }
        notifyDataSetChanged()
    }

    override fun setContent(holder: BaseCommonHolder?, lab: DiseaseDetailData.AllBrand?, i: Int) {
        holder?.setTextViewText(R.id.tv_lab_name, lab?.brandName)
        if (lab?.sumPrice == null || (lab?.sumPrice == 0f && isFirst)) {
            val xPrice = DecimalFormat("0.00").format(lab?.totalSuggestPrice)
            holder?.setTextViewText(
                R.id.tv_price,
                mContext.getString(R.string.dr2_normal_price_test) + "￥" + xPrice
            )
            isFirst = false
        } else {
            val xPrice = DecimalFormat("0.00").format(lab?.sumPrice)
            holder?.setTextViewText(
                R.id.tv_price,
                mContext.getString(R.string.dr2_normal_price_test) + "￥" + xPrice
            )
        }
        // State 0 takes precedence over isSelect and shows a grey name with the enable icon. The
        // root view is enabled in all three branches.
        if (lab?.state == 0) {
            holder?.getmRootView()?.isEnabled = true
            holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_91959D)
            holder?.setBackground(
                R.id.cl_test_lab,
                (mContext.getDrawable(R.drawable.dr_bg_fafafa_5_shape))
            )
            holder?.setViewVisibly(R.id.iv_select_lab, View.VISIBLE)
            holder?.setImageResource(R.id.iv_select_lab, R.drawable.dr_select_lab_enable)
        } else if (lab?.isSelect == true) {
            holder?.getmRootView()?.isEnabled = true
            holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_262728)
            holder?.setBackground(
                R.id.cl_test_lab,
                (mContext.getDrawable(R.drawable.dr_bg_f4f8ff_0_5_stroke_0c62eb_5_shape))
            )

            holder?.setViewVisibly(R.id.iv_select_lab, View.VISIBLE)
            holder?.setImageResource(R.id.iv_select_lab, R.drawable.dr_select_lab_selected)
        } else {
            holder?.getmRootView()?.isEnabled = true
            holder?.setTextViewColor(R.id.tv_lab_name, mContext, R.color.color_262728)
            holder?.setBackground(R.id.cl_test_lab,(mContext.getDrawable(R.drawable.dr_bg_transparent_0_5_stroke_e5efff_5_shape)))
            // The select icon is hidden only when the lab is neither state 0 nor selected.
            holder?.setViewVisibly(R.id.iv_select_lab, View.GONE)
        }
    }

    override fun setListener(holder: BaseCommonHolder?, data: DiseaseDetailData.AllBrand?, i: Int) {
        holder?.OnClickListener {
            // The view argument is null, and the holder and position are passed.
            onItemClickListener?.onItemClick(null, holder, i)
        }
    }
}
