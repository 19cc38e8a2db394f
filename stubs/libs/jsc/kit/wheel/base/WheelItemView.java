/*
 * Stand-in for jsc.kit.wheel.base.WheelItemView (JustinRoom's WheelView library, not served by
 * any registry). Written for the app's DateTimeWheelView: a FrameLayout holding one WheelView,
 * passing on the setters the app calls. See WheelView for the behaviour.
 */
package jsc.kit.wheel.base;

import android.content.Context;
import android.widget.FrameLayout;

public class WheelItemView extends FrameLayout {

    private final WheelView mWheelView;

    public WheelItemView(Context context) {
        super(context);
        mWheelView = new WheelView(context);
        addView(mWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(IWheel[] items) {
        mWheelView.setItems(items);
    }

    public void setOnSelectedListener(WheelView.OnSelectedListener listener) {
        mWheelView.setOnSelectedListener(listener);
    }

    public void setItemVerticalSpace(int itemVerticalSpace) {
        mWheelView.setItemVerticalSpace(itemVerticalSpace);
    }

    public void setShowCount(int showCount) {
        mWheelView.setShowCount(showCount);
    }

    public void setTextSize(float textSizePx) {
        mWheelView.setTextSize(textSizePx);
    }

    public void setTextColor(int color) {
        mWheelView.setTextColor(color);
    }

    public void setMaskLineColor(int color) {
        mWheelView.setMaskLineColor(color);
    }

    public void setTotalOffsetX(int totalOffsetX) {
        mWheelView.setTotalOffsetX(totalOffsetX);
    }

    /**
     * Jumps to the row and reports it at once.
     */
    public void setSelectedIndex(int index) {
        mWheelView.setSelectedIndex(index, false);
    }

    public void setSelectedIndex(int index, boolean smoothScroll) {
        mWheelView.setSelectedIndex(index, smoothScroll);
    }

    public boolean isScrolling() {
        return mWheelView.isScrolling();
    }
}
