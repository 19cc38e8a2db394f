/*
 * Stand-in for EasyProtector (com.lahm.library, an emulator / root / app-cloner check; not served
 * by any registry). map/utils/CheckLocUtil.checkMockCheat asks these three questions before it
 * trusts a location. Plain checks of the device's own build and file system.
 */
package com.lahm.library;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class EasyProtectorLib {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"
    };

    /**
     * True when the build says this is an emulator (generic/SDK builds, goldfish or ranchu
     * hardware). The callback, if any, gets the build fields that were checked.
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        // The library weighs many more signals, such as sensors, baseband and camera, while this
        // stub judges by these four build fields alone.
        boolean emulator = fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || product.startsWith("sdk")
                || product.contains("emulator");
        if (emulator && callback != null) {
            callback.findEmulator("fingerprint=" + fingerprint + ", model=" + model
                    + ", hardware=" + hardware + ", product=" + product);
        }
        return emulator;
    }

    /**
     * True when a su binary (or Superuser) is present, or the build is signed with test keys.
     */
    public static boolean checkIsRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when this app runs inside an app cloner: the process maps files of this package from
     * another app's private data directory.
     */
    public static boolean checkIsRunningInVirtualApk(String packageName, VirtualCheckCallback callback) {
        if (packageName == null) {
            return false;
        }
        boolean suspect = false;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = reader.readLine()) != null && !suspect) {
                int start = line.indexOf("/data/data/");
                if (start < 0) {
                    start = line.indexOf("/data/user/");
                }
                if (start < 0 || !line.contains(packageName)) {
                    continue;
                }
                String path = line.substring(start);
                // /data/data/<owner>/... or /data/user/<n>/<owner>/...
                String[] parts = path.split("/");
                String owner = path.startsWith("/data/data/")
                        ? (parts.length > 3 ? parts[3] : "")
                        : (parts.length > 4 ? parts[4] : "");
                suspect = !owner.isEmpty() && !owner.equals(packageName);
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (suspect && callback != null) {
            callback.findSuspect();
        }
        return suspect;
    }
}
