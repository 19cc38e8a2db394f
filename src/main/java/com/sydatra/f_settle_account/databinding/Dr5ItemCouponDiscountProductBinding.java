/*
 * Binds the layout dr5_item_coupon_discount_product, a LinearLayout root with a single required
 * TextView exposed as tvProductName.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5ItemCouponDiscountProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  private Dr5ItemCouponDiscountProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5ItemCouponDiscountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static Dr5ItemCouponDiscountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr5_item_coupon_discount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, no labeled block is used. A missing tv_product_name throws at once
   * with its resource name in the message. Otherwise the root is cast to LinearLayout, which
   * throws ClassCastException if it is another type.
   */
  @NonNull
  public static Dr5ItemCouponDiscountProductBinding bind(@NonNull View rootView) {
    int id = R.id.tv_product_name;
    TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvProductName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new Dr5ItemCouponDiscountProductBinding((LinearLayout) rootView, tvProductName);
  }
}
