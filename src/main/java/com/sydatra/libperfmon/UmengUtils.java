/*
 * Initialises Umeng analytics and sends custom events enriched with device data. staticsData adds
 * a device identifier from getImei, a brand-model-OS string and a formatted timestamp to the
 * caller's map before posting it. getImei falls back to the Android ID, and then to getUniId,
 * which builds a UUID from Build field lengths and the serial.
 */
package com.sydatra.libperfmon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sydatra.libutils.DataTime;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import androidx.core.content.ContextCompat;

public class UmengUtils {
    @SuppressLint("MissingPermission")
    private static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the device ID is not read and the Android ID is returned;
            // the same happens when the device ID comes back empty.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {//未授权
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                String imei = tm.getDeviceId();

                if (TextUtils.isEmpty(imei)) {
                    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    return imei;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing telephony service, ends here and falls through to the
            // derived UUID below.
            ex.printStackTrace();
        }
        return "" + getUniId();
    }

    /**
     * 获取操作系统版本
     */
    public static String getOS() {
        // No separator is added, so release 13 yields "Android13".
        return "Android" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机品牌，型号
     */
    private static String getPhoneModel() {
        return Build.BRAND + "-" + Build.MODEL + "-" + getOS();
    }

    /**
     * 获取设备唯一ID
     */
    private static String getUniId() {
        // Each Build string adds one digit, its length mod 10; a BRAND of 6 characters adds 6, so
        // the result is "35" plus 13 digits, 15 characters in all.
        String m_szDevIDShort = "35"
                + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10);
        String serial = null;
        try {
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();

            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {

            // When SERIAL cannot be read, the current time is hashed instead, so the UUID then
            // differs between calls.
            serial = "serial" + System.currentTimeMillis();

            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }

    /**
     * preinit的初始化
     */
    public static void init(Context context, String umengAppKey, String channel) {
        UMConfigure.setLogEnabled(true);

        // preInit runs before init with the same key and channel, and init gets 0 as device type
        // and an empty push secret.
        UMConfigure.preInit(context, umengAppKey, channel);

        //初始化友盟
        UMConfigure.init(context, umengAppKey, channel, 0, "");

        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        UMConfigure.setProcessEvent(true);
    }


    /**
     * Map结构数据转成json
     */
    public static String map2json(Map map) {
        // A null map yields the literal "unkowned" instead of JSON.
        if (map == null) return "unkowned";
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * 统计数据公共属性补充
     */
    public static void staticsData(Context context, String event, Map map) {
        // The caller's map is modified in place, and any existing imei, phone_brand or time keys
        // are overwritten.
        if(map==null)map = new HashMap();
        map.put("imei", getImei(context));
        map.put("phone_brand", getPhoneModel());
        map.put("time", DataTime.getFormatedTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        MobclickAgent.onEventObject(context, event, map);
    }
}
