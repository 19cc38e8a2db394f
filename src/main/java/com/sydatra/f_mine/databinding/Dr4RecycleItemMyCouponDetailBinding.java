/*
 * Binds the single TextView of the dr4_recycle_item_my_coupon_detail layout, whose root is a
 * FrameLayout. inflate inflates that layout and calls bind, which throws if the text view is
 * absent.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

public final class Dr4RecycleItemMyCouponDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommodifyDesc;

  private Dr4RecycleItemMyCouponDetailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommodifyDesc) {
    this.rootView = rootView;
    this.tvCommodifyDesc = tvCommodifyDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4RecycleItemMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4RecycleItemMyCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // addView call below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dr4_recycle_item_my_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4RecycleItemMyCouponDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.tv_commodify_desc;
      TextView tvCommodifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodifyDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view with another root type throws
      // ClassCastException.
      return new Dr4RecycleItemMyCouponDetailBinding((FrameLayout) rootView, tvCommodifyDesc);
    }
    // Reached only when tvCommodifyDesc was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
