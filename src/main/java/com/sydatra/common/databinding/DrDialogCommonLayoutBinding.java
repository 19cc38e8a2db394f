package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Binding for dr_dialog_common_layout with cancel and confirm buttons around a content text. All
 * three views are required.
 */
public final class DrDialogCommonLayoutBinding implements c_2 {

    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final TextView alertCancelButton;

    @l0_2
    public final TextView alertDialogContent;

    @l0_2
    public final TextView alertSureButton;

    private DrDialogCommonLayoutBinding(@l0_2 LinearLayout rootView,
                                        @l0_2 TextView alertCancelButton,
                                        @l0_2 TextView alertDialogContent,
                                        @l0_2 TextView alertSureButton) {
        this.rootView = rootView;
        this.alertCancelButton = alertCancelButton;
        this.alertDialogContent = alertDialogContent;
        this.alertSureButton = alertSureButton;
    }

    @l0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrDialogCommonLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrDialogCommonLayoutBinding inflate(@l0_2 LayoutInflater inflater,
                                                      @n0_2 ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates unattached. Attaching, if asked for, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dr_dialog_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrDialogCommonLayoutBinding bind(@l0_2 View rootView) {
        int id;
        // Lookups run cancel, content, then sure, and stop at the first null. The exception
        // reports the id left in id, so only the first missing view is named.
        missingId:
        {
            id = R.id_2.alert_cancel_button;
            TextView alertCancelButton = (TextView) d_2.a(rootView, id);
            if (alertCancelButton == null) {
                break missingId;
            }

            id = R.id_2.alert_dialog_content;
            TextView alertDialogContent = (TextView) d_2.a(rootView, id);
            if (alertDialogContent == null) {
                break missingId;
            }

            id = R.id_2.alert_sure_button;
            TextView alertSureButton = (TextView) d_2.a(rootView, id);
            if (alertSureButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DrDialogCommonLayoutBinding((LinearLayout) rootView, alertCancelButton,
                    alertDialogContent, alertSureButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
