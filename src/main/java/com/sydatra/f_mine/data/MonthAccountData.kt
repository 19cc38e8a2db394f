package com.sydatra.f_mine.data

/**
 * 月结账户
 */
class MonthAccountData {
    // 0 = 未开通；1 审核中；2 = 审核失败 3 = 成功可用；4 = 已出账；5 =不可用
    var state: Int? = null
    // 可用额度
    var amount: Double? = null
    // 是否显示月结
    var showMonthPay: Int? = null
}
