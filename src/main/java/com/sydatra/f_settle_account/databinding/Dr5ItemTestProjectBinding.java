package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_settle_account.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding over the dr5_item_test_project layout whose root is a ConstraintLayout; every child
 * field is looked up once in bind and never null afterwards.
 */
public final class Dr5ItemTestProjectBinding implements c_2 {

    @l0_2
    private final ConstraintLayout rootView;

    @l0_2
    public final ImageView ivProjectDelete;

    @l0_2
    public final ConstraintLayout layout_2;

    @l0_2
    public final TagLayout repeatContainerTagLayout;

    @l0_2
    public final ConstraintLayout tagLayout;

    @l0_2
    public final TextView tvProjectName;

    @l0_2
    public final TextView tvProjectPrice;

    @l0_2
    public final TextView tvProjectTime;

    private Dr5ItemTestProjectBinding(@l0_2 ConstraintLayout rootView,
                                      @l0_2 ImageView ivProjectDelete, @l0_2 ConstraintLayout layout_2,
                                      @l0_2 TagLayout repeatContainerTagLayout, @l0_2 ConstraintLayout tagLayout,
                                      @l0_2 TextView tvProjectName, @l0_2 TextView tvProjectPrice,
                                      @l0_2 TextView tvProjectTime) {
        this.rootView = rootView;
        this.ivProjectDelete = ivProjectDelete;
        this.layout_2 = layout_2;
        this.repeatContainerTagLayout = repeatContainerTagLayout;
        this.tagLayout = tagLayout;
        this.tvProjectName = tvProjectName;
        this.tvProjectPrice = tvProjectPrice;
        this.tvProjectTime = tvProjectTime;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static Dr5ItemTestProjectBinding inflate(@l0_2 LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @l0_2
    public static Dr5ItemTestProjectBinding inflate(@l0_2 LayoutInflater inflater,
                                                    @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout params still come from parent, then adds the
        // view by hand; passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.dr5_item_test_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static Dr5ItemTestProjectBinding bind(@l0_2 View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup sets id before checking it, so on a break id holds the first child that was
        // not found and the message names exactly that view.
        missingId: {
            id = R.id_2.iv_project_delete;
            ImageView ivProjectDelete = d_2.a(rootView, id);
            if (ivProjectDelete == null) {
                break missingId;
            }

            // The root itself is exposed as layout_2, so it needs no lookup and cannot be missing;
            // the cast fails if the layout's root is not a ConstraintLayout.
            ConstraintLayout layout_2 = (ConstraintLayout) rootView;

            id = R.id_2.repeat_container_tag_layout;
            TagLayout repeatContainerTagLayout = d_2.a(rootView, id);
            if (repeatContainerTagLayout == null) {
                break missingId;
            }

            id = R.id_2.tag_layout;
            ConstraintLayout tagLayout = d_2.a(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id_2.tv_project_name;
            TextView tvProjectName = d_2.a(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id_2.tv_project_price;
            TextView tvProjectPrice = d_2.a(rootView, id);
            if (tvProjectPrice == null) {
                break missingId;
            }

            id = R.id_2.tv_project_time;
            TextView tvProjectTime = d_2.a(rootView, id);
            if (tvProjectTime == null) {
                break missingId;
            }

            return new Dr5ItemTestProjectBinding((ConstraintLayout) rootView, ivProjectDelete,
                    layout_2, repeatContainerTagLayout, tagLayout, tvProjectName, tvProjectPrice,
                    tvProjectTime);
        }
        // Only reached through a break, so id is always a resource id from R and getResourceName
        // can resolve it.
        @l0_2
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
