package com.sydatra.f_login.data

/**
 * 系统配置，字段名即配置项名
 */
class SysConfigData {
    // 服务协议地址
    var CLINIC_DIAG_SERVICE_AGREEMENT: String? = null
    // 隐私政策地址
    var CLINIC_DIAG_DOCTOR_PRIVACY_POLICY: String? = null
    // 手机号校验正则
    var CLINIC_DIAG_PHONE_REGEX: String? = null
}
