/*
 * Binds the dr3_activity_add_order_list layout, whose required children are a
 * PullLoadMoreRecyclerView and the common toolbar, to two public fields. inflate builds the
 * hierarchy and forwards it to bind. bind checks both ids in order and either builds the binding
 * or throws, naming the first id it did not find.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr3ActivityAddOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView plvAddOrder;

  @NonNull
  public final CommonToolBar toolbar;

  private Dr3ActivityAddOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView plvAddOrder, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.plvAddOrder = plvAddOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3ActivityAddOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3ActivityAddOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only provides layout params; it is added
    // separately below when asked.
    View root = inflater.inflate(R.layout.dr3_activity_add_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3ActivityAddOrderListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both views are absent, only plv_add_order is reported, because it is checked first.
    missingId: {
      id = R.id.plv_add_order;
      PullLoadMoreRecyclerView plvAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (plvAddOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after both lookups have
      // passed.
      return new Dr3ActivityAddOrderListBinding((ConstraintLayout) rootView, plvAddOrder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
