/*
 * Binds each attention string, null included, into the tag text view of its row, and its rows have
 * no click handling.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_test_order.R

class AttentionAdapter(context: Context?, list: MutableList<String?>) : BaseCommonAdapter<String?>(context, R.layout.dr2_item_attention_tag, list) {
    override fun setContent(holder: BaseCommonHolder?, item: String?, i: Int) {
        holder?.setTextViewText(R.id.tv_attention_tag, item)
    }

    override fun setListener(holder: BaseCommonHolder?, item: String?, i: Int) {

    }
}
