/*
 * Wraps the dr_include_foot_view_layout layout, whose only bound view is its root FrameLayout;
 * inflate creates the tree and bind checks and casts the root.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatra.common.R;

public final class DrIncludeFootViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DrIncludeFootViewLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrIncludeFootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrIncludeFootViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the tree is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.dr_include_foot_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrIncludeFootViewLayoutBinding bind(@NonNull View rootView) {
    // No child lookup is done, so the only failures are a null view, reported as
    // NullPointerException naming rootView, or a root that is not a FrameLayout, which fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrIncludeFootViewLayoutBinding((FrameLayout) rootView);
  }
}
