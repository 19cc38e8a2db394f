/*
 * Binds the two required children of layout dr2_activity_repeat_item_detail, a RecyclerView and a
 * CommonToolBar, under a ConstraintLayout root. The call path is the same as for the other
 * bindings: inflate, then bind, then the private constructor. A missing child makes bind throw
 * instead of returning null.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ActivityRepeatItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRepeatItemList;

  @NonNull
  public final CommonToolBar toolbar;

  /**
   * Private, so callers get an instance only from bind or inflate, after both lookups have
   * succeeded.
   */
  private Dr2ActivityRepeatItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRepeatItemList, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.rvRepeatItemList = rvRepeatItemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityRepeatItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityRepeatItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params, and attaching it to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.dr2_activity_repeat_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityRepeatItemDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The list is looked up before the toolbar, so when both are absent the message names
      // rv_repeat_item_list.
      id = R.id.rv_repeat_item_list;
      RecyclerView rvRepeatItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeatItemList == null) {
        break missingId;
      }

      // R.id.toolbar is the same module-wide constant used by the repeat detail binding. The
      // lookup is limited to this rootView, so the two layouts do not collide.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // both children were found.
      return new Dr2ActivityRepeatItemDetailBinding((ConstraintLayout) rootView, rvRepeatItemList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
