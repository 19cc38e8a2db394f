/*
 * Draws the bar in onDraw from the current padding box. The whole box is drawn as the track, then
 * the same box cut to the progress share is drawn as the fill, both with corners of half the
 * height so the ends are round. setProgress clamps the value and invalidates the view, so the next
 * draw shows it.
 */
package com.sydatra.libwidget.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sydatra.libwidget.R;

/**
 * Flat horizontal progress bar (0 to 100): a rounded grey track with a rounded blue fill whose
 * width follows the progress.
 */
public class HorizonalProgressBar extends View {

    /**
     * Progress is a percentage, so the fill width is the box width times mProgress / MAX.
     */
    private static final int MAX = 100;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Starts at 0, which draws the track alone; through setProgress it always stays within 0..MAX.
     */
    private int mProgress;

    /**
     * Delegates to the two-argument constructor so the paint colours are set either way.
     */
    public HorizonalProgressBar(Context context) {
        this(context, null);
    }

    public HorizonalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.color_e5e5e5));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_4672DC));
    }

    /**
     * @param progress percent done; values outside 0..100 are clamped
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the box height makes each end a semicircle.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mProgress > 0) {
            // A 400 px box at progress 25 fills 100 px; the float arithmetic keeps any fraction.
            mRect.right = left + (right - left) * mProgress / MAX;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
