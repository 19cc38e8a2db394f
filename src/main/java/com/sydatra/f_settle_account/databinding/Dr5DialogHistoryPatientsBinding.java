/*
 * Binds the history-patients dialog layout to its SearchView, title TextView,
 * PullLoadMoreRecyclerView and CommonEmptyLayout, and keeps the LinearLayout root for getRoot.
 * Both inflate overloads create the view tree from the layout resource and pass it to bind. bind
 * finds the four children in a fixed order and builds the instance only if all are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.SearchView;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class Dr5DialogHistoryPatientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final PullLoadMoreRecyclerView rvChooseList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvTitle;

  private Dr5DialogHistoryPatientsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyLayout clEmptyLayout, @NonNull PullLoadMoreRecyclerView rvChooseList,
      @NonNull SearchView searchView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.rvChooseList = rvChooseList;
    this.searchView = searchView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5DialogHistoryPatientsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5DialogHistoryPatientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps layout params suited to parent, and attaching is done
    // by hand below. Calling this with attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dr5_dialog_history_patients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5DialogHistoryPatientsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the throw, with id still
    // set to the view being searched for.
    missingId: {
      id = R.id.cl_empty_layout;
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_list;
      PullLoadMoreRecyclerView rvChooseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseList == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The type here is the libwidget SearchView imported above, so the view under search_view
      // must be that class; a platform SearchView would fail this assignment with
      // ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Dr5DialogHistoryPatientsBinding((LinearLayout) rootView, clEmptyLayout,
          rvChooseList, searchView, tvTitle);
    }
    // For example, if only tv_title is absent, the three earlier lookups succeed, and the message
    // names tv_title via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
