/*
 * A page of top-up rows; results is null rather than empty until filled, so readers must check it.
 */
package com.sydatra.f_mine.data

/**
 * 预付卡充值记录
 */
class PrepaidRecordData {
    var results: MutableList<Result>? = null

    class Result {
        // yyyy-MM-dd HH:mm:ss
        var orderTime: String? = null
        var thirdPartyPay: Double? = null
        var role: Int? = null
        var userName: String? = null
    }
}
