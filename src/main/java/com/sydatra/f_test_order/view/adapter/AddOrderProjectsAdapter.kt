/*
 * Binds project rows, each showing a name, a description, a formatted price, an add/reduce icon
 * and a row of tags. getTags turns a result into TagString entries, and convert hands them to a
 * fresh TagAdapter on the row's TagLayout. Taps on the row and on the icon are reported through
 * BaseQuickAdapter's child-click mechanism.
 */
package com.sydatra.f_test_order.view.adapter

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sydatra.common.data.TagString
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProjectListData

class AddOrderProjectsAdapter( @LayoutRes private val layoutResId: Int,data: MutableList<ProjectListData.Result>?)
                                : BaseQuickAdapter<ProjectListData.Result, BaseViewHolder>(layoutResId,data){

    /**
     * Registers these ids so clicks on the whole row and on the add/reduce icon reach the
     * child-click listener.
     */
    init {
        addChildClickViewIds(R.id.ctl_item)
        addChildClickViewIds(R.id.iv_reduce)

    }

    /**
     * Tag 1 marks an attention and tag 2 marks the report duration. The duration tag is built
     * inside the attentions block, so a result with null attentions gets no tags at all, not even
     * the duration.
     */
    private fun getTags(item: ProjectListData.Result?): MutableList<TagString> {
        val list = ArrayList<TagString>()
        item?.attentions?.let {att->
            for (string in att) {
                val tagString = TagString()
                tagString.content = string
                tagString.tag = 1
                list.add(tagString)
            }

            // Elvis binds tighter than >, so this reads (length ?: 0) > 0, and a null or empty
            // duration adds no tag.
            if (item.reportDuration?.length ?: 0>0) {
                val tagString = TagString()
                tagString.content = item.reportDuration
                tagString.tag = 2
                list.add(tagString)
            }
        }
        return list
    }

    override fun convert(holder: BaseViewHolder, result: ProjectListData.Result) {
        holder.setText(R.id.tv_project_name,result?.baseProductName)
        holder.setText(R.id.tv_project_desc,result?.description)
        holder.setText(R.id.tv_project_price,String.format(context.resources.getString(R.string.dr_price2),
            formatDouble(result?.price)))
        // Hidden only for an empty description. A null description leaves the view shown with no
        // text.
        holder.setGone(R.id.tv_project_desc, result?.description?.isEmpty() == true)
        // isAdd true shows the reduce icon, and false or null shows the add icon.
        holder.setImageDrawable(R.id.iv_reduce, ContextCompat.getDrawable(context,if(result?.isAdd == true) R.drawable.dr_icon_reduce  else R.drawable.dr_icon_add))
        holder.getView<TagLayout>(R.id.tl_attension).setAdapter(TagAdapter(context, R.layout.dr2_tag_item_common, getTags(result)))
    }

}
