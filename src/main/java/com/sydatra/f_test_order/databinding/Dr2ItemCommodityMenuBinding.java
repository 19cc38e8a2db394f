/*
 * Wraps one inflated dr2_item_commodity_menu view tree and holds direct references to its seven
 * named views, so callers use fields instead of repeated lookups. inflate builds the tree from the
 * layout and hands it to bind. bind looks each child up in a fixed order and either builds the
 * binding or throws naming the first missing id. getRoot returns the same view object that was
 * passed to bind, and rootLayout is that same object too.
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

public final class Dr2ItemCommodityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonCommodityLayout;

  @NonNull
  public final TextView commonCommodityName;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout specialCommodityLayout;

  @NonNull
  public final TextView specialCommodityName;

  @NonNull
  public final View viewSelect;

  private Dr2ItemCommodityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonCommodityLayout, @NonNull TextView commonCommodityName,
      @NonNull ImageView ivCommodity, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout specialCommodityLayout, @NonNull TextView specialCommodityName,
      @NonNull View viewSelect) {
    this.rootView = rootView;
    this.commonCommodityLayout = commonCommodityLayout;
    this.commonCommodityName = commonCommodityName;
    this.ivCommodity = ivCommodity;
    this.rootLayout = rootLayout;
    this.specialCommodityLayout = specialCommodityLayout;
    this.specialCommodityName = specialCommodityName;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemCommodityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemCommodityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the flag below, so attachToParent true with a null parent fails with NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dr2_item_commodity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemCommodityMenuBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break out of the labeled block it names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.common_commodity_layout;
      ConstraintLayout commonCommodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonCommodityLayout == null) {
        break missingId;
      }

      id = R.id.common_commodity_name;
      TextView commonCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (commonCommodityName == null) {
        break missingId;
      }

      id = R.id.iv_commodity;
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.special_commodity_layout;
      ConstraintLayout specialCommodityLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialCommodityLayout == null) {
        break missingId;
      }

      id = R.id.special_commodity_name;
      TextView specialCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (specialCommodityName == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new Dr2ItemCommodityMenuBinding((ConstraintLayout) rootView, commonCommodityLayout,
          commonCommodityName, ivCommodity, rootLayout, specialCommodityLayout,
          specialCommodityName, viewSelect);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // view_select yields a message ending in id/view_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
