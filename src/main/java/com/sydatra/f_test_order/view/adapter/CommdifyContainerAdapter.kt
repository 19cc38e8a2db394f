/*
 * Shows each BaseTag's content as plain text in the container tag layout. It applies no styling
 * choice and no visibility rule. It also attaches no click handling.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_test_order.R

class CommdifyContainerAdapter(
    context: Context,
    list: List<BaseTag>
) : BaseCommonAdapter<BaseTag>(context, R.layout.dr2_tag_commdify_container, list) {

    override fun setContent(holder: BaseCommonHolder, item: BaseTag, viewType: Int) {
        holder.setTextViewText(R.id.tv_container, item.content)
    }

    override fun setListener(holder: BaseCommonHolder, item: BaseTag, viewType: Int) {
    }
}
