/*
 * Wraps one inflated dr3_recycle_item_sample layout and exposes its ConstraintLayout root plus
 * eleven children as typed fields: an ImageView, a Space, a ScanView and eight TextViews. Callers
 * get an instance from inflate, which builds the tree and delegates to bind, or call bind directly
 * on an existing tree. bind finds the children one at a time in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing child stops the process with a
 * NullPointerException.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.ScanView;
import com.sydatra.f_order.R;

public final class Dr3RecycleItemSampleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSamplePic;

    @NonNull
    public final Space space;

    /**
     * Typed as the shared ScanView widget rather than a plain View, so callers can use its own API
     * without casting.
     */
    @NonNull
    public final ScanView svBarCode;

    @NonNull
    public final TextView tvColdStorage;

    @NonNull
    public final TextView tvFreezeStorage;

    @NonNull
    public final TextView tvNormalStorage;

    @NonNull
    public final TextView tvProjectList;

    @NonNull
    public final TextView tvProjectTips;

    @NonNull
    public final TextView tvSampleCapacity;

    @NonNull
    public final TextView tvSampleName;

    @NonNull
    public final TextView tvSampleNum;

    /**
     * Private, so bind is the only way to get an instance, and no instance exists with an
     * unresolved child.
     */
    private Dr3RecycleItemSampleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSamplePic, @NonNull Space space, @NonNull ScanView svBarCode,
            @NonNull TextView tvColdStorage, @NonNull TextView tvFreezeStorage,
            @NonNull TextView tvNormalStorage, @NonNull TextView tvProjectList,
            @NonNull TextView tvProjectTips, @NonNull TextView tvSampleCapacity,
            @NonNull TextView tvSampleName, @NonNull TextView tvSampleNum) {
        this.rootView = rootView;
        this.ivSamplePic = ivSamplePic;
        this.space = space;
        this.svBarCode = svBarCode;
        this.tvColdStorage = tvColdStorage;
        this.tvFreezeStorage = tvFreezeStorage;
        this.tvNormalStorage = tvNormalStorage;
        this.tvProjectList = tvProjectList;
        this.tvProjectTips = tvProjectTips;
        this.tvSampleCapacity = tvSampleCapacity;
        this.tvSampleName = tvSampleName;
        this.tvSampleNum = tvSampleNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr3RecycleItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent. The root gets no container layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemSampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the view itself. The
        // attachToParent flag decides that below, and it needs a non-null parent when true.
        View root = inflater.inflate(R.layout.dr3_recycle_item_sample, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr3RecycleItemSampleBinding bind(@NonNull View rootView) {
        // Each lookup writes its ID here before searching, so after an early break this still
        // holds the ID that was not found. The checks run top to bottom, so if several views are
        // absent, only the first one in this order is reported.
        int id;
        missingId: {
            id = R.id.iv_sample_pic;
            // findChildViewById searches inside rootView's children, so a matching ID on rootView
            // itself is not returned.
            ImageView ivSamplePic = ViewBindings.findChildViewById(rootView, id);
            if (ivSamplePic == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.sv_bar_code;
            ScanView svBarCode = ViewBindings.findChildViewById(rootView, id);
            if (svBarCode == null) {
                break missingId;
            }

            id = R.id.tv_cold_storage;
            TextView tvColdStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvColdStorage == null) {
                break missingId;
            }

            id = R.id.tv_freeze_storage;
            TextView tvFreezeStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvFreezeStorage == null) {
                break missingId;
            }

            id = R.id.tv_normal_storage;
            TextView tvNormalStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalStorage == null) {
                break missingId;
            }

            id = R.id.tv_project_list;
            TextView tvProjectList = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectList == null) {
                break missingId;
            }

            id = R.id.tv_project_tips;
            TextView tvProjectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectTips == null) {
                break missingId;
            }

            id = R.id.tv_sample_capacity;
            TextView tvSampleCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleCapacity == null) {
                break missingId;
            }

            id = R.id.tv_sample_name;
            TextView tvSampleName = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleName == null) {
                break missingId;
            }

            id = R.id.tv_sample_num;
            TextView tvSampleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSampleNum == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, or a
            // ClassCastException is thrown here. The arguments follow the constructor's parameter
            // order, so they must not be reordered.
            return new Dr3RecycleItemSampleBinding((ConstraintLayout) rootView, ivSamplePic, space,
                    svBarCode, tvColdStorage, tvFreezeStorage, tvNormalStorage, tvProjectList,
                    tvProjectTips, tvSampleCapacity, tvSampleName, tvSampleNum);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
