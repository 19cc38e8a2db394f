/*
 * Binds the coupon dialog layout, whose root is a LinearLayout, to ten typed child fields: an
 * empty-state view, a ConstraintLayout, two ImageViews, a NestedScrollView, two RecyclerViews, a
 * TabLayout and two TextViews. Callers either inflate the layout resource through one of the
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves the
 * children in a fixed order and calls the private constructor only when every one is present. A
 * missing view stops binding with a NullPointerException carrying that view's resource name, so no
 * field of a built instance is null.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class Dr5DialogCouponBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its type fixes the class the layout's top
   * element must have, because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final ConstraintLayout clNotUseCoupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotUseCoupon;

  @NonNull
  public final NestedScrollView llCouponList;

  @NonNull
  public final RecyclerView rvActivityCoupon;

  @NonNull
  public final RecyclerView rvDiscountCoupon;

  @NonNull
  public final TabLayout tlEnableCoupon;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponUseIntroduction;

  private Dr5DialogCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyLayout clEmptyLayout, @NonNull ConstraintLayout clNotUseCoupon,
      @NonNull ImageView ivBack, @NonNull ImageView ivNotUseCoupon,
      @NonNull NestedScrollView llCouponList, @NonNull RecyclerView rvActivityCoupon,
      @NonNull RecyclerView rvDiscountCoupon, @NonNull TabLayout tlEnableCoupon,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponUseIntroduction) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.clNotUseCoupon = clNotUseCoupon;
    this.ivBack = ivBack;
    this.ivNotUseCoupon = ivNotUseCoupon;
    this.llCouponList = llCouponList;
    this.rvActivityCoupon = rvActivityCoupon;
    this.rvDiscountCoupon = rvDiscountCoupon;
    this.tlEnableCoupon = tlEnableCoupon;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponUseIntroduction = tvCouponUseIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params that fit parent.
    // The manual addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dr5_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5DialogCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every step below writes the searched ID into id first, so breaking out of this block carries
    // that ID to the throw at the end.
    missingId: {
      id = R.id.cl_empty_layout;
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.cl_not_use_coupon;
      ConstraintLayout clNotUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_not_use_coupon;
      ImageView ivNotUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotUseCoupon == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      // findChildViewById returns whatever view carries ll_coupon_list, and this assignment throws
      // ClassCastException unless that view is a NestedScrollView.
      NestedScrollView llCouponList = ViewBindings.findChildViewById(rootView, id);
      if (llCouponList == null) {
        break missingId;
      }

      id = R.id.rv_activity_coupon;
      // Both RecyclerView fields have the same type and differ only by ID, so each field is tied
      // to its list solely through rv_activity_coupon and rv_discount_coupon.
      RecyclerView rvActivityCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityCoupon == null) {
        break missingId;
      }

      id = R.id.rv_discount_coupon;
      RecyclerView rvDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.tl_enable_coupon;
      TabLayout tlEnableCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tlEnableCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_introduction;
      TextView tvCouponUseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseIntroduction == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast comes last, so a root that is
      // not a LinearLayout surfaces as ClassCastException only for a layout that contains every
      // required view.
      return new Dr5DialogCouponBinding((LinearLayout) rootView, clEmptyLayout, clNotUseCoupon,
          ivBack, ivNotUseCoupon, llCouponList, rvActivityCoupon, rvDiscountCoupon, tlEnableCoupon,
          tvCouponTitle, tvCouponUseIntroduction);
    }
    // For example, if tl_enable_coupon is missing, the seven earlier lookups succeed and id holds
    // R.id.tl_enable_coupon. getResourceName turns it into package:id/tl_enable_coupon for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
