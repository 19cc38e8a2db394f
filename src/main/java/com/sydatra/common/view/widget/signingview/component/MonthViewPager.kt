/*
 * A ViewPager whose one-argument setCurrentItem always forwards false to the two-argument version,
 * so page changes jump at once without animation.
 */
package com.sydatra.common.view.widget.signingview.component

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 真正的月分页视图
 */
class MonthViewPager @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null): ViewPager(context,attrs){
    /**
     * 切换页面时不使用平滑滚动
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
