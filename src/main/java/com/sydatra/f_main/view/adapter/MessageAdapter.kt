/*
 * Shows each message's content text in a plain list row.
 */
package com.sydatra.f_main.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_main.R
import com.sydatra.f_main.data.MessageData

class MessageAdapter(context: Context?, list: MutableList<MessageData.MessagesData>) :
    BaseAdapter<MessageData.MessagesData>(
        context,
        R.layout.dr1_recycle_item_message,
        list
    ) {
    override fun setContent(holder: BaseHolder, item: MessageData.MessagesData, i: Int) {
        holder.setTextViewText(R.id.tv_message, item.content)
    }

    /**
     * No click handling is attached, so rows only display.
     */
    override fun setListener(holder: BaseHolder, item: MessageData.MessagesData, i: Int) {
    }
}
