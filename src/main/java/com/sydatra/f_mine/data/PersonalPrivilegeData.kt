/*
 * Each flag is a nullable Int that starts null until filled, so null differs from 0.
 */
package com.sydatra.f_mine.data

/**
 * 预付卡个人权限，0 无 1 有
 */
class PersonalPrivilegeData {
    // 是否预付卡管理员
    var admin: Int? = null
    var rechargePrivilege: Int? = null
    var viewPrivilege: Int? = null
    // 管理员姓名
    var adminName: String? = null
}
