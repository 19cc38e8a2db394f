/*
 * Writes each message to logcat at info, debug or error level. When the save strategy is ALL, it
 * also hands a timestamped line to a LogSaveUtils task on the shared executor. The strategy is a
 * static field read on every call, so setting it affects only messages logged afterwards.
 */
package com.sydatra.libutils.log;

import android.util.Log;

import com.sydatra.libutils.DataTime;
import com.sydatra.libutils.log.strategy.LogSaveStrategy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Logcat output; with a save strategy set, each line is also appended to the day's log file by
 * LogSaveUtils on a single background thread, so lines keep their order.
 */
public class LogUtil {

    /**
     * Null until setLogSaveStrategy is called; while it is null nothing is saved.
     */
    private static LogSaveStrategy mLogSaveStrategy;

    private static final ExecutorService mSaveExecutor = Executors.newSingleThreadExecutor();

    public static void setLogSaveStrategy(LogSaveStrategy strategy) {
        mLogSaveStrategy = strategy;
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" for logcat, and the saved line's
        // concatenation does the same.
        Log.i(tag, String.valueOf(msg));
        save("I", tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        save("D", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        save("E", tag, msg);
    }

    /**
     * A saved line reads "yyyy-MM-dd HH:mm:ss.SSS I/tag: msg".
     */
    private static void save(String level, String tag, String msg) {
        if (mLogSaveStrategy == LogSaveStrategy.ALL) {
            // The timestamp is taken on the calling thread, so it records when the message was
            // logged, not when the queued write runs.
            mSaveExecutor.execute(new LogSaveUtils(DataTime.getYYMMDDHHMMSSsss() + " " + level + "/" + tag + ": " + msg));
        }
    }
}
