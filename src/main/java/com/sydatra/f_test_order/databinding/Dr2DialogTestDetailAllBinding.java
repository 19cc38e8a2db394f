package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the views of the dr2_dialog_test_detail_all layout, with a LinearLayout root.
 */
public final class Dr2DialogTestDetailAllBinding implements c_2 {
    @l0_2
    private final LinearLayout rootView;
    @l0_2
    public final NoScrollGridView gvTestList;
    @l0_2
    public final ImageView ivClose;
    @l0_2
    public final TextView tvTitle;

    private Dr2DialogTestDetailAllBinding(@l0_2 LinearLayout rootView, @l0_2 NoScrollGridView gvTestList,
            @l0_2 ImageView ivClose, @l0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.gvTestList = gvTestList;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2DialogTestDetailAllBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2DialogTestDetailAllBinding inflate(@l0_2 LayoutInflater layoutInflater,
            @n0_2 ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_dialog_test_detail_all, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2DialogTestDetailAllBinding bind(@l0_2 View view) {
        int id = R.ResourceId.gv_test_list;
        NoScrollGridView noScrollGridView = (NoScrollGridView) d_2.a(view, id);
        if (noScrollGridView != null) {
            id = R.ResourceId.iv_close;
            ImageView imageView = (ImageView) d_2.a(view, id);
            if (imageView != null) {
                id = R.ResourceId.tv_title;
                TextView textView = (TextView) d_2.a(view, id);
                if (textView != null) {
                    return new Dr2DialogTestDetailAllBinding((LinearLayout) view, noScrollGridView, imageView, textView);
                }
            }
        }
        // id is the id of the view that was not found, because it is set just before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
