/*
 * Renders one numbered row for each product of a coupon event, showing its name, its special price
 * and a struck-through original price. The rows have no click handling.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.graphics.Paint
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5ItemCouponActivityProductBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import java.text.DecimalFormat

class CouponActivityProductsAdapter(context: Context?, list: List<CouponData.EventProduct>?) :
    BaseViewBindingAdapter<CouponData.EventProduct, Dr5ItemCouponActivityProductBinding>(
        context,
        list
    ) {
    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: CouponData.EventProduct,
        position: Int
    ) {
        // Numbering counts from one based on the adapter position, so the first product reads "1.
        // name".
        holder?.setTextViewText(binding?.tvProductName, "${position + 1}. ${item.productBaseName}")
        // The special price is appended as it is, unlike the original price below, which is
        // formatted to two decimals, so 9.5 shows as "￥9.5" here but as "9.50" there.
        holder?.setTextViewText(binding?.tvSpecialPrice, "￥" + item.specialPrice)

        val df = DecimalFormat("0.00")
        // A null original price leaves the amount empty after the title and currency sign.
        val price = item.originPrice?.let { df.format(it) } ?: ""
        holder?.setTextViewText(
            binding?.tvOriginalPrice,
            mContext?.getString(R.string.dr5_original_price_title2) + "￥" + price
        )
        binding?.tvOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * No listeners are attached; these rows are for display only.
     */
    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: CouponData.EventProduct,
        position: Int
    ) {

    }
}
