/*
 * Binds the dr2_item_test_detail layout, a LinearLayout root containing a tv_test_detail_item
 * TextView. inflate creates it and bind resolves the child, exposing the root a second time as
 * repeatLayout.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemTestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot, filled from the root view rather than found by id.
   */
  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final TextView tvTestDetailItem;

  private Dr2ItemTestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout repeatLayout, @NonNull TextView tvTestDetailItem) {
    this.rootView = rootView;
    this.repeatLayout = repeatLayout;
    this.tvTestDetailItem = tvTestDetailItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a non-null parent supply layout params. addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dr2_item_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemTestDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout repeatLayout = (LinearLayout) rootView;

      id = R.id.tv_test_detail_item;
      TextView tvTestDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDetailItem == null) {
        break missingId;
      }

      return new Dr2ItemTestDetailBinding((LinearLayout) rootView, repeatLayout, tvTestDetailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
