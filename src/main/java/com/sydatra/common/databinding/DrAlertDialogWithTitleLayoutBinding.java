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
 * Binding for dr_alert_dialog_with_title_layout, which adds a title text to the button and content
 * views. All three are required.
 */
public final class DrAlertDialogWithTitleLayoutBinding implements c_2 {

    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final TextView alertDialogButton;

    @l0_2
    public final TextView alertDialogContent;

    @l0_2
    public final TextView alertDialogTitle;

    private DrAlertDialogWithTitleLayoutBinding(@l0_2 LinearLayout rootView,
                                                @l0_2 TextView alertDialogButton,
                                                @l0_2 TextView alertDialogContent,
                                                @l0_2 TextView alertDialogTitle) {
        this.rootView = rootView;
        this.alertDialogButton = alertDialogButton;
        this.alertDialogContent = alertDialogContent;
        this.alertDialogTitle = alertDialogTitle;
    }

    @l0_2
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrAlertDialogWithTitleLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrAlertDialogWithTitleLayoutBinding inflate(@l0_2 LayoutInflater inflater,
                                                              @n0_2 ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflates unattached. Attaching, if asked for, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dr_alert_dialog_with_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrAlertDialogWithTitleLayoutBinding bind(@l0_2 View rootView) {
        int id;
        // Lookups go button, content, then title, and stop at the first null. id still holds that
        // view's id, which the exception reports.
        missingId:
        {
            id = R.id_2.alert_dialog_button;
            TextView alertDialogButton = (TextView) d_2.a(rootView, id);
            if (alertDialogButton == null) {
                break missingId;
            }

            id = R.id_2.alert_dialog_content;
            TextView alertDialogContent = (TextView) d_2.a(rootView, id);
            if (alertDialogContent == null) {
                break missingId;
            }

            id = R.id_2.alert_dialog_title;
            TextView alertDialogTitle = (TextView) d_2.a(rootView, id);
            if (alertDialogTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DrAlertDialogWithTitleLayoutBinding((LinearLayout) rootView,
                    alertDialogButton, alertDialogContent, alertDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
