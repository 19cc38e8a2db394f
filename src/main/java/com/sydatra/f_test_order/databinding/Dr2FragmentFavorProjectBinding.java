package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the empty-state layout and the favourite list of dr2_fragment_favor_project.
 */
public final class Dr2FragmentFavorProjectBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootView;
    @l0_2
    public final CommonEmptyLayout clEmptyLayout;
    @l0_2
    public final PullLoadMoreRecyclerView rvFavorList;

    private Dr2FragmentFavorProjectBinding(@l0_2 ConstraintLayout rootView,
            @l0_2 CommonEmptyLayout clEmptyLayout, @l0_2 PullLoadMoreRecyclerView rvFavorList) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.rvFavorList = rvFavorList;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2FragmentFavorProjectBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2FragmentFavorProjectBinding inflate(@l0_2 LayoutInflater layoutInflater,
            @n0_2 ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_favor_project, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2FragmentFavorProjectBinding bind(@l0_2 View view) {
        int id = R.ResourceId.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) d_2.a(view, id);
        if (commonEmptyLayout != null) {
            id = R.ResourceId.rv_favor_list;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) d_2.a(view, id);
            if (pullLoadMoreRecyclerView != null) {
                return new Dr2FragmentFavorProjectBinding((ConstraintLayout) view, commonEmptyLayout, pullLoadMoreRecyclerView);
            }
        }
        // Thrown with the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
