/*
 * Inflates or wraps the dr2_dialog_same_group layout and exposes its root LinearLayout and eight
 * TextViews as final fields, so callers reach the views without doing their own id lookups. Both
 * inflate overloads end in bind, which is the one place that looks views up and builds the object.
 * The constructor is private, so every instance comes from bind. Once bind returns, every field
 * holds a view found in the layout, and the object keeps no other state.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2DialogSameGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView alertCancelButton;
    @NonNull
    public final TextView alertDialogContent;
    @NonNull
    public final TextView alertDialogTitle;
    @NonNull
    public final TextView alertSureButton;
    @NonNull
    public final TextView tvSameGroupMsg;
    @NonNull
    public final TextView tvSameGroupName;
    @NonNull
    public final TextView tvSameGroupProject;
    @NonNull
    public final TextView tvSameGroupRemark;

    private Dr2DialogSameGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCancelButton,
            @NonNull TextView alertDialogContent, @NonNull TextView alertDialogTitle, @NonNull TextView alertSureButton,
            @NonNull TextView tvSameGroupMsg, @NonNull TextView tvSameGroupName, @NonNull TextView tvSameGroupProject,
            @NonNull TextView tvSameGroupRemark) {
        this.rootView = rootView;
        this.alertCancelButton = alertCancelButton;
        this.alertDialogContent = alertDialogContent;
        this.alertDialogTitle = alertDialogTitle;
        this.alertSureButton = alertSureButton;
        this.tvSameGroupMsg = tvSameGroupMsg;
        this.tvSameGroupName = tvSameGroupName;
        this.tvSameGroupProject = tvSameGroupProject;
        this.tvSameGroupRemark = tvSameGroupRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Dr2DialogSameGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2DialogSameGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is left to the addView below so the returned view stays the inflated root
        // rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.dr2_dialog_same_group, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2DialogSameGroupBinding bind(@NonNull View view) {
        // id always holds the id of the view being looked up, so when a lookup fails the exception
        // below names that view.
        int id = R.id.alert_cancel_button;
        // Each lookup runs only after the previous one succeeded, so lookups follow the
        // constructor's parameter order and stop at the first missing view.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.alert_dialog_content;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.alert_dialog_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.alert_sure_button;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.tv_same_group_msg;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                            id = R.id.tv_same_group_name;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView6 != null) {
                                id = R.id.tv_same_group_project;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView7 != null) {
                                    id = R.id.tv_same_group_remark;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView8 != null) {
                                        // Reached only when all eight lookups returned a view; the
                                        // arguments line up with the constructor's parameters one
                                        // for one.
                                        return new Dr2DialogSameGroupBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if alert_cancel_button and alert_dialog_content are found but
        // alert_dialog_title is not, id still holds alert_dialog_title and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
