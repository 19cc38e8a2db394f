/*
 * Shows report states as a single-choice list that reuses the account row layout. Each row shows
 * the state name and is colored by its select flag. Tapping a row selects it alone, redraws the
 * list and reports the position to the click listener.
 */
package com.sydatra.f_main.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_main.R
import com.sydatra.f_main.data.AccountData

class ReportStateSelectAdapter(context: Context?, list: MutableList<AccountData.ReportData>) :
    BaseCommonAdapter<AccountData.ReportData>(
        context,
        R.layout.dr1_item_account_selected,
        list
    ) {

    override fun setContent(holder: BaseCommonHolder, item: AccountData.ReportData, i: Int) {
        holder.setTextViewText(
            R.id.tv_item_name,
            item.stateName
        )

        // The selected state is blue and all others are dark gray; setting both keeps reused rows
        // correct.
        if (item.select) {
            holder.setTextViewColor(R.id.tv_item_name, mContext, R.color.color_0C62EB)
        } else {
            holder.setTextViewColor(R.id.tv_item_name, mContext, R.color.color_262728)
        }
    }

    override fun setListener(holder: BaseCommonHolder, item: AccountData.ReportData, i: Int) {
        // All flags are reset before the tapped one is set, so exactly one state is selected after
        // any tap.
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
