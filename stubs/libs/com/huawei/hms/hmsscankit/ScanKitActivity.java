/*
 * Stand-in for the Huawei HMS Scan Kit camera screen (not served by any registry; no camera on
 * this host). It has nothing to decode, so it finishes at once with RESULT_CANCELED, as the real
 * screen does when the user backs out. Needs a manifest entry:
 * <activity android:name="com.huawei.hms.hmsscankit.ScanKitActivity" android:exported="false" />
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
