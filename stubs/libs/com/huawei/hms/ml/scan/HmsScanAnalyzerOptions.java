/*
 * Stand-in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (Huawei HMS Scan Kit, not served by
 * any registry). libscan/utils/ScanKitUtil only builds the default options and hands them to
 * ScanUtil.startScan, so the stand-in holds nothing.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
