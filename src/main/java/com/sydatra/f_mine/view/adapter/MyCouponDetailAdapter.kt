/*
 * Binds coupon product rows through view binding, so each row shows the product name with a
 * brand-name tag attached to the same text view. The tag's margin, text size, padding, corner
 * radius and gradient are rebuilt on every bind. DensityUtil converts the dp and sp values to
 * pixels first.
 */
package com.sydatra.f_mine.view.adapter

import android.content.Context

import androidx.annotation.RequiresApi

import com.sydatra.common.view.widgets.tagtextview.addTag
import com.sydatra.common.view.widgets.tagtextview.config.TagConfig
import com.sydatra.common.view.widgets.tagtextview.config.Type
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.MyCouponData
import com.sydatra.f_mine.databinding.Dr4RecycleItemMyCouponDetailBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libutils.DensityUtil

/**
 * @Filename    MyCouponDetailAdapter
 * @Package     com.sydatra.f_mine.view.adapter
 */
class MyCouponDetailAdapter(context: Context?, list: MutableList<MyCouponData.CouponProduct>) : BaseViewBindingAdapter<MyCouponData.CouponProduct, Dr4RecycleItemMyCouponDetailBinding>(context, list) {

    /**
     * API 23 is required because Context.getColor(int) was added at that level.
     */
    @RequiresApi(23)
    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: MyCouponData.CouponProduct,
        i: Int
    ) {
        // toString() turns a null productName into the text null instead of failing.
        binding?.tvCommodifyDesc?.text = item.productName.toString()
        val tagConfig = TagConfig(Type.TEXT)
        tagConfig.marginRight = DensityUtil.dip2px(10f)
        // A missing brand name produces a tag with empty text.
        tagConfig.text = item.brandName ?: ""
        tagConfig.textSize = DensityUtil.sp2px(mContext,11f).toFloat()
        tagConfig.leftPadding = DensityUtil.dip2px(3f)
        tagConfig.rightPadding = DensityUtil.dip2px(3f)
        tagConfig.radius = DensityUtil.dip2px(3f).toFloat()
        // The tag gradient runs from the start colour resource to the end one; if mContext is
        // null, both colours stay null.
        tagConfig.startGradientBackgroundColor = mContext?.getColor(R.color.color_34B1FF)
        tagConfig.endGradientBackgroundColor = mContext?.getColor(R.color.color_108CFF)
        binding?.tvCommodifyDesc?.addTag(tagConfig)
    }

    /**
     * Coupon rows have no click handling.
     */
    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: MyCouponData.CouponProduct,
        i: Int
    ) {
    }
}
