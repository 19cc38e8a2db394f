package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the views of the dr2_dialog_same_group layout, looked up once so callers reach them as
 * fields instead of repeated id lookups.
 */
public final class Dr2DialogSameGroupBinding implements c_2 {
    @l0_2
    private final LinearLayout rootView;
    @l0_2
    public final TextView alertCancelButton;
    @l0_2
    public final TextView alertDialogContent;
    @l0_2
    public final TextView alertDialogTitle;
    @l0_2
    public final TextView alertSureButton;
    @l0_2
    public final TextView tvSameGroupMsg;
    @l0_2
    public final TextView tvSameGroupName;
    @l0_2
    public final TextView tvSameGroupProject;
    @l0_2
    public final TextView tvSameGroupRemark;

    /**
     * Only bind creates an instance, so every field is set from a lookup that has already been
     * null-checked.
     */
    private Dr2DialogSameGroupBinding(@l0_2 LinearLayout rootView, @l0_2 TextView alertCancelButton,
            @l0_2 TextView alertDialogContent, @l0_2 TextView alertDialogTitle, @l0_2 TextView alertSureButton,
            @l0_2 TextView tvSameGroupMsg, @l0_2 TextView tvSameGroupName, @l0_2 TextView tvSameGroupProject,
            @l0_2 TextView tvSameGroupRemark) {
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
    @l0_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2DialogSameGroupBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2DialogSameGroupBinding inflate(@l0_2 LayoutInflater layoutInflater, @n0_2 ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so the returned root is
        // always the inflated layout and never the parent.
        View inflate = layoutInflater.inflate(R.layout.dr2_dialog_same_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2DialogSameGroupBinding bind(@l0_2 View view) {
        // id is updated before each lookup so that, on failure, it still holds the id that was not
        // found.
        int id = R.ResourceId.alert_cancel_button;
        TextView textView = (TextView) d_2.a(view, id);
        if (textView != null) {
            id = R.ResourceId.alert_dialog_content;
            TextView textView2 = (TextView) d_2.a(view, id);
            if (textView2 != null) {
                id = R.ResourceId.alert_dialog_title;
                TextView textView3 = (TextView) d_2.a(view, id);
                if (textView3 != null) {
                    id = R.ResourceId.alert_sure_button;
                    TextView textView4 = (TextView) d_2.a(view, id);
                    if (textView4 != null) {
                        id = R.ResourceId.tv_same_group_msg;
                        TextView textView5 = (TextView) d_2.a(view, id);
                        if (textView5 != null) {
                            id = R.ResourceId.tv_same_group_name;
                            TextView textView6 = (TextView) d_2.a(view, id);
                            if (textView6 != null) {
                                id = R.ResourceId.tv_same_group_project;
                                TextView textView7 = (TextView) d_2.a(view, id);
                                if (textView7 != null) {
                                    id = R.ResourceId.tv_same_group_remark;
                                    TextView textView8 = (TextView) d_2.a(view, id);
                                    if (textView8 != null) {
                                        return new Dr2DialogSameGroupBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the last id
        // tried, the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
