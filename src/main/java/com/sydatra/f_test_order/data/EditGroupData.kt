/*
 * The template being edited: its id, name, remark and items. Int fields default to 0 and nullable
 * fields to null when nothing sets them, and each item's prices reuse
 * AddProjectData.ResultsData.PriceListData.
 */
package com.sydatra.f_test_order.data

/**
 * 模板详情（编辑用，getTemplateById）；每个项目按同名字段转成 AddProjectData.ResultsData
 */
class EditGroupData {
    var id: Int = 0
    var templateName: String? = null
    var remark: String? = null
    var detailList: List<DetailListData>? = null

    class DetailListData {
        var baseProductId: Int = 0
        var productName: String? = null
        var description: String? = null
        var attentions: List<String>? = null
        var sexLimit: Int = 0
        var priceList: List<AddProjectData.ResultsData.PriceListData>? = null
    }
}
