/*
 * Holds typed references to the views of the dr2_item_recommend_group_commodity layout: a
 * ConstraintLayout root with an expandable text, collection and select icons inside frame
 * wrappers, two tag layouts, and name and price-range texts. inflate creates that tree from the
 * layout resource and delegates to bind. bind resolves each child by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package com.sydatra.f_test_order.databinding;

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
import com.sydatra.f_test_order.R;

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

  /**
   * Same object as the root returned by getRoot. It is not looked up by id, so it can never be the
   * missing view.
   */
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params without adding
    // the view yet. The manual addView below runs only when asked, and parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dr2_item_recommend_group_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemRecommendGroupCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id still holds the id that failed.
    // For example, if iv_select_state is absent, the first three lookups pass, id is left as
    // R.id.iv_select_state, and the remaining four ids are never checked.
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

      // The root itself is cast rather than searched for, which fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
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

      return new Dr2ItemRecommendGroupCommodityBinding((ConstraintLayout) rootView, expandhospital,
          ivCollectionState, ivCollectionStateLayout, ivSelectState, ivSelectStateLayout,
          recommendLayout, tlContainer, tlTypes, tvCommodityName, tvCommodityPriceRange);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
