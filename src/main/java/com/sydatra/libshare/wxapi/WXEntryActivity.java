/*
 * Activity that implements the WeChat open SDK event handler. It calls finish() as soon as it is
 * created, and onResp also finishes it after switching on the response error code, where no branch
 * does anything else; onReq ignores requests.
 */
package com.sydatra.libshare.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import androidx.annotation.NonNull;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void onResp(BaseResp resp) {
        // Denied, cancelled and successful responses all fall through to the finish() below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_OK:
                break;
            default:
                new StringBuilder().append("onResp default errCode ").append(resp.errCode);
                break;
        }
        finish();
    }
}
