package com.sydatra.f_mine.data

/**
 * 充值金额选项
 */
class PrepaidRechargeData(var name: String, var amonut: Double, var isSelect: Boolean)
