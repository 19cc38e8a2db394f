/*
 * Gives typed references to the four text views of the take-order list item layout, which is
 * rooted at a RelativeLayout. Both inflate overloads funnel into bind. bind looks up date,
 * operate, state and time by id in that order and builds an instance only when all four exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_main.R;

public final class Dr1RecycleItemTakeOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; a ViewHolder or parent needs this view, not the text fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTakeOrderDate;

  @NonNull
  public final TextView tvTakeOrderOperate;

  @NonNull
  public final TextView tvTakeOrderState;

  @NonNull
  public final TextView tvTakeOrderTime;

  private Dr1RecycleItemTakeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTakeOrderDate, @NonNull TextView tvTakeOrderOperate,
      @NonNull TextView tvTakeOrderState, @NonNull TextView tvTakeOrderTime) {
    this.rootView = rootView;
    this.tvTakeOrderDate = tvTakeOrderDate;
    this.tvTakeOrderOperate = tvTakeOrderOperate;
    this.tvTakeOrderState = tvTakeOrderState;
    this.tvTakeOrderTime = tvTakeOrderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1RecycleItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1RecycleItemTakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done separately below. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dr1_recycle_item_take_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1RecycleItemTakeOrderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the id that actually failed.
    int id;
    missingId: {
      id = R.id.tv_take_order_date;
      TextView tvTakeOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_take_order_operate;
      TextView tvTakeOrderOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderOperate == null) {
        break missingId;
      }

      id = R.id.tv_take_order_state;
      TextView tvTakeOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderState == null) {
        break missingId;
      }

      id = R.id.tv_take_order_time;
      TextView tvTakeOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderTime == null) {
        break missingId;
      }

      // Assumes the bound view is the layout's RelativeLayout root; any other type throws
      // ClassCastException.
      return new Dr1RecycleItemTakeOrderBinding((RelativeLayout) rootView, tvTakeOrderDate,
          tvTakeOrderOperate, tvTakeOrderState, tvTakeOrderTime);
    }
    // Example: if the date and operate views exist but tv_take_order_state does not, id is
    // R.id.tv_take_order_state and the message names that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
