/*
 * Stateless static helpers; each call goes straight to a system service or JSSE and keeps nothing
 * between calls.
 */
package com.sydatra.libutils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Small app-wide helpers: TLS set-up, clipboard, version name, IMEI.
 */
public class CommonUtils {

    /**
     * Gives HttpsURLConnection a fresh TLS context built on the platform's own trust store, so
     * handshakes use the newest protocol the device offers. Certificates and host names are still
     * verified.
     */
    public static void handleSSLHandshake() {
        // Any failure only prints the stack trace and leaves the previous default factory in
        // place.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            // Affects HttpsURLConnection instances created after this call, across the whole
            // process.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "Label" is only the clip's description label.
        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

    /**
     * Empty string when the package manager cannot find the app's own package.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Needs READ_PHONE_STATE; from Android 10 on the system refuses it to ordinary apps and this
     * throws SecurityException.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SecurityException is not caught here and reaches the caller.
        return tm.getDeviceId();
    }
}
