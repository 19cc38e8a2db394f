/*
 * Binds the dr_dialog_common_layout layout, a LinearLayout root with cancel, content and sure text
 * views, to typed final fields. inflate creates the views and always passes them to bind. bind
 * looks up the three children under the root in the order cancel, content, sure, and returns a
 * binding only when all are found. When one is absent it throws NullPointerException carrying the
 * resource name of that id, so a returned binding never has a null field.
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

public final class DrDialogCommonLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertCancelButton;

    @NonNull
    public final TextView alertDialogContent;

    @NonNull
    public final TextView alertSureButton;

    private DrDialogCommonLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView alertCancelButton,
                                        @NonNull TextView alertDialogContent,
                                        @NonNull TextView alertSureButton) {
        this.rootView = rootView;
        this.alertCancelButton = alertCancelButton;
        this.alertDialogContent = alertDialogContent;
        this.alertSureButton = alertSureButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent supplies the layout params while false keeps the root detached; the root is added
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dr_dialog_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrDialogCommonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves the failing id; for instance, a
        // missing sure button gives R.id.alert_sure_button after the other two lookups succeed.
        missingId:
        {
            id = R.id.alert_cancel_button;
            TextView alertCancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertCancelButton == null) {
                break missingId;
            }

            id = R.id.alert_dialog_content;
            TextView alertDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertDialogContent == null) {
                break missingId;
            }

            id = R.id.alert_sure_button;
            TextView alertSureButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alertSureButton == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException unless the root is a LinearLayout.
            return new DrDialogCommonLayoutBinding((LinearLayout) rootView, alertCancelButton,
                    alertDialogContent, alertSureButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
