/*
 * Nests a page of coupon groups, each with dates, amounts in yuan, notes and applicable products.
 * results starts as an empty list while couponProducts starts null, and isExpand defaults to
 * false, so a newly built group is not expanded until the client changes it.
 */
package com.sydatra.f_mine.data

/**
 * 我的优惠券（按券组）
 */
class MyCouponData {
    /**
     * 一页券组
     */
    class MyCouponData_2 {
        var results: MutableList<Result> = ArrayList()
    }

    class Result {
        // yyyy-MM-dd
        var beginTime: String? = null
        var endTime: String? = null
        // 使用门槛（元），0 为无门槛
        var minPay: Int? = null
        // 同组券张数
        var clinicCouponGroupCount: Int? = null
        var name: String? = null
        // 面额（元）
        var maxCash: Int? = null
        // 使用说明
        var note: String? = null
        // 适用项目
        var couponProducts: List<CouponProduct>? = null
        // 是否展开详情（本地状态）
        var isExpand: Boolean? = false
    }

    class CouponProduct {
        var productName: String? = null
        var brandName: String? = null
    }
}
