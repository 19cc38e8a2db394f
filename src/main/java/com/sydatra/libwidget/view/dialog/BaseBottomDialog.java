/*
 * Builds the sheet's content and its height limit once, when the dialog is created. onCreate
 * inflates the subclass layout, sets it as content, converts the dp limit to pixels and installs a
 * layout listener, then calls initView and initEvent. After each layout, the listener measures how
 * tall the content wants to be and switches its layout height between the pixel limit and wrap
 * content. The sheet therefore follows content that grows or shrinks later.
 */
package com.sydatra.libwidget.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet dialog whose content is the subclass's getLayoutId() layout, never taller than
 * maxHeight (dp). The layout is inflated, and initView / initEvent are called, in onCreate, i.e.
 * on the first show(), so subclass fields and init blocks are set by then.
 */
public abstract class BaseBottomDialog extends BottomSheetDialog {

    /**
     * The context given to the constructor, kept for subclasses; getContext() returns the dialog's
     * themed context, which can differ from it.
     */
    protected Context mContext;
    private final float mMaxHeight;

    /**
     * @param maxHeight the largest content height in dp; 0 or less means no limit
     */
    public BaseBottomDialog(@NonNull Context context, float maxHeight) {
        super(context);
        mContext = context;
        // Stays in dp; onCreate converts it to pixels once the display metrics are read.
        mMaxHeight = maxHeight;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout_ attributes are not applied;
        // setContentView gives it the sheet's layout params.
        final View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        if (mMaxHeight > 0) {
            // Rounded to the nearest pixel: 300 dp at density 2.75 is 825 px.
            final int maxPx = (int) (mMaxHeight * getContext().getResources().getDisplayMetrics().density + 0.5f);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // the content's own height, then capped: taller content gets maxPx and scrolls
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
                    // UNSPECIFIED lets the content report its full height at the current width.
                    v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int natural = v.getMeasuredHeight();
                    // back to the laid-out size, so a later layout pass without a measure keeps it
                    v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
                    // With maxPx 825, a natural height of 1200 asks for 825 and a natural height
                    // of 600 asks for wrap content.
                    final int wanted = natural > maxPx ? maxPx : ViewGroup.LayoutParams.WRAP_CONTENT;
                    final ViewGroup.LayoutParams lp = v.getLayoutParams();
                    // Comparing first ends the cycle: once the height matches, the next layout
                    // change posts nothing.
                    if (lp != null && lp.height != wanted) {
                        // after this layout pass: a layout request made during layout is dropped
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                lp.height = wanted;
                                view.setLayoutParams(lp);
                            }
                        });
                    }
                }
            });
        }
        // Runs only after setContentView, so findViewById in initView finds the inflated views.
        initView();
        initEvent();
    }

    /**
     * Find the views of getLayoutId() here.
     */
    public void initView() {
    }

    /**
     * Attach listeners here; runs after initView.
     */
    public void initEvent() {
    }
}
