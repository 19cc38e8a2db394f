/*
 * Stand-in for AigeStudio's WheelPicker (cn.aigestudio.wheelpicker), which is not served: a small working wheel
 * written from the app's callers (the sample-time dialogs). It shows the visible items around the selected one,
 * a vertical drag moves the selection item by item (wrapping when cyclic) and the listeners hear the item the
 * wheel settles on. Looks (curtain, indicator, atmospheric, curved) are kept as plain settings.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int ALIGN_CENTER = 0, ALIGN_LEFT = 1, ALIGN_RIGHT = 2;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private List data = new ArrayList();
    private int selected;
    private int visibleItemCount = 5;
    private boolean cyclic, indicator, curtain, atmospheric, curved;
    private int curtainColor = 0x11000000, itemTextColor = Color.GRAY, selectedItemTextColor = Color.BLACK;
    private int itemAlign = ALIGN_CENTER;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downSelected;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /** A position past either end is clamped to it. */
    public void setSelectedItemPosition(int position, boolean animated) {
        // This stub ignores the animated flag and jumps straight to the clamped item, unlike the
        // library, which can scroll the wheel there.
        if (data.isEmpty()) return;
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setVisibleItemCount(int count) { visibleItemCount = Math.max(1, count); invalidate(); }
    public int getVisibleItemCount() { return visibleItemCount; }
    public boolean isCyclic() { return cyclic; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public void setIndicator(boolean indicator) { this.indicator = indicator; invalidate(); }
    public void setCurtain(boolean curtain) { this.curtain = curtain; invalidate(); }
    public void setCurtainColor(int color) { curtainColor = color; invalidate(); }
    public int getCurtainColor() { return curtainColor; }
    public void setAtmospheric(boolean atmospheric) { this.atmospheric = atmospheric; }
    public boolean isCurved() { return curved; }
    public void setCurved(boolean curved) { this.curved = curved; }
    public int getItemAlign() { return itemAlign; }
    public void setItemAlign(int align) { itemAlign = align; invalidate(); }
    public void setItemTextColor(int color) { itemTextColor = color; invalidate(); }
    public void setSelectedItemTextColor(int color) { selectedItemTextColor = color; invalidate(); }
    public int getSelectedItemTextColor() { return selectedItemTextColor; }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { onItemSelectedListener = l; }
    public void setOnWheelChangeListener(OnWheelChangeListener l) { onWheelChangeListener = l; }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * This stub draws only the curtain and the plain items. Indicator, atmospheric and curved are
     * stored but never read, unlike the library, which draws indicator lines, fades the outer
     * items and bends the wheel into a drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float ih = itemHeight();
        float mid = getHeight() / 2f;
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, mid - ih / 2, getWidth(), mid + ih / 2, paint);
        }
        int half = visibleItemCount / 2;
        for (int i = -half; i <= half; i++) {
            int p = position(selected + i);
            if (p < 0) continue;
            String text = String.valueOf(data.get(p));
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            float w = paint.measureText(text);
            float x = itemAlign == ALIGN_LEFT ? 0 : itemAlign == ALIGN_RIGHT ? getWidth() - w : (getWidth() - w) / 2;
            canvas.drawText(text, x, mid + i * ih + paint.getTextSize() / 3, paint);
        }
    }

    /** The data index shown at a wheel position, wrapping when cyclic; -1 off either end. */
    private int position(int p) {
        int n = data.size();
        if (cyclic) return ((p % n) + n) % n;
        return p < 0 || p >= n ? -1 : p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = Math.round((downY - event.getY()) / itemHeight());
                int p = cyclic ? position(downSelected + steps) : Math.max(0, Math.min(downSelected + steps, data.size() - 1));
                if (p != selected) {
                    selected = p;
                    if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled((int) (downY - event.getY()));
                    invalidate();
                }
                return true;
            // On release this stub settles on whatever item the drag reached, with no fling or
            // settling scroll as in the library, so the scroll state goes straight from 1 to 0.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onWheelChangeListener != null) {
                    onWheelChangeListener.onWheelSelected(selected);
                    onWheelChangeListener.onWheelScrollStateChanged(0);
                }
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(selected), selected);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
