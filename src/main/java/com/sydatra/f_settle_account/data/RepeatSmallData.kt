/*
 * Nests a same-named class holding one sub-item's id, names and description, all nullable.
 */
package com.sydatra.f_settle_account.data

/**
 * 检验小项详情
 */
class RepeatSmallData {
    class RepeatSmallData {
        var id: Int? = null
        var itemName: String? = null
        var itemEnName: String? = null
        var description: String? = null
    }
}
