/*
 * Receives WeChat Pay results for the doctor app. onCreate and onNewIntent hand each incoming
 * intent to the WeChat API, which calls back onResp, and onResp always leaves the payment check to
 * DoctorPayUtils and then closes the screen.
 */
package com.sydatra.doctor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.doctor.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(),IWXAPIEventHandler{
    var mWxApi: IWXAPI?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dr_activity_wxpayentryactivity)

        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        // handleIntent parses the intent from WeChat and dispatches to onReq or onResp on this
        // handler.
        mWxApi?.handleIntent(intent,this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent rather than the one the
        // activity was created with.
        setIntent(intent)
        mWxApi?.handleIntent(intent,this)
    }
    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {

            // Both branches call checkPayState, so whatever errCode WeChat reports, the outcome is
            // left to DoctorPayUtils.
            BaseResp.ErrCode.ERR_OK -> DoctorPayUtils.checkPayState()
            else -> DoctorPayUtils.checkPayState()
        }
        finish()
        // Zero animation ids close the screen without a transition.
        this.overridePendingTransition(0,0)
    }




}
