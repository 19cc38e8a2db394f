/*
 * Two independent window tweaks; both do nothing below Android 5.0 (API 21).
 */
package com.sydatra.libutils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and style.
 */
public class StatusUtil {

    /**
     * Colours the status bar with {@code color}, darkened by {@code statusBarAlpha} (0 keeps the
     * colour as given, 255 is black).
     */
    public static void setUseStatusBarColor(Activity activity, int statusBarAlpha, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The status bar colour shows only with the translucent flag cleared and the
        // system-bar-backgrounds flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // keep is the share of each channel kept: with alpha 112 and red 200, 200 x (1 - 112/255)
        // + 0.5 = 112.66, so red becomes 112.
        float keep = 1 - statusBarAlpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5f);
        int green = (int) (Color.green(color) * keep + 0.5f);
        int blue = (int) (Color.blue(color) * keep + 0.5f);
        // The colour's own alpha is ignored; the bar is always opaque.
        window.setStatusBarColor(Color.argb(255, red, green, blue));
    }

    /**
     * {@code isTransparent}: the content is laid out under the status bar. {@code isDarkText}:
     * dark status bar icons and text (Android 6.0 and later).
     */
    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isDarkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (isTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (isDarkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all system UI flags on the decor view, so flags set earlier elsewhere are
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
