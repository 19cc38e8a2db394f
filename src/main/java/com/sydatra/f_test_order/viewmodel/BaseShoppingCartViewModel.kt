/*
 * Open base view model that owns a GpShoppingCartUtil and calls that util's onDestroy right after
 * its own onDestroy.
 */
package com.sydatra.f_test_order.viewmodel

import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.libjetpack.base.BaseViewModel

open class BaseShoppingCartViewModel : BaseViewModel() {
    var mGpShoppingCartUtilV2: GpShoppingCartUtil = GpShoppingCartUtil()
    override fun onDestroy() {
        super.onDestroy()
        mGpShoppingCartUtilV2.onDestroy()
    }
}
