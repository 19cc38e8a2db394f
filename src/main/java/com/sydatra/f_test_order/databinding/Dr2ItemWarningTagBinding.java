/*
 * Binds the dr2_item_warning_tag layout, a LinearLayout root with a single text view, to a holder
 * whose tvWarningTag field is checked non-null before construction. Both inflate overloads end in
 * bind, which either returns the holder or throws naming the missing id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemWarningTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarningTag;

  private Dr2ItemWarningTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarningTag) {
    this.rootView = rootView;
    this.tvWarningTag = tvWarningTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemWarningTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemWarningTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dr2_item_warning_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemWarningTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on tv_warning_tag for
    // the error message.
    missingId: {
      id = R.id.tv_warning_tag;
      TextView tvWarningTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Dr2ItemWarningTagBinding((LinearLayout) rootView, tvWarningTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
