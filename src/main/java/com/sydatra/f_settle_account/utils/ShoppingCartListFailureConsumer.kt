/*
 * Runs the base error handling first, then reports GpShoppingCartUtil.CALL_FAIDURE to the optional
 * callback; with no callback only the base handling runs.
 */
package com.sydatra.f_settle_account.utils

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.libutils.interfaces.CommonCallBack

class ShoppingCartListFailureConsumer(private val commonCallBack: CommonCallBack?) :
    MyErrorConsumer() {
    override fun accept(e: Throwable?) {
        super.accept(e)
        commonCallBack?.onResult(GpShoppingCartUtil.CALL_FAIDURE, null)
    }
}
