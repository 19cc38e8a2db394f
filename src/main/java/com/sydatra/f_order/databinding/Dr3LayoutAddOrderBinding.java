/*
 * Wraps the root FrameLayout of the dr3_layout_add_order layout so callers can inflate it or adopt
 * an existing view, then reach it through getRoot. The layout exposes no child views by id. Both
 * inflate overloads end in bind, which only checks the view and casts it.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatra.f_order.R;

public final class Dr3LayoutAddOrderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private Dr3LayoutAddOrderBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static Dr3LayoutAddOrderBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException whose message is rootView. A view that is not
        // a FrameLayout fails the cast with a ClassCastException.
        if (view != null) {
            return new Dr3LayoutAddOrderBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static Dr3LayoutAddOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3LayoutAddOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the new root itself rather than the
        // parent. The parent, when given, still supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.dr3_layout_add_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
