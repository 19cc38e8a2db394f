/*
 * Binds the views of the dr5_item_test_project layout to typed fields. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding or throws, naming the id it could not find. The root must be a
 * ConstraintLayout, and layout_2 is that same root object rather than a child lookup. All fields
 * are final and set once by the private constructor, so instances come only from inflate or bind.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5ItemTestProjectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProjectDelete;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    /**
     * TagLayout is the shared widget from the common tagLayout package and is found by the id
     * repeat_container_tag_layout.
     */
    @NonNull
    public final TagLayout repeatContainerTagLayout;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvProjectPrice;

    @NonNull
    public final TextView tvProjectTime;

    /**
     * Private, so every instance goes through bind, which has already checked that each argument
     * is present.
     */
    private Dr5ItemTestProjectBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivProjectDelete, @NonNull ConstraintLayout layout_2,
                                      @NonNull TagLayout repeatContainerTagLayout, @NonNull ConstraintLayout tagLayout,
                                      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice,
                                      @NonNull TextView tvProjectTime) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemTestProjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr5ItemTestProjectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to inflate so that the returned view is the layout root and not the parent;
        // attaching is done by addView afterwards. If attachToParent is true, parent must not be
        // null, or addView fails.
        View root = inflater.inflate(R.layout.dr5_item_test_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemTestProjectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the failing resource
        // id. The success path returns from inside the block, so the code after it runs only when
        // a view is missing.
        missingId: {
            id = R.id.iv_project_delete;
            ImageView ivProjectDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivProjectDelete == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, before
            // the remaining children are searched.
            ConstraintLayout layout_2 = (ConstraintLayout) rootView;

            id = R.id.repeat_container_tag_layout;
            TagLayout repeatContainerTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatContainerTagLayout == null) {
                break missingId;
            }

            id = R.id.tag_layout;
            ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_project_price;
            TextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectPrice == null) {
                break missingId;
            }

            id = R.id.tv_project_time;
            TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectTime == null) {
                break missingId;
            }

            return new Dr5ItemTestProjectBinding((ConstraintLayout) rootView, ivProjectDelete,
                    layout_2, repeatContainerTagLayout, tagLayout, tvProjectName, tvProjectPrice,
                    tvProjectTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
