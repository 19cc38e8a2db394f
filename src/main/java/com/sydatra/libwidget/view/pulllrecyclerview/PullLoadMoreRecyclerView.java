/*
 * Builds its children in code: a SwipeRefreshLayout wrapping a RecyclerView that takes all spare
 * height, and a small spinner footer below it that stays hidden until a load-more runs. Two flags,
 * isRefresh and isLoadMore, mark the running request; hasMore and pushRefreshEnable decide whether
 * load-more may start. A swipe sets isRefresh and calls onRefresh. Scrolling down to the end goes
 * through loadMore, which sets isLoadMore, shows the footer and calls onLoadMore. Both flags stay
 * set until setPullLoadMoreCompleted clears them.
 */
package com.sydatra.libwidget.view.pulllrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView with pull-down refresh (SwipeRefreshLayout) and load-more when the list is
 * scrolled to its last item. Each gesture calls the PullLoadMoreListener once; the caller ends
 * it with setPullLoadMoreCompleted() (and setRefreshing(false) after a refresh) when its data
 * has arrived. A refresh starts paging over, so it re-enables load-more after setHasMore(false).
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final View mFooterView;
    private PullLoadMoreListener mPullLoadMoreListener;

    /**
     * Set by an accepted swipe or by setRefreshing(true); while it is set, reaching the end loads
     * nothing.
     */
    private boolean isRefresh = false;
    /**
     * Set only by loadMore; while it is set, a swipe is turned back at once.
     */
    private boolean isLoadMore = false;
    /**
     * Changed by setHasMore; every accepted swipe sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Changed only by setPushRefreshEnable; a refresh leaves it alone.
     */
    private boolean pushRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 gives the list all the height left after the footer.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        ProgressBar footer = new ProgressBar(context);
        footer.setIndeterminate(true);
        // 24 dp in whole pixels; at density 3 this is 72 px, with 24 px margins above and below.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams footerParams = new LayoutParams(size, size);
        footerParams.gravity = Gravity.CENTER_HORIZONTAL;
        int margin = size / 3;
        footerParams.setMargins(0, margin, 0, margin);
        mFooterView = footer;
        // Hidden until loadMore shows it, and hidden again by setPullLoadMoreCompleted.
        mFooterView.setVisibility(GONE);
        addView(mFooterView, footerParams);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoadMore) {
                    // one request at a time: a load-more is still running
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                isRefresh = true;
                hasMore = true;
                if (mPullLoadMoreListener != null) {
                    // Without a listener the refresh is still marked as running, so the spinner
                    // stays until setPullLoadMoreCompleted or setRefreshing(false).
                    mPullLoadMoreListener.onRefresh();
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) is false once the
                // last item is fully shown, so every further scroll event there calls loadMore
                // again, and its flags turn the repeats away.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Each guard returns without a sign: while a refresh or load-more runs, after
        // setHasMore(false), or with no listener, reaching the end does nothing.
        if (!pushRefreshEnable || !hasMore || isRefresh || isLoadMore
                || mPullLoadMoreListener == null) {
            return;
        }
        isLoadMore = true;
        // The footer is shown before the callback, so a listener that calls
        // setPullLoadMoreCompleted straight away hides it again.
        mFooterView.setVisibility(VISIBLE);
        mPullLoadMoreListener.onLoadMore();
    }

    /**
     * Vertical list.
     */
    public void setLinearLayout() {
        // The constructor sets no layout manager, and a RecyclerView without one shows no items;
        // call this, or set one through getRecyclerView, before data arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    /**
     * Ends the running refresh or load-more.
     */
    public void setPullLoadMoreCompleted() {
        // Clears both flags and hides both indicators whichever request was running, so one call
        // ends either kind.
        isRefresh = false;
        isLoadMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        mFooterView.setVisibility(GONE);
    }

    /**
     * Shows or hides the refresh spinner; true also marks a refresh as running.
     */
    public void setRefreshing(boolean refreshing) {
        // Only isRefresh changes; a load-more already running stays marked.
        isRefresh = refreshing;
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        // Reports the spinner itself, not the isRefresh flag.
        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * Whether the load now running was started by a pull-down refresh.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * false once the last page has arrived: scrolling to the end no longer loads more.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Turns load-more at the end of the list on or off.
     */
    public void setPushRefreshEnable(boolean enable) {
        // Switching it off does not stop a load-more that is already running.
        pushRefreshEnable = enable;
    }

    /**
     * Turns pull-down refresh on or off.
     */
    public void setSwipeRefreshEnable(boolean enable) {
        // Switches only the pull gesture; the list still scrolls and can still load more.
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void scrollToTop() {
        // Jumps to the first item without animating.
        mRecyclerView.scrollToPosition(0);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
