/*
 * Shows each symptom's name in a list row.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseDetailData

/**
 * @Description  症状表现adapter
 */
class SymptomTageAdapter(mContext: Context?, list: List<DiseaseDetailData.Symptoms?>?) :
    BaseCommonAdapter<DiseaseDetailData.Symptoms>(mContext,R.layout.dr2_item_symptom_performance,list) {

    override fun setContent(holder: BaseCommonHolder?,symptoms: DiseaseDetailData.Symptoms?, i: Int) {
        holder?.setTextViewText(R.id.tv_test_detail_item,symptoms?.name)

    }

    /**
     * Rows get no click handling.
     */
    override fun setListener(holder: BaseCommonHolder?, data: DiseaseDetailData.Symptoms?, i: Int) {

    }
}
