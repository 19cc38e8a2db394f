/*
 * Binds the dr4_grid_item_recharge_amount layout: inflate builds the LinearLayout root, and bind
 * finds tv_amount_name under it, returning a binding or throwing if that view is absent.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

public final class Dr4GridItemRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountName;

  private Dr4GridItemRechargeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountName) {
    this.rootView = rootView;
    this.tvAmountName = tvAmountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4GridItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4GridItemRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dr4_grid_item_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4GridItemRechargeAmountBinding bind(@NonNull View rootView) {
    int id = R.id.tv_amount_name;
    TextView tvAmountName = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labeled block; the failure is raised in place,
    // naming tv_amount_name through getResourceName.
    if (tvAmountName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the layout's LinearLayout root, or this cast throws ClassCastException.
    return new Dr4GridItemRechargeAmountBinding((LinearLayout) rootView, tvAmountName);
  }
}
