package com.sydatra.common.data

/**
 * 订单支付状态
 */
class OrderStateData {
    // 0 待支付，100 支付成功，500/501 已取消
    var payState: Int = 0
}
