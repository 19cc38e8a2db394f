/*
 * Ties the views of the dr2_item_add_project layout to typed final fields, with the root
 * ConstraintLayout exposed both through getRoot and as layout2. inflate reads the layout and hands
 * the root to bind, which looks up five children by id. bind builds the holder only when each is
 * present, and otherwise throws with the first missing id.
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

public final class Dr2ItemAddProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Holds the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TagLayout tlAttension;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  private Dr2ItemAddProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout layout2, @NonNull TagLayout tlAttension,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectPrice) {
    this.rootView = rootView;
    this.ivReduce = ivReduce;
    this.layout2 = layout2;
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
  public static Dr2ItemAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached by the explicit addView below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.dr2_item_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemAddProjectBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    // Five lookups run in field order; a null at any of them leaves the block and reaches the
    // throw, so a later view is never searched for once an earlier one is missing.
    missingId: {
      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the root is used directly, and a root of another
      // type fails the cast with ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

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

      return new Dr2ItemAddProjectBinding((ConstraintLayout) rootView, ivReduce, layout2,
          tlAttension, tvProjectDesc, tvProjectName, tvProjectPrice);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
