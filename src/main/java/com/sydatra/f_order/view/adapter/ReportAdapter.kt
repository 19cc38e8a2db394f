/*
 * Binds each lab report row to the patient name given at construction and to the report's time. It
 * forwards clicks on the tv_report_flush view to the item click listener inherited from
 * BaseAdapter.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_order.R
import com.sydatra.f_order.data.ReportDetailData

class ReportAdapter(
    context: Context?,
    layoutId: Int,
    list: List<ReportDetailData.Report>?,
    patientName: String?
) : BaseAdapter<ReportDetailData.Report>(context, layoutId, list) {
    /**
     * One name is shared by every row, so all rows carry the same title.
     */
    val mPatientName = patientName

    override fun setContent(holder: BaseHolder?, report: ReportDetailData.Report?, position: Int) {
        if (holder == null || report == null) {
            return
        }

        holder.setTextViewText(R.id.tv_report_name, "${mPatientName}的检验报告单")
        holder.setTextViewText(
            R.id.tv_report_date,
            String.format(context.resources.getString(R.string.dr3_report_date), report.reportTime)
        )
    }

    override fun setListener(holder: BaseHolder?, report: ReportDetailData.Report?, position: Int) {
        if (holder == null) {
            return
        }

        holder.setViewClick(R.id.tv_report_flush) {
            // The click handler is attached even when report is null, and then null is forwarded;
            // nothing happens if no listener is set.
            mOnItemClickListener?.onItemClick(position, report)
        }
    }
}
