/*
 * Holds typed references to the dr5_item_test_invalidate_project layout: a ConstraintLayout root
 * with one ImageView, one LinearLayout and three TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the five children by ID in declaration order,
 * takes layout_2 to be the root itself, and either returns a complete binding or throws, naming
 * the first missing ID.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5ItemTestInvalidateProjectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.iv_project_delete, the first lookup, so it is reported when several IDs are
     * absent.
     */
    @NonNull
    public final ImageView ivProjectDelete;

    /**
     * The same ConstraintLayout as rootView, assigned in bind from the root rather than found by
     * ID.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    /**
     * Found by R.id.tag_layout; typed as LinearLayout, so a view of another class under that ID
     * throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvProjectState;

    @NonNull
    public final TextView tvProjectTime;

    private Dr5ItemTestInvalidateProjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivProjectDelete, @NonNull ConstraintLayout layout_2,
            @NonNull LinearLayout tagLayout, @NonNull TextView tvProjectName,
            @NonNull TextView tvProjectState, @NonNull TextView tvProjectTime) {
        this.rootView = rootView;
        this.ivProjectDelete = ivProjectDelete;
        this.layout_2 = layout_2;
        this.tagLayout = tagLayout;
        this.tvProjectName = tvProjectName;
        this.tvProjectState = tvProjectState;
        this.tvProjectTime = tvProjectTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemTestInvalidateProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr5ItemTestInvalidateProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches during inflation, so the root rather than
        // parent reaches bind; a true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.dr5_item_test_invalidate_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemTestInvalidateProjectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null; only after all five succeed does
        // control reach the return.
        missingId: {
            id = R.id.iv_project_delete;
            ImageView ivProjectDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivProjectDelete == null) {
                break missingId;
            }

            // Taken from the root itself because findChildViewById only searches below it; there
            // is no lookup, so id still names iv_project_delete at this point.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.tag_layout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_project_name;
            TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectName == null) {
                break missingId;
            }

            id = R.id.tv_project_state;
            TextView tvProjectState = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectState == null) {
                break missingId;
            }

            id = R.id.tv_project_time;
            TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectTime == null) {
                break missingId;
            }

            // Reached only with every child present; rootView and layout2 refer to the same view.
            return new Dr5ItemTestInvalidateProjectBinding((ConstraintLayout) rootView,
                    ivProjectDelete, layout2, tagLayout, tvProjectName, tvProjectState,
                    tvProjectTime);
        }
        // Resolves the last ID attempted, for example package:id/tv_project_time, into a name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
