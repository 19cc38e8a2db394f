/*
 * Holds process-wide static logging settings (base URL, project name, user id) that LogUploadUtils
 * reads on every upload. setLogBaseUrl must run before any upload, since it also derives the
 * scheme-less host that the request uses.
 */
package com.sydatra.libutils.log;

public class LogInfoHelper {

    private static String mLogBaseUrl;
    private static String mLogBaseUrl2;
    private static String mProjectName;
    private static String mUserId;

    public static String getLogBaseUrl() {
        return mLogBaseUrl;
    }

    public static String getLogBaseUrl2() {
        return mLogBaseUrl2;
    }

    public static String getProjectName() {
        return mProjectName;
    }

    public static String getUserId() {
        return mUserId;
    }

    /**
     * 提供String类型日志基础域名
     */
    public static void setLogBaseUrl(String logBaseUrl) {
        mLogBaseUrl = logBaseUrl;
        setLogBaseUrl2(logBaseUrl);
    }

    /**
     * 根据日志基础域名求去掉协议头的域名
     */
    private static void setLogBaseUrl2(String logBaseUrl) {
        if (logBaseUrl.startsWith("https://")) {
            mLogBaseUrl2 = logBaseUrl.replace("https://", "");
        } else if (logBaseUrl.startsWith("http://")) {
            mLogBaseUrl2 = logBaseUrl.replace("http://", "");
        }
    }

    /**
     * 提供当前调用日志系统的项目名称
     */
    public static void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    /**
     * 提供String类型userId
     */
    public static void setUserId(String userId) {
        mUserId = userId;
    }

}
