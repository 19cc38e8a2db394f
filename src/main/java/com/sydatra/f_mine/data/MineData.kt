/*
 * Plain holder for the clinic and personal details on the mine page; every field is nullable and
 * starts null.
 */
package com.sydatra.f_mine.data

/**
 * 当前诊所与本人信息
 */
class MineData {
    var myName: String? = null
    var myPhone: String? = null
    // 诊所名称
    var fullName: String? = null
    var address: String? = null
    // 专属云顾问
    var assistantName: String? = null
    var assistantPhone: String? = null
    // 本人所在诊所数
    var myStoreCount: Int? = null
}
