/*
 * Binds the dr_alert_dialog_layout layout, a LinearLayout root with a button text view and a
 * content text view, to typed fields. It looks them up by the same ids that
 * DrActivityWarnDialogBinding uses. inflate inflates the layout and always goes through bind,
 * which checks both children before building the instance.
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

public final class DrAlertDialogLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertDialogButton;

    @NonNull
    public final TextView alertDialogContent;

    private DrAlertDialogLayoutBinding(@NonNull LinearLayout rootView,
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
    public static DrAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root detached even when a parent is given; the parent only
        // shapes its layout params. addView attaches the root when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.dr_alert_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrAlertDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button first, then content. id always holds the one being looked up, so a
        // break tells which view was missing, and the cast of rootView below throws if the root is
        // not a LinearLayout.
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

            return new DrAlertDialogLayoutBinding((LinearLayout) rootView, alertDialogButton,
                    alertDialogContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
