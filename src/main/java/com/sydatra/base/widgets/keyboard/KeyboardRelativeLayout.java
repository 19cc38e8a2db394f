/*
 * Reports soft-keyboard show and hide changes for a RelativeLayout. On each global layout it
 * measures how far the window's visible frame falls short of the display height, and reports only
 * when the shown state flips. Unlike the other keyboard layouts, the threshold here is a fixed 350
 * pixels rather than a share of the screen. Each constructor registers the listener until
 * onDestroy() removes it. The Context must be an Activity.
 */
package com.sydatra.base.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class KeyboardRelativeLayout extends RelativeLayout {
    private boolean lastStatus = false;

    public enum KeyboardStatus {
        SHOW, HIDE
    }

    private OnKeyboardListener onKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Read on first use and kept for the life of this listener, with no check of later
        // configuration changes.
        private int screenheight = 0;

        public int getHeight() {
            if (screenheight > 0) {
                return screenheight;
            }
            screenheight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            return screenheight;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            int screenHeight = getHeight();
            int heightDifference = screenHeight
                    - (r.bottom - r.top);
            // Example: a 1920 pixel display with a 1500 pixel visible frame gives 420, which is
            // more than 350, so SHOW. A 1700 pixel frame gives 220, so HIDE.
            boolean isKeyboardShown = Math.abs(heightDifference) > 350;
            if (lastStatus != isKeyboardShown) {
                lastStatus = isKeyboardShown;
                if (!isKeyboardShown && onKeyboardListener != null) {
                    onKeyboardListener
                            .onKeyboardChanged(KeyboardStatus.HIDE);
                }
                if (isKeyboardShown && onKeyboardListener != null) {
                    onKeyboardListener
                            .onKeyboardChanged(KeyboardStatus.SHOW);
                }
            }
        }
    };

    public KeyboardRelativeLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public KeyboardRelativeLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * The owner must call this, since it is not tied to detach. After it runs, no further changes
     * are reported.
     */
    public void onDestroy() {
        this.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        onGlobalLayoutListener = null;
        onKeyboardListener = null;
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    public interface OnKeyboardListener {
        void onKeyboardChanged(KeyboardStatus keyboardStatus);
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
