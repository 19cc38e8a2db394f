/*
 * A LinearLayout that inflates R.layout.dr_view_totop_view into itself at construction. It uses
 * the view's non-null context rather than the nullable constructor argument.
 */
package com.sydatra.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sydatra.common.R

class ToTopView @JvmOverloads constructor(context: Context?, attr: AttributeSet? = null,defStyle:Int=0) : LinearLayout(context,attr,defStyle) {
    init {
        initView(this.context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.dr_view_totop_view,this)
    }
}
