/*
 * Binds the dr_alert_dialog_with_title_layout layout, a LinearLayout root with button, content and
 * title text views, to typed final fields. Callers get an instance either from inflate, which
 * creates the view tree and hands it to bind, or from bind with a tree inflated elsewhere. bind
 * finds the three children under the root in the order button, content, title. It throws
 * NullPointerException naming the first absent one, so every returned binding holds three non-null
 * views.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrAlertDialogWithTitleLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertDialogButton;

    @NonNull
    public final TextView alertDialogContent;

    @NonNull
    public final TextView alertDialogTitle;

    private DrAlertDialogWithTitleLayoutBinding(@NonNull LinearLayout rootView,
                                                @NonNull TextView alertDialogButton,
                                                @NonNull TextView alertDialogContent,
                                                @NonNull TextView alertDialogTitle) {
        this.rootView = rootView;
        this.alertDialogButton = alertDialogButton;
        this.alertDialogContent = alertDialogContent;
        this.alertDialogTitle = alertDialogTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrAlertDialogWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrAlertDialogWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // The root is built with parent's layout params but not attached; it is added only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dr_alert_dialog_with_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrAlertDialogWithTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. For example, if only the title is missing, the first
        // two lookups succeed, id is R.id.alert_dialog_title at the break, and the message names
        // that entry.
        missingId:
        {
            id = R.id.alert_dialog_button;
            TextView alertDialogButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertDialogButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_content;
            TextView alertDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertDialogContent == null) {
                break missingId;
            }

            id = R.id.alert_dialog_title;
            TextView alertDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertDialogTitle == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the root is not a LinearLayout.
            return new DrAlertDialogWithTitleLayoutBinding((LinearLayout) rootView,
                    alertDialogButton, alertDialogContent, alertDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
