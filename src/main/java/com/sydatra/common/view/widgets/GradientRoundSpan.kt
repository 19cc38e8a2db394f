/*
 * Draws a span of text as a label: a rounded rectangle behind the text, filled with a gradient
 * between two color resources, with the text drawn over it in a third color. getSize reserves the
 * span's width in the line, and draw paints the box and text inside that width. On API 23 and
 * above the colors come from Context.getColor. Below API 23 the box and text are drawn with
 * whatever color the incoming paint already has.
 */
package com.sydatra.common.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.text.style.ReplacementSpan
import com.sydatra.common.R

class GradientRoundSpan(private val mContext: Context,
                        private val firstColorID: Int,
                        private val lastColorID: Int,
                        private val textColorID: Int) : ReplacementSpan() {

    override fun draw(canvas: Canvas, charSequence: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        // 保存额保存当前画笔的颜色，防止对后续的文字的颜色造成影响
        val mSaveColor = paint.color
        if (Build.VERSION.SDK_INT >= 23) {
            val startColor = mContext.getColor(firstColorID)
            val endColor = mContext.getColor(lastColorID)
            // The gradient runs horizontally from x=0 to x=100 in canvas coordinates and is
            // mirrored beyond that range, whatever the span's own x is.
            paint.shader = LinearGradient(0f, 50f, 100f, 50f, startColor, endColor, Shader.TileMode.MIRROR)
        }
        //圆角矩形
        val rect = RectF(x,
                top.toFloat() + mContext.resources.getDimension(R.dimen.dimens_0_dp),
                x + (paint.measureText(charSequence, start, end).toInt() + mContext.resources.getDimension(R.dimen.dimens_6_dp)),
                bottom.toFloat() - mContext.resources.getDimension(R.dimen.dimens_0_dp)
        )
        // The box is the measured text width, truncated to an int, plus dimens_6_dp. The text
        // starts dimens_3_dp in from the left, which leaves equal room on both sides.
        canvas.drawRoundRect(rect,
                mContext.resources.getDimension(R.dimen.dimens_3_dp),
                mContext.resources.getDimension(R.dimen.dimens_3_dp),
                paint)
        // 设置标签的字体的颜色，重置画笔
        paint.shader = null
        // The shader is cleared before the text color is set, so the text is drawn in a flat color
        // rather than the gradient. Below API 23 it keeps the incoming paint color.
        if (Build.VERSION.SDK_INT >= 23) {
            paint.color = mContext.getColor(textColorID)
        }
        val fontMetrics = TextPaint(paint).fontMetricsInt
        // offY is how far the text's middle sits from the line box's middle. Example: y=40,
        // ascent=-30, descent=8, top=0, bottom=50 gives 58/2 - 50/2 = 29 - 25 = 4, so the baseline
        // moves to 36 and the text is centered vertically.
        val offY = (y + fontMetrics.ascent + y + fontMetrics.descent)/2 - (top + bottom)/2
        if (charSequence != null) {
            // 绘制标签的文字，
            canvas.drawText(charSequence, start, end, x + mContext.resources.getDimension(R.dimen.dimens_3_dp), (y - offY).toFloat(), paint)
        }
        // 恢复画笔的的颜色
        paint.color = mSaveColor

    }

    /**
     * This reserves dimens_8_dp beyond the text width, while the drawn box only adds dimens_6_dp.
     * The difference leaves a gap after the box before the next character.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(text, start, end) + mContext.resources.getDimension(R.dimen.dimens_8_dp)).toInt()
    }

}
