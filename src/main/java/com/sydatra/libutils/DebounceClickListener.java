/*
 * Click listener that forwards to performClick only when enough time has passed since the last
 * accepted click on a view with the same id, keeping those times per id.
 */
package com.sydatra.libutils;

import android.util.SparseArray;
import android.view.View;

/**
 * 点击时间间隔过短限制
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    private Long mClickInterval;// 间隔可以单独设置
    public static long MIN_CLICK_INTERVAL = 2500;
    private SparseArray<Long> mClickIntervalMap = new SparseArray<>();

    public DebounceClickListener() {
    }

    public DebounceClickListener(long mClickInterval) {
        this.mClickInterval = mClickInterval;
    }

    @Override
    public void onClick(View v) {
        long lastClickTime = getTime(v.getId());
        long time = System.currentTimeMillis();
        long spaceTime = time - lastClickTime;

        // Uses the static default unless the constructor set an interval; the default is read at
        // each click.
        long mCurrentClickInterval = mClickInterval == null ? MIN_CLICK_INTERVAL : mClickInterval.longValue();
        if (spaceTime >= mCurrentClickInterval) {
            // Only accepted clicks store a time: with 2500 ms, a click at 10000 is accepted, one
            // at 11000 is ignored, and one at 12500 is accepted.
            mClickIntervalMap.put(v.getId(), time);
            performClick(v);
        }
    }

    private long getTime(int id) {
        Long aLong = mClickIntervalMap.get(id);
        if (aLong == null) {
            return 0;
        }
        return aLong.longValue();
    }

    /**
     * 进行点击
     *
     * @param v 当前点击的控件
     */
    public abstract void performClick(View v);
}
