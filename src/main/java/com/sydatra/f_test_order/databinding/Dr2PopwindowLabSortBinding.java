/*
 * Binds the dr2_popwindow_lab_sort layout, a LinearLayout root holding a RecyclerView and a plain
 * View, to typed fields. inflate builds the views and defers to bind, which looks up rv_lab_list
 * then v_gray and throws on the first one it cannot find.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2PopwindowLabSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabList;

  /**
   * Typed as a plain View, so callers get no subclass-specific methods without casting.
   */
  @NonNull
  public final View vGray;

  private Dr2PopwindowLabSortBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLabList, @NonNull View vGray) {
    this.rootView = rootView;
    this.rvLabList = rvLabList;
    this.vGray = vGray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2PopwindowLabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2PopwindowLabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows parent for layout params; a true value
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dr2_popwindow_lab_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2PopwindowLabSortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If rv_lab_list is missing, the exception names it even when v_gray is also absent, since
    // lookups stop at the first null.
    missingId: {
      id = R.id.rv_lab_list;
      RecyclerView rvLabList = ViewBindings.findChildViewById(rootView, id);
      if (rvLabList == null) {
        break missingId;
      }

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Dr2PopwindowLabSortBinding((LinearLayout) rootView, rvLabList, vGray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
