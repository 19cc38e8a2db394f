/*
 * Wraps the dr_activity_wxpayentryactivity layout, which exposes nothing but its FrameLayout root.
 * inflate builds the tree, and bind only checks and casts that root, doing no child lookups.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatra.doctor.R;

public final class DrActivityWxpayentryactivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DrActivityWxpayentryactivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrActivityWxpayentryactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrActivityWxpayentryactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. addView below attaches the root when asked, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dr_activity_wxpayentryactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrActivityWxpayentryactivityBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView. A root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrActivityWxpayentryactivityBinding((FrameLayout) rootView);
  }
}
