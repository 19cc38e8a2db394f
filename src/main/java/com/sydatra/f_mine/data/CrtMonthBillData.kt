/*
 * Wraps one page of prepaid-card bill rows with the total record count; results is null until
 * filled, and every row field is nullable, so readers must check each one.
 */
package com.sydatra.f_mine.data

/**
 * 预付卡账单
 */
class CrtMonthBillData {
    /**
     * 一页账单
     */
    class CrtMonthBillDataBaseModel {
        var totalRecord: Int? = null
        var results: MutableList<Result>? = null
    }

    class Result {
        // 0：充值 1：支付 2：退款 3：充值退款 4：提现
        var operation: Int? = null
        var billMoney: Double? = null
        // 0：普通 1：院长 2：医生 3：运营
        var role: Int? = null
        var userName: String? = null
        // yyyy-MM-dd HH:mm:ss
        var billTime: String? = null
        // 是否为该月第一条（显示月份）
        var showDate: Boolean? = null
    }
}
