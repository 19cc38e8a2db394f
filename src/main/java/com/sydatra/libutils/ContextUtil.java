/*
 * One static field, set by init and read by getContext from anywhere.
 */
package com.sydatra.libutils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. init must run first,
 * from the Application's start-up.
 */
public class ContextUtil {

    private static Context mContext;

    public static void init(Application application) {
        mContext = application.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init has run.
        return mContext;
    }
}
