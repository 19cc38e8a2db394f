/*
 * Binds the dr2_recycle_item_project layout, a ConstraintLayout root with an image, a TagLayout
 * and three text views, to typed fields. The root itself also serves as ctlItem, so rootView and
 * ctlItem are the same object and need no lookup. inflate hands the built tree to bind, which
 * checks the other five children in order and throws naming the first missing id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2RecycleItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the private root, so changes made through ctlItem apply to the whole item
   * view.
   */
  @NonNull
  public final ConstraintLayout ctlItem;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TagLayout tlAttension;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  private Dr2RecycleItemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlItem, @NonNull ImageView ivReduce,
      @NonNull TagLayout tlAttension, @NonNull TextView tvProjectDesc,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.ivReduce = ivReduce;
    this.tlAttension = tlAttension;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2RecycleItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2RecycleItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without the view being attached; attachToParent true requires
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.dr2_recycle_item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2RecycleItemProjectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it cannot fail the null check. Any
      // other root type throws ClassCastException here before any lookup runs.
      ConstraintLayout ctlItem = (ConstraintLayout) rootView;

      id = R.id.iv_reduce;
      // findChildViewById returns null when no descendant has the id, which turns absence into the
      // break below.
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tl_attension;
      TagLayout tlAttension = ViewBindings.findChildViewById(rootView, id);
      if (tlAttension == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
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

      return new Dr2RecycleItemProjectBinding((ConstraintLayout) rootView, ctlItem, ivReduce,
          tlAttension, tvProjectDesc, tvProjectName, tvProjectPrice);
    }
    // Reached only through a break, with id holding the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
