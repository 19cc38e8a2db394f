/*
 * Binds the dr3_recycle_item_refund_order layout: a ConstraintLayout holding a RecyclerView of
 * products, seven TextViews and a background View. inflate produces the view tree, and bind
 * resolves the nine child ids in fixed order, failing on the first one that is absent. The
 * constructor stores the results in public final fields that callers read to fill the item. The
 * nested RecyclerView is only referenced here; it needs an adapter and a layout manager set
 * elsewhere before it shows rows.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;

public final class Dr3RecycleItemRefundOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested list inside this item. bind only finds it and sets up nothing on it.
     */
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvRefundDate;
    @NonNull
    public final TextView tvRefundReason;
    @NonNull
    public final TextView tvRefundTips;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTotalPrice;
    /**
     * Held as a plain View, so bind casts nothing for v_list_bg.
     */
    @NonNull
    public final View vListBg;

    /**
     * The arguments follow bind's lookup order, with the root first. The private constructor means
     * instances come only through bind.
     */
    private Dr3RecycleItemRefundOrderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view) {
        this.rootView = constraintLayout;
        this.rvProducts = recyclerView;
        this.tvCancelOrder = textView;
        this.tvOrderId = textView2;
        this.tvRefundDate = textView3;
        this.tvRefundReason = textView4;
        this.tvRefundTips = textView5;
        this.tvState = textView6;
        this.tvTotalPrice = textView7;
        this.vListBg = view;
    }

    /**
     * Each id is assigned just before its lookup, and a null result falls through the nesting to
     * the throw with id naming that view. For example, if rv_products and tv_cancel_order exist
     * but tv_order_id does not, id is R.id.tv_order_id and the five lookups after it never run.
     */
    @NonNull
    public static Dr3RecycleItemRefundOrderBinding bind(@NonNull View view) {
        // id of the view being looked up; named in the exception if it is missing
        int id = R.id.rv_products;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_cancel_order;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_order_id;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_refund_date;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.tv_refund_reason;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.tv_refund_tips;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView5 != null) {
                                id = R.id.tv_state;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView6 != null) {
                                    id = R.id.tv_total_price;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView7 != null) {
                                        id = R.id.v_list_bg;
                                        // No cast here, because the field is a plain View and any
                                        // view class under v_list_bg is accepted.
                                        View findViewById = ViewBindings.findChildViewById(view, id);
                                        if (findViewById != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found, so a missing child is
                                            // reported first.
                                            return new Dr3RecycleItemRefundOrderBinding((ConstraintLayout) view, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, findViewById);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName expands the int id into a name
        // of the form package:id/entry for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static Dr3RecycleItemRefundOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemRefundOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated item, not the parent, is returned and handed to
        // bind.
        View inflate = layoutInflater.inflate(R.layout.dr3_recycle_item_refund_order, viewGroup, false);
        // With z true the parent must be non-null, or addView throws a NullPointerException. bind
        // then runs on a view that is already attached, so a missing id throws after the add.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same ConstraintLayout that bind received; the ViewBinding interface types it as
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
