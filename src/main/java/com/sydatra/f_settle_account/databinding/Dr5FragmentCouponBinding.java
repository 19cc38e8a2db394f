package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding for dr5_fragment_coupon, whose root must be a ConstraintLayout. It holds two
 * separate lists, one for activity coupons and one for discount coupons.
 */
public final class Dr5FragmentCouponBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout clNotUseCoupon;

  @l0_2
  public final ImageView ivNotUseCoupon;

  @l0_2
  public final RecyclerView rvActivityCoupon;

  @l0_2
  public final RecyclerView rvDiscountCoupon;

  @l0_2
  public final TextView tvCouponUseIntroduction;

  private Dr5FragmentCouponBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout clNotUseCoupon, @l0_2 ImageView ivNotUseCoupon,
      @l0_2 RecyclerView rvActivityCoupon, @l0_2 RecyclerView rvDiscountCoupon,
      @l0_2 TextView tvCouponUseIntroduction) {
    this.rootView = rootView;
    this.clNotUseCoupon = clNotUseCoupon;
    this.ivNotUseCoupon = ivNotUseCoupon;
    this.rvActivityCoupon = rvActivityCoupon;
    this.rvDiscountCoupon = rvDiscountCoupon;
    this.tvCouponUseIntroduction = tvCouponUseIntroduction;
  }

  @l0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static Dr5FragmentCouponBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static Dr5FragmentCouponBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when asked; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.dr5_fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static Dr5FragmentCouponBinding bind(@l0_2 View rootView) {
    int id;
    // The first missing view of the five breaks out; id then holds its id for the message.
    missingId: {
      id = R.id_2.cl_not_use_coupon;
      ConstraintLayout clNotUseCoupon = (ConstraintLayout) d_2.a(rootView, id);
      if (clNotUseCoupon == null) {
        break missingId;
      }

      id = R.id_2.iv_not_use_coupon;
      ImageView ivNotUseCoupon = (ImageView) d_2.a(rootView, id);
      if (ivNotUseCoupon == null) {
        break missingId;
      }

      id = R.id_2.rv_activity_coupon;
      RecyclerView rvActivityCoupon = (RecyclerView) d_2.a(rootView, id);
      if (rvActivityCoupon == null) {
        break missingId;
      }

      id = R.id_2.rv_discount_coupon;
      RecyclerView rvDiscountCoupon = (RecyclerView) d_2.a(rootView, id);
      if (rvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id_2.tv_coupon_use_introduction;
      TextView tvCouponUseIntroduction = (TextView) d_2.a(rootView, id);
      if (tvCouponUseIntroduction == null) {
        break missingId;
      }

      // The cast depends on the layout root staying a ConstraintLayout.
      return new Dr5FragmentCouponBinding((ConstraintLayout) rootView, clNotUseCoupon, ivNotUseCoupon,
          rvActivityCoupon, rvDiscountCoupon, tvCouponUseIntroduction);
    }
    // Reached only after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
