/*
 * Binds the dr3_tag_item_product layout, whose root is a single TextView with no children. The
 * root and tvProductItem are therefore the same object. bind needs no ID lookups, only a null
 * check and a cast, and inflate delegates to it after building the view.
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

public final class Dr3TagItemProductBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvProductItem;

    private Dr3TagItemProductBinding(@NonNull TextView rootView, @NonNull TextView tvProductItem) {
        this.rootView = rootView;
        this.tvProductItem = tvProductItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr3TagItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr3TagItemProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr3_tag_item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr3TagItemProductBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is rootView, before
        // any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as tvProductItem, so a root of any other type fails here with a
        // ClassCastException.
        TextView tvProductItem = (TextView) rootView;

        return new Dr3TagItemProductBinding((TextView) rootView, tvProductItem);
    }
}
