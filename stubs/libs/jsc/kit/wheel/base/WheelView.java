/*
 * Stand-in for jsc.kit.wheel.base.WheelView (JustinRoom's WheelView library, not served by any
 * registry). Written for the app's DateTimeWheelView (through WheelItemView): a vertical wheel
 * that draws its items as text rows, lets the user drag or fling it, snaps to the nearest row and
 * then reports the selected index through OnSelectedListener. The selected row sits in the middle
 * between two mask lines; rows fade with their distance from it.
 */
package jsc.kit.wheel.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Draws items as centred text rows around a pixel offset, where row i sits between the mask lines
 * when the offset is i times the row height, and fades each row's alpha by 0.3 per row of
 * distance, down to 0.2. A drag past the touch slop moves the offset within 0 and the last row; on
 * release a fast move flings the OverScroller, else settle() eases to the nearest row.
 * computeScroll follows the scroller and, once it stops with a report pending, calls settle(),
 * which snaps and reports through select(). A tap off the middle smooth-selects that row.
 */
public class WheelView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private IWheel[] mItems = new IWheel[0];
    private int mShowCount = 5;
    private int mItemVerticalSpace = 32;
    private int mTotalOffsetX = 0;
    private int mSelectedIndex = 0;
    /** scroll position in pixels: row i is centred when mOffset == i * itemHeight */
    private float mOffset = 0;
    private OnSelectedListener mOnSelectedListener;

    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging = false;
    /** true while a scroll started by the user or by a smooth selection has to end in a report */
    private boolean mReportWhenSettled = false;

    public WheelView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.DKGRAY);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setItems(IWheel[] items) {
        mItems = items == null ? new IWheel[0] : items;
        mScroller.forceFinished(true);
        mSelectedIndex = clampIndex(mSelectedIndex);
        mOffset = mSelectedIndex * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setShowCount(int showCount) {
        mShowCount = Math.max(1, showCount);
        requestLayout();
        invalidate();
    }

    public void setItemVerticalSpace(int itemVerticalSpace) {
        mItemVerticalSpace = Math.max(0, itemVerticalSpace);
        mOffset = mSelectedIndex * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSizePx) {
        mTextPaint.setTextSize(textSizePx);
        mOffset = mSelectedIndex * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setMaskLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /**
     * Moves the drawn text sideways by this many pixels.
     */
    public void setTotalOffsetX(int totalOffsetX) {
        mTotalOffsetX = totalOffsetX;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * Selects a row. Without smoothScroll the wheel jumps there and reports at once; with it the
     * wheel scrolls there and reports when it stops.
     */
    public void setSelectedIndex(int index, boolean smoothScroll) {
        if (mItems.length == 0) {
            return;
        }
        index = clampIndex(index);
        mScroller.forceFinished(true);
        if (smoothScroll) {
            int target = index * getItemHeight();
            mReportWhenSettled = true;
            mScroller.startScroll(0, Math.round(mOffset), 0, target - Math.round(mOffset), 250);
            postInvalidateOnAnimation();
        } else {
            mReportWhenSettled = false;
            mOffset = index * getItemHeight();
            invalidate();
            select(index);
        }
    }

    /**
     * Whether the user is dragging the wheel or it is still moving.
     */
    public boolean isScrolling() {
        return mDragging || !mScroller.isFinished();
    }

    private void select(int index) {
        mSelectedIndex = index;
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(getContext(), index);
        }
    }

    private int clampIndex(int index) {
        if (mItems.length == 0) {
            return 0;
        }
        return Math.max(0, Math.min(mItems.length - 1, index));
    }

    private int getItemHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent) + mItemVerticalSpace;
    }

    private int getMaxOffset() {
        return Math.max(0, (mItems.length - 1) * getItemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (IWheel item : mItems) {
            if (item != null) {
                maxTextWidth = Math.max(maxTextWidth, mTextPaint.measureText(item.getShowText()));
            }
        }
        int wantedWidth = (int) Math.ceil(maxTextWidth) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = mShowCount * getItemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f + mTotalOffsetX;

        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);

        if (mItems.length == 0 || itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int baseAlpha = Color.alpha(mTextPaint.getColor());
        int centerIndex = Math.round(mOffset / itemHeight);
        int half = mShowCount / 2 + 1;
        for (int i = centerIndex - half; i <= centerIndex + half; i++) {
            if (i < 0 || i >= mItems.length || mItems[i] == null) {
                continue;
            }
            float y = centerY + i * itemHeight - mOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            float fade = Math.max(0.2f, 1f - distance * 0.3f);
            mTextPaint.setAlpha((int) (baseAlpha * fade));
            canvas.drawText(mItems[i].getShowText(), centerX, y + baselineShift, mTextPaint);
        }
        mTextPaint.setAlpha(baseAlpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.length == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDownY = mLastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset = Math.max(0, Math.min(getMaxOffset(), mOffset - (y - mLastY)));
                    invalidate();
                }
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocityY = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap on a row above or below the middle scrolls that row into the middle
                    float centerY = getHeight() / 2f;
                    int rows = Math.round((event.getY() - centerY) / getItemHeight());
                    if (rows != 0) {
                        setSelectedIndex(mSelectedIndex + rows, true);
                    }
                    performClick();
                    return true;
                }
                mDragging = false;
                mReportWhenSettled = true;
                if (Math.abs(velocityY) > mMinFlingVelocity) {
                    mScroller.fling(0, Math.round(mOffset), 0, (int) -velocityY, 0, 0, 0, getMaxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
            if (!mScroller.isFinished()) {
                return;
            }
        }
        if (mReportWhenSettled && !mDragging && mScroller.isFinished()) {
            settle();
        }
    }

    /**
     * Scrolls to the nearest row, or reports it if the wheel is already there.
     */
    private void settle() {
        int itemHeight = getItemHeight();
        int index = clampIndex(Math.round(mOffset / itemHeight));
        int target = index * itemHeight;
        if (Math.abs(target - mOffset) >= 1) {
            mScroller.startScroll(0, Math.round(mOffset), 0, target - Math.round(mOffset), 150);
            postInvalidateOnAnimation();
            return;
        }
        mOffset = target;
        mReportWhenSettled = false;
        invalidate();
        select(index);
    }

    public interface OnSelectedListener {
        void onSelected(Context context, int selectedIndex);
    }
}
