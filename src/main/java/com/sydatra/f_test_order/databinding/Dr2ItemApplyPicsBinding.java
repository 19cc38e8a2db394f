/*
 * Ties the two image views of the dr2_item_apply_pics layout, under a RelativeLayout root, to
 * final fields. inflate passes the inflated root to bind, which finds both children by id. If
 * either is absent, bind throws, naming the first id it missed.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemApplyPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApplyPicture;

  @NonNull
  public final ImageView ivShowBig;

  private Dr2ItemApplyPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApplyPicture, @NonNull ImageView ivShowBig) {
    this.rootView = rootView;
    this.ivApplyPicture = ivApplyPicture;
    this.ivShowBig = ivShowBig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemApplyPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemApplyPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the addView below does the attaching,
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dr2_item_apply_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemApplyPicsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    // ivApplyPicture is searched for first, so when both views are missing the message names
    // iv_apply_picture.
    missingId: {
      id = R.id.iv_apply_picture;
      ImageView ivApplyPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyPicture == null) {
        break missingId;
      }

      id = R.id.iv_show_big;
      ImageView ivShowBig = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBig == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-view exception.
      return new Dr2ItemApplyPicsBinding((RelativeLayout) rootView, ivApplyPicture, ivShowBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
