/*
 * Static helpers that read the package, system settings, Build constants and the active network on
 * each call. Only the flavor and build type are cached, filled by
 * syncGradleBuildFlavorAndBuildTypeStatus reflecting over the app's BuildConfig.
 */
package com.sydatra.libutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;

/**
 * App and device information used in request bodies, logs and crash reports.
 */
public class AppUtils {

    private static int buildNo;
    /**
     * FLAVOR and BUILD_TYPE of the app's generated BuildConfig, read by
     * syncGradleBuildFlavorAndBuildTypeStatus.
     */
    private static String flavor = "";
    private static String buildType = "";

    public static void setBuildNo(int no) {
        buildNo = no;
    }

    /**
     * Reads FLAVOR and BUILD_TYPE from &lt;package name&gt;.BuildConfig; a field the class lacks
     * leaves the value empty.
     */
    public static void syncGradleBuildFlavorAndBuildTypeStatus(Context context) {
        try {
            // The class is looked up by package name, so it is found only when BuildConfig lives
            // in that package; otherwise flavor and buildType keep their previous values.
            Class<?> buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            flavor = readStaticString(buildConfig, "FLAVOR");
            buildType = readStaticString(buildConfig, "BUILD_TYPE");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * getField sees public fields only; a missing field, a null value or any reflection error all
     * give the empty string.
     */
    private static String readStaticString(Class<?> cls, String name) {
        try {
            Field field = cls.getField(name);
            Object value = field.get(null);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True for the production flavor (a flavor name ending in "Pro", such as "appPro").
     */
    public static boolean isProdcutFlavor() {
        // Case-sensitive suffix test; before the sync, or with no FLAVOR field, the flavor is
        // empty and this is false.
        return flavor.endsWith("Pro");
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A NameNotFoundException is caught below and gives an empty string.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The label shown under the launcher icon.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // ANDROID_ID is read fresh from the secure settings each time.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        // Build.MODEL, the model name the maker set.
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getApiVersion() {
        // SDK_INT, e.g. 29 on Android 10.
        return Build.VERSION.SDK_INT;
    }

    /**
     * "WIFI", "MOBILE", the type name of another active network, or "NONE" without a connection.
     */
    public static String getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Checked first: no default network, or one not yet connected, is NONE whatever its type.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // Any other type reports the system's own type name.
        return info.getTypeName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
