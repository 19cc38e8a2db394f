/*
 * Stand-in for OrientationUtils of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
 * serves. It turns the activity between portrait and landscape for the player's full-screen
 * button (common BaseVideoViewBindingActivity); there is no sensor-driven rotation.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private Activity mActivity;
    private boolean mEnable = true;

    /**
     * The player argument is ignored in this stub.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
    }

    /** While disabled, resolveByClick leaves the orientation alone. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Turns to landscape from portrait and back. */
    public void resolveByClick() {
        if (!mEnable || mActivity == null) {
            return;
        }
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Back to portrait; returns the delay in ms before the player may leave full screen (0: at
     * once).
     */
    public int backToProtVideo() {
        if (mActivity != null
                && mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Always 0 in this stub, even after leaving landscape, unlike GSYVideoPlayer, which
        // returns a delay in that case.
        return 0;
    }

    public void releaseListener() {
        mActivity = null;
    }
}
