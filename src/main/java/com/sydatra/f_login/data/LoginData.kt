/*
 * Holds a login response; loginState decides whether the client still has to pick a store before
 * storeId means anything.
 */
package com.sydatra.f_login.data

/**
 * 登录结果
 */
class LoginData {
    var token: String? = null
    var userId: Int? = null
    // 0 直接进入首页，1 需先选择门店
    var loginState: Int = 0
    // 当前门店，loginState 为 0 时返回
    var storeId: Int? = null
}
