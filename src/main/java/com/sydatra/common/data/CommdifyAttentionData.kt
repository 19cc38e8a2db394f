/*
 * One attention tag of a product; every field has a non-null default.
 */
package com.sydatra.common.data

/**
 * 商品注意事项标签
 */
class CommdifyAttentionData {
    // 1 文字标签，2 性别限制，3 需到院办理（content 为空，id 为商品id）
    var type: Int = 0
    var content: String = ""
    var id: Int = 0
}
