/*
 * Caps the height a parent offers this LinearLayout: onMeasure rewrites the height spec before
 * LinearLayout measures its children under it. setmMaxHeight stores the cap and requests a new
 * layout so the change takes effect.
 */
package com.sydatra.libwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose measured height never exceeds a cap set with setmMaxHeight (pixels).
 * A cap of 0 or less means no cap, so the layout wraps its content as usual.
 */
public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Pixels; 0 by default, so the layout starts uncapped.
     */
    private int mMaxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param maxHeight the largest height in pixels; 0 removes the cap
     */
    public void setmMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // With a cap of 300: AT_MOST 800 becomes AT_MOST 300, EXACTLY 800 becomes EXACTLY 300,
            // UNSPECIFIED becomes AT_MOST 300, and AT_MOST 200 stays as it is.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
