/*
 * Dims the host activity's window to half opacity through show() and restores full opacity on
 * every dismissal.
 */
package com.sydatra.common.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow that dims the activity behind it: show() darkens the window, and any dismissal
 * brings it back. Subclasses call super.show() and then place the popup themselves.
 */
public class NeedBgPopupWindow extends PopupWindow {
    private static final float BACKGROUND_ALPHA = 0.5f;
    private final Context mContext;

    public NeedBgPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    public void show() {
        setBackgroundAlpha(BACKGROUND_ALPHA);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restored only after the popup is gone; an alpha of 1 is fully opaque.
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Only an Activity context has a window to dim. With any other context, show() and
        // dismiss() leave the screen as it is.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
