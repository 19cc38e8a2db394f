/*
 * Binds report orders into rows with patient details, report state, order type, sample tags, order
 * time and ordering doctor. One shared tag adapter is refilled with each row's items before it is
 * attached to that row's tag layout. The check-report button, and the whole row when a report
 * exists, open the report detail screen for the order id.
 */
package com.sydatra.f_main.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.AgeUtils
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_main.R
import com.sydatra.f_main.data.ReportCenterData
import com.sydatra.f_main.databinding.Dr1RecycleItemReportOrderBinding
import com.sydatra.f_test_order.view.adapter.CommdifyTypeAdapter
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder

class ReportCenterAdapter(context: Context?, list: MutableList<ReportCenterData.Result>) :
    BaseViewBindingAdapter<ReportCenterData.Result, Dr1RecycleItemReportOrderBinding>(
        context = context,
        list = list
    ) {

    /**
     * One instance is shared by every row, so it only ever holds the items of the row bound last.
     * Type 2 is set once, when it is created.
     */
    var mCommdifyTypeAdapter: CommdifyTypeAdapter =
        CommdifyTypeAdapter(mContext!!, mutableListOf()).apply {
            setType(2)
        }

    /**
     * The tag list is cleared first, so a null or empty list leaves the row with no tags instead
     * of the previous row's tags.
     */
    private fun setCommdifyList(typeList: List<String>?) {
        mCommdifyTypeAdapter.getmDataList().clear()

        typeList?.forEach {
            mCommdifyTypeAdapter.getmDataList().add(BaseTag(it))
        }
    }

    /**
     * Returns male for 0 and female for 1; any other code, such as 2, gives the no-sex text.
     */
    fun getSexStr(sex: Int): String {
        return when (sex) {
            0 -> mContext?.getString(R.string.dr1_male)!!
            1 -> mContext?.getString(R.string.dr1_female)!!
            else -> mContext?.getString(R.string.dr1_no_sex)!!
        }
    }

    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: ReportCenterData.Result,
        i: Int
    ) {
        binding?.tvPatientName?.text = item?.patientName

        // patientSex and birthDate are unwrapped with !!, so a null in either throws while the row
        // is bound.
        binding?.tvPatientDesc?.text = String.format(
            mContext?.getString(R.string.dr1_patient_info)!!,
            getSexStr(item.patientSex!!),
            AgeUtils.getAgeYear(item.birthDate!!)
        )

        // 0 means no report and hides the check button, and 1 means a partial report. Any other
        // value shows the complete text, and both of these show the button.
        if (item.reportState == 0) {
            binding?.tvReportState?.text = mContext?.getString(R.string.dr1_has_report_no)
            binding?.tvCheckReport?.visibility = View.GONE
        } else if (item.reportState == 1) {
            binding?.tvReportState?.text = mContext?.getString(R.string.dr1_has_report_part)
            binding?.tvCheckReport?.visibility = View.VISIBLE
        } else {
            binding?.tvReportState?.text = mContext?.getString(R.string.dr1_has_report_all)
            binding?.tvCheckReport?.visibility = View.VISIBLE
        }

        // Only order type 3 shows the POCT tag and the account line built from the order id.
        // Otherwise the text is blanked so that no earlier value stays visible.
        if (item.orderType == 3) {
            binding?.tvPoct?.visibility = View.VISIBLE
            binding?.tvPatientAccount?.visibility = View.VISIBLE
            binding?.tvPatientAccount?.text =
                String.format(mContext!!.getString(R.string.dr1_patient_account), item.id)
        } else {
            binding?.tvPoct?.visibility = View.GONE
            binding?.tvPatientAccount?.visibility = View.GONE
            binding?.tvPatientAccount?.text = ""
        }

        // The tags are filled before setAdapter, so the layout reads this row's items.
        setCommdifyList(item.items)

        binding?.tlSample?.setAdapter(mCommdifyTypeAdapter)

        binding?.tvOrderTime?.text = String.format(
            mContext!!.getString(R.string.dr1_order_time),
            item.orderTime
        )

        binding?.tvOrderAccount?.text =
            String.format(
                mContext!!.getString(R.string.dr1_order_account_tips),
                item.doctorName,
                item.doctorPhone
            )

    }

    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: ReportCenterData.Result,
        i: Int
    ) {
        binding?.tvCheckReport?.setOnClickListener {
            //跳转查看报告
            RouterUtil.ReportDetailRouter.startReportDetailActivity(
                item.id.toString()
            )
        }

        binding?.layout?.setOnClickListener {
            // The row opens the report only for states 1 and 2; for state 0 a tap does nothing.
            if (item.reportState == 1 || item.reportState == 2) {
                //跳转查看报告
                RouterUtil.ReportDetailRouter.startReportDetailActivity(
                    item.id.toString()
                )
            }
        }
    }


}
