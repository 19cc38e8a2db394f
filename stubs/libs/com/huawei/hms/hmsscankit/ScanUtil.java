/*
 * Stand-in for com.huawei.hms.hmsscankit.ScanUtil (Huawei HMS Scan Kit, not served by any
 * registry; it needs a camera, which this host has not got). startScan opens the stand-in scan
 * screen (ScanKitActivity) for a result, as the real kit opens its camera screen; that screen
 * decodes nothing and comes back cancelled, so the caller's onActivityResult gets
 * RESULT_CANCELED with no data and ScanKitUtil reports no code.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Intent extra holding the HmsScan of a successful scan */
    public static final String RESULT = "SCAN_RESULT";

    /**
     * The options argument is never read in this stub, while the real kit uses it to choose which
     * code formats to look for.
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
