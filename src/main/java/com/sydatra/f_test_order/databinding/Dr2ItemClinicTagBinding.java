/*
 * Ties the one text view of the dr2_item_clinic_tag layout to a final field under a LinearLayout
 * root. inflate passes the inflated root to bind, which returns a holder when tv_clinic_tag exists
 * and throws naming it when it does not.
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

public final class Dr2ItemClinicTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClinicTag;

  private Dr2ItemClinicTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClinicTag) {
    this.rootView = rootView;
    this.tvClinicTag = tvClinicTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemClinicTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemClinicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr2_item_clinic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemClinicTagBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.tv_clinic_tag;
      TextView tvClinicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicTag == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout fails with
      // ClassCastException, not the missing-view exception.
      return new Dr2ItemClinicTagBinding((LinearLayout) rootView, tvClinicTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
