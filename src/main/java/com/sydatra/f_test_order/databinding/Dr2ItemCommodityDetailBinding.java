/*
 * Ties the twelve child views of the dr2_item_commodity_detail layout, under a RelativeLayout
 * root, to typed final fields. Both inflate overloads read the layout and pass its root to bind,
 * which searches for each child by id in the order the fields are declared. bind builds the holder
 * only after all twelve are found. The first missing id stops binding with an exception naming it,
 * so a holder never has a null field.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemCommodityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagLayout attentionLayout;

  @NonNull
  public final ConstraintLayout commodityLayout;

  @NonNull
  public final TagLayout containerLayout;

  /**
   * Kept apart from its FrameLayout holder below; bind looks both up by their own ids, so neither
   * is reached through the other.
   */
  @NonNull
  public final ImageView ivCollectionState;

  @NonNull
  public final FrameLayout ivCollectionStateLayout;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final FrameLayout ivSelectStateLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvCommodityDesc;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPriceRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances are only built by bind, which passes the root cast to RelativeLayout
   * followed by the twelve children in field order.
   */
  private Dr2ItemCommodityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TagLayout attentionLayout, @NonNull ConstraintLayout commodityLayout,
      @NonNull TagLayout containerLayout, @NonNull ImageView ivCollectionState,
      @NonNull FrameLayout ivCollectionStateLayout, @NonNull ImageView ivSelectState,
      @NonNull FrameLayout ivSelectStateLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvCommodityDesc, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPriceRange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.attentionLayout = attentionLayout;
    this.commodityLayout = commodityLayout;
    this.containerLayout = containerLayout;
    this.ivCollectionState = ivCollectionState;
    this.ivCollectionStateLayout = ivCollectionStateLayout;
    this.ivSelectState = ivSelectState;
    this.ivSelectStateLayout = ivSelectStateLayout;
    this.titleLayout = titleLayout;
    this.tvCommodityDesc = tvCommodityDesc;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPriceRange = tvCommodityPriceRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater only uses parent for layout
    // params; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dr2_item_commodity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemCommodityDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    // Each step sets id, searches under rootView, and breaks out on null; a full pass reaches the
    // return. If both tv_commodity_name and tv_title are missing, for example, the message names
    // only tv_commodity_name, because the search stops there.
    missingId: {
      id = R.id.attention_layout;
      // The local's declared type sets the type findChildViewById returns, so a view with this id
      // but another class throws ClassCastException here.
      TagLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.commodity_layout;
      ConstraintLayout commodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commodityLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      TagLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_collection_state;
      ImageView ivCollectionState = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionState == null) {
        break missingId;
      }

      id = R.id.iv_collection_state_layout;
      // A lookup by id alone; nothing checks that this frame is the parent of ivCollectionState.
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_commodity_desc;
      TextView tvCommodityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityDesc == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after every child is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new Dr2ItemCommodityDetailBinding((RelativeLayout) rootView, attentionLayout,
          commodityLayout, containerLayout, ivCollectionState, ivCollectionStateLayout,
          ivSelectState, ivSelectStateLayout, titleLayout, tvCommodityDesc, tvCommodityName,
          tvCommodityPriceRange, tvTitle);
    }
    // getResourceName maps the id left by the failed lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
