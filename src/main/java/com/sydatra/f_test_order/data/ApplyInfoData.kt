/*
 * The outer class has no members of its own; only its nested class holds the apply-form detail
 * fields.
 */
package com.sydatra.f_test_order.data

/**
 * 申请单（getApplyInfoDetail）
 */
class ApplyInfoData {
    class ApplyInfoDetailData {
        var id: Int = 0
        // 申请单模板图片
        var applyFormTplUrls: List<String>? = null
        // 空白申请单 PDF
        var blankApplyFormUrl: String? = null
    }
}
