/*
 * Holds typed references to the views of the combination detail layout, with one public final
 * field for each required view plus the root. The inflate methods build the tree from
 * R.layout.dr2_activity_combination_detail and pass its root to bind. bind looks up each required
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names it. Only when every lookup succeeds does it call the private constructor, so an
 * instance never holds a null view field. The root is exposed twice, through getRoot and through
 * rootLayout, and both refer to the same object.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ActivityCombinationDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot to satisfy ViewBinding; bind stores this same object in
   * rootLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailIntroduction;

  @NonNull
  public final LinearLayout clPurchaseAndMore;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Not found by id: bind fills it by casting the root it was given, so this field and getRoot
   * always return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llApplyDisease;

  @NonNull
  public final LinearLayout llCombinationBriefIntroduction;

  @NonNull
  public final LinearLayout llCombinationDetail;

  @NonNull
  public final ConstraintLayout llCombinationName;

  @NonNull
  public final ConstraintLayout llCombinationRemarks;

  @NonNull
  public final RecyclerView rvRelativeTest;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final StandardGSYVideoPlayer svpVideoView;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvApplyDisease;

  @NonNull
  public final TextView tvCombinationBriefIntroduction;

  @NonNull
  public final TextView tvCombinationName;

  @NonNull
  public final TextView tvCombinationRemarks;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRelativeTestTitle;

  /**
   * Private, so bind is the only caller; it stores each argument as given and checks nothing,
   * relying on bind to have rejected every null lookup first.
   */
  private Dr2ActivityCombinationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailIntroduction, @NonNull LinearLayout clPurchaseAndMore,
      @NonNull ImageView ivCollect, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llApplyDisease, @NonNull LinearLayout llCombinationBriefIntroduction,
      @NonNull LinearLayout llCombinationDetail, @NonNull ConstraintLayout llCombinationName,
      @NonNull ConstraintLayout llCombinationRemarks, @NonNull RecyclerView rvRelativeTest,
      @NonNull LinearLayout shoppingCartLayout, @NonNull StandardGSYVideoPlayer svpVideoView,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvApplyDisease,
      @NonNull TextView tvCombinationBriefIntroduction, @NonNull TextView tvCombinationName,
      @NonNull TextView tvCombinationRemarks, @NonNull TextView tvEdit, @NonNull TextView tvPurchase,
      @NonNull TextView tvRelativeTestTitle) {
    this.rootView = rootView;
    this.clDetailIntroduction = clDetailIntroduction;
    this.clPurchaseAndMore = clPurchaseAndMore;
    this.ivCollect = ivCollect;
    this.rootLayout = rootLayout;
    this.llApplyDisease = llApplyDisease;
    this.llCombinationBriefIntroduction = llCombinationBriefIntroduction;
    this.llCombinationDetail = llCombinationDetail;
    this.llCombinationName = llCombinationName;
    this.llCombinationRemarks = llCombinationRemarks;
    this.rvRelativeTest = rvRelativeTest;
    this.shoppingCartLayout = shoppingCartLayout;
    this.svpVideoView = svpVideoView;
    this.toolbar = toolbar;
    this.tvApplyDisease = tvApplyDisease;
    this.tvCombinationBriefIntroduction = tvCombinationBriefIntroduction;
    this.tvCombinationName = tvCombinationName;
    this.tvCombinationRemarks = tvCombinationRemarks;
    this.tvEdit = tvEdit;
    this.tvPurchase = tvPurchase;
    this.tvRelativeTestTitle = tvRelativeTestTitle;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityCombinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to turn them into layout parameters until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityCombinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards; when a parent is given,
    // LayoutInflater still uses it to build layout parameters for the root.
    View root = inflater.inflate(R.layout.dr2_activity_combination_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityCombinationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next, and any break skips the return and reaches
    // the throw with id still set to the failed lookup; the order of these blocks decides which
    // name is reported, e.g. with both iv_collect and tv_edit absent the message names iv_collect.
    missingId: {
      id = R.id.cl_detail_introduction;
      // findChildViewById searches beneath the root, not the root itself, and its result takes the
      // type of the variable it is assigned to; a view with this id but an unrelated class fails
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout clDetailIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (clDetailIntroduction == null) {
        break missingId;
      }

      id = R.id.cl_purchase_and_more;
      LinearLayout clPurchaseAndMore = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseAndMore == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the ids below are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_apply_disease;
      LinearLayout llApplyDisease = ViewBindings.findChildViewById(rootView, id);
      if (llApplyDisease == null) {
        break missingId;
      }

      id = R.id.ll_combination_brief_introduction;
      LinearLayout llCombinationBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llCombinationBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_combination_detail;
      LinearLayout llCombinationDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCombinationDetail == null) {
        break missingId;
      }

      id = R.id.ll_combination_name;
      ConstraintLayout llCombinationName = ViewBindings.findChildViewById(rootView, id);
      if (llCombinationName == null) {
        break missingId;
      }

      id = R.id.ll_combination_remarks;
      ConstraintLayout llCombinationRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llCombinationRemarks == null) {
        break missingId;
      }

      id = R.id.rv_relative_test;
      RecyclerView rvRelativeTest = ViewBindings.findChildViewById(rootView, id);
      if (rvRelativeTest == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.svp_videoView;
      StandardGSYVideoPlayer svpVideoView = ViewBindings.findChildViewById(rootView, id);
      if (svpVideoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_disease;
      TextView tvApplyDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDisease == null) {
        break missingId;
      }

      id = R.id.tv_combination_brief_introduction;
      TextView tvCombinationBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_combination_name;
      TextView tvCombinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationName == null) {
        break missingId;
      }

      id = R.id.tv_combination_remarks;
      TextView tvCombinationRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationRemarks == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_relative_test_title;
      TextView tvRelativeTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTestTitle == null) {
        break missingId;
      }

      // Reached only after all 19 lookups have returned non-null; the root goes in twice, once as
      // rootView and once as rootLayout.
      return new Dr2ActivityCombinationDetailBinding((ConstraintLayout) rootView,
          clDetailIntroduction, clPurchaseAndMore, ivCollect, rootLayout, llApplyDisease,
          llCombinationBriefIntroduction, llCombinationDetail, llCombinationName,
          llCombinationRemarks, rvRelativeTest, shoppingCartLayout, svpVideoView, toolbar,
          tvApplyDisease, tvCombinationBriefIntroduction, tvCombinationName, tvCombinationRemarks,
          tvEdit, tvPurchase, tvRelativeTestTitle);
    }
    // getResourceName yields the package-qualified name of the id, so the message ends in
    // something like id/tv_edit rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a dedicated type, so code that wants to handle a
    // layout mismatch has to catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
