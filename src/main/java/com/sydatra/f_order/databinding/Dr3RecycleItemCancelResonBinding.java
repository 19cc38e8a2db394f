/*
 * Binds the dr3_recycle_item_cancel_reson layout, whose root is itself its only TextView, so
 * rootView and tvCancelReason refer to the same object. inflate builds the view and bind casts it.
 * Setting text through either field changes the same widget.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatra.f_order.R;

public final class Dr3RecycleItemCancelResonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvCancelReason;

    private Dr3RecycleItemCancelResonBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvCancelReason = textView2;
    }

    @NonNull
    public static Dr3RecycleItemCancelResonBinding bind(@NonNull View view) {
        if (view != null) {
            // The root doubles as the reason label: both constructor arguments come from this one
            // view. A root that is not a TextView throws a ClassCastException.
            TextView textView = (TextView) view;
            return new Dr3RecycleItemCancelResonBinding((TextView) view, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static Dr3RecycleItemCancelResonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemCancelResonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dr3_recycle_item_cancel_reson, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws a NullPointerException.
        // The one-argument inflate passes false, so it never attaches.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
