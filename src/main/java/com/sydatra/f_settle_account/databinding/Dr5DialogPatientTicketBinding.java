/*
 * Binds a LinearLayout row holding a label TextView and a value TextView, either inflating the
 * patient-ticket layout resource or binding an existing root. bind checks tvLabel before tvValue
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class Dr5DialogPatientTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container binding in this package binds a view by this same ID. Each bind searches only
   * under its own root, so the two layouts do not pick up each other's view.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private Dr5DialogPatientTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5DialogPatientTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5DialogPatientTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr5_dialog_patient_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5DialogPatientTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both TextViews have been found.
      return new Dr5DialogPatientTicketBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // When both views are missing, the break at tvLabel happens first, so only tvLabel is reported
    // and tvValue is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
