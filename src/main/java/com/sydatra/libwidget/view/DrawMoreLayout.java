/*
 * A DrawerLayout whose measure pass recovers when the parent measure throws IllegalStateException:
 * instead of failing, it measures the last child itself as a drawer.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawMoreLayout extends DrawerLayout {
    public DrawMoreLayout(@NonNull Context context) {
        super(context);
    }

    public DrawMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawMoreLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            // The last child is taken as the drawer, and only it is measured on this path.
            View rightSideMenu = getChildAt(getChildCount() - 1);
            // 64dp in pixels, rounded: a density of 2.0 gives 128.5, which the cast truncates to
            // 128.
            int widthAdjustment =
                (int)(64 * getResources().getDisplayMetrics().density + 0.5f);
            LayoutParams lp =
                (LayoutParams)rightSideMenu.getLayoutParams();
            // The width leaves 64dp plus the horizontal margins of the parent's spec unused, and
            // follows lp.width as getChildMeasureSpec resolves it.
            int drawerWidthSpec =
                DrawMoreLayout.getChildMeasureSpec(
                    widthMeasureSpec,
                    widthAdjustment + lp.leftMargin + lp.rightMargin,
                    lp.width);
            int drawerHeightSpec =
                DrawMoreLayout.getChildMeasureSpec(
                    heightMeasureSpec,
                    lp.topMargin+ lp.bottomMargin,
                    lp.height);
            rightSideMenu.measure(drawerWidthSpec, drawerHeightSpec);
        }
    }
}
