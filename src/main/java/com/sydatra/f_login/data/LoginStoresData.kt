/*
 * One store the user may pick after login; storeId defaults to 0 until filled.
 */
package com.sydatra.f_login.data

/**
 * 登录可选门店
 */
class LoginStoresData {
    var storeId: Int = 0
    var fullName: String? = null
    var address: String? = null
    // 1 已开通，0 未开通
    var state: Int? = null
    // 列表中是否选中（客户端使用）
    var isSelect: Boolean = false
}
