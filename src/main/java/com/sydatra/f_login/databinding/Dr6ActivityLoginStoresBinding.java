/*
 * Ties the store list layout to typed fields. inflate builds R.layout.dr6_activity_login_stores,
 * and bind looks up its two required children, a PullLoadMoreRecyclerView and a CommonToolBar,
 * before calling the private constructor. Lookup happens once, so the fields keep the views found
 * at bind time.
 */
package com.sydatra.f_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_login.R;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr6ActivityLoginStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView pmrvLoginStores;

  @NonNull
  public final CommonToolBar toolbar;

  private Dr6ActivityLoginStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullLoadMoreRecyclerView pmrvLoginStores, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.pmrvLoginStores = pmrvLoginStores;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr6ActivityLoginStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr6ActivityLoginStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done by hand below so the
    // method returns the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dr6_activity_login_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr6ActivityLoginStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, pmrv_login_stores first. id is set before each one, so a break leaves
    // it on the missing view; if both are absent, only pmrv_login_stores is named.
    missingId: {
      id = R.id.pmrv_login_stores;
      PullLoadMoreRecyclerView pmrvLoginStores = ViewBindings.findChildViewById(rootView, id);
      if (pmrvLoginStores == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new Dr6ActivityLoginStoresBinding((ConstraintLayout) rootView, pmrvLoginStores,
          toolbar);
    }
    // Reports the missing child by its package:type/entry resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
