/*
 * Kotlin extensions on TextView check trimmed text, place start or end compound icons and detect
 * ellipsis, and top-level forms call the extension versions.
 */
package com.sydatra.common.extend

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.TextView

/**
 * Text is trimmed first, so whitespace-only text counts as empty.
 */
fun TextView.isEmpty(): Boolean {
    val text = this.text.toString().trim()
    return TextUtils.isEmpty(text)
}

fun TextView.getTextString(): String? {
    return this.text.toString().trim()
}

fun TextView.setLeftIcon(drawable: Drawable?) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Placement is relative, so the drawable goes on the end side, right in left-to-right layouts and
 * left in right-to-left ones, and the other three compound drawables are cleared.
 */
fun TextView.setRiftIcon(drawable: Drawable?) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

/**
 * Returns false until the view has a layout, and only the last line's ellipsis count is checked.
 */
val TextView.isEllipsized: Boolean
    get() = this.layout != null && this.layout.lineCount > 0 && this.layout.getEllipsisCount(this.layout.lineCount - 1) > 0

// Also called in plain form, setLeftIcon(textView, drawable) and setRiftIcon(textView, drawable),
// and in function form, textView.isEllipsized(); other JVM names avoid a clash.
@JvmName("setLeftIconOf")
fun setLeftIcon(textView: TextView, drawable: Drawable?) = textView.setLeftIcon(drawable)

@JvmName("setRiftIconOf")
fun setRiftIcon(textView: TextView, drawable: Drawable?) = textView.setRiftIcon(drawable)

@JvmName("isEllipsizedOf")
fun TextView.isEllipsized(): Boolean = isEllipsized
