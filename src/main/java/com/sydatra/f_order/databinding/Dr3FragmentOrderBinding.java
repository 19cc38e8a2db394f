/*
 * Inflates the dr3_fragment_order layout and binds eight of its views: two ConstraintLayouts, a
 * CommonEmptyLayout, an ImageView, a PullLoadMoreRecyclerView and three TextViews. inflate creates
 * the tree and hands its root to bind, and bind may also be used on its own with an existing tree.
 * Lookups run in the order the fields are declared. The first id that cannot be found ends the
 * search with a NullPointerException naming that id, so the private constructor only ever receives
 * non-null views.
 */
package com.sydatra.f_order.databinding;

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

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

public final class Dr3FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id like any other child; it is a different view from
   * rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout clBatchPay;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final PullLoadMoreRecyclerView plOrderList;

  @NonNull
  public final TextView tvBatchPay;

  @NonNull
  public final TextView tvHasSelect;

  @NonNull
  public final TextView tvSelectAllTitle;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null.
   */
  private Dr3FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBatchPay, @NonNull CommonEmptyLayout clEmptyLayout,
      @NonNull ConstraintLayout clSelectAll, @NonNull ImageView ivSelectAll,
      @NonNull PullLoadMoreRecyclerView plOrderList, @NonNull TextView tvBatchPay,
      @NonNull TextView tvHasSelect, @NonNull TextView tvSelectAllTitle) {
    this.rootView = rootView;
    this.clBatchPay = clBatchPay;
    this.clEmptyLayout = clEmptyLayout;
    this.clSelectAll = clSelectAll;
    this.ivSelectAll = ivSelectAll;
    this.plOrderList = plOrderList;
    this.tvBatchPay = tvBatchPay;
    this.tvHasSelect = tvHasSelect;
    this.tvSelectAllTitle = tvSelectAllTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which is what bind
    // must receive; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.dr3_fragment_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3FragmentOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Setting id first matters: after a failed lookup the break skips the rest and leaves id as
      // the one to report, for example cl_batch_pay when that container is absent.
      id = R.id.cl_batch_pay;
      ConstraintLayout clBatchPay = ViewBindings.findChildViewById(rootView, id);
      if (clBatchPay == null) {
        break missingId;
      }

      id = R.id.cl_empty_layout;
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      // The assignment to a typed local also checks the class, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view error.
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.pl_order_list;
      PullLoadMoreRecyclerView plOrderList = ViewBindings.findChildViewById(rootView, id);
      if (plOrderList == null) {
        break missingId;
      }

      id = R.id.tv_batch_pay;
      TextView tvBatchPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchPay == null) {
        break missingId;
      }

      id = R.id.tv_has_select;
      TextView tvHasSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvHasSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_all_title;
      TextView tvSelectAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new Dr3FragmentOrderBinding((ConstraintLayout) rootView, clBatchPay, clEmptyLayout,
          clSelectAll, ivSelectAll, plOrderList, tvBatchPay, tvHasSelect, tvSelectAllTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
