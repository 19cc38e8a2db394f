/*
 * One page of projects found for adding to an order. Each Result is a ShopData with nothing added,
 * and pageNo and totalRecord default to 0.
 */
package com.sydatra.f_test_order.data

import com.sydatra.common.data.ShopData

/**
 * 加单时在原订单实验室内搜索到的项目分页（searchAddPage）
 */
class ProjectListData {
    var pageNo: Int = 0
    var totalRecord: Int = 0
    var results: List<Result>? = null

    /**
     * 一个可加测的项目：productId 是该实验室的商品 id，baseProductId 是基础项目 id
     */
    class Result : ShopData()
}
