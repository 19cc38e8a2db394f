/*
 * Binds the layout dr5_item_coupon_activity_product, which has a LinearLayout root and four
 * TextViews. inflate delegates to bind, which finds each TextView by ID in order and throws as
 * soon as one is missing, so an instance always carries all four. The binding holds nothing but
 * these final references, so it can be kept alongside its view and reused for as long as that view
 * lives.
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

public final class Dr5ItemCouponActivityProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvSpecialPriceTitle;

  private Dr5ItemCouponActivityProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvProductName, @NonNull TextView tvSpecialPrice,
      @NonNull TextView tvSpecialPriceTitle) {
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvSpecialPriceTitle = tvSpecialPriceTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5ItemCouponActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because parent.addView is called when
   * it is true.
   */
  @NonNull
  public static Dr5ItemCouponActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the LinearLayout root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.dr5_item_coupon_activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_original_price, tv_product_name, tv_special_price and tv_special_price_title in that
   * order and breaks out at the first one not found.
   */
  @NonNull
  public static Dr5ItemCouponActivityProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_price_title;
      TextView tvSpecialPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPriceTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast to LinearLayout can still throw
      // ClassCastException if the layout's root is another type.
      return new Dr5ItemCouponActivityProductBinding((LinearLayout) rootView, tvOriginalPrice,
          tvProductName, tvSpecialPrice, tvSpecialPriceTitle);
    }
    // For example, a missing tv_special_price_title yields a resource name ending in
    // id/tv_special_price_title in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
