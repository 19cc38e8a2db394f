/*
 * Holds typed references to the views of the dr4_recycle_item_my_coupon layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and hand the root to bind, which can
 * also be called directly on an already inflated view. bind looks up fifteen children by id in a
 * fixed order. It stops at the first one that is absent and throws an exception naming it;
 * otherwise it passes all fifteen, together with the cast root, to the private constructor.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

public final class Dr4RecycleItemMyCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout couponDetailLayout;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final ImageView ivUselessCouponTag;

  /**
   * A list nested inside each coupon item; this holder only finds it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final TextView tvCheckCouponDetail;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponDuration;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponUse;

  @NonNull
  public final TextView tvEnMoney;

  @NonNull
  public final TextView tvFitProject;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUseWays;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private Dr4RecycleItemMyCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout couponDetailLayout, @NonNull ConstraintLayout couponLayout,
      @NonNull ImageView ivUselessCouponTag, @NonNull RecyclerView rvProjectList,
      @NonNull TextView tvCheckCouponDetail, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponDuration,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponUse, @NonNull TextView tvEnMoney, @NonNull TextView tvFitProject,
      @NonNull TextView tvUse, @NonNull TextView tvUseWays) {
    this.rootView = rootView;
    this.couponDetailLayout = couponDetailLayout;
    this.couponLayout = couponLayout;
    this.ivUselessCouponTag = ivUselessCouponTag;
    this.rvProjectList = rvProjectList;
    this.tvCheckCouponDetail = tvCheckCouponDetail;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponDuration = tvCouponDuration;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponUse = tvCouponUse;
    this.tvEnMoney = tvEnMoney;
    this.tvFitProject = tvFitProject;
    this.tvUse = tvUse;
    this.tvUseWays = tvUseWays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4RecycleItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root receives no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4RecycleItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived from it. Attachment is left to the
    // addView call, which throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.dr4_recycle_item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4RecycleItemMyCouponBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break at any later check leaves id pointing at
      // the view that was missing. The order of these lookups decides which view is named when
      // several are absent.
      id = R.id.coupon_detail_layout;
      ConstraintLayout couponDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDetailLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.iv_useless_coupon_tag;
      ImageView ivUselessCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUselessCouponTag == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      // findChildViewById is generic and its result is assigned without a type check. A view with
      // this id but of another type would therefore fail here with ClassCastException.
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.tv_check_coupon_detail;
      TextView tvCheckCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_duration;
      TextView tvCouponDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDuration == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use;
      TextView tvCouponUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUse == null) {
        break missingId;
      }

      id = R.id.tv_en_money;
      TextView tvEnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEnMoney == null) {
        break missingId;
      }

      id = R.id.tv_fit_project;
      TextView tvFitProject = ViewBindings.findChildViewById(rootView, id);
      if (tvFitProject == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_use_ways;
      TextView tvUseWays = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWays == null) {
        break missingId;
      }

      // By this point all fifteen children have been found. The cast to RelativeLayout throws
      // ClassCastException if bind was given a root of a different type.
      return new Dr4RecycleItemMyCouponBinding((RelativeLayout) rootView, couponDetailLayout,
          couponLayout, ivUselessCouponTag, rvProjectList, tvCheckCouponDetail, tvCouponCondition,
          tvCouponDesc, tvCouponDuration, tvCouponName, tvCouponPrice, tvCouponUse, tvEnMoney,
          tvFitProject, tvUse, tvUseWays);
    }
    // Converts the stored id into its package:type/name form, so the exception text identifies the
    // layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
