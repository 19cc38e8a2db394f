/*
 * Text of one tag plus its kind; content may be null.
 */
package com.sydatra.common.data

/**
 * 标签文字
 */
class TagString {
    var content: String? = null
    // 1 注意事项，2 报告时间
    var tag: Int = 0
}
