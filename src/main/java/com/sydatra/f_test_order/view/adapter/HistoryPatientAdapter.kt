/*
 * Shows past patients with an initial badge, full name, an age-and-phone line and a gender icon.
 * The adapter starts with an empty list and takes its layout and resources from the settle-account
 * module. Taps on the row root are forwarded, with the position and the item at that position, to
 * the item click listener held by the base adapter.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.widget.ImageView
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.libutils.DensityUtil

class HistoryPatientAdapter(
    context: Context?,
) :
    BaseAdapter<HistoryPatient.ResultsData>(
        context,
        R.layout.dr5_adapter_patientt_item,
        ArrayList()
    ) {
    val shapeDrawable2 = ShapeDrawable.ShapeDrawableBuilder()
        .setShape(0)
        .setColor(mContext.resources.getColor(R.color.white))
        .setCornerRadius(DensityUtil.dip2px(context, 4f)).build()

    override fun setContent(helper: BaseHolder, item: HistoryPatient.ResultsData, position: Int) {
        // The badge shows only the first character, so "Anna" gives "A". A one-character name is
        // used as is, and a null name leaves the badge untouched.
        item.fullName?.let {
            var firstPartName = it
            if (firstPartName.length > 1) {
                firstPartName = firstPartName.substring(0, 1)
            }
            helper.setTextViewText(R.id.tvFirstText, firstPartName)
        }
        helper.setTextViewText(R.id.tvNickName, "" + item.fullName)
        val phone = String.format(
            mContext.getString(R.string.dr5_age_and_phone),
            item.age,
            item.phone
        )
        helper.setTextViewText(R.id.tvAge_Phone, phone)
        // Only sex values 0 and 1 change the icon. Any other value leaves whatever the view
        // already shows.
        if (item.sex == 0) {
            (helper.getView(R.id.iv_gender) as ImageView).setImageResource(R.drawable.dr_icon_gender_man)
        } else if (item.sex == 1) {
            (helper.getView(R.id.iv_gender) as ImageView).setImageResource(R.drawable.dr_icon_gender_wuman)
        }
    }

    override fun setListener(helper: BaseHolder, item: HistoryPatient.ResultsData, position: Int) {
        helper.setViewClick(R.id.root_patient) {
            mOnItemClickListener?.onItemClick(
                position,
                datas[position]
            )
        }
    }
}
