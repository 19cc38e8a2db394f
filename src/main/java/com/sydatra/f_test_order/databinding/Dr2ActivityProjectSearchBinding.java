/*
 * Gives typed access to the views of the project search layout. Either inflate overload builds the
 * tree from R.layout.dr2_activity_project_search and passes its root to bind, which finds each
 * required child by id in field order. bind then constructs the binding or throws, naming the
 * first absent id. All fields are final and set once by the private constructor.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.SearchView;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

/**
 * Only bind creates instances, so every field of a returned binding refers to a view that was
 * found.
 */
public final class Dr2ActivityProjectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGroupLayout;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PullLoadMoreRecyclerView rvProjectList;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TagLayout tlHistory;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAddGroup;

  /**
   * No checks happen here; bind guarantees every argument is non-null before calling.
   */
  private Dr2ActivityProjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGroupLayout, @NonNull CommonEmptyLayout clEmptyLayout,
      @NonNull ImageView ivDelete, @NonNull PullLoadMoreRecyclerView rvProjectList,
      @NonNull ConstraintLayout searchHistoryLayout, @NonNull SearchView searchView,
      @NonNull TagLayout tlHistory, @NonNull CommonToolBar toolbar, @NonNull TextView tvAddGroup) {
    this.rootView = rootView;
    this.addGroupLayout = addGroupLayout;
    this.clEmptyLayout = clEmptyLayout;
    this.ivDelete = ivDelete;
    this.rvProjectList = rvProjectList;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchView = searchView;
    this.tlHistory = tlHistory;
    this.toolbar = toolbar;
    this.tvAddGroup = tvAddGroup;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dr2_activity_project_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The root is added before bind
      // runs, so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast when building the binding.
   */
  @NonNull
  public static Dr2ActivityProjectSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.add_group_layout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.cl_empty_layout;
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      // The cast to PullLoadMoreRecyclerView happens at this assignment, so a different view type
      // with this id throws ClassCastException instead of yielding null.
      PullLoadMoreRecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tl_history;
      TagLayout tlHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlHistory == null) {
        break missingId;
      }

      // This R.id.toolbar value is the same constant used by other layouts in the module, but the
      // search is limited to this root's descendants.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      return new Dr2ActivityProjectSearchBinding((ConstraintLayout) rootView, addGroupLayout,
          clEmptyLayout, ivDelete, rvProjectList, searchHistoryLayout, searchView, tlHistory,
          toolbar, tvAddGroup);
    }
    // id holds the first id in lookup order that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
