/*
 * Small view and number helpers: a full-width spacer view of a given dp height, and a formatter
 * that gives two decimals. Each one also exists as an extension function that forwards to the
 * plain function, so both forms give the same result.
 */
package com.sydatra.common.extend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sydatra.libutils.DensityUtil
import java.text.DecimalFormat

fun getHeightView(context: Context, height: Float): View {
    val view = View(context)
    // Width -1 is MATCH_PARENT; height is given in dp and converted to pixels, so this works
    // as a full-width vertical spacer.
    val param = ViewGroup.LayoutParams(-1, DensityUtil.dip2px(height))
    // The view gets plain ViewGroup.LayoutParams; a parent that needs its own LayoutParams type
    // converts them when the view is added.
    view.layoutParams = param
    return view
}

fun formatDouble(num: Double?): String? {
    // Always two decimals; 3.0 gives "3.00" and 1.005 is rounded by DecimalFormat's default
    // half-even mode. A null input gives null.
    return if (num != null) DecimalFormat("0.00").format(num) else null
}

// Also called in receiver form, context.getHeightView(height) and num.formatDouble(); other JVM
// names avoid a clash.
@JvmName("getHeightViewOf")
fun Context.getHeightView(height: Float): View = getHeightView(this, height)

@JvmName("formatDoubleOf")
fun Double?.formatDouble(): String? = formatDouble(this)
