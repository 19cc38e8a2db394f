/*
 * Binds one inflated dr2_item_container_list tree and exposes eleven child views: five ImageViews
 * and six TextViews. Callers get a binding through inflate, which builds the tree and delegates to
 * bind, or by calling bind on a view that is already inflated. bind resolves each id in a fixed
 * order and stops at the first one that is absent, so the error names that one id even when
 * several are missing. The root must be a ConstraintLayout, since bind and getRoot both treat it
 * as one.
 */
package com.sydatra.f_test_order.databinding;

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

import com.sydatra.f_test_order.R;

public final class Dr2ItemContainerListBinding implements ViewBinding {
  /**
   * The root view the binding was built from; it has no public field of its own and is reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivColdStorageEnable;

  @NonNull
  public final ImageView ivContainer;

  @NonNull
  public final ImageView ivFreezingEnable;

  @NonNull
  public final ImageView ivNormalAtmosphericEnable;

  @NonNull
  public final TextView tvColdStorage;

  @NonNull
  public final TextView tvContainerName;

  @NonNull
  public final TextView tvFreezing;

  @NonNull
  public final TextView tvNormalAtmospheric;

  @NonNull
  public final TextView tvOperationSteps;

  @NonNull
  public final TextView tvOperationStepsTitle;

  /**
   * Private, so every instance comes from bind and every field has passed its null check.
   */
  private Dr2ItemContainerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivColdStorageEnable,
      @NonNull ImageView ivContainer, @NonNull ImageView ivFreezingEnable,
      @NonNull ImageView ivNormalAtmosphericEnable, @NonNull TextView tvColdStorage,
      @NonNull TextView tvContainerName, @NonNull TextView tvFreezing,
      @NonNull TextView tvNormalAtmospheric, @NonNull TextView tvOperationSteps,
      @NonNull TextView tvOperationStepsTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivColdStorageEnable = ivColdStorageEnable;
    this.ivContainer = ivContainer;
    this.ivFreezingEnable = ivFreezingEnable;
    this.ivNormalAtmosphericEnable = ivNormalAtmosphericEnable;
    this.tvColdStorage = tvColdStorage;
    this.tvContainerName = tvContainerName;
    this.tvFreezing = tvFreezing;
    this.tvNormalAtmospheric = tvNormalAtmospheric;
    this.tvOperationSteps = tvOperationSteps;
    this.tvOperationStepsTitle = tvOperationStepsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemContainerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemContainerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attaching is asked for, it happens through
    // addView after inflation completes, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dr2_item_container_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemContainerListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported
    // below.
    int id;
    missingId: {
      // Lookups go in field order; ViewBindings.findChildViewById searches below the root, and a
      // null from any lookup jumps past the constructor call.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cold_storage_enable;
      ImageView ivColdStorageEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivColdStorageEnable == null) {
        break missingId;
      }

      id = R.id.iv_container;
      ImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_freezing_enable;
      ImageView ivFreezingEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivFreezingEnable == null) {
        break missingId;
      }

      id = R.id.iv_normal_atmospheric_enable;
      ImageView ivNormalAtmosphericEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalAtmosphericEnable == null) {
        break missingId;
      }

      id = R.id.tv_cold_storage;
      TextView tvColdStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvColdStorage == null) {
        break missingId;
      }

      id = R.id.tv_container_name;
      TextView tvContainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerName == null) {
        break missingId;
      }

      id = R.id.tv_freezing;
      TextView tvFreezing = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezing == null) {
        break missingId;
      }

      id = R.id.tv_normal_atmospheric;
      TextView tvNormalAtmospheric = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAtmospheric == null) {
        break missingId;
      }

      id = R.id.tv_operation_steps;
      TextView tvOperationSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationSteps == null) {
        break missingId;
      }

      id = R.id.tv_operation_steps_title;
      TextView tvOperationStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationStepsTitle == null) {
        break missingId;
      }

      // All eleven children were found, so the root is cast and the binding is built; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      return new Dr2ItemContainerListBinding((ConstraintLayout) rootView, ivBack,
          ivColdStorageEnable, ivContainer, ivFreezingEnable, ivNormalAtmosphericEnable,
          tvColdStorage, tvContainerName, tvFreezing, tvNormalAtmospheric, tvOperationSteps,
          tvOperationStepsTitle);
    }
    // If, say, both iv_back and tv_freezing are missing, only iv_back is named, because the block
    // breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
