package com.sydatra.common.data

/**
 * 充值支付状态
 */
class RechargeResultData {
    // 200 充值成功
    var state: Int = 0
}
