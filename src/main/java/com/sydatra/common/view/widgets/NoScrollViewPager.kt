/*
 * A ViewPager whose swiping can be switched off at runtime with setScrollable. Swiping is on by
 * default. While it is off, both touch hooks return false without calling the ViewPager code.
 */
package com.sydatra.common.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 可以控制viewpager的滑动
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var isScroll = true

    /**
     * 通过设置isScroll 开达到true才让父类拦截也完成滑动的效果
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false here means the pager never intercepts touches from its children while
        // scrolling is off, so the children still get their own taps.
        return if(isScroll) super.onInterceptTouchEvent(ev) else isScroll
    }

    /**
     * 通过设置isScroll 开达到true才让父类消耗也完成滑动的效果
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if(isScroll) super.onTouchEvent(ev) else isScroll
    }

    /**
     * 是否让viewpager 滑动，
     */
    fun setScrollable(scroll: Boolean) {
        isScroll = scroll
    }
}
