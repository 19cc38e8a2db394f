package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_settle_account.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding for dr5_item_coupon_discount_product, which has a single TextView and so needs no
 * labeled block.
 */
public final class Dr5ItemCouponDiscountProductBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final TextView tvProductName;

  private Dr5ItemCouponDiscountProductBinding(@l0_2 LinearLayout rootView,
      @l0_2 TextView tvProductName) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
  }

  @l0_2
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static Dr5ItemCouponDiscountProductBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static Dr5ItemCouponDiscountProductBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate; the manual addView needs parent not null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dr5_item_coupon_discount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static Dr5ItemCouponDiscountProductBinding bind(@l0_2 View rootView) {
    int id = R.id_2.tv_product_name;
    TextView tvProductName = (TextView) d_2.a(rootView, id);
    if (tvProductName == null) {
      // The exception names the missing view by its resource name, the same way the other bindings
      // do.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws.
    return new Dr5ItemCouponDiscountProductBinding((LinearLayout) rootView, tvProductName);
  }
}
