/*
 * Binds the dr2_fragment_favor_project layout, turning its root ConstraintLayout, a
 * CommonEmptyLayout and a PullLoadMoreRecyclerView into final fields. Both inflate overloads
 * inflate the layout and pass the result to bind, the only place that finds the two children and
 * calls the private constructor.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2FragmentFavorProjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CommonEmptyLayout clEmptyLayout;
    @NonNull
    public final PullLoadMoreRecyclerView rvFavorList;

    private Dr2FragmentFavorProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyLayout clEmptyLayout, @NonNull PullLoadMoreRecyclerView rvFavorList) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.rvFavorList = rvFavorList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Dr2FragmentFavorProjectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2FragmentFavorProjectBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_favor_project, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, as addView is called on it; with
        // false the view is returned unattached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2FragmentFavorProjectBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so at the throw it names whichever child was not
        // found.
        int id = R.id.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) ViewBindings.findChildViewById(view, id);
        if (commonEmptyLayout != null) {
            id = R.id.rv_favor_list;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) ViewBindings.findChildViewById(view, id);
            if (pullLoadMoreRecyclerView != null) {
                // Only reached when both children were found; the root must be a ConstraintLayout
                // or the cast throws.
                return new Dr2FragmentFavorProjectBinding((ConstraintLayout) view, commonEmptyLayout, pullLoadMoreRecyclerView);
            }
        }
        // Example: with cl_empty_layout present and rv_favor_list absent, id holds rv_favor_list
        // and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
