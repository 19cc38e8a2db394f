/*
 * Binds the dr2_item_test_project_result layout, a LinearLayout root holding three image views,
 * two TagLayouts and five text views, to typed final fields. Callers either use an inflate
 * overload, which builds the view tree and ends in bind, or pass an existing root straight to
 * bind. bind looks up each child by id in a fixed order. It then either builds the holder through
 * the private constructor or throws naming the first id it could not find, so no holder comes out
 * of bind with a null field.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemTestProjectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TagLayout rvBrandsTag;

  @NonNull
  public final TagLayout tlAttension;

  @NonNull
  public final TextView tvBottomAwake;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvSearchProjectNumber;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private Dr2ItemTestProjectResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivGroup, @NonNull ImageView ivReduce,
      @NonNull TagLayout rvBrandsTag, @NonNull TagLayout tlAttension,
      @NonNull TextView tvBottomAwake, @NonNull TextView tvProjectDesc,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice,
      @NonNull TextView tvSearchProjectNumber) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivGroup = ivGroup;
    this.ivReduce = ivReduce;
    this.rvBrandsTag = rvBrandsTag;
    this.tlAttension = tlAttension;
    this.tvBottomAwake = tvBottomAwake;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvSearchProjectNumber = tvSearchProjectNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemTestProjectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemTestProjectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give root layout params that fit
    // parent without adding it. The add happens below only on request, so attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dr2_item_test_project_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemTestProjectResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding that view's
    // id. Checks run top to bottom, so if both iv_reduce and tv_project_name are absent, the error
    // names only iv_reduce.
    missingId: {
      id = R.id.iv_favorite;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // id, which makes the null check the failure path.
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.rv_brands_tag;
      TagLayout rvBrandsTag = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandsTag == null) {
        break missingId;
      }

      id = R.id.tl_attension;
      TagLayout tlAttension = ViewBindings.findChildViewById(rootView, id);
      if (tlAttension == null) {
        break missingId;
      }

      id = R.id.tv_bottom_awake;
      TextView tvBottomAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAwake == null) {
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

      id = R.id.tv_search_project_number;
      TextView tvSearchProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchProjectNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new Dr2ItemTestProjectResultBinding((LinearLayout) rootView, ivFavorite, ivGroup,
          ivReduce, rvBrandsTag, tlAttension, tvBottomAwake, tvProjectDesc, tvProjectName,
          tvProjectPrice, tvSearchProjectNumber);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
