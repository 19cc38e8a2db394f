package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the views of dr2_fragment_common_business; the root is a ConstraintLayout, unlike the
 * dialog bindings.
 */
public final class Dr2FragmentCommonBusinessBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootView;
    @l0_2
    public final CommonEmptyLayout clEmptyLayout;
    @l0_2
    public final PullLoadMoreRecyclerView commodityList;
    @l0_2
    public final RecyclerView secondClassifyList;
    @l0_2
    public final TextView tvFinish;

    private Dr2FragmentCommonBusinessBinding(@l0_2 ConstraintLayout rootView,
            @l0_2 CommonEmptyLayout clEmptyLayout, @l0_2 PullLoadMoreRecyclerView commodityList,
            @l0_2 RecyclerView secondClassifyList, @l0_2 TextView tvFinish) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.commodityList = commodityList;
        this.secondClassifyList = secondClassifyList;
        this.tvFinish = tvFinish;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2FragmentCommonBusinessBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2FragmentCommonBusinessBinding inflate(@l0_2 LayoutInflater layoutInflater,
            @n0_2 ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params; the view is attached afterwards by addView,
        // so the binding root never changes.
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_common_business, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2FragmentCommonBusinessBinding bind(@l0_2 View view) {
        int id = R.ResourceId.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) d_2.a(view, id);
        if (commonEmptyLayout != null) {
            id = R.ResourceId.commodity_list;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) d_2.a(view, id);
            if (pullLoadMoreRecyclerView != null) {
                id = R.ResourceId.second_classify_list;
                RecyclerView recyclerView = (RecyclerView) d_2.a(view, id);
                if (recyclerView != null) {
                    // This id is camelCase while the others are snake_case; the lookup uses the
                    // resource name as written.
                    id = R.ResourceId.tvFinish;
                    TextView textView = (TextView) d_2.a(view, id);
                    if (textView != null) {
                        return new Dr2FragmentCommonBusinessBinding((ConstraintLayout) view, commonEmptyLayout, pullLoadMoreRecyclerView, recyclerView, textView);
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first required view that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
