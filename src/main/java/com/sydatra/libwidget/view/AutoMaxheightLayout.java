/*
 * Caps the measured height of a FrameLayout at a fraction of the screen height (default 0.6), or
 * at an XML dimension when that is smaller. The constructors read the attributes first and then
 * call init, which turns ratio and dimension into one pixel cap, mMaxHeight. onMeasure clamps the
 * parent's height spec to that cap before handing it to FrameLayout.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sydatra.libwidget.R;

public class AutoMaxheightLayout extends FrameLayout {

    private static final float DEFAULT_MAX_RATIO = 0.6f; // 60%
    private static final float DEFAULT_MAX_HEIGHT = 0;

    private float mMaxRatio = DEFAULT_MAX_RATIO;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;
    /**
     * Fallback height that onMeasure uses only when the clamped height comes out as zero; setting
     * it through setMaxHeight does not change the cap.
     */
    private int mMaxContentHeight = 0;

    public AutoMaxheightLayout(Context context) {
        super(context);
        init();
    }

    public AutoMaxheightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        init();
    }

    public AutoMaxheightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The cap is computed from this pixel height only in the constructors, so later display
        // changes do not update it.
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Must run after initAttrs because it reads both fields. With a 2000px screen and ratio 0.6
     * the ratio cap is 1200. A dimension of 800 gives min(800, 1200) = 800, a dimension of 1500
     * gives 1200, and no dimension or zero gives 1200.
     */
    private void init() {
        if (mMaxHeight <= 0) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.AutoMaxheightLayout);

        int attr_count = a.getIndexCount();

        for (int i = 0; i < attr_count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.AutoMaxheightLayout_mhv_HeightRatio) {
                mMaxRatio = a.getFloat(attr, DEFAULT_MAX_RATIO);
            } else if (attr == R.styleable.AutoMaxheightLayout_mhv_HeightDimen) {
                mMaxHeight = a.getDimension(attr, DEFAULT_MAX_HEIGHT);
            }
        }

        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero size, common with UNSPECIFIED, falls back to the current laid-out height, which
        // is itself 0 before the first layout.
        if (height == 0) height = getHeight();
        // Every mode clamps the size the same way. An UNSPECIFIED mode is passed on as AT_MOST at
        // the cap, so children still respect it.
        if (mode == MeasureSpec.EXACTLY) {
            height = height <= mMaxHeight ? height : (int) mMaxHeight;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = height <= mMaxHeight ? height : (int) mMaxHeight;
        }
        if (mode == MeasureSpec.AT_MOST) {
            height = height <= mMaxHeight ? height : (int) mMaxHeight;
        }

        // Only reached when both the spec size and the current height are 0.
        if (height == 0) {
            height = mMaxContentHeight;
        }
        // UNSPECIFIED sets no bound of its own, so children get the cap as an AT_MOST bound.
        if (mode == MeasureSpec.UNSPECIFIED) {
            height = (int) mMaxHeight;
            mode = MeasureSpec.AT_MOST;
        }

        // For EXACTLY and AT_MOST the original mode is kept, so an EXACTLY parent still fixes this
        // view's height, now clamped to the cap.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, mode));
    }

    public void setMaxHeight(int maxHeight) {
        mMaxContentHeight = maxHeight;
    }

}
