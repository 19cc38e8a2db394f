/*
 * Wraps the add-order screen layout in an object with typed references to the root and eight child
 * views: a CommonEmptyLayout, a PullLoadMoreRecyclerView, a SearchView, a CommonToolBar, two
 * TextViews and two plain Views. inflate builds the tree and hands it to bind, the only way to get
 * an instance. bind checks each ID in a fixed order and returns a binding only when all eight are
 * present, otherwise it throws naming the first missing ID.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.SearchView;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr2ActivityAddOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final PullLoadMoreRecyclerView plProjectList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvTestBrand;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so any view class under v_top_bg or v_top_space is accepted, while the
   * other fields need the declared subclass.
   */
  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vTopSpace;

  private Dr2ActivityAddOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyLayout clEmptyLayout, @NonNull PullLoadMoreRecyclerView plProjectList,
      @NonNull SearchView searchView, @NonNull CommonToolBar toolbar, @NonNull TextView tvTestBrand,
      @NonNull TextView tvTips, @NonNull View vTopBg, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.plProjectList = plProjectList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvTestBrand = tvTestBrand;
    this.tvTips = tvTips;
    this.vTopBg = vTopBg;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the addView below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dr2_activity_add_order, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityAddOrderBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before every lookup, so after a break it names the first absent view; if both
    // search_view and tv_tips are missing, search_view is the one reported.
    missingId: {
      id = R.id.cl_empty_layout;
      // findChildViewById returns a generic type, so a view found under this ID but of another
      // class throws ClassCastException on assignment instead of taking the missing-ID path.
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.pl_project_list;
      PullLoadMoreRecyclerView plProjectList = ViewBindings.findChildViewById(rootView, id);
      if (plProjectList == null) {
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

      id = R.id.tv_test_brand;
      TextView tvTestBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTestBrand == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new Dr2ActivityAddOrderBinding((ConstraintLayout) rootView, clEmptyLayout,
          plProjectList, searchView, toolbar, tvTestBrand, tvTips, vTopBg, vTopSpace);
    }
    // Converts the failing numeric ID to its package:id/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
