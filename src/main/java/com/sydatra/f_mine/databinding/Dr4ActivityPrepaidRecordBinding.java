/*
 * Holds typed references to the dr4_activity_prepaid_record layout: a CommonEmptyLayout, a
 * PullLoadMoreRecyclerView and the toolbar, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr4ActivityPrepaidRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonEmptyLayout emptyLayout;
    @NonNull
    public final PullLoadMoreRecyclerView prvPrepaidRecord;
    @NonNull
    public final CommonToolBar toolbar;

    /**
     * Private, so only bind creates instances, and only after all three views have been found.
     */
    private Dr4ActivityPrepaidRecordBinding(@NonNull LinearLayout rootView, @NonNull CommonEmptyLayout emptyLayout,
            @NonNull PullLoadMoreRecyclerView prvPrepaidRecord, @NonNull CommonToolBar toolbar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.prvPrepaidRecord = prvPrepaidRecord;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up empty_layout, then prv_prepaid_record, then toolbar. viewId tracks the ID last
     * tried, so if, for example, prv_prepaid_record is absent, the throw below names that ID and
     * toolbar is never searched.
     */
    @NonNull
    public static Dr4ActivityPrepaidRecordBinding bind(@NonNull View view) {
        int viewId = R.id.empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) ViewBindings.findChildViewById(view, viewId);
        if (commonEmptyLayout != null) {
            viewId = R.id.prv_prepaid_record;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (pullLoadMoreRecyclerView != null) {
                viewId = R.id.toolbar;
                CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(view, viewId);
                if (commonToolBar != null) {
                    return new Dr4ActivityPrepaidRecordBinding((LinearLayout) view, commonEmptyLayout, pullLoadMoreRecyclerView, commonToolBar);
                }
            }
        }
        // getResourceName turns the numeric viewId into package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static Dr4ActivityPrepaidRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, so the root receives that parent's layout
     * params, then calls addView when attachToParent is true. In that case viewGroup must be
     * non-null.
     */
    @NonNull
    public static Dr4ActivityPrepaidRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr4_activity_prepaid_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
