/*
 * Groups three holders for the account area, all with nullable fields that start null; the two
 * filter item classes add a select flag, false by default, for marking the chosen row.
 */
package com.sydatra.f_main.data

/**
 * 账号相关数据：当前诊所下的用户信息、诊所账号（医生）列表项、报告状态筛选项
 */
class AccountData {

    /**
     * 当前诊所信息（getCurrentStoreInfo）
     */
    class UserInfoData {
        var myName: String? = null
        var myPhone: String? = null
        var userId: Int? = null
        var storeId: Int? = null
        var fullName: String? = null
    }

    /**
     * 诊所账号（医生），报告中心的医生筛选项；userId -1 为“全部”
     */
    class Account {
        var userId: Int? = null
        var userName: String? = null
        var phone: String? = null
        var select = false
    }

    /**
     * 报告状态筛选项；state -1 全部，0 未出，1 部分出，2 全部出
     */
    class ReportData {
        var state: Int? = null
        var stateName: String? = null
        var select = false
    }
}
