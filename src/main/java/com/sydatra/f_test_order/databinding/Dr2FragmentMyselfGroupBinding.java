/*
 * Binds the dr2_fragment_myself_group layout, giving callers its root ConstraintLayout plus a
 * CommonEmptyLayout, a FrameLayout, a PullLoadMoreRecyclerView and a TextView as final fields.
 * Construction is funnelled through bind: the inflate overloads inflate the layout and pass it on,
 * and bind resolves the four children in order before calling the private constructor. If any
 * child is absent, bind throws and no object is created.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2FragmentMyselfGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CommonEmptyLayout clEmptyLayout;
    @NonNull
    public final FrameLayout createGroupLayout;
    @NonNull
    public final PullLoadMoreRecyclerView rvCommodityList;
    @NonNull
    public final TextView tvHasAddGroupNum;

    private Dr2FragmentMyselfGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyLayout clEmptyLayout, @NonNull FrameLayout createGroupLayout,
            @NonNull PullLoadMoreRecyclerView rvCommodityList, @NonNull TextView tvHasAddGroupNum) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.createGroupLayout = createGroupLayout;
        this.rvCommodityList = rvCommodityList;
        this.tvHasAddGroupNum = tvHasAddGroupNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call; the object holds no other state.
        return this.rootView;
    }

    @NonNull
    public static Dr2FragmentMyselfGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is inflated without being attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2FragmentMyselfGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is kept apart from inflating so the returned value is always the inflated
        // root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_myself_group, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2FragmentMyselfGroupBinding bind(@NonNull View view) {
        // id always holds the id being looked up, ready for the error message if that lookup
        // returns null.
        int id = R.id.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) ViewBindings.findChildViewById(view, id);
        if (commonEmptyLayout != null) {
            id = R.id.create_group_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.rv_commodity_list;
                PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) ViewBindings.findChildViewById(view, id);
                if (pullLoadMoreRecyclerView != null) {
                    id = R.id.tv_has_add_group_num;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root cast to ConstraintLayout throws ClassCastException if the
                        // layout's root is another type.
                        return new Dr2FragmentMyselfGroupBinding((ConstraintLayout) view, commonEmptyLayout, frameLayout, pullLoadMoreRecyclerView, textView);
                    }
                }
            }
        }
        // Example: a layout missing only tv_has_add_group_num passes three checks, leaves id at
        // tv_has_add_group_num and throws with its name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
