/*
 * Lists usable coupon events, each with a single-selection checkbox and an expandable list of its
 * products. setContent takes the headline special price and the struck-through original price from
 * the first event product. It also draws the name, the time span and the check and expand icons
 * from isSelect and isShow, and builds a fresh nested products adapter for the row. setListener
 * changes isShow or isSelect on the data items and calls notifyDataSetChanged, so every row is
 * redrawn from those flags. clearSelect resets the selection the same way, and item taps are
 * reported to mOnItemClickListener with the code CLICK.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5ItemCouponListBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import java.text.DecimalFormat

class CouponActivityAdapter(context: Context?, list: List<CouponData.UsableEvent>?) :
    BaseViewBindingAdapter<CouponData.UsableEvent, Dr5ItemCouponListBinding>(context, list) {

    companion object {
        /**
         * Action code passed to mOnItemClickListener whenever a row is tapped.
         */
        const val CLICK = 1
    }
    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: CouponData.UsableEvent,
        position: Int
    ) {
        // Rows here are usable events, so the unusable explanation is always hidden.
        holder?.setViewVisibly(binding?.tvUnusableIntroduction, View.GONE)

        val df = DecimalFormat("0.00")
        // Only the first event product's price is shown as the headline amount; an empty list
        // leaves it blank.
        val str = item.eventProducts?.firstOrNull()?.specialPrice?.let { df.format(it) } ?: ""

        // A whole amount drops its fraction: 12 formats to "12.00" and shows "12", while 12.5
        // stays "12.50". An empty string goes to the else branch and shows nothing.
        if (str.contains(".00")) {
            holder?.setTextViewText(
                binding?.tvMoney,
                str.substring(0, str.indexOf("."))
            )
        } else {
            holder?.setTextViewText(binding?.tvMoney, str)
        }

        holder?.setViewVisibly(binding?.tvSpecialPriceCommodity, View.VISIBLE)
        holder?.setViewVisibly(binding?.tvCouponTypeTitle, View.GONE)

        holder?.setViewVisibly(binding?.tvOriginalPrice, View.VISIBLE)
        // If there is no original price, the title and currency sign still show, with nothing
        // after them.
        val price = item.eventProducts?.firstOrNull()?.originPrice?.let { df.format(it) } ?: ""
        holder?.setTextViewText(
            binding?.tvOriginalPrice,
            mContext?.getString(R.string.dr5_original_price_title1) + "￥" + price
        )
        binding?.tvOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

        holder?.setTextViewText(binding?.tvActivityName, item.name)
        holder?.setTextViewText(binding?.tvActivityTime, item.beginTime + " - " + item.endTime)

        if (item.isSelect) {
            holder?.setImageResource(
                binding?.ivCheck,
                R.drawable.dr_icon_checkbox_checked
            )
        } else {
            holder?.setImageResource(binding?.ivCheck, R.drawable.dr_icon_checkbox_uncheck)
        }

        if (item.isShow) {
            holder?.setImageResource(binding?.ivShow, R.drawable.dr5_icon_show_less)
            holder?.setViewVisibly(binding?.llProducts, View.VISIBLE)
        } else {
            holder?.setImageResource(binding?.ivShow, R.drawable.dr5_icon_show_more)
            holder?.setViewVisibly(binding?.llProducts, View.GONE)
        }

        // A new products adapter is built on every bind and filled with this event's products, so
        // the nested list always matches the bound item.
        val activityProductsAdapter = CouponActivityProductsAdapter(mContext, arrayListOf())
        activityProductsAdapter.datas?.clear()
        if (item.eventProducts != null) {
            activityProductsAdapter.datas?.addAll(item.eventProducts!!)
        }

        binding?.rvProducts?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvProducts?.adapter = activityProductsAdapter

        binding?.apply {
            // With no products, both the title and the list are hidden whatever isShow says, since
            // isShow only governs llProducts.
            if (activityProductsAdapter.datas?.isEmpty() == true) {
                tvProductsTitle.visibility = View.GONE
                rvProducts.visibility = View.GONE
            } else {
                tvProductsTitle.visibility = View.VISIBLE
                rvProducts.visibility = View.VISIBLE
            }
        }
    }

    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: CouponData.UsableEvent,
        position: Int
    ) {

        // The products label and the arrow both toggle the same flag. The full redraw lets
        // setContent swap the arrow icon and show or hide llProducts.
        holder?.setViewClick(binding?.tvActivityProduct) {
            item.isShow = !item.isShow
            notifyDataSetChanged()
        }

        holder?.setViewClick(binding?.ivShow) {
            item.isShow = !item.isShow
            notifyDataSetChanged()
        }

        // The listener hears of every tap, even on the row already selected. Only a tap on an
        // unselected row clears every other row and selects this one, so afterwards exactly this
        // row is checked.
        holder?.OnClickListener {
            mOnItemClickListener?.onItemClick(CLICK, item)
            if (!item.isSelect) {
                datas?.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Deselects every event and redraws, leaving no row checked.
     */
    fun clearSelect() {
        datas?.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }
}
