/*
 * Wraps the dr2_item_relative_test layout, whose ConstraintLayout root holds a select icon, a
 * warning tag layout, and product info, name and price texts. inflate builds the tree and passes
 * it to bind. bind resolves the five children by id in order and throws a NullPointerException
 * naming the first one absent, so callers get either every field non-null or no binding at all.
 * clRelativeTestItem and getRoot return the same view.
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

public final class Dr2ItemRelativeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRelativeTestItem;

  @NonNull
  public final ImageView ivProductSelect;

  @NonNull
  public final TagLayout tlWarningTags;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrices;

  private Dr2ItemRelativeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelativeTestItem, @NonNull ImageView ivProductSelect,
      @NonNull TagLayout tlWarningTags, @NonNull TextView tvProductInfo,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrices) {
    this.rootView = rootView;
    this.clRelativeTestItem = clRelativeTestItem;
    this.ivProductSelect = ivProductSelect;
    this.tlWarningTags = tlWarningTags;
    this.tvProductInfo = tvProductInfo;
    this.tvProductName = tvProductName;
    this.tvProductPrices = tvProductPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemRelativeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemRelativeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the view detached while still letting a non-null parent
    // supply layout params. Attachment happens only below, where parent must not be null.
    View root = inflater.inflate(R.layout.dr2_item_relative_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemRelativeTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clRelativeTestItem = (ConstraintLayout) rootView;

      id = R.id.iv_product_select;
      ImageView ivProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSelect == null) {
        break missingId;
      }

      id = R.id.tl_warning_tags;
      TagLayout tlWarningTags = ViewBindings.findChildViewById(rootView, id);
      if (tlWarningTags == null) {
        break missingId;
      }

      id = R.id.tv_product_info;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_prices;
      TextView tvProductPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrices == null) {
        break missingId;
      }

      return new Dr2ItemRelativeTestBinding((ConstraintLayout) rootView, clRelativeTestItem,
          ivProductSelect, tlWarningTags, tvProductInfo, tvProductName, tvProductPrices);
    }
    // id holds whichever lookup broke out. For example, it is R.id.tv_product_name when that
    // TextView is absent, and tv_product_prices is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
