/*
 * Static helpers that gate location use. They detect emulators, root, virtual-app containers and
 * listed installed apps, and check that the system location providers are on. They check or
 * request the two location permissions and open the system location or app-details screens with a
 * request code, so the caller gets the result in its own onActivityResult. They also initialize
 * the map SDK. Each method stands alone and shares no state beyond the constant codes and the
 * package list.
 */
package com.sydatra.map.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import com.lahm.library.EasyProtectorLib;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * @description: 百度地图配置项通用检测逻辑
 */
public class CheckLocUtil {

    public static final String TAG = "CheckLocUtil";
    /**
     * Package-name substrings meant for checkIsInstallVirtualApk when a caller passes them as a
     * list; the array is public and not final, so other code can replace it.
     */
    public static String[] virtualPackages = new String[]{
            "com.deniu.multi",
            "com.xgtl.assistant",
            "marvelous.magic",
            "com.lexa.fakegps",
            "com.theappninjas.fakegpsjoystick",
            //添加国内模拟软件的包名
            "io.xudwoftencentmm",  //使用伪装的微信伪造定位
    };
    // 1:模拟器 2: root 3: 存在虚拟机 4: 安装存在 5: 百度sdk
    public static final int CHEAT_NONE = 0;
    public static final int CHEAT_EMULATOR = 1;
    public static final int CHEAT_ROOT = 2;
    public static final int CHEAT_VIRTUAL_APK = 3;
    public static final int CHEAT_MARKET_VIRTUAL_APK = 4;
    public static final int CHEAT_BD_SDK = 5;

    /**
     * Exact-match check: every installed package name is copied into a list and membership is
     * tested, so a partial name never matches; a null package list yields false.
     */
    public static boolean isInstall(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        List<String> pkNameList = new ArrayList<>();
        if (pkgList != null) {
            for (int i = 0; i < pkgList.size(); i++) {
                pkNameList.add(pkgList.get(i).packageName);
            }
        }
        return pkNameList.contains(packageName);
    }

    /**
     * 检测是否安装了列表中的虚拟定位软件
     *
     * @param context      context
     * @param packageNames 软件的包名，比如com.example
     * @return 匹配到的包名，未匹配到返回空字符串
     */
    public static String checkIsInstallVirtualApk(Activity context, List<String> packageNames) {
        // 从pacakgemanager中获取app列表
        String resultApp = "";
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            // Keeps only the part before the first colon; a name without a colon passes through
            // unchanged.
            String appName = packageInfo.packageName.split(":")[0];
            // 非系统程序中根据包名进行判断
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                // Only apps that are neither system, updated-system nor stopped get this far. The
                // test is a substring match that returns the listed name, not the installed one,
                // so a listed "com.lexa.fakegps" also matches an installed "com.lexa.fakegps.pro".
                for (String packageName : packageNames) {
                    if (appName.contains(packageName)) {
                        resultApp = packageName;
                        return resultApp;
                    }
                }
            }
        }
        // Empty string when nothing matched, including when packageNames is empty.
        return resultApp;
    }

    /**
     * Tests emulator, then root, then running inside a virtual app, returning the code of the
     * first hit; 0, the value of CHEAT_NONE, means none was found.
     */
    public static int checkMockCheat(Activity context) {
        //防外挂定位
        if (EasyProtectorLib.checkIsRunningInEmulator(context, null)) {
            return CHEAT_EMULATOR;
        } else if (EasyProtectorLib.checkIsRoot()) {
            return CHEAT_ROOT;
        } else if (EasyProtectorLib.checkIsRunningInVirtualApk(context.getPackageName(), null)) {
            return CHEAT_VIRTUAL_APK;
        }
        return 0;
    }

    /**
     * 检测手机定位是否开启
     */
    public static boolean checkGpsServer(Activity activity) {
        try {
            // Below API 23 the check is skipped and true is returned. From 23 on, only the GPS
            // provider counts, so a network-only setup reads as off. Any exception, such as a
            // missing location service, yields false.
            if (Build.VERSION.SDK_INT >= 23) {
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsInfo = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gpsInfo) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 检测手机定位是否开启
     */
    public static boolean checkOpenServer(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsInfo = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // Either provider is enough here, unlike checkGpsServer, which needs GPS.
                boolean netInfo = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (gpsInfo || netInfo) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 去手机系统定位设置界面
     */
    public static void enterCheckServerSetting(Activity activity, int requestCode) {
        // Opens the system location-source screen; the caller gets requestCode back in its
        // onActivityResult and can run checkOpenServer again there.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 此为设置完成后返回到获取界面
        activity.startActivityForResult(intent, requestCode);
    }

    public static void enterCheckServerSetting(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 此为设置完成后返回到获取界面
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 去系统权限设置界面
     */
    public static void enterPermissionSetting(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app, so the user can grant location
        // permission by hand.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode); //此为设置完成后返回到获取界面
    }

    public static void enterPermissionSetting(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // getContext() is used for the package name, so the fragment must be attached when this is
        // called.
        intent.setData(Uri.parse("package:" + fragment.getContext().getPackageName()));
        fragment.startActivityForResult(intent, requestCode); //此为设置完成后返回到获取界面
    }

    /**
     * 检测定位权限
     *
     * @param activity    activity
     * @param requestCode requestPermission的requestCode
     */
    public static void checkPermission(Activity activity, int requestCode, OnCheckListener listener) {
        // Below Android M the listener gets true at once. Otherwise both permissions must be not
        // denied to pass. If either is denied, both are requested and the listener gets false
        // immediately, while the user's answer comes later through onRequestPermissionsResult with
        // requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
                if (listener != null) listener.result(true);
            } else {
                activity.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, requestCode);
                if (listener != null) listener.result(false);
            }
        } else {
            if (listener != null) listener.result(true);
        }
    }

    /**
     * Unlike the Activity overload, there is no API-level check; the fragment must be attached
     * because getContext() feeds both permission checks.
     */
    public static void checkPermission(Fragment fragment, int requestCode, OnCheckListener listener) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
            if (listener != null) listener.result(true);
        } else {
            fragment.requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, requestCode);
            if (listener != null) listener.result(false);
        }
    }

    /**
     * Same two steps as MapUtils.init: the SDK is initialized with the context, then its
     * coordinate type is set to BD09LL.
     */
    public static void init(Context context) {
        //初始化SDK
        SDKInitializer.initialize(context);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


    /**
     * True only for the three type codes 62, 63 and 167, and false for any other value.
     */
    public static boolean checkIsLocFail(int typeLoc) {
        if (typeLoc == 62 || typeLoc == 63 || typeLoc == 167) {
            return true;
        }
        return false;
    }


    /**
     * Receives the immediate outcome of checkPermission; false means a request was just started,
     * not that the user refused.
     */
    public interface OnCheckListener {
        /**
         * 检测结果
         *
         * @param result true 成功， false 失败
         */
        void result(boolean result);
    }
}
