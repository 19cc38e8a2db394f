/*
 * Places every item in one pass on each layout. All attached views are scrapped first; then each
 * position is fetched, measured to an exact column width and placed at its column's x and its
 * row's top. Each row's top is the previous row's top plus that row's tallest item (margins
 * included), so rows never overlap. With auto-measure on, RecyclerView takes its own wrap-content
 * size from where the children end up.
 */
package com.sydatra.libwidget.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in a fixed grid of rows x columns that fills the RecyclerView's width: each
 * column gets an equal share of the width, items run left to right and then row by row. The
 * grid does not scroll; the list wraps its height around the rows.
 */
public class HorizontalLayoutManager extends RecyclerView.LayoutManager {

    private final int mColumns;

    /**
     * @param rows    rows the items are expected to fill; more items simply add rows
     * @param columns columns per row
     */
    public HorizontalLayoutManager(int rows, int columns) {
        // A column count below 1 becomes 1, so the modulo and the width division never divide by
        // zero.
        mColumns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the recycler hand the same views back through getViewForPosition
        // instead of creating new ones.
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        // With no items, the list is left empty once the old views are scrapped.
        if (count == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Width 1000 with 20 px padding on each side and 4 columns gives 240 px cells; integer
        // division leaves any remainder unused at the right.
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns;
        int rowTop = top;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            int column = i % mColumns;
            // A new row starts at every multiple of mColumns except position 0. With 3 columns,
            // positions 3 and 6 each move down by the tallest item of the row before.
            if (column == 0 && i > 0) {
                rowTop += rowHeight;
                rowHeight = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The width is exact, so every item fills its cell minus its side margins, and never
            // goes below 0.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, cellWidth - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            // The height follows the item's own layout height, within the list's height and mode
            // minus vertical padding and margins; false marks the spec as not for a scrolling
            // direction.
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin,
                    lp.height, false);
            child.measure(widthSpec, heightSpec);
            int childLeft = left + column * cellWidth + lp.leftMargin;
            int childTop = rowTop + lp.topMargin;
            // layoutDecorated also applies any item decoration insets around these bounds.
            layoutDecorated(child, childLeft, childTop,
                    childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // The row height takes the tallest item including its vertical margins, so the next
            // row clears them.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }
}
