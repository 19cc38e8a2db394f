/*
 * Binds each clinic string into the tag text view of its row and sets no listeners.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context

import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_test_order.R

class ClinicTagAdapter(context: Context?, list: MutableList<String>) : BaseCommonAdapter<String?>(context, R.layout.dr2_item_clinic_tag, list) {
    override fun setContent(holder: BaseCommonHolder?, item: String?, i: Int) {
        holder?.setTextViewText(R.id.tv_clinic_tag, item)
    }

    /**
     * Left empty, so clinic tags do not react to taps.
     */
    override fun setListener(holder: BaseCommonHolder?, item: String?, i: Int) {}
}
