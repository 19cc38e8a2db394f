/*
 * Holds typed references to the report center layout's views so callers reach them without their
 * own lookups. Either inflate overload creates the layout and hands its root to bind, which finds
 * each required child by id and builds the holder through the private constructor; bind also works
 * on a view inflated some other way. The fields are final, so one instance keeps pointing at the
 * same views, and getRoot returns the ConstraintLayout passed to bind. A missing child makes bind
 * throw NullPointerException naming that id, so no half-filled holder is ever returned.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.sydatra.common.view.widgets.PullDownSelectView;
import com.sydatra.common.view.widgets.ToTopView;
import com.sydatra.libwidget.view.SearchView;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_main.R;

/**
 * Binds the report center screen: toolbar, search box, the doctor and report-state pull-down filters, the paged report list and the back-to-top button.
 */
public final class Dr1ActivityReportCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullDownSelectView pdcvOrderAccount;

  @NonNull
  public final PullDownSelectView pdcvReportState;

  @NonNull
  public final PullLoadMoreRecyclerView rvReportList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final ToTopView topView;

  /**
   * Private, so bind is the only way in and every argument has already been checked non-null.
   */
  private Dr1ActivityReportCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullDownSelectView pdcvOrderAccount,
      @NonNull PullDownSelectView pdcvReportState,
      @NonNull PullLoadMoreRecyclerView rvReportList,
      @NonNull SearchView searchView,
      @NonNull CommonToolBar toolbar,
      @NonNull ToTopView topView) {
    this.rootView = rootView;
    this.pdcvOrderAccount = pdcvOrderAccount;
    this.pdcvReportState = pdcvReportState;
    this.rvReportList = rvReportList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1ActivityReportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so layout params
    // still come from parent but the returned view is the layout root that bind needs; inflating
    // attached would return parent instead.
    View root = inflater.inflate(R.layout.dr1_activity_report_center, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1ActivityReportCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id set to the first
    // missing view; lookups run in a fixed order and stop at that first miss.
    missingId: {
      id = R.id.pdcv_order_account;
      // findChildViewById searches the root's descendants, not the root itself.
      PullDownSelectView pdcvOrderAccount = ViewBindings.findChildViewById(rootView, id);
      if (pdcvOrderAccount == null) {
        break missingId;
      }

      id = R.id.pdcv_report_state;
      PullDownSelectView pdcvReportState = ViewBindings.findChildViewById(rootView, id);
      if (pdcvReportState == null) {
        break missingId;
      }

      id = R.id.rv_report_list;
      PullLoadMoreRecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      ToTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new Dr1ActivityReportCenterBinding((ConstraintLayout) rootView, pdcvOrderAccount, pdcvReportState, rvReportList, searchView, toolbar, topView);
    }
    // getResourceName gives the full package:id/entry name, ending in id/top_view when the last
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
