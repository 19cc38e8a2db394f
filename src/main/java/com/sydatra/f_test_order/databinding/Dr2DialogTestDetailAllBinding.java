/*
 * Inflates or wraps the dr2_dialog_test_detail_all layout and hands back its root LinearLayout
 * together with a NoScrollGridView, an ImageView and a TextView as final fields. Each inflate call
 * leads to bind, which looks each view up once and is the only caller of the private constructor.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2DialogTestDetailAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NoScrollGridView gvTestList;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;

    private Dr2DialogTestDetailAllBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvTestList,
            @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.gvTestList = gvTestList;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Dr2DialogTestDetailAllBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root comes back detached and attachToParent stays false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2DialogTestDetailAllBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_dialog_test_detail_all, viewGroup, false);
        // Needs a non-null viewGroup when true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2DialogTestDetailAllBinding bind(@NonNull View view) {
        // Lookups run gv_test_list, iv_close, tv_title; id is updated before each so a failure
        // reports the view that was missing.
        int id = R.id.gv_test_list;
        NoScrollGridView noScrollGridView = (NoScrollGridView) ViewBindings.findChildViewById(view, id);
        if (noScrollGridView != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root view is cast to LinearLayout here; any other root type throws
                    // ClassCastException instead of the NullPointerException below.
                    return new Dr2DialogTestDetailAllBinding((LinearLayout) view, noScrollGridView, imageView, textView);
                }
            }
        }
        // For instance, a layout lacking iv_close stops after the grid lookup with id set to
        // iv_close, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
