/*
 * Stand-in for Debuger of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves:
 * printfError writes an error line to the log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        // Logs every time here; GSYVideoPlayer's Debuger logs only after Debuger.enable() has been
        // called.
        Log.e(TAG, String.valueOf(log));
    }
}
