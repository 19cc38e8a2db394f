/*
 * Gives a RecyclerView a vertical, non-reversed linear layout, replacing any layout manager it
 * had.
 */
package com.sydatra.common.extend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}
