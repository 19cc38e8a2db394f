/*
 * Full-screen launch screen that, half a second after each resume, routes the user according to
 * stored session state and then closes itself. The delayed message is delivered by a static
 * Handler that holds only a weak reference to the activity, so a pending message does not keep a
 * finished activity alive and does not call into one that has been collected. flushView sends
 * users without a token to login and users without a chosen store (stored id -1) to store
 * selection. Everyone else goes to the main page with deep-link data taken from the launch intent.
 */
package com.sydatra.common.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sydatra.base.view.BaseActivity;
import com.sydatra.common.R;
import com.sydatra.common.arouter.RouterUtil;
import com.sydatra.common.utils.SharedPreferenceUtil;
import com.sydatra.libutils.StringUtil;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    public static final int MSG_FLUSH_VIEW = 1;
    private static final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private MyHandler myHandler;

    @Override
    public int getLayoutId() {
        return R.layout.dr_activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        // onResume posts to this handler, so it must exist before the first resume.
        myHandler = new MyHandler(this);

        hideStatusNavigationBar(this, true);

    }

    /**
     * 全屏方法
     */
    private void hideStatusNavigationBar(Activity activity, Boolean fullScreen) {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Below API 16 only the window FULLSCREEN flag is used; the other branch uses system UI
        // visibility flags instead.
        if (currentApiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // From API 28 the window may draw into the display cutout along the short edges, so
            // the splash reaches under a notch.
            if (currentApiVersion >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
            int uiOptions;
            // When fullScreen is false, the status bar stays light and content is only laid out
            // behind the bars. When it is true, API 28 and up hide the status bar, and older
            // versions use LOW_PROFILE, which dims the bar rather than hiding it.
            if (!fullScreen) {
                uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                if (currentApiVersion >= Build.VERSION_CODES.P) {
                    uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                } else {
                    uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            // The transparent status bar colour takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added first.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A message is posted on every resume, so the half-second delay starts again whenever the
        // activity returns to the foreground; any message makes the handler call flushView.
        myHandler.sendEmptyMessageDelayed(MSG_FLUSH_VIEW, 500);
    }

    public void flushView() {
        // The checks run in order, so an empty token wins over a missing store and a logged-out
        // user is never sent to store selection.
        if (StringUtil.isEmpty(SharedPreferenceUtil.INSTANCE.getToken())) {
            RouterUtil.LoginRouter.INSTANCE.startLoginActivity();
        } else if (SharedPreferenceUtil.INSTANCE.getStoreId() == -1) {
            RouterUtil.LoginStoresRouter.INSTANCE.startLoginStoresActivity(1);
        } else {
            Intent intent = getIntent();
            int linkType = 0;
            String linkId = null;
            // Without an intent, linkType stays 0 and linkId stays null, and both are passed
            // unchanged to the main page.
            if (intent != null) {
                linkType = intent.getIntExtra("linkType", 0);
                linkId = intent.getStringExtra("linkId");
            }
            Log.e("splashActivity", "linkType :" + linkType + " linkId:" + linkId);
            RouterUtil.MainPageRouter.INSTANCE.startMainActivity(0, linkType, linkId);
        }
        // Every branch finishes the splash, so back navigation from the next screen does not
        // return here.
        finish();
    }

    public static class MyHandler extends Handler {
        private WeakReference<SplashActivity> reference;

        public MyHandler(SplashActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has been collected the message is dropped; msg.what is never
            // inspected, so any message triggers routing.
            if (reference.get() != null) {
                reference.get().flushView();
            }

        }
    }
}
