/*
 * Models the report list as pages of per-order results; results starts empty while every row field
 * starts null, and items is a plain list of item names that may be null.
 */
package com.sydatra.f_main.data

/**
 * 报告中心
 */
class ReportCenterData {

    /**
     * 报告列表的一页
     */
    class ReportPage {
        var results: List<Result> = ArrayList()
    }

    /**
     * 一张订单的报告情况；reportState 0 未出，1 部分出，2 全部出；orderType 3 为 POCT
     */
    class Result {
        var id: Int? = null
        var patientName: String? = null
        var patientSex: Int? = null
        var birthDate: String? = null
        var reportState: Int? = null
        var orderType: Int? = null
        var items: List<String>? = null
        var orderTime: String? = null
        var doctorName: String? = null
        var doctorPhone: String? = null
    }
}
