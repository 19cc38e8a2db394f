/*
 * Ties the six views of the dr2_item_activity_object_search layout to typed final fields under a
 * ConstraintLayout root. inflate reads the layout and passes the root to bind, which searches for
 * each child by id in a fixed order. bind returns a holder only when all six are found; otherwise
 * it throws, naming the first id it could not find.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemActivityObjectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvObjectInfo;

  @NonNull
  public final TextView tvObjectName;

  @NonNull
  public final TextView tvObjectPrice;

  @NonNull
  public final TextView tvObjectTag;

  @NonNull
  public final TextView tvObjectTag1;

  private Dr2ItemActivityObjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvObjectInfo, @NonNull TextView tvObjectName,
      @NonNull TextView tvObjectPrice, @NonNull TextView tvObjectTag,
      @NonNull TextView tvObjectTag1) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvObjectInfo = tvObjectInfo;
    this.tvObjectName = tvObjectName;
    this.tvObjectPrice = tvObjectPrice;
    this.tvObjectTag = tvObjectTag;
    this.tvObjectTag1 = tvObjectTag1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemActivityObjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemActivityObjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent only shapes the root's layout params, and the
    // attach, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dr2_item_activity_object_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemActivityObjectSearchBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    // Lookups run in field order and stop at the first null. Each local is typed, so a view that
    // has the expected id but another class fails with ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_object_info;
      TextView tvObjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tv_object_price;
      TextView tvObjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_object_tag;
      TextView tvObjectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTag == null) {
        break missingId;
      }

      id = R.id.tv_object_tag1;
      TextView tvObjectTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTag1 == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here even after
      // all six children were found.
      return new Dr2ItemActivityObjectSearchBinding((ConstraintLayout) rootView, ivSelect,
          tvObjectInfo, tvObjectName, tvObjectPrice, tvObjectTag, tvObjectTag1);
    }
    // Converts the id kept by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
