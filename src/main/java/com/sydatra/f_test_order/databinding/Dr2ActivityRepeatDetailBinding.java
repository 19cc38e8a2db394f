/*
 * Binds the views of layout dr2_activity_repeat_detail to typed final fields. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up six required children in
 * a fixed order and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. The first child it cannot find ends the call with a NullPointerException that names
 * it.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ActivityRepeatDetailBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot, which returns it as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabContainer;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemEnName;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemShare;

  /**
   * Only bind calls this constructor, so each field is set only after its lookup has returned a
   * non-null view.
   */
  private Dr2ActivityRepeatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabContainer, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemEnName, @NonNull TextView tvItemName,
      @NonNull TextView tvItemShare) {
    this.rootView = rootView;
    this.ivLabContainer = ivLabContainer;
    this.toolbar = toolbar;
    this.tvItemDesc = tvItemDesc;
    this.tvItemEnName = tvItemEnName;
    this.tvItemName = tvItemName;
    this.tvItemShare = tvItemShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from, and the view stays detached.
   */
  @NonNull
  public static Dr2ActivityRepeatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityRepeatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view, and the view is added below only when asked. A non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.dr2_activity_repeat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityRepeatDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_lab_container;
      // findChildViewById searches the views below rootView, not rootView itself. If two of them
      // share an id, the first match in child order is bound.
      ImageView ivLabContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLabContainer == null) {
        break missingId;
      }

      // If iv_lab_container is found but toolbar is not, id still holds R.id.toolbar at the break,
      // so the message names toolbar.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_en_name;
      TextView tvItemEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEnName == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      TextView tvItemShare = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Dr2ActivityRepeatDetailBinding((ConstraintLayout) rootView, ivLabContainer,
          toolbar, tvItemDesc, tvItemEnName, tvItemName, tvItemShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
