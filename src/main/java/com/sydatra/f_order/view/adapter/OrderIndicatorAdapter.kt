/*
 * Builds the tab strip for a MagicIndicator CommonNavigator. It makes one scaling title view per
 * entry in mIndicatorTitles and a single underline indicator. Tapping a title sets mViewPager to
 * that title's index, so titles must be listed in the same order as the pager's pages.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.sydatra.f_order.R
import com.sydatra.f_order.view.widget.ScaleTransitionPagerTitleView
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 用于订单导航栏
 */
class OrderIndicatorAdapter(private val mViewPager: ViewPager?, private val mIndicatorTitles: List<String>)
    : CommonNavigatorAdapter() {

    override fun getCount(): Int = mIndicatorTitles.size

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // In MODE_EXACTLY the line is drawn at lineWidth, here 22dp in pixels, rather than
        // stretching with the title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = (DensityUtil.dip2px(context, 22f)).toFloat()
        indicator.lineHeight = DensityUtil.dip2px(context, 2.5f).toFloat()
        indicator.roundRadius = 5f
        indicator.setColors(
            ContextCompat.getColor(
                ContextUtil.getContext(),
                R.color.color_0C62EB
            )
        )
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The view is built with the context from ContextUtil. The normal and selected colours are
        // assigned only when the navigator passes a non-null context.
        val titleView = ScaleTransitionPagerTitleView(ContextUtil.getContext())
        if (context != null) {
            titleView.normalColor = ContextCompat.getColor(context, R.color.color_262728)
            titleView.selectedColor = ContextCompat.getColor(context, R.color.color_0C62EB)
        }
        titleView.text = mIndicatorTitles[index]
        titleView.setPadding(
            DensityUtil.dip2px(ContextUtil.getContext(), 3f), 0,
            DensityUtil.dip2px(ContextUtil.getContext(), 3f), 0
        )
        titleView.textSize = 15f
        // With a null mViewPager, tapping a title does nothing.
        titleView.setOnClickListener { mViewPager?.currentItem = index }
        return titleView
    }

}
