package com.sydatra.common.data

/**
 * 充值下单结果
 */
class RechargeData {
    // 充值订单号，支付后用它查询充值状态
    var walletOrderSn: String? = null
}
