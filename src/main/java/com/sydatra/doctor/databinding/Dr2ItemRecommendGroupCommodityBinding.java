/*
 * Gives typed access to the views of dr2_item_recommend_group_commodity: an ExpandTextView, two
 * icons each with its own FrameLayout, two tag layouts, and the name and price-range texts. Both
 * inflate overloads end in bind(), which resolves every child by ID in field order and throws a
 * NullPointerException naming the first one absent. A returned binding therefore always has every
 * field set. recommendLayout is not looked up; it is the root ConstraintLayout, also stored as
 * rootView.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.ExpandTextView;
import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.doctor.R;

public final class Dr2ItemRecommendGroupCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandTextView expandhospital;

  @NonNull
  public final ImageView ivCollectionState;

  @NonNull
  public final FrameLayout ivCollectionStateLayout;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final FrameLayout ivSelectStateLayout;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final TagLayout tlContainer;

  @NonNull
  public final TagLayout tlTypes;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPriceRange;

  /**
   * Private; only bind() creates instances, once every lookup has succeeded.
   */
  private Dr2ItemRecommendGroupCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandTextView expandhospital, @NonNull ImageView ivCollectionState,
      @NonNull FrameLayout ivCollectionStateLayout, @NonNull ImageView ivSelectState,
      @NonNull FrameLayout ivSelectStateLayout, @NonNull ConstraintLayout recommendLayout,
      @NonNull TagLayout tlContainer, @NonNull TagLayout tlTypes,
      @NonNull TextView tvCommodityName, @NonNull TextView tvCommodityPriceRange) {
    this.rootView = rootView;
    this.expandhospital = expandhospital;
    this.ivCollectionState = ivCollectionState;
    this.ivCollectionStateLayout = ivCollectionStateLayout;
    this.ivSelectState = ivSelectState;
    this.ivSelectStateLayout = ivSelectStateLayout;
    this.recommendLayout = recommendLayout;
    this.tlContainer = tlContainer;
    this.tlTypes = tlTypes;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPriceRange = tvCommodityPriceRange;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; instead the root is added by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dr2_item_recommend_group_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the constructor and leaves id at the lookup that failed.
    missingId: {
      id = R.id.expandhospital;
      ExpandTextView expandhospital = ViewBindings.findChildViewById(rootView, id);
      if (expandhospital == null) {
        break missingId;
      }

      id = R.id.iv_collection_state;
      ImageView ivCollectionState = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionState == null) {
        break missingId;
      }

      id = R.id.iv_collection_state_layout;
      FrameLayout ivCollectionStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_select_state_layout;
      FrameLayout ivSelectStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStateLayout == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is recommendLayout; the cast fails if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout recommendLayout = (ConstraintLayout) rootView;

      id = R.id.tl_container;
      TagLayout tlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlContainer == null) {
        break missingId;
      }

      id = R.id.tl_types;
      TagLayout tlTypes = ViewBindings.findChildViewById(rootView, id);
      if (tlTypes == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_price_range;
      TextView tvCommodityPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPriceRange == null) {
        break missingId;
      }

      // rootView and recommendLayout refer to the same view.
      return new Dr2ItemRecommendGroupCommodityBinding((ConstraintLayout) rootView, expandhospital,
          ivCollectionState, ivCollectionStateLayout, ivSelectState, ivSelectStateLayout,
          recommendLayout, tlContainer, tlTypes, tvCommodityName, tvCommodityPriceRange);
    }
    // Example: if tl_types is absent, id was last set to R.id.tl_types, so the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
