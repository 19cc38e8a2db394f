/*
 * Binds one inflated dr3_recycle_item_sample_state layout, exposing a ConstraintLayout root, a
 * Space, three TextViews and three plain Views as fields. inflate builds the tree and passes it to
 * bind, or a caller can pass an existing tree to bind directly. bind resolves the seven children
 * in a fixed order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;

public final class Dr3RecycleItemSampleStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvSampleDate;

    @NonNull
    public final TextView tvSampleState;

    @NonNull
    public final TextView tvSampleStateDetail;

    /**
     * Kept as a plain View, like vLineTop and vStateCircle, so only the generic View API is
     * available through these fields.
     */
    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    @NonNull
    public final View vStateCircle;

    private Dr3RecycleItemSampleStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space space, @NonNull TextView tvSampleDate, @NonNull TextView tvSampleState,
            @NonNull TextView tvSampleStateDetail, @NonNull View vLineBottom,
            @NonNull View vLineTop, @NonNull View vStateCircle) {
        this.rootView = rootView;
        this.space = space;
        this.tvSampleDate = tvSampleDate;
        this.tvSampleState = tvSampleState;
        this.tvSampleStateDetail = tvSampleStateDetail;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.vStateCircle = vStateCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr3RecycleItemSampleStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemSampleStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so a true flag with a null parent
        // throws at addView. The parent is still passed so the inflater can derive layout params
        // from it.
        View root = inflater.inflate(R.layout.dr3_recycle_item_sample_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr3RecycleItemSampleStateBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the child that could not be
        // found. For example, if v_line_bottom is absent, the message names it even though
        // v_line_top and v_state_circle were never checked.
        int id;
        missingId: {
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_sample_date;
            TextView tvSampleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleDate == null) {
                break missingId;
            }

            id = R.id.tv_sample_state;
            TextView tvSampleState = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleState == null) {
                break missingId;
            }

            id = R.id.tv_sample_state_detail;
            TextView tvSampleStateDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleStateDetail == null) {
                break missingId;
            }

            id = R.id.v_line_bottom;
            View vLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottom == null) {
                break missingId;
            }

            id = R.id.v_line_top;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            id = R.id.v_state_circle;
            View vStateCircle = ViewBindings.findChildViewById(rootView, id);
            if (vStateCircle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The root must be a
            // ConstraintLayout for the cast to succeed.
            return new Dr3RecycleItemSampleStateBinding((ConstraintLayout) rootView, space,
                    tvSampleDate, tvSampleState, tvSampleStateDetail, vLineBottom, vLineTop,
                    vStateCircle);
        }
        // The numeric ID is resolved to its resource name so the message identifies the view by
        // name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
