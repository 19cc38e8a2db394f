/*
 * Binds the dr_activity_warn_dialog layout, a LinearLayout root with a button text view and a
 * content text view, to typed fields. inflate always hands the new root to bind, and bind either
 * returns a binding with both views found or throws, so a caller never sees a binding with a null
 * field.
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

public final class DrActivityWarnDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertDialogButton;

    @NonNull
    public final TextView alertDialogContent;

    private DrActivityWarnDialogBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView alertDialogButton,
                                        @NonNull TextView alertDialogContent) {
        this.rootView = rootView;
        this.alertDialogButton = alertDialogButton;
        this.alertDialogContent = alertDialogContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrActivityWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrActivityWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached; it is added
        // only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.dr_activity_warn_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrActivityWarnDialogBinding bind(@NonNull View rootView) {
        int id;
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

            return new DrActivityWarnDialogBinding((LinearLayout) rootView, alertDialogButton,
                    alertDialogContent);
        }
        // getResourceName turns the int id of the first view not found into its full resource
        // name, so the exception message is Missing required view with ID: followed by the
        // package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
