package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the views of dr2_fragment_myself_group, including the list and the text view for the
 * added-group count.
 */
public final class Dr2FragmentMyselfGroupBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootView;
    @l0_2
    public final CommonEmptyLayout clEmptyLayout;
    @l0_2
    public final FrameLayout createGroupLayout;
    @l0_2
    public final PullLoadMoreRecyclerView rvCommodityList;
    @l0_2
    public final TextView tvHasAddGroupNum;

    private Dr2FragmentMyselfGroupBinding(@l0_2 ConstraintLayout rootView,
            @l0_2 CommonEmptyLayout clEmptyLayout, @l0_2 FrameLayout createGroupLayout,
            @l0_2 PullLoadMoreRecyclerView rvCommodityList, @l0_2 TextView tvHasAddGroupNum) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.createGroupLayout = createGroupLayout;
        this.rvCommodityList = rvCommodityList;
        this.tvHasAddGroupNum = tvHasAddGroupNum;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2FragmentMyselfGroupBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2FragmentMyselfGroupBinding inflate(@l0_2 LayoutInflater layoutInflater,
            @n0_2 ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_myself_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2FragmentMyselfGroupBinding bind(@l0_2 View view) {
        int id = R.ResourceId.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) d_2.a(view, id);
        if (commonEmptyLayout != null) {
            id = R.ResourceId.create_group_layout;
            FrameLayout frameLayout = (FrameLayout) d_2.a(view, id);
            if (frameLayout != null) {
                id = R.ResourceId.rv_commodity_list;
                PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) d_2.a(view, id);
                if (pullLoadMoreRecyclerView != null) {
                    id = R.ResourceId.tv_has_add_group_num;
                    TextView textView = (TextView) d_2.a(view, id);
                    if (textView != null) {
                        return new Dr2FragmentMyselfGroupBinding((ConstraintLayout) view, commonEmptyLayout, frameLayout, pullLoadMoreRecyclerView, textView);
                    }
                }
            }
        }
        // Names the resource of the first required view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
