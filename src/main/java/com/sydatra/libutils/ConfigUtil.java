/*
 * Lazily created singleton whose chained setters store the app environment, a URL and a production
 * flag. The fields are static, so values set through any instance are seen by every caller.
 */
package com.sydatra.libutils;

/**
 * 版本设置类
 */
public class ConfigUtil {
    private static ConfigUtil mConfigUtil;
    private static String appEnv;
    private static String url;
    private static boolean isPro;

    public static ConfigUtil getInstance() {
        if (mConfigUtil == null) {
            synchronized (BuildConfigUtil.class) {
                // The second null check inside the lock keeps two racing callers from creating
                // separate instances.
                if (mConfigUtil == null) {
                    mConfigUtil = new ConfigUtil();
                }
            }
        }
        return mConfigUtil;
    }

    public String getAppEnv() {
        return appEnv;
    }

    public ConfigUtil setAppEnv(String appEnv) {
        this.appEnv = appEnv;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ConfigUtil setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isPro() {
        return isPro;
    }

    public ConfigUtil setIsPro(boolean isPro) {
        this.isPro = isPro;
        return this;
    }
}
