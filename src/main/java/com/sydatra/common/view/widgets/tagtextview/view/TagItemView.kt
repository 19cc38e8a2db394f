/*
 * Builds one tag from a TagConfig by placing an image and a text inside a centered LinearLayout.
 * setConfig clears the children, re-adds the same two lazily created views in the order the
 * alignment needs, sizes the image, then picks by type which views show and get filled. A missing
 * image dimension falls back to the text size, and a transparent divider spaces the views when
 * both show.
 */
package com.sydatra.common.view.widgets.tagtextview.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.sydatra.common.view.widgets.tagtextview.config.Orientation
import com.sydatra.common.view.widgets.tagtextview.config.TagConfig
import com.sydatra.common.view.widgets.tagtextview.config.Type

/**
 * Tetail：tagitemview
 */

class TagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * image view
     */
    private val imageView by lazy { AppCompatImageView(context) }

    /**
     * 文字
     */
    private val textView by lazy { AppCompatTextView(context) }

    /**
     * 设置图片
     */
    private fun setImage(config: TagConfig) {
        //setImage
        val imageView = imageView

        //setImage 只能3选1
        when {
            // Only one source is applied, checked in this order (resource, drawable, bitmap); if
            // none is set, the view keeps whatever image it already had.
            config.imageResource != null -> {
                imageView.setImageResource(config.imageResource!!)
            }

            config.imageDrawable != null -> {
                imageView.setImageDrawable(config.imageDrawable)
            }

            config.imageBitmap != null -> {
                imageView.setImageBitmap(config.imageBitmap)
            }
        }
    }

    /**
     * 设置imageSize
     */
    private fun setImageSize(imageWidth: Int?, imageHeight: Int?) {
        //setImageSize
        val params = LayoutParams(imageWidth ?: textView.textSize.toInt(),
            imageHeight ?: textView.textSize.toInt()
        )
        // Each missing dimension uses the text view's current pixel size, e.g. a null width and
        // height with a 42px text gives a 42x42 image. setConfig calls this before setTextView, so
        // a new config's text size is not yet applied here.
        imageView.layoutParams = params
    }

    /**
     * 设置margin text image
     */
    private fun setMargin(size: Int) {
        // The divider is drawn only between children, so its size becomes the gap along the
        // current orientation.
        showDividers = SHOW_DIVIDER_MIDDLE
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setSize(size, size)
        gradientDrawable.setColor(Color.TRANSPARENT)
        dividerDrawable = gradientDrawable
    }

    /**
     * 设置orientation
     */
    private fun setOrientation(orientation: Orientation) {
        // Which side the image lands on comes only from the order of the two addView calls. The
        // inner setOrientation calls take an Int and go to LinearLayout's own method.
        when (orientation) {
            Orientation.LEFT -> {
                setOrientation(HORIZONTAL)
                addView(imageView)

                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }

            Orientation.TOP -> {
                setOrientation(VERTICAL)
                addView(imageView)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }

            Orientation.RIGHT -> {
                setOrientation(HORIZONTAL)

                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }

            Orientation.BOTTOM -> {
                setOrientation(VERTICAL)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
        }
    }

    /**
     * 设置文字
     */
    private fun setTextView(config: TagConfig) {
        //text
        textView.run {
            text = config.text
            setTextColor(config.textColor)
            // Sizes are in pixels; a null config size keeps the current size.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                config.textSize ?: textSize
            )
        }
    }

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Views are removed first because setOrientation re-adds the same instances, and adding a view
     * that still has a parent throws.
     */
    fun setConfig(config: TagConfig) {
        // A second config replaces the views the first one added.
        removeAllViews()
        //先设置方向
        setOrientation(config.imageAlignText)
        //设置图片的大小
        setImageSize(config.imageWidth, config.imageHeight)

        // Any type other than these three throws IllegalArgumentException.
        when (config.type) {
            Type.TEXT -> {
                textView.visibility = VISIBLE
                imageView.visibility = GONE

                setTextView(config)
            }

            Type.TEXT_IMAGE -> {
                textView.visibility = VISIBLE
                imageView.visibility = VISIBLE

                //设置图片
                setImage(config)
                //设置字体
                setTextView(config)
                //设置间距
                setMargin(config.textMarginImage)
            }

            // Text content is left as it was; only the image is refreshed.
            Type.IMAGE -> {
                textView.visibility = GONE
                imageView.visibility = VISIBLE

                //设置图片
                setImage(config)
            }

            else -> throw IllegalArgumentException(TagItemView::class.java.simpleName + "不支持此类型")
        }
    }

}
