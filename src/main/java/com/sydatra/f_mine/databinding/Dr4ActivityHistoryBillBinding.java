/*
 * Gives typed references to the history bill screen layout: an empty-state LinearLayout, a
 * pull-to-load list and a toolbar, all under a LinearLayout root. Instances come only from bind,
 * either directly or after one of the inflate overloads. bind checks the three ids in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr4ActivityHistoryBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PullLoadMoreRecyclerView prvHistoryBillList;

  @NonNull
  public final CommonToolBar toolbar;

  private Dr4ActivityHistoryBillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull PullLoadMoreRecyclerView prvHistoryBillList,
      @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.prvHistoryBillList = prvHistoryBillList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached; the caller, for example an activity passing getRoot to
    // setContentView, supplies the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. attachToParent
    // set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dr4_activity_history_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4ActivityHistoryBillBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress so that a break reports the right view.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // Like every lookup here, this searches all descendants of rootView and yields null when the
      // id is absent, which sends control to the error path.
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.prv_history_bill_list;
      PullLoadMoreRecyclerView prvHistoryBillList = ViewBindings.findChildViewById(rootView, id);
      if (prvHistoryBillList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; otherwise
      // ClassCastException is thrown.
      return new Dr4ActivityHistoryBillBinding((LinearLayout) rootView, llEmpty,
          prvHistoryBillList, toolbar);
    }
    // Example: if ll_empty and prv_history_bill_list are present but toolbar is not, id is
    // R.id.toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
