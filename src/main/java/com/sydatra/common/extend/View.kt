package com.sydatra.common.extend

import android.view.View

fun View.isVisible(isVis: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the view takes no layout space.
    this.visibility = if (isVis) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

// Also called in plain form, isVisible(view, isVis); another JVM name avoids a clash.
@JvmName("isVisibleOf")
fun isVisible(view: View, isVis: Boolean) = view.isVisible(isVis)
