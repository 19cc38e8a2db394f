/*
 * Keeps the expanded flag itself and redraws the end arrow whenever the flag or either icon
 * changes. Every path, from setChecked and toggle to the icon setters and the constructor, ends in
 * showStateIcon. The icon shown is therefore always the one that matches the current state.
 */
package com.sydatra.common.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydatra.common.R;

/**
 * Text toggle for an expandable section: toggle() flips the checked (expanded) state, and the
 * arrow at the end shows the expand icon while collapsed and the hide icon while expanded.
 */
public class ExpandTextView extends AppCompatTextView implements Checkable {
    private boolean mChecked = false;
    private int state_icon_expand = R.drawable.dr_icon_arrow_down_black;
    private int state_icon_hide = R.drawable.dr_icon_arrow_up_black;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers have run by this point, so the default arrows show from the start, in
        // the collapsed state.
        showStateIcon();
    }

    @Override
    public void setChecked(boolean checked) {
        // There is no check for an unchanged value; the icon is set again on every call.
        mChecked = checked;
        showStateIcon();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Icon shown while collapsed.
     */
    public void setState_icon_expand(int state_icon_expand) {
        this.state_icon_expand = state_icon_expand;
        showStateIcon();
    }

    /**
     * Icon shown while expanded.
     */
    public void setState_icon_hide(int state_icon_hide) {
        this.state_icon_hide = state_icon_hide;
        showStateIcon();
    }

    private void showStateIcon() {
        // The start, top and bottom slots get 0, meaning no drawable, so any other compound
        // drawable set in XML is replaced. The end slot sits on the left in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mChecked ? state_icon_hide : state_icon_expand, 0);
    }
}
