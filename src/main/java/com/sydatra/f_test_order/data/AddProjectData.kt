/*
 * One page of base products found while editing a combination, with paging counters and each
 * result's lab prices. selected starts false and the ints start at 0 until set.
 */
package com.sydatra.f_test_order.data

import java.io.Serializable

/**
 * 组合编辑时搜索到的项目分页（searchBaseProductForTemplate）
 */
class AddProjectData {
    // 0 until a page arrives; the picker ignores a value with pageNo 0
    var pageNo: Int = 0
    var pageSize: Int = 0
    var totalRecord: Int = 0
    var results: List<ResultsData>? = null

    /**
     * 一个基础项目；经 Intent 在选择页与组合页之间传递
     */
    class ResultsData : Serializable {
        var baseProductId: Int = 0
        var productName: String? = null
        var description: String? = null
        var attentions: List<String>? = null
        var sexLimit: Int = 0
        var priceList: List<PriceListData>? = null
        var selected: Boolean = false

        /**
         * Must stay Serializable, because serializing a ResultsData also serializes the entries of
         * its priceList.
         */
        class PriceListData : Serializable {
            var brandName: String? = null
            var suggestPrice: Double? = null
        }
    }
}
