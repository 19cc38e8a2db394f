package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Binding for dr_dialog_common_bottom_text, whose root is a RelativeLayout. It holds content and
 * title texts plus a close view.
 */
public final class DrDialogCommonBottomTextBinding implements c_2 {

    @l0_2
    private final RelativeLayout rootView;

    @l0_2
    public final TextView tvContent;

    @l0_2
    public final TextView tvTitle;

    @l0_2
    public final View vClose;

    private DrDialogCommonBottomTextBinding(@l0_2 RelativeLayout rootView,
                                            @l0_2 TextView tvContent, @l0_2 TextView tvTitle,
                                            @l0_2 View vClose) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vClose = vClose;
    }

    @l0_2
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrDialogCommonBottomTextBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrDialogCommonBottomTextBinding inflate(@l0_2 LayoutInflater inflater,
                                                          @n0_2 ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflates unattached. Attaching, if asked for, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dr_dialog_common_bottom_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrDialogCommonBottomTextBinding bind(@l0_2 View rootView) {
        int id;
        // Order is content, title, then close. The first null leaves its id in id for the
        // exception.
        missingId:
        {
            id = R.id_2.tv_content;
            TextView tvContent = (TextView) d_2.a(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id_2.tv_title;
            TextView tvTitle = (TextView) d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id_2.v_close;
            // Kept as a plain View with no cast, so any view type under v_close is accepted.
            View vClose = d_2.a(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DrDialogCommonBottomTextBinding((RelativeLayout) rootView, tvContent,
                    tvTitle, vClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
