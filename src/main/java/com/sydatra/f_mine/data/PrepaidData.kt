/*
 * Prepaid card state as nullable codes plus balance; every field stays null until filled.
 */
package com.sydatra.f_mine.data

/**
 * 预付卡信息
 */
class PrepaidData {
    // 余额
    var amount: Double? = null
    var walletId: Int? = null
    // 0 = 未开通，1 = 开通
    var open: Int? = null
    // 诊所是否可用预付卡
    var active: Int? = null
    // 0 = 可用，1 = 已禁用
    var forbidden: Int? = null
}
