/*
 * Draws a page counter such as "2/5" inside a rounded translucent box for the banner library. The
 * constructors fix the text size, the centered alignment and the 30×15 dp box. onMeasure and
 * onDraw both read config.indicatorSize and do nothing special when there is one page or fewer:
 * the view keeps the measured size from super and draws nothing. Each draw shows
 * config.currentPosition plus one over the total.
 */
package com.sydatra.common.view.widgets.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.util.BannerUtils

/**
 * 自定义指示器
 */
class NumIndicator : BaseIndicator {
    private var mContext: Context? = null
    private var vWidth = 0
    private var vHeight = 0
    private var radius = 0
    constructor(context: Context?) : this(context, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (context != null) mContext = context
        mPaint.textSize = BannerUtils.dp2px(10f).toFloat()
        mPaint.textAlign = Paint.Align.CENTER
        vWidth = BannerUtils.dp2px(30f)
        vHeight = BannerUtils.dp2px(15f)
        radius = BannerUtils.dp2px(20f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return

        //绘制圆角矩形
        val rectF = RectF(0F,
            0F,
            vWidth.toFloat(),
            vHeight.toFloat())
        mPaint.color = Color.parseColor("#70000000")
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), mPaint)
        // currentPosition is zero-based, so position 0 of 5 pages reads "1/5".
        val text: String = (config.currentPosition + 1).toString() + "/" + count

        //绘制文字
        mPaint.color = Color.WHITE
        // With Align.CENTER, x marks the text's middle; the baseline at 70% of the 15 dp height,
        // about 10.5 dp, roughly centers the 10 dp text vertically.
        canvas.drawText(text, (vWidth / 2).toFloat(), (vHeight * 0.7).toFloat(), mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = config.indicatorSize
        // Only with more than one page is the view forced to the box size; otherwise the size from
        // super stays.
        if (count <= 1) return
        setMeasuredDimension(vWidth, vHeight)
    }
}
