/*
 * Binds the dr3_recycle_item_pay layout: a ConstraintLayout root holding three TextViews for a
 * project's name, its price and its refund state. bind looks them up in that order and builds the
 * object only when all three exist. The inflate overloads create the layout and delegate to bind.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;

public final class Dr3RecycleItemPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvProjectPrice;
    @NonNull
    public final TextView tvRefundState;

    private Dr3RecycleItemPayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.tvProjectName = textView;
        this.tvProjectPrice = textView2;
        this.tvRefundState = textView3;
    }

    @NonNull
    public static Dr3RecycleItemPayBinding bind(@NonNull View view) {
        // id of the view being looked up; named in the exception if it is missing
        int id = R.id.tv_project_name;
        // The lookup order is name, price, then refund state. If tv_project_name is missing, the
        // other two are never searched, and id still holds R.id.tv_project_name for the message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_project_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.tv_refund_state;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // The root is cast to ConstraintLayout only after the children are found. A
                    // root of another type throws a ClassCastException.
                    return new Dr3RecycleItemPayBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        // getResourceName turns the failing int id into its readable name. A missing
        // tv_refund_state, for example, produces a message ending in id/tv_refund_state.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static Dr3RecycleItemPayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemPayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the item itself; the parent, if any, only
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dr3_recycle_item_pay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
