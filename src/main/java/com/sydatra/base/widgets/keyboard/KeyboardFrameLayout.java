/*
 * Reports soft-keyboard show and hide changes for a FrameLayout by watching global layout passes.
 * On each pass it compares the window's visible frame height with the display height, and treats a
 * gap larger than a third of the display as the keyboard being shown. Only changes are reported,
 * tracked through lastStatus. Every constructor registers the listener, and it stays registered
 * until onDestroy() removes it. The view's Context must be an Activity, since the check casts it
 * to reach the decor view.
 */
package com.sydatra.base.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class KeyboardFrameLayout extends FrameLayout {
    /**
     * Starts as hidden, so no callback fires until the first layout in which the keyboard appears.
     */
    private boolean lastStatus = false;

    public enum KeyboardStatus {
        SHOW, HIDE
    }

    private OnKeyboardListener onKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Cached per orientation; the height is read again after rotation.
        private int screenheight = 0;
        private int orientation = 0;

        public int getHeight() {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (screenheight > 0 && orientation == currentOrientation) {
                return screenheight;
            }
            orientation = currentOrientation;
            // Pixel height of the default display in its current orientation.
            screenheight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
            return screenheight;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getHeight();
            int heightDifference = screenHeight - (r.bottom - r.top);
            // Example: a 1920 pixel display with an 1100 pixel visible frame gives 820, which is
            // more than 640, so SHOW. A 1800 pixel frame gives 120, so HIDE.
            boolean isKeyboardShown = Math.abs(heightDifference) > screenHeight / 3;
            // Repeated layouts in the same state fire nothing.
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


    public KeyboardFrameLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public KeyboardFrameLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Nothing calls this automatically, so the owner must call it. Afterwards the view reports no
     * further changes and the listener field is null.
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

    public KeyboardFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
