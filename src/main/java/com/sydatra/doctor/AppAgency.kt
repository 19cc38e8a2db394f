/*
 * Declares the app-level contract: initialization by app id, login by user id, and payment.
 */
package com.sydatra.doctor

/**
 *
 * Detail：app工具类以代理模式来实现, 抽象接口
 */

interface AppAgency {
    fun pay()
    fun login(userId: String)
    fun init(appId: String)
}
