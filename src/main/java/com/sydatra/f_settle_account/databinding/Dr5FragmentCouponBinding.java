/*
 * Binds the fragment layout dr5_fragment_coupon: a ConstraintLayout root with two RecyclerViews,
 * another ConstraintLayout, an ImageView and a TextView. Callers either use inflate or call bind
 * on a view they already inflated. Both paths check the five children in order and throw
 * NullPointerException naming the first one missing, so a returned binding never holds null.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotUseCoupon;

  @NonNull
  public final ImageView ivNotUseCoupon;

  @NonNull
  public final RecyclerView rvActivityCoupon;

  @NonNull
  public final RecyclerView rvDiscountCoupon;

  @NonNull
  public final TextView tvCouponUseIntroduction;

  private Dr5FragmentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotUseCoupon, @NonNull ImageView ivNotUseCoupon,
      @NonNull RecyclerView rvActivityCoupon, @NonNull RecyclerView rvDiscountCoupon,
      @NonNull TextView tvCouponUseIntroduction) {
    this.rootView = rootView;
    this.clNotUseCoupon = clNotUseCoupon;
    this.ivNotUseCoupon = ivNotUseCoupon;
    this.rvActivityCoupon = rvActivityCoupon;
    this.rvDiscountCoupon = rvDiscountCoupon;
    this.tvCouponUseIntroduction = tvCouponUseIntroduction;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static Dr5FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own ConstraintLayout, never parent, and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.dr5_fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a ConstraintLayout and all
   * five IDs exist below it. The checks run in the order written and stop at the first absent
   * view.
   */
  @NonNull
  public static Dr5FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id naming the view that was not found.
    missingId: {
      id = R.id.cl_not_use_coupon;
      ConstraintLayout clNotUseCoupon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.iv_not_use_coupon;
      ImageView ivNotUseCoupon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.rv_activity_coupon;
      RecyclerView rvActivityCoupon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActivityCoupon == null) {
        break missingId;
      }

      id = R.id.rv_discount_coupon;
      RecyclerView rvDiscountCoupon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_introduction;
      TextView tvCouponUseIntroduction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseIntroduction == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child wins over a wrong
      // root type in the error reported.
      return new Dr5FragmentCouponBinding((ConstraintLayout) rootView, clNotUseCoupon, ivNotUseCoupon,
          rvActivityCoupon, rvDiscountCoupon, tvCouponUseIntroduction);
    }
    // For example, if tv_coupon_use_introduction is absent, the message ends with a resource name
    // ending in id/tv_coupon_use_introduction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
