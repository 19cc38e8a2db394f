/*
 * Wraps the layout dr5_activity_main, whose root is a ConstraintLayout and which needs no child
 * lookups. bind only checks the root for null and casts it, and both inflate overloads end in
 * bind, as in the other bindings here.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private Dr5ActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr5_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5ActivityMainBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null, so this explicit check raises a
    // NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new Dr5ActivityMainBinding((ConstraintLayout) rootView);
  }
}
