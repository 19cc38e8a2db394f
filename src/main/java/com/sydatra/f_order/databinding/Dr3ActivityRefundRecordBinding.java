/*
 * Inflates the dr3_activity_refund_record layout and holds typed references to its
 * PullLoadMoreRecyclerView and CommonToolBar. Callers either inflate, which builds the view tree
 * and passes its root to bind, or call bind directly on a tree inflated elsewhere. bind looks up
 * each required view by id, in field order. It throws with the resource name of the first view it
 * cannot find, so a constructed binding always has every field set.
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

public final class Dr3ActivityRefundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView plvRefundOrder;

  @NonNull
  public final CommonToolBar toolbar;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private Dr3ActivityRefundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView plvRefundOrder, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.plvRefundOrder = plvRefundOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dr3_activity_refund_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3ActivityRefundRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.plv_refund_order;
      PullLoadMoreRecyclerView plvRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (plvRefundOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new Dr3ActivityRefundRecordBinding((ConstraintLayout) rootView, plvRefundOrder,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
