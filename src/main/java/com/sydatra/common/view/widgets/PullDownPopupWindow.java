/*
 * Builds the whole panel in the constructor: it inflates the layout, sets visibility, columns and
 * adapter, and wires every touch to the single callback. show() must be called to open it, and it
 * sizes the panel from the parent's current position each time. The panel holds no selection state
 * of its own; the adapter and the callback owner keep and read whatever the user picked. Every
 * close passes through the dismiss listener, so DISMISS always ends a session.
 */
package com.sydatra.common.view.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sydatra.base.adapter.BaseCommonAdapter;
import com.sydatra.common.databinding.DrPopupWindowPullDownSelectBinding;
import com.sydatra.libutils.interfaces.CommonCallBack;
import com.sydatra.libwidget.view.SearchView;

/**
 * Drop-down panel under a PullDownSelectView header: an optional search box, the choices in a
 * grid of numColumns columns, an optional clear/confirm row, and a dimmed area below that closes
 * the panel when tapped. What happens is reported to the callback as one of the codes below.
 */
public class PullDownPopupWindow extends PopupWindow {
    /** The search box asked to search; obj is the keyword (may be null). */
    public static final int SEARCH = 1000;
    /** The confirm button was tapped; the panel then closes. */
    public static final int SURE = 1001;
    /** The dimmed area under the list was tapped; the panel then closes. */
    public static final int BACKGROUND_CLICK = 1002;
    /** The panel closed, whatever closed it. */
    public static final int DISMISS = 1003;
    /** The clear button was tapped. */
    public static final int CLEAR = 1004;

    private final View parent;
    /**
     * Must not be null: every listener below calls it without a check.
     */
    private final CommonCallBack commonCallBack;

    /**
     * @param isShowSearchView visibility of the search box (View.VISIBLE / View.GONE)
     * @param isShowButton     visibility of the clear/confirm row (View.VISIBLE / View.GONE)
     */
    public PullDownPopupWindow(Context context, View parent, int isShowSearchView, int isShowButton,
                               int numColumns, BaseCommonAdapter adapter, final CommonCallBack commonCallBack) {
        super(context);
        this.parent = parent;
        this.commonCallBack = commonCallBack;
        DrPopupWindowPullDownSelectBinding binding = DrPopupWindowPullDownSelectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, so a tap outside the popup or the back key also
        // dismisses it, which reports DISMISS.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The values go straight to setVisibility, so View.INVISIBLE also works and keeps the
        // space.
        binding.searchView.setVisibility(isShowSearchView);
        binding.llSure.setVisibility(isShowButton);
        binding.gvShowChoose.setNumColumns(numColumns);
        // The adapter is not kept here; the caller refreshes it through its own reference.
        binding.gvShowChoose.setAdapter(adapter);

        binding.searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                commonCallBack.onResult(SEARCH, keyword);
            }

            @Override
            public void onKeyBoardHide() {
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonCallBack.onResult(CLEAR, null);
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback sees SURE first, then DISMISS from the dismiss listener.
                commonCallBack.onResult(SURE, null);
                dismiss();
            }
        });
        binding.blackBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order here: BACKGROUND_CLICK, then DISMISS.
                commonCallBack.onResult(BACKGROUND_CLICK, null);
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                commonCallBack.onResult(DISMISS, null);
            }
        });
    }

    /**
     * Opens the panel right under the parent view, reaching down to the bottom of the screen.
     */
    public void show() {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int screenHeight = parent.getResources().getDisplayMetrics().heightPixels;
        // Example: a parent whose top is at y 300 and which is 120 tall, on a 2000-pixel screen,
        // gives 2000 - 300 - 120 = 1580. The height is recomputed on every show, so a parent that
        // has moved is followed.
        setHeight(screenHeight - location[1] - parent.getHeight());
        showAsDropDown(parent);
    }
}
