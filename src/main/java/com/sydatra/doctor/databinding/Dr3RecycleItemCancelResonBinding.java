/*
 * Wraps the dr3_recycle_item_cancel_reson layout, whose root is itself a TextView. inflate builds
 * it, and bind wraps it without any id lookup, so rootView and tvCancelReason are the same object.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sydatra.doctor.R;

public final class Dr3RecycleItemCancelResonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCancelReason;

  private Dr3RecycleItemCancelResonBinding(@NonNull TextView rootView,
      @NonNull TextView tvCancelReason) {
    this.rootView = rootView;
    this.tvCancelReason = tvCancelReason;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3RecycleItemCancelResonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3RecycleItemCancelResonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dr3_recycle_item_cancel_reson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3RecycleItemCancelResonBinding bind(@NonNull View rootView) {
    // A null root fails here with the bare message rootView. A root that is not a TextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCancelReason = (TextView) rootView;

    return new Dr3RecycleItemCancelResonBinding((TextView) rootView, tvCancelReason);
  }
}
