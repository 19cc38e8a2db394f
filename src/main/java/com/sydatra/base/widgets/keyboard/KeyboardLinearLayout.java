/*
 * Reports soft-keyboard show and hide changes for a LinearLayout through its own nested listener
 * type. On each global layout it compares the window's visible frame height with the display
 * height. It reports only when the shown state flips. Both constructors run init(), which must
 * build the listener before the view is attached. The view's Context must be an Activity.
 */
package com.sydatra.base.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Same detection as KeyboardFrameLayout; its listener is added on attach and removed on
 * detach.
 */
public class KeyboardLinearLayout extends LinearLayout {
    /**
     * Kept across detach and reattach, so a state already reported is not reported again after
     * reattaching.
     */
    private boolean lastStatus = false;

    public enum KeyboardStatus {
        SHOW, HIDE
    }

    private OnKeyboardListener onKeyboardListener;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardLinearLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        globalLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Read on first use and kept for the life of this listener, with no check of
                    // later configuration changes.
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
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        // Example: with a cached height of 1920, a 1200 pixel visible frame gives
                        // 720, which is more than 640, so SHOW.
                        boolean isKeyboardShown = Math.abs(heightDifference) > screenHeight / 3;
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
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on each attach so that it pairs with the removal in onDetachedFromWindow.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    public interface OnKeyboardListener {
        void onKeyboardChanged(KeyboardStatus keyboardStatus);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
