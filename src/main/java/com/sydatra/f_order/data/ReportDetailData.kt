/*
 * Holds an order's patient, doctor, reported products and report files. patientPhone defaults to
 * an empty string and reportState to 0, so a missing reportState reads as no reports.
 */
package com.sydatra.f_order.data

/**
 * The reports of an order (OrderApiService.getReportDetail); reportState 0 none, 1 part, 2 all.
 */
class ReportDetailData {
    var patientName: String? = null
    var doctorName: String? = null
    var sex: Int? = null
    var age: Int? = null
    var patientPhone: String = ""
    var reportState: Int = 0
    var reportProductList: MutableList<ReportProduct>? = null
    var reportList: MutableList<Report>? = null

    class ReportProduct {
        var productName: String = ""
    }

    class Report {
        var reportTime: String? = null
        var pdf: String? = null
    }
}
