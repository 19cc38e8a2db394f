/*
 * Turns a RecyclerView adapter's rows into ViewFlipper pages once, then lets ViewFlipper's own
 * timer move through them. Both slide animations are built in the constructor and last 500 ms, so
 * every flip moves the pages upward. The page delay comes from setFlipDuration, and flipping runs
 * only once started through ViewFlipper.
 */
package com.sydatra.common.view.widgets.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical ticker: each row of a RecyclerView adapter becomes one page, and the pages scroll up
 * one after another while flipping.
 */
public class ViewsFlipper extends ViewFlipper {
    private static final long ANIMATION_DURATION = 500L;

    public ViewsFlipper(Context context) {
        this(context, null);
    }

    public ViewsFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming page starts one own height below and ends in place. The outgoing page moves
        // from place to one height above, so both pages slide up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Replaces the pages with one view per adapter row, built and bound once; later changes to
     * the adapter's data need another setAdapter call.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The flipper is passed as the parent and each row's own view type is honoured. The
            // holders are dropped afterwards; only their item views stay.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /**
     * Time each page stays on screen, in milliseconds.
     */
    public void setFlipDuration(int duration) {
        // Only sets the interval. Pages change once startFlipping() is called or autoStart is set.
        setFlipInterval(duration);
    }
}
