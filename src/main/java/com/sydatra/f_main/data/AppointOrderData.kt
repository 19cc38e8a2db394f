/*
 * Wraps a page of sample-collection bookings; results starts as an empty list, so a freshly built
 * page has no rows rather than null.
 */
package com.sydatra.f_main.data

/**
 * 预约取样
 */
class AppointOrderData {

    /**
     * 预约取样列表的一页
     */
    class AppointOrderPage {
        var results: List<Result> = ArrayList()
    }

    /**
     * 一次预约；appointTime "yyyy-MM-dd HH:mm:ss"，state 0 已预约，1 已完成，2 已取消
     */
    class Result {
        var id: Int? = null
        var appointTime: String? = null
        var state: Int? = null
    }
}
