/*
 * Keeps one process-wide SharedPreferences file named after the package; call initSharedPreference
 * first, since clearSp does nothing until then.
 */
package com.sydatra.libutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference工具类
 */

public class BaseSharedPreferenceUtil {
    private static SharedPreferences mSharedPreferences;

    //初始化PreferenceManager
    public static void initSharedPreference(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    //清除
    public static void clearSp() {
        // commit() writes synchronously and removes every key in the file.
        if (mSharedPreferences != null)
            mSharedPreferences.edit().clear().commit();
    }
}
