/*
 * Renders one coupon card per CouponData.Unusable and handles its expand and select clicks. The
 * type field picks the list mode: 1 shows a checkbox, and 2 shows the unusable reason instead. A
 * minPay of zero gets the blue no-threshold style, and a positive minPay gets the orange
 * full-discount style. Each bind builds a nested CouponDiscountProductsAdapter for the coupon's
 * products. Expand state (isShow) and selection (isSelect) are kept on the items themselves.
 * Clicks change those flags and then call notifyDataSetChanged, so setContent redraws every card
 * from the data.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5ItemCouponListBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import java.text.DecimalFormat

/**
 * 优惠券列表
 */
class CouponDiscountAdapter(
    context: Context?,
    list: MutableList<CouponData.Unusable>?,
    var type: Int
) : BaseViewBindingAdapter<CouponData.Unusable, Dr5ItemCouponListBinding>(context, list) {
    /**
     * Every visibility, colour and image is set again from the item on each bind, because a rebind
     * must not keep state from the previous row.
     */
    override fun setContent(holder: BaseViewBindingHolder?, item: CouponData.Unusable, position: Int) {
        holder?.setTextViewText(
            getBinding()?.tvUnusableIntroduction,
            getMContext()?.getString(R.string.dr5_unusable_title) + "${item.desc}"
        )
        // Any type other than 1 or 2 matches no branch and leaves the reason and checkbox
        // visibility unchanged.
        when (type) {
            1 -> {
                holder?.setViewVisibly(getBinding()?.tvUnusableIntroduction, View.GONE)
                holder?.setViewVisibly(getBinding()?.ivCheck, View.VISIBLE)
            }
            2 -> {
                holder?.setViewVisibly(getBinding()?.tvUnusableIntroduction, View.VISIBLE)
                holder?.setViewVisibly(getBinding()?.ivCheck, View.GONE)
            }
        }
        //不是专项卖品 不显示字样
        holder?.setViewVisibly(getBinding()?.tvSpecialPriceCommodity, View.GONE)

        holder?.setViewVisibly(getBinding()?.tvCouponTypeTitle, View.VISIBLE)
        holder?.setViewVisibly(getBinding()?.tvOriginalPrice, View.GONE)

        // A null or negative minPay matches neither branch, so the background, label and colours
        // are not set for that coupon.
        if (item.minPay == 0f) {
            //无门槛券
            holder?.setBackground(getBinding()?.clCoupon, getMContext()?.getDrawable(R.drawable.dr5_icon_coupon_background_all))
            holder?.setBackground(getBinding()?.tvCouponType, getMContext()?.getDrawable(R.drawable.dr_bg_e7f6ff_10_lefttop_rightbottom_shape))
            holder?.setTextViewColor(getBinding()?.tvCouponType, getMContext()!!, R.color.color_108CFF)
            holder?.setTextViewText(getBinding()?.tvCouponType, getMContext()?.getString(R.string.dr5_no_threshold_coupon))

            holder?.setTextViewColor(getBinding()?.tvMoneySymbol, getMContext()!!, R.color.color_0C62EB)
            holder?.setTextViewColor(getBinding()?.tvMoney, getMContext()!!, R.color.color_0C62EB)
            holder?.setTextViewColor(getBinding()?.tvCouponTypeTitle, getMContext()!!, R.color.color_108CFF)
            holder?.setTextViewText(getBinding()?.tvCouponTypeTitle, getMContext()?.getString(R.string.dr5_no_threshold_coupon))
        } else if (null != item.minPay && item.minPay!! > 0f) {
            //满减券
            holder?.setBackground(getBinding()?.clCoupon, getMContext()?.getDrawable(R.drawable.dr5_icon_coupon_background_part))
            holder?.setBackground(getBinding()?.tvCouponType, getMContext()?.getDrawable(R.drawable.dr_bg_ffe9e0_10_lefttop_rightbottom_shape))
            holder?.setTextViewColor(getBinding()?.tvCouponType, getMContext()!!, R.color.color_FF632B)
            holder?.setTextViewText(getBinding()?.tvCouponType, getMContext()?.getString(R.string.dr5_full_discount_coupon))

            holder?.setTextViewColor(getBinding()?.tvMoneySymbol, getMContext()!!, R.color.color_FF3C3C)
            holder?.setTextViewColor(getBinding()?.tvMoney, getMContext()!!, R.color.color_FF3C3C)
            holder?.setTextViewColor(getBinding()?.tvCouponTypeTitle, getMContext()!!, R.color.color_FF632B)
            // The title passes the minimum spend as a Float argument to the dr5_full_discount
            // format string.
            holder?.setTextViewText(getBinding()?.tvCouponTypeTitle, String.format(getMContext()?.getString(R.string.dr5_full_discount)!!, item.minPay))
        }

        // This must run after the minPay branches, because it appends to the label text they set.
        // For example, with 3 ids the label becomes "<label> 3<sheets>".
        if (null != item.clinicCouponIds && item.clinicCouponIds!!.size > 1) {
            //多个优惠券
            holder?.setTextViewText(
                getBinding()?.tvCouponType,
                "${getBinding()?.tvCouponType?.text?.toString()} ${item.clinicCouponIds?.size}${getMContext()?.getString(R.string.dr5_sheets)}"
            )
        }
        // Whole amounts drop their decimals: 20.0 formats as "20.00" and is cut to "20". 12.5
        // stays "12.50".
        val df = DecimalFormat("0.00")
        var money = df.format(item.maxCash)
        if (money.endsWith(".00")) {
            money = money.substring(0, money.indexOf("."))
        }
        holder?.setTextViewText(getBinding()?.tvMoney, money)
        holder?.setTextViewText(getBinding()?.tvActivityName, item.name)
        holder?.setTextViewText(getBinding()?.tvActivityTime, "${item.beginTime} - ${item.endTime}")
        // The checkbox image follows isSelect, which the row click keeps single-choice.
        if (item.isSelect) {
            holder?.setImageResource(getBinding()?.ivCheck, R.drawable.dr_icon_checkbox_checked)
        } else {
            holder?.setImageResource(getBinding()?.ivCheck, R.drawable.dr_icon_checkbox_uncheck)
        }
        // isShow controls the expandable llProducts panel and the arrow icon. The block at the end
        // can hide the panel anyway when it has no content.
        if (item.isShow) {
            holder?.setViewVisibly(getBinding()?.llProducts, View.VISIBLE)
            holder?.setImageResource(getBinding()?.ivShow, R.drawable.dr5_icon_show_less)
        } else {
            holder?.setViewVisibly(getBinding()?.llProducts, View.GONE)
            holder?.setImageResource(getBinding()?.ivShow, R.drawable.dr5_icon_show_more)
        }
        // A fresh products adapter and layout manager are attached to rvProducts on every bind.
        val adapter =
            CouponDiscountProductsAdapter(getMContext(), ArrayList<CouponData.CouponProduct>())
        adapter.getDatas()?.clear()
        // A null couponProducts leaves the nested list empty, and that hides the products section
        // below.
        if (null != item.couponProducts) {
            adapter.getDatas()?.addAll(item.couponProducts!!)
        }
        getBinding()?.rvProducts?.layoutManager =
            LinearLayoutManager(getMContext(), RecyclerView.VERTICAL, false)
        getBinding()?.rvProducts?.adapter = adapter
        holder?.setTextViewText(getBinding()?.tvUseIntroduction, item.note)

        // The products and usage-note sections are each hidden when empty. The toggle label, the
        // arrow and the panel are hidden only when both are empty.
        getBinding()?.run {
            if (adapter.getDatas()?.isEmpty() == true) {
                tvProductsTitle.visibility = View.GONE
                rvProducts.visibility = View.GONE
            } else {
                tvProductsTitle.visibility = View.VISIBLE
                rvProducts.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(item.note)) {
                tvUseIntroductionTitle.visibility = View.GONE
                tvUseIntroduction.visibility = View.GONE
            } else {
                tvUseIntroductionTitle.visibility = View.VISIBLE
                tvUseIntroduction.visibility = View.VISIBLE
            }
            if (adapter.getDatas()?.isEmpty() == true && TextUtils.isEmpty(item.note)) {
                tvActivityProduct.visibility = View.GONE
                ivShow.visibility = View.GONE
                llProducts.visibility = View.GONE
            } else {
                // llProducts is not set here, so it keeps the visibility chosen by isShow above.
                tvActivityProduct.visibility = View.VISIBLE
                ivShow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The label and the arrow run the same toggle, so tapping either one expands or collapses the
     * card.
     */
    override fun setListener(holder: BaseViewBindingHolder?, item: CouponData.Unusable, position: Int) {
        holder?.setViewClick(getBinding()?.tvActivityProduct) {
            item.isShow = !item.isShow
            // A full refresh rebinds every row, and each row then reads its own isShow flag.
            notifyDataSetChanged()
        }

        holder?.setViewClick(getBinding()?.ivShow) {
            item.isShow = !item.isShow
            notifyDataSetChanged()
        }
        // Only type 1 lists react to row taps. The listener is told about every tap, including a
        // tap on a row that is already selected.
        holder?.OnClickListener {
            if (type == 1) {
                mOnItemClickListener?.onItemClick(CLICK, item)
                // Clearing all items before setting this one keeps at most one coupon selected.
                if (!item.isSelect) {
                    datas?.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Unselects every coupon and redraws the list, so after this call no row shows a checked box.
     */
    fun clearSelect() {
        datas?.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Action code passed to mOnItemClickListener when a row is tapped.
         */
        const val CLICK = 1
    }
}
