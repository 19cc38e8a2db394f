/*
 * Reports whether an app from a fixed list of multi-instance and mock-location package names is
 * installed, by scanning the PackageManager's installed packages and matching their names against
 * the list.
 */
package com.sydatra.libutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class LocationVirtualUtil {

    //虚拟包名
    private static String[] virtualPackages = new String[]{
            "com.deniu.multi",//双开助手
            "com.xgtl.assistant",//虚拟大师
            "marvelous.magic",//虚拟大师
            "com.lexa.fakegps", //FAKE GPS
            "com.theappninjas.fakegpsjoystick",//GPS位置模拟器
            "io.xudwoftencentmm",//Fw虚拟定位器
            "com.wifi99.android.locationcheater" //微微分身
    };

    /**
     * Skips system, updated-system and stopped apps. For each remaining app, the part of its name
     * before any colon is tested against each entry by substring, so an installed
     * com.lexa.fakegps.pro matches com.lexa.fakegps. Returns the first matching entry, or an empty
     * string when none matches.
     */
    private static String checkIsInstallVirtualApk(Context activity, List<String> virtualPackages) {
        String result = "";
        //获取手机中已安装的包名
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            //剪切
            String[] cutString = packageInfo.packageName.split(":");
            String packageName = cutString[0];
            int info = packageInfo.applicationInfo.flags;
            //过滤系统应用
            if ((info & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (info & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 ||
                    (info & ApplicationInfo.FLAG_STOPPED) != 0) {
                continue;
            }
            //遍历查询是否有虚拟包
            for (String str : virtualPackages) {
                if (packageName.contains(str)) {
                    result = str;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 判断是否安装虚拟软件
     */
    public static boolean isInstallVirtualApk(Context context) {
        String fileName = checkIsInstallVirtualApk(context, Arrays.asList(virtualPackages));
        return !TextUtils.isEmpty(fileName);
    }
}
