/*
 * Turns a TagConfig into a bitmap: it fills a TagItemView, gives it padding and an optional
 * gradient, then measures, lays out and draws it off screen. The bitmap goes into a TagSpan on a
 * one-space placeholder put before the current text. TagSpan reports the bitmap's width plus the
 * margin as its size. It widens the line metrics when the bitmap is taller than the font, then
 * draws the bitmap centred between ascent and descent.
 */
package com.sydatra.common.view.widgets.tagtextview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import com.sydatra.common.view.widgets.tagtextview.config.TagConfig
import com.sydatra.common.view.widgets.tagtextview.view.TagItemView

/**
 * Puts a tag drawn from [config] in front of the TextView's current text. The tag is a picture of
 * a TagItemView, centred on the first line, followed by config.marginRight of space.
 */
fun TextView.addTag(config: TagConfig) {
    val tagView = TagItemView(context)
    tagView.setConfig(config)
    tagView.setPadding(config.leftPadding, 0, config.rightPadding, 0)
    val startColor = config.startGradientBackgroundColor
    val endColor = config.endGradientBackgroundColor
    if (startColor != null && endColor != null) {
        val background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
        config.radius?.let { background.cornerRadius = it }
        tagView.background = background
    }
    // Measured with no size limit, so the tag takes its natural size. It is then laid out at the
    // origin so draw() has bounds.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    tagView.measure(unspecified, unspecified)
    tagView.layout(0, 0, tagView.measuredWidth, tagView.measuredHeight)
    // At least 1 by 1, because Bitmap.createBitmap throws on a zero width or height.
    val bitmap = Bitmap.createBitmap(
        Math.max(1, tagView.measuredWidth),
        Math.max(1, tagView.measuredHeight),
        Bitmap.Config.ARGB_8888
    )
    tagView.draw(Canvas(bitmap))

    // The single space is the character the span replaces. The current text follows with its own
    // spans, and each further call adds another tag in front.
    val builder = SpannableStringBuilder(" ")
    builder.setSpan(TagSpan(bitmap, config.marginRight), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.append(text)
    text = builder
}

/**
 * Draws a tag picture in place of one character, vertically centred on the line.
 */
private class TagSpan(private val bitmap: Bitmap, private val marginRight: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            if (bitmap.height > fontHeight) {
                // Example: a font height of 40 and a bitmap of 50 give extra 5, so ascent grows by
                // 5 and descent by 50 - 40 - 5 = 5. A difference of 11 splits into 5 above and 6
                // below, so the metrics always span exactly the bitmap's height.
                val extra = (bitmap.height - fontHeight) / 2
                fm.ascent = fontMetrics.ascent - extra
                fm.top = fm.ascent
                fm.descent = fontMetrics.descent + (bitmap.height - fontHeight - extra)
                fm.bottom = fm.descent
            } else {
                fm.ascent = fontMetrics.ascent
                fm.top = fontMetrics.top
                fm.descent = fontMetrics.descent
                fm.bottom = fontMetrics.bottom
            }
        }
        // marginRight is reserved as blank width after the picture and is never drawn.
        return bitmap.width + marginRight
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetrics = paint.fontMetricsInt
        // ascent is negative, so this is the middle between ascent and descent around baseline y;
        // the bitmap's own middle is placed there.
        val centerY = y + (fontMetrics.descent + fontMetrics.ascent) / 2f
        canvas.drawBitmap(bitmap, x, centerY - bitmap.height / 2f, paint)
    }
}
