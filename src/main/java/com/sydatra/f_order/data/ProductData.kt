/*
 * Holds one product line of an order with a check flag that toggle flips; the class, productName
 * and thirdPartyPay are open so subclasses may override them.
 */
package com.sydatra.f_order.data

open class ProductData {
    var id :Int? = null //订单产品关联编号
    var productId :Int? = null  //产品编号
    open var productName :String? = null //产品名称
    open var thirdPartyPay :Double? = null //第三方支付金额  第三方支付金额=（原价-各种优惠）
    var base :Int? = null //底部位置标识：0没有底部，1-有底border
    var refundState :Int? = null //退费状态：0正常，1已申请退款，2已退款,3-退款失败，4已撤销退款申请
    var orderType :Int? = null // 报告状态：1-已领取
    var isCheck = false
    var baseProductName :String? = null //产品名称
    var suggestPrice: Double? = null //推荐价格


    fun toggle(){
        isCheck = !isCheck
    }

}
