/*
 * Starts a Scan Kit barcode scan and hands the decoded text back to a caller's listener. scan()
 * stores the listener in a process-wide singleton, keyed by the calling activity's class name and
 * one fixed request code. It then requests camera and storage permissions and opens the scanner
 * only if they are granted. The hosting activity must forward its onActivityResult here, where the
 * stored listener is removed and given the scan's raw text. A second scan() from the same activity
 * class before the result arrives replaces the first listener.
 */
package com.sydatra.libscan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sydatra.libutils.PermissionUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.HashMap;
import java.util.Map;

public class ScanKitUtil {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String TAG = "ScanKitUtil";
    // 判断是否是我们定义的二维码扫描回调
    private static final int SCAN_RESULT_CAPTURE_CODE = 10000;
    private static final int REQUEST_SCAN_PERMISSION_CODE = 20000;



    private static ScanKitUtil scanKitUtil = null;

    private Context mContext;

    /**
     * The first context passed decides the instance; later calls return it and ignore their
     * argument.
     */
    public static ScanKitUtil getInstance(Context context) {
        if (scanKitUtil == null) {
            synchronized (ScanKitUtil.class) {
                if (scanKitUtil == null) {
                    scanKitUtil = new ScanKitUtil(context);
                }
            }
        }
        return scanKitUtil;
    }

    private ScanList mScanList = new ScanList();

    private ScanKitUtil(Context context) {
        // Holding the application context rather than the Activity keeps the long-lived singleton
        // from retaining a destroyed activity.
        mContext = context.getApplicationContext();
    }

    private String getOriginalValue(Intent data) {
        // Reads the HmsScan parcel stored under ScanUtil.RESULT and returns its raw decoded text.
        HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
        return obj.originalValue;
    }


    /**
     * 前往扫码
     */
    public void gotoScanCode(Activity activity, int requestCode) {
        //生成ScanUtilOptions对象
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
        // The scanner's result comes back through the activity's onActivityResult with this
        // requestCode.
        ScanUtil.startScan(activity, requestCode, options);
    }

    /**
     * 必须让所用到的Activity调用
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN_RESULT_CAPTURE_CODE: {
                if (mScanList != null) {

                    // The entry is removed even when data is null, so a listener is used for at
                    // most one result.
                    ScanList.ScanBean scanBean = mScanList.popScanBean(activity, requestCode);

                    // 接收Scan Kit返回的扫描结果
                    if (data != null && scanBean != null && scanBean.onScanFinishListener != null) {
                        scanBean.onScanFinishListener.OnScanResult(getOriginalValue(data));
                    }
                    break;
                }
            }
            default:
                break;
        }
    }

    /**
     * 扫描二维码
     */
    public void scan(final Activity activity, OnScanFinishListener onScanFinishListener) {
        if (activity == null) {
            return;
        }
        // With a null listener the scanner still opens, but nothing is stored, so the result is
        // not delivered.
        if (onScanFinishListener != null && mScanList != null) {
            ScanList.ScanBean scanBean = new ScanList.ScanBean(SCAN_RESULT_CAPTURE_CODE, onScanFinishListener);
            mScanList.addScanBean(activity, scanBean);
        }
        // If permission is refused nothing happens, and the stored listener waits until a later
        // scan from the same activity class replaces it.
        PermissionUtil.requestPermission(activity, PERMISSIONS, REQUEST_SCAN_PERMISSION_CODE, new PermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionSuccess() {
                gotoScanCode(activity, SCAN_RESULT_CAPTURE_CODE);
            }

            @Override
            public void onPermissionFail() {

            }
        });
    }


    /**
     * Maps the key "activity class name#request code" to the pending listener, for example
     * "com.example.MainActivity#10000".
     */
    public static class ScanList {
        public static class ScanBean {
            private int requestCode;
            private OnScanFinishListener onScanFinishListener;

            public ScanBean(int requestCode, OnScanFinishListener onScanFinishListener) {
                this.requestCode = requestCode;
                this.onScanFinishListener = onScanFinishListener;
            }
        }

        private Map<String, ScanList.ScanBean> scanKitMap;

        private ScanList() {
            scanKitMap = new HashMap<>();
        }

        private void addScanBean(Activity targetActivity, ScanBean scanBean) {
            if (targetActivity != null && scanBean != null && scanKitMap != null) {
                scanKitMap.put(getScanKey(targetActivity, scanBean.requestCode), scanBean);
            }
        }

        private String getScanKey(Activity targetActivity, int requestCode) {
            return String.format("%s#%d", targetActivity.getClass().getName(), requestCode);
        }

        private ScanBean popScanBean(Activity targetActivity, int requestCode) {
            if (targetActivity == null || scanKitMap == null) {
                return null;
            } else {
                // remove returns null when no entry exists, so a result without a matching scan()
                // call is dropped.
                return scanKitMap.remove(getScanKey(targetActivity, requestCode));
            }
        }
    }


    public interface OnScanFinishListener {
        public void OnScanResult(String result);
    }
}
