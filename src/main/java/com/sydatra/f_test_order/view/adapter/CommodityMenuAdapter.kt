/*
 * Binds the category menu: menuType 1 shows the "my favor" entry and menuType 2 shows the
 * recommended-group entry, both in the special layout with a fixed icon and text. Any other type
 * uses the common layout, which shows menuName and a selection bar. Which entry is selected is
 * kept in each item's selected flag. A row click resets all flags through menuList, marks the
 * clicked position, notifies the listener and rebinds every row, so colors and backgrounds follow
 * the new selection.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapterV2
import com.sydatra.base.adapter.BaseHolderV2
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.CommodityMenuData

class CommodityMenuAdapter(context: Context?, list: List<CommodityMenuData>) :
        BaseAdapterV2<CommodityMenuData>(context, R.layout.dr2_item_commodity_menu, list) {

    /**
     * This is the list passed to the constructor; setListener changes the selected flags through
     * it.
     */
    var menuList: List<CommodityMenuData> = list

    override fun setContent(holder: BaseHolderV2, item: CommodityMenuData, position: Int) {
        when(item.menuType){
            1 -> {
                holder.setViewVisibly(R.id.common_commodity_layout,View.GONE)
                holder.setViewVisibly(R.id.special_commodity_layout,View.VISIBLE)
                holder.setImageResource(R.id.iv_commodity,R.drawable.dr2_icon_my_favor)
                holder.setTextViewText(R.id.special_commodity_name,context.getString(R.string.dr2_my_favor))
                // A selected entry gets the highlight text color and the grey background; an
                // unselected entry gets the default text color and a white background.
                if(item.selected){
                    holder.setTextViewColor(R.id.special_commodity_name,context,R.color.color_0C62EB)
                    holder.setBackgroundResource(R.id.special_commodity_layout,R.color.color_F4F5F6)
                }else{
                    holder.setTextViewColor(R.id.special_commodity_name,context,R.color.color_4C4D50)
                    holder.setBackgroundResource(R.id.special_commodity_layout,R.color.white)
                }

            }
            2 -> {
                holder.setViewVisibly(R.id.common_commodity_layout,View.GONE)
                holder.setViewVisibly(R.id.special_commodity_layout,View.VISIBLE)
                holder.setImageResource(R.id.iv_commodity,R.drawable.dr2_icon_recommend_group)
                holder.setTextViewText(R.id.special_commodity_name,context.getString(R.string.dr2_recommend_group))
                if(item.selected){
                    holder.setTextViewColor(R.id.special_commodity_name,context,R.color.color_0C62EB)
                    holder.setBackgroundResource(R.id.special_commodity_layout,R.color.color_F4F5F6)
                }else{
                    holder.setTextViewColor(R.id.special_commodity_name,context,R.color.color_4C4D50)
                    holder.setBackgroundResource(R.id.special_commodity_layout,R.color.white)
                }
            }
            else -> {
                // 其他类型：普通商品菜单
                holder.setViewVisibly(R.id.common_commodity_layout,View.VISIBLE)
                holder.setViewVisibly(R.id.special_commodity_layout,View.GONE)
                // Only common entries show the view_select indicator, and it is hidden again when
                // a recycled row is not selected.
                if(item.selected){
                    holder.setViewVisibly(R.id.view_select,View.VISIBLE)
                    holder.setTextViewColor(R.id.common_commodity_name,context,R.color.color_0C62EB)
                    holder.setBackgroundResource(R.id.common_commodity_layout,R.color.color_F4F5F6)
                }else{
                    holder.setViewVisibly(R.id.view_select,View.GONE)
                    holder.setTextViewColor(R.id.common_commodity_name,context,R.color.color_4C4D50)
                    holder.setBackgroundResource(R.id.common_commodity_layout,R.color.white)
                }
            // Only common entries take their text from menuName; types 1 and 2 use fixed string
            // resources.
            holder.setTextViewText(R.id.common_commodity_name,item.menuName)
            }
        }


    }

    override fun setListener(holder: BaseHolderV2, item: CommodityMenuData, position: Int) {
        holder.setViewClick(R.id.root_layout){
            // Clearing every flag first keeps at most one entry selected.
            menuList.forEach {
                it.selected = false
            }
            // A position past the end of menuList marks nothing, but the listener is still called
            // and the list still rebinds.
            if(position<menuList.size){
                menuList[position].selected = true
            }
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(position,item)
            }
            // A full rebind is needed because the previously selected row also has to change its
            // colors, not just the clicked one.
            notifyDataSetChanged()
        }
    }
   }
