/*
 * Adds only a listener type and a static field to a plain LinearLayout. Because the field is
 * static, every instance shares one listener, and setting it replaces the listener for all of
 * them.
 */
package com.sydatra.libwidget.view.signingview.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the month picker (two MonthFragments, January to June and July to December).
 * A click on a month in either half is reported once through the shared onChangeListener.
 */
public class MonthDataView extends LinearLayout {

    /**
     * Shared by every MonthFragment; set it before the user can click a month.
     */
    public static OnChangeListener onChangeListener;

    /**
     * This is the only constructor, so the view is built from a layout or with explicit
     * attributes.
     */
    public MonthDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnChangeListener {
        void onClickMonth(int year, int month);
    }
}
