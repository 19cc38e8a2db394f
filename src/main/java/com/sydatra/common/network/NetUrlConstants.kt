/*
 * Gathers the web page addresses the app opens, each made of Config's base URL and a route.
 * H5_QIYUN also has two extra accessors, a property and a function, that return the same string.
 */
package com.sydatra.common.network

import com.sydatra.common.configs.Config

object NetUrlConstants {
    // These are built once when the class loads, from the base URL Config has at that moment;
    // later changes to that base URL do not change these values. Each path follows a "#/"
    // fragment.
    val H5_USER_AGREEMENT: String = Config.h5_base_url + "#/user-agreement"
    val H5_PRIVACY_POLICY: String = Config.h5_base_url + "#/privacy-policy"
    val H5_QIYUN: String = Config.h5_base_url + "#/qiyu"

    // Callers read H5_QIYUN as h5_QIYUN and as getH5_QIYUN(); other JVM names avoid a clash.
    val h5_QIYUN: String @JvmName("h5Qiyun") get() = H5_QIYUN
    @JvmName("qiyun") fun getH5_QIYUN(): String = H5_QIYUN
}
