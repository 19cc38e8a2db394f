/*
 * Binds one inflated dr2_item_popual_recommend tree: the root, also exposed as clLayout, an
 * ImageView, a TextView and a TagLayout from the project's common widgets. inflate builds the tree
 * and passes it to bind. bind resolves ivGroup, rvClinicTag and tvProjectName in that order and
 * throws naming the first one that is absent, so a returned binding always holds all four views.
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

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;

public final class Dr2ItemPopualRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivGroup;

  /**
   * Typed as TagLayout, so the view found under rv_clinic_tag must be of that class; a different
   * widget type under that id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TagLayout rvClinicTag;

  @NonNull
  public final TextView tvProjectName;

  private Dr2ItemPopualRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivGroup,
      @NonNull TagLayout rvClinicTag, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivGroup = ivGroup;
    this.rvClinicTag = rvClinicTag;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemPopualRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemPopualRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since only addView below attaches the root.
    View root = inflater.inflate(R.layout.dr2_item_popual_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemPopualRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.rv_clinic_tag;
      TagLayout rvClinicTag = ViewBindings.findChildViewById(rootView, id);
      if (rvClinicTag == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new Dr2ItemPopualRecommendBinding((ConstraintLayout) rootView, clLayout, ivGroup,
          rvClinicTag, tvProjectName);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
