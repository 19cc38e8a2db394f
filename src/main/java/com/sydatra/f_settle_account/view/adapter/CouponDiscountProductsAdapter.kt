/*
 * Renders each product a coupon applies to as one line of text, the brand name then the product
 * name. Two spans are applied to the brand part only: a gradient rounded background and a fixed
 * 11sp text size. No click handlers are set for these rows.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import com.sydatra.common.view.widgets.GradientRoundSpan
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5ItemCouponDiscountProductBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder

/**
 * 优惠券适用商品
 */
class CouponDiscountProductsAdapter(
    context: Context?,
    list: MutableList<CouponData.CouponProduct>?
) :
    BaseViewBindingAdapter<CouponData.CouponProduct, Dr5ItemCouponDiscountProductBinding>(
        context,
        list
    ) {
    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: CouponData.CouponProduct,
        position: Int
    ) {
        val str = "${item.brandName} ${item.productName}"
        val sp = SpannableStringBuilder(str)
        val span =
            GradientRoundSpan(
                getMContext()!!,
                R.color.color_34B1FF,
                R.color.color_108CFF,
                R.color.white
            )
        // The gradient pill covers only the brand part of "brand product". A null brandName gets
        // no pill here, and the text would read "null ...".
        sp.setSpan(span, 0, item.brandName?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 11sp is converted to pixels using the display metrics, so the brand text scales with the
        // user's font setting. AbsoluteSizeSpan is then given pixels, which is why its dip flag is
        // false.
        val pixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            11f,
            getMContext()?.resources?.displayMetrics
        ).toInt()
        val spanSize = AbsoluteSizeSpan(pixels, false)
        sp.setSpan(spanSize, 0, item.brandName?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder?.setTextViewText(getBinding()?.tvProductName, sp)
        // LinkMovementMethod is attached to tvProductName after the spanned text is set.
        getBinding()?.tvProductName?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Left empty, so product rows do not respond to taps.
     */
    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: CouponData.CouponProduct,
        position: Int
    ) {

    }
}
