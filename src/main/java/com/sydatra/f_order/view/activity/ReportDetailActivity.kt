/*
 * Shows the lab-report detail of one order, named by the "orderId" extra. loadData asks the view
 * model for the detail, and the observer passes each result to showData. showData fills the
 * patient header, the project names and the report-state text. It also rebinds the call and
 * read-report clicks to that result and rebuilds the report list. Tapping a list row asks the view
 * model to pull the report, and the tips text opens the order detail page.
 */
package com.sydatra.f_order.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.extend.formatStringArray
import com.sydatra.common.utils.SystemUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_order.R
import com.sydatra.f_order.data.ReportDetailData
import com.sydatra.f_order.databinding.Dr3ActivityReportDetailBinding
import com.sydatra.f_order.view.adapter.ReportAdapter
import com.sydatra.f_order.viewmodel.ReportDetailViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

/**
 * @Description: 检验报告单详情页面
 */
@Route(path = "/order/reportdetailactivity")
class ReportDetailActivity : BaseViewBindingActivity<ReportDetailViewModel, Dr3ActivityReportDetailBinding>(){

    private var mOrderId : String?= null


    private val mReportListData : MutableList<ReportDetailData.Report> ?= mutableListOf()

    override fun initData() {
        super.initData()

        mOrderId = intent.getStringExtra("orderId")
    }

    override fun initEvent() {
        super.initEvent()

        binding?.apply {

            tvReadReportTips.setOnClickListener {
                RouterUtil.OrderDetailRouter.startOrderDetailActivity(mOrderId, true)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {

            mReportDetailLiveData.observe(this@ReportDetailActivity, {
                showData(it)
            })
        }
    }

    override fun loadData() {
        super.loadData()

        viewModel?.getReportDetail(mOrderId)
    }

    /**
     * Maps 0, 1 and 2 to the waiting, partial and complete texts; any other state gives null,
     * which leaves the tips text empty.
     */
    private fun getReportState(reportState: Int): String? =
        when (reportState) {
            NO_REPORT -> getString(R.string.dr3_order_wait_report)
            PART_REPORT -> getString(R.string.dr3_order_part_report)
            ALL_REPORT -> getString(R.string.dr3_order_has_report)
            else -> null
        }

    private fun showData(reportDetailData: ReportDetailData?) {
        binding?.apply {

            reportDetailData?.apply {

                initClick(this)

                tvPatientName.text = patientName
                // Any sex other than 1 shows "男"; e.g. sex 1 and age 30 give " | 女 | 30岁".
                tvPatientInfo.text =
                    " | ${(if (sex == 1) "女" else "男")} | ${age}岁"
                tvClinicDoctor.text =
                    String.format(getString(R.string.dr3_clinic_doctor_name), doctorName)
                tvOrderProject.text = getProjects(reportProductList)

                tvReportTips.text = getReportState(reportState)

                showReportList(this)
            }
        }
    }

    /**
     * Collects each product's productName and joins them with formatStringArray; a null or empty
     * list returns null.
     */
    private fun getProjects(reportProductList: MutableList<ReportDetailData.ReportProduct>?): String? {

        var data : String ?= null

        reportProductList?.apply {

            if (isNotEmpty()) {
                val listOfName = mutableListOf<String>()
                forEach {
                    listOfName.add(it.productName)
                }

                data = formatStringArray(listOfName)
            }
        }

        return data
    }

    private fun showReportList(reportDetailData: ReportDetailData) {

        binding?.apply {

            // 设置适配器
            val reportAdapter = ReportAdapter(this@ReportDetailActivity, R.layout.dr3_recycle_item_report, mReportListData, reportDetailData.patientName)
            // A new adapter is attached on every showData call, and it shares mReportListData with
            // any earlier one.
            rvReportList.adapter = reportAdapter

            // 设置布局管理器
            rvReportList.layoutManager = LinearLayoutManager(this@ReportDetailActivity, LinearLayoutManager.VERTICAL, false)

            // Cleared before refilling, so an empty or null reportList leaves no rows.
            mReportListData?.clear()

            reportDetailData.reportList?.apply {
                if (isNotEmpty()) {
                    this@apply.apply {
                        mReportListData?.addAll(this@apply)
                        reportAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Any row tap sends the same order id; the tapped row is not passed.
            reportAdapter.setOnItemClickListener { _, _ ->
                viewModel?.pullReport(mOrderId)
            }
        }
    }

    /**
     * The handlers capture the given data, and each showData call sets them again, so they always
     * use the latest result.
     */
    private fun initClick(data: ReportDetailData) {

        binding?.apply {

            vCallPatient.setOnClickListener {
                SystemUtils.callPhone(this@ReportDetailActivity, data.patientPhone)
            }

            tvReadReport.setOnClickListener {

                val reportList = data.reportList
                // Only the first report's pdf is opened, titled with the patient name plus
                // "的检验报告单"; an empty list shows a toast instead.
                if (reportList != null && reportList.isNotEmpty()) {
                    RouterUtil.PdfRouter.startPdfActivityWithTitle(reportList[0].pdf, data.patientName + "的检验报告单", "报告详情")
                } else{
                    CenterToast.showText(mContext, getString(R.string.dr3_report_link_null))
                }
            }
        }
    }

    /**
     * 无报告单
     */
    private var NO_REPORT = 0

    /**
     * 部分报告单
     */
    private val PART_REPORT = 1

    /**
     * 全部报告单
     */
    private val ALL_REPORT = 2

}
