/*
 * A pager title that keeps the colour transition it inherits and also scales itself linearly
 * between mMinScale and full size as its page is entered or left.
 */
package com.sydatra.f_order.view.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    private var mMinScale: Float

    fun getMinScale(): Float {
        return mMinScale
    }

    fun setMinScale(minScale: Float) {
        mMinScale = minScale
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 实现缩放渐变
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scaleX =
            mMinScale + (1.0f - mMinScale) * enterPercent
        scaleY =
            mMinScale + (1.0f - mMinScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) { // 实现缩放渐变
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // Mirror of onEnter: 1 at leavePercent 0 down to mMinScale at 1, so 0.95 halfway with the
        // default.
        scaleX =
            1.0f + (mMinScale - 1.0f) * leavePercent
        scaleY =
            1.0f + (mMinScale - 1.0f) * leavePercent
    }

    init {
        mMinScale = 0.9f
    }
}
