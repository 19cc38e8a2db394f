/*
 * Holds typed references to the dr5_item_test_container layout: a ConstraintLayout root with one
 * ImageView and one TextView. bind looks up those two children by ID and stores the root both as
 * rootView and as the layout_2 field, so both inflate overloads and direct bind calls yield a
 * binding in which those two refer to a single view.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5ItemTestContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectState;

    /**
     * Identical to the view returned by getRoot; changing it changes the root.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView tvContainerName;

    private Dr5ItemTestContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectState, @NonNull ConstraintLayout layout_2,
            @NonNull TextView tvContainerName) {
        this.rootView = rootView;
        this.ivSelectState = ivSelectState;
        this.layout_2 = layout_2;
        this.tvContainerName = tvContainerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ItemTestContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the result is the layout root, then adds it to parent when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static Dr5ItemTestContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr5_item_test_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ItemTestContainerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup of iv_select_state or tv_container_name breaks here to the throw; the
        // root step in between cannot break.
        missingId: {
            id = R.id.iv_select_state;
            ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            // Uses the root directly, since findChildViewById never matches the root view itself;
            // a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R.id.tv_container_name;
            TextView tvContainerName = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerName == null) {
                break missingId;
            }

            return new Dr5ItemTestContainerBinding((ConstraintLayout) rootView, ivSelectState,
                    layout2, tvContainerName);
        }
        // Converts the failing ID, for example tv_container_name, into its package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
