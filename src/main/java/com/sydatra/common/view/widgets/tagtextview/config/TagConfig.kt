/*
 * A mutable set of options that addTag reads once when it builds the tag picture. Changing it
 * afterwards does not change a tag already added.
 */
package com.sydatra.common.view.widgets.tagtextview.config

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * Look of one tag put in front of a TextView's text by addTag. Sizes are in pixels. A null
 * textSize keeps the TextView's size, null image sizes follow the text size, and a gradient
 * background is drawn only when both gradient colours are set.
 */
class TagConfig(var type: Type) {
    var text: String = ""
    var textColor: Int = Color.WHITE
    var textSize: Float? = null

    /** Only one image source is used: the resource, else the drawable, else the bitmap. */
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var imageAlignText: Orientation = Orientation.LEFT
    var textMarginImage: Int = 0

    /**
     * Horizontal padding inside the tag's background; addTag sets the vertical padding to 0.
     */
    var leftPadding: Int = 0
    var rightPadding: Int = 0
    /**
     * Blank space after the tag, added to the span's width and never drawn.
     */
    var marginRight: Int = 0
    /**
     * Corner radius of the gradient background; it has no effect unless both gradient colours are
     * set.
     */
    var radius: Float? = null
    var startGradientBackgroundColor: Int? = null
    var endGradientBackgroundColor: Int? = null
}
