/*
 * Binds one inflated dr2_item_introduction tree: the root, also exposed as clIntroduction, and two
 * required TextViews, tvContext and tvTitle. inflate creates the tree and delegates to bind, which
 * checks tvContext before tvTitle and throws naming whichever one it finds missing first.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clIntroduction;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTitle;

  private Dr2ItemIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntroduction, @NonNull TextView tvContext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clIntroduction = clIntroduction;
    this.tvContext = tvContext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; when attachToParent is true, addView below
    // attaches the root, and the parent must not be null.
    View root = inflater.inflate(R.layout.dr2_item_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever set.
      ConstraintLayout clIntroduction = (ConstraintLayout) rootView;

      id = R.id.tv_context;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Dr2ItemIntroductionBinding((ConstraintLayout) rootView, clIntroduction, tvContext,
          tvTitle);
    }
    // Reached only by a break; if both views are missing, id holds tv_context, since that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
