/*
 * Keeps a process-wide handle to the running application and a list of its live activities, and
 * uses that list to close pages or restart the app. onCreate publishes the instance and registers
 * lifecycle callbacks that add each activity when it is created and drop it when it is destroyed.
 * Only then does it call the subclass's initApp. finishContainActivity, finishAllActivity and
 * reStartApp all work from that shared list, and reStartApp runs its work later on the main
 * thread.
 */
package com.sydatra.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Application基类
 */
public abstract class BaseApplication extends Application {

    /**
     * 应用实例, the same object getInstance() returns.
     */
    public static BaseApplication instance;
    /**
     * Set to this before initApp() runs, so subclasses can hand it on as a Context there.
     */
    public BaseApplication mInstance;

    // Activities that are alive, oldest first.
    private final List<Activity> mActivityList = new ArrayList<>();

    /**
     * Returns null until onCreate has run, because the static field is set only there.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 初始化各个组件, called once from onCreate.
     */
    public abstract void initApp();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields are set before the callbacks and initApp are registered and called. So
        // initApp can already use getInstance(), and any activity created during initApp is
        // already tracked.
        instance = this;
        mInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added at creation and removed at destruction, so stopped pages
                // still in the back stack count as alive.
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This calls remove(Object), so the entry is removed by object, not by index.
                mActivityList.remove(activity);
            }
        });
        initApp();
    }

    /**
     * 关闭栈中所有该类的页面
     */
    public void finishContainActivity(Class<?> cls) {
        // A copy, because finishing can remove entries while the list is walked.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // This compares the exact runtime class, so subclasses of cls are not closed. Pages
            // whose isFinishing() is already true are skipped.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    private void finishAllActivity() {
        // This walks a copy for the same reason as finishContainActivity. finish() only asks a
        // page to close, so its entry leaves the list later, when onActivityDestroyed fires.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 重启应用: after delay ms every page is closed, the launcher page is started in a new task and
     * this process ends, so no in-memory state of the old session is kept.
     */
    public void reStartApp(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The launch intent is read before any page is finished. It is null when the
                // package has no launcher activity; in that case no page is started, but the
                // process still ends.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                finishAllActivity();
                if (intent != null) {
                    // NEW_TASK is needed because the start comes from the application, not from an
                    // activity. Together with CLEAR_TASK, the launcher page becomes the root of a
                    // fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                Process.killProcess(Process.myPid());
            }
        }, delay);
    }
}
