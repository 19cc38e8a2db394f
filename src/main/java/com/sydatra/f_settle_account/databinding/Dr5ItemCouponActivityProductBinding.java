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
 * View binding for dr5_item_coupon_activity_product, a LinearLayout row with four TextViews. The
 * rows can be inflated many times, and each call repeats all four lookups.
 */
public final class Dr5ItemCouponActivityProductBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final TextView tvOriginalPrice;

  @l0_2
  public final TextView tvProductName;

  @l0_2
  public final TextView tvSpecialPrice;

  @l0_2
  public final TextView tvSpecialPriceTitle;

  private Dr5ItemCouponActivityProductBinding(@l0_2 LinearLayout rootView,
      @l0_2 TextView tvOriginalPrice, @l0_2 TextView tvProductName, @l0_2 TextView tvSpecialPrice,
      @l0_2 TextView tvSpecialPriceTitle) {
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvSpecialPriceTitle = tvSpecialPriceTitle;
  }

  @l0_2
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static Dr5ItemCouponActivityProductBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static Dr5ItemCouponActivityProductBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The row is not attached here, so it can be handed to a list adapter that attaches it itself.
    View root = inflater.inflate(R.layout.dr5_item_coupon_activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static Dr5ItemCouponActivityProductBinding bind(@l0_2 View rootView) {
    int id;
    // Checks the four ids in order and stops at the first missing one.
    missingId: {
      id = R.id_2.tv_original_price;
      TextView tvOriginalPrice = (TextView) d_2.a(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id_2.tv_product_name;
      TextView tvProductName = (TextView) d_2.a(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id_2.tv_special_price;
      TextView tvSpecialPrice = (TextView) d_2.a(rootView, id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id_2.tv_special_price_title;
      TextView tvSpecialPriceTitle = (TextView) d_2.a(rootView, id);
      if (tvSpecialPriceTitle == null) {
        break missingId;
      }

      return new Dr5ItemCouponActivityProductBinding((LinearLayout) rootView, tvOriginalPrice,
          tvProductName, tvSpecialPrice, tvSpecialPriceTitle);
    }
    // Reports only the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
