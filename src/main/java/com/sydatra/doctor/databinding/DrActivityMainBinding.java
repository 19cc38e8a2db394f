/*
 * Wraps the dr_activity_main layout, which has a LinearLayout root and fourteen required children:
 * a bottom_navigator LinearLayout, four btn_ containers, a FrameLayout named container, four iv_
 * ImageViews and four tv_ TextViews. inflate creates the tree and hands the root to bind. bind
 * resolves every child by id and keeps each in a final public field, so callers need no further
 * lookups. A missing child aborts binding with a NullPointerException naming it. A root that is
 * not a LinearLayout fails with ClassCastException only at construction.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.doctor.R;

public final class DrActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigator;

  /**
   * btnMain and btnOrder are RelativeLayouts, while btnMine and btnTestOrder are LinearLayouts.
   * The layout must keep those element types, or the assignment from the generic lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnMain;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final RelativeLayout btnOrder;

  @NonNull
  public final LinearLayout btnTestOrder;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivTestOrder;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTestOrder;

  private DrActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomNavigator, @NonNull RelativeLayout btnMain,
      @NonNull LinearLayout btnMine, @NonNull RelativeLayout btnOrder,
      @NonNull LinearLayout btnTestOrder, @NonNull FrameLayout container, @NonNull ImageView ivMain,
      @NonNull ImageView ivMine, @NonNull ImageView ivOrder, @NonNull ImageView ivTestOrder,
      @NonNull TextView tvMain, @NonNull TextView tvMine, @NonNull TextView tvOrder,
      @NonNull TextView tvTestOrder) {
    this.rootView = rootView;
    this.bottomNavigator = bottomNavigator;
    this.btnMain = btnMain;
    this.btnMine = btnMine;
    this.btnOrder = btnOrder;
    this.btnTestOrder = btnTestOrder;
    this.container = container;
    this.ivMain = ivMain;
    this.ivMine = ivMine;
    this.ivOrder = ivOrder;
    this.ivTestOrder = ivTestOrder;
    this.tvMain = tvMain;
    this.tvMine = tvMine;
    this.tvOrder = tvOrder;
    this.tvTestOrder = tvTestOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own LinearLayout root, not the
    // parent. Attaching is done by addView below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dr_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. The first null result breaks out with id still
    // set to that view's id, so only the first absent view is reported even when several are
    // missing.
    missingId: {
      id = R.id.bottom_navigator;
      LinearLayout bottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigator == null) {
        break missingId;
      }

      id = R.id.btn_main;
      RelativeLayout btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      LinearLayout btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_order;
      RelativeLayout btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_test_order;
      LinearLayout btnTestOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTestOrder == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_test_order;
      ImageView ivTestOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTestOrder == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_test_order;
      TextView tvTestOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTestOrder == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups have succeeded. A wrongly typed
      // root is therefore detected only when every child is present.
      return new DrActivityMainBinding((LinearLayout) rootView, bottomNavigator, btnMain, btnMine,
          btnOrder, btnTestOrder, container, ivMain, ivMine, ivOrder, ivTestOrder, tvMain, tvMine,
          tvOrder, tvTestOrder);
    }
    // For example, with only tv_order missing, the twelve earlier lookups succeed and the tv_order
    // lookup returns null. The message is then the prefix followed by the resource name of
    // tv_order, and tv_test_order is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
