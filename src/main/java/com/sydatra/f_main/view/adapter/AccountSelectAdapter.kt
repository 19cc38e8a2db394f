/*
 * Shows accounts as a single-choice list. Each row shows the user name and phone through one
 * format string and is colored by the item's select flag. Tapping a row moves the flag to that
 * row, redraws the list and passes the position to the click listener.
 */
package com.sydatra.f_main.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_main.R
import com.sydatra.f_main.data.AccountData

class AccountSelectAdapter(context: Context?, list: MutableList<AccountData.Account>) :
    BaseCommonAdapter<AccountData.Account>(
        context,
        R.layout.dr1_item_account_selected,
        list
    ) {

    override fun setContent(holder: BaseCommonHolder, item: AccountData.Account, i: Int) {
        holder.setTextViewText(
            R.id.tv_item_name,
            String.format(
                mContext.getString(R.string.dr1_account_info),
                item.userName,
                item.phone
            )
        )

        // Both branches set a color, so a row never keeps the color from an earlier bind.
        if (item.select) {
            holder.setTextViewColor(R.id.tv_item_name, mContext, R.color.color_0C62EB)
        } else {
            holder.setTextViewColor(R.id.tv_item_name, mContext, R.color.color_262728)
        }
    }

    override fun setListener(holder: BaseCommonHolder, item: AccountData.Account, i: Int) {
        // Every flag is cleared before the tapped one is set, so at most one account is selected.
        // The listener gets null for the view and the tapped position i.
        holder.setViewClick(R.id.layout2) { _ ->
            getmDataList().forEachIndexed { index, it ->
                getmDataList()[index].select = false
            }

            getmDataList()[i].select = true

            notifyDataSetChanged()

            onItemClickListener?.onItemClick(null, holder, i)
        }
    }


}
