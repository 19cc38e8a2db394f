/*
 * Wraps the Bugly crash SDK. init registers the app and tags reports with user, channel and
 * package, and sendBuglyException then posts caught throwables.
 */
package com.sydatra.libperfmon;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {
    /**
     * The SDK is initialised first, and only then are the user, channel and package set on it.
     */
    public static void init(Context context, String appId, String userId, String appChannel, String appPackage) {
        //SDK初始化
        Bugly.init(context, appId, true);

        //你可以指定用户ID
        CrashReport.setUserId(userId);
        //你可以指定渠道
        CrashReport.setAppChannel(context, appChannel);
        //你可以指定包名
        CrashReport.setAppPackage(context, appPackage);
    }

    public static void sendBuglyException(Throwable err){
        CrashReport.postCatchedException(err);
    }
}
