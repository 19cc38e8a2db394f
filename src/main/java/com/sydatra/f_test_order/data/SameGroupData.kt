/*
 * The name, remark and product names of a matching template; each stays null until set.
 */
package com.sydatra.f_test_order.data

/**
 * 已有的相同项目模板（checkHasSameTemplate）
 */
class SameGroupData {
    var templateName: String? = null
    var remark: String? = null
    var baseProductNameList: List<String>? = null
}
