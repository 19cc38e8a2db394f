/*
 * Turns the dr2_fragment_common_business layout into an object whose final fields hold its root
 * ConstraintLayout, a CommonEmptyLayout, a PullLoadMoreRecyclerView, a RecyclerView and a
 * TextView. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. Both routes end in bind, which looks each child up and then calls
 * the private constructor. A missing child stops binding with an exception, so an object never
 * exists with a null field.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2FragmentCommonBusinessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CommonEmptyLayout clEmptyLayout;
    @NonNull
    public final PullLoadMoreRecyclerView commodityList;
    @NonNull
    public final RecyclerView secondClassifyList;
    @NonNull
    public final TextView tvFinish;

    private Dr2FragmentCommonBusinessBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyLayout clEmptyLayout, @NonNull PullLoadMoreRecyclerView commodityList,
            @NonNull RecyclerView secondClassifyList, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.clEmptyLayout = clEmptyLayout;
        this.commodityList = commodityList;
        this.secondClassifyList = secondClassifyList;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Dr2FragmentCommonBusinessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2FragmentCommonBusinessBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the inflater
        // returns the inflated root itself; the optional addView below attaches it.
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_common_business, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2FragmentCommonBusinessBinding bind(@NonNull View view) {
        // Lookup order is cl_empty_layout, commodity_list, second_classify_list, tvFinish, and id
        // always tracks the one being tried.
        int id = R.id.cl_empty_layout;
        CommonEmptyLayout commonEmptyLayout = (CommonEmptyLayout) ViewBindings.findChildViewById(view, id);
        if (commonEmptyLayout != null) {
            id = R.id.commodity_list;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) ViewBindings.findChildViewById(view, id);
            if (pullLoadMoreRecyclerView != null) {
                id = R.id.second_classify_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tvFinish;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // Casting the root to ConstraintLayout fails with ClassCastException if
                        // the layout's root is another type.
                        return new Dr2FragmentCommonBusinessBinding((ConstraintLayout) view, commonEmptyLayout, pullLoadMoreRecyclerView, recyclerView, textView);
                    }
                }
            }
        }
        // If, say, the first three views are found but tvFinish is not, id equals tvFinish and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
