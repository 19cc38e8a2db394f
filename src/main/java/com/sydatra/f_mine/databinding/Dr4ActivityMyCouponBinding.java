/*
 * Gives typed references to the "my coupons" screen layout, rooted at a ConstraintLayout. The
 * layout has a toolbar, three tab-like LinearLayouts with their icons, labels and an indicator
 * view, a pull-to-load coupon list and an empty-state view. Both inflate overloads funnel into
 * bind. bind looks up thirteen ids in a fixed order, stops at the first one it cannot find and
 * throws a NullPointerException naming it. Only a complete lookup reaches the private constructor,
 * whose final fields then stay fixed.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr4ActivityMyCouponBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout hasNotUseLayout;

  @NonNull
  public final LinearLayout hasTimeoutLayout;

  @NonNull
  public final LinearLayout hasUseLayout;

  @NonNull
  public final ImageView ivHasOutTime;

  @NonNull
  public final ImageView ivHasUse;

  @NonNull
  public final PullLoadMoreRecyclerView rvMyCouponList;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvHasNotUse;

  @NonNull
  public final TextView tvHasOutTime;

  @NonNull
  public final TextView tvHasUse;

  /**
   * Typed as a plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View vHasNotUse;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded.
   */
  private Dr4ActivityMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyLayout emptyLayout, @NonNull LinearLayout hasNotUseLayout,
      @NonNull LinearLayout hasTimeoutLayout, @NonNull LinearLayout hasUseLayout,
      @NonNull ImageView ivHasOutTime, @NonNull ImageView ivHasUse,
      @NonNull PullLoadMoreRecyclerView rvMyCouponList, @NonNull LinearLayout titleLayout,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvHasNotUse, @NonNull TextView tvHasOutTime,
      @NonNull TextView tvHasUse, @NonNull View vHasNotUse) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.hasNotUseLayout = hasNotUseLayout;
    this.hasTimeoutLayout = hasTimeoutLayout;
    this.hasUseLayout = hasUseLayout;
    this.ivHasOutTime = ivHasOutTime;
    this.ivHasUse = ivHasUse;
    this.rvMyCouponList = rvMyCouponList;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvHasNotUse = tvHasNotUse;
    this.tvHasOutTime = tvHasOutTime;
    this.tvHasUse = tvHasUse;
    this.vHasNotUse = vHasNotUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without container layout params; the caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is false. With
    // attachToParent true, a non-null parent is required for the addView call below.
    View root = inflater.inflate(R.layout.dr4_activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so on any early break it holds the id that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path. Falling through to the
    // return means every required view exists.
    missingId: {
      id = R.id.empty_layout;
      // findChildViewById searches all of rootView's descendants and returns null if no view has
      // this id.
      CommonEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.has_not_use_layout;
      LinearLayout hasNotUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasNotUseLayout == null) {
        break missingId;
      }

      id = R.id.has_timeout_layout;
      LinearLayout hasTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.has_use_layout;
      LinearLayout hasUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasUseLayout == null) {
        break missingId;
      }

      id = R.id.iv_has_out_time;
      ImageView ivHasOutTime = ViewBindings.findChildViewById(rootView, id);
      if (ivHasOutTime == null) {
        break missingId;
      }

      id = R.id.iv_has_use;
      ImageView ivHasUse = ViewBindings.findChildViewById(rootView, id);
      if (ivHasUse == null) {
        break missingId;
      }

      id = R.id.rv_my_coupon_list;
      PullLoadMoreRecyclerView rvMyCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCouponList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_has_not_use;
      TextView tvHasNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNotUse == null) {
        break missingId;
      }

      id = R.id.tv_has_out_time;
      TextView tvHasOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHasOutTime == null) {
        break missingId;
      }

      id = R.id.tv_has_use;
      TextView tvHasUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHasUse == null) {
        break missingId;
      }

      id = R.id.v_has_not_use;
      // Last of the thirteen lookups. A null here still breaks to the error path, with id set to
      // R.id.v_has_not_use.
      View vHasNotUse = ViewBindings.findChildViewById(rootView, id);
      if (vHasNotUse == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast requires the
      // bound view to be the layout's ConstraintLayout root, and any other type throws
      // ClassCastException.
      return new Dr4ActivityMyCouponBinding((ConstraintLayout) rootView, emptyLayout,
          hasNotUseLayout, hasTimeoutLayout, hasUseLayout, ivHasOutTime, ivHasUse, rvMyCouponList,
          titleLayout, toolbar, tvHasNotUse, tvHasOutTime, tvHasUse, vHasNotUse);
    }
    // Example: if the first six views are found but rv_my_coupon_list is missing, id equals
    // R.id.rv_my_coupon_list. getResourceName then gives its full "package:id/rv_my_coupon_list"
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
