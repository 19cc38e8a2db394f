/*
 * Binds the patient-ticket container layout: a LinearLayout root with one required TextView, found
 * by the tvLabel ID. inflate creates the view tree from the layout resource and hands it to bind,
 * which either returns the binding or throws a NullPointerException naming the missing ID.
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
public final class Dr5DialogPatientTicketContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private Dr5DialogPatientTicketContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5DialogPatientTicketContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot() to a parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5DialogPatientTicketContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr5_dialog_patient_ticket_container, parent, false);
    // The view is added by hand after inflating with attach set to false, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5DialogPatientTicketContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so if tvLabel is absent the throw below reports tvLabel's
      // resource name.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Only tvLabel is bound as a field; any other views in this tree are reached through
      // getRoot().
      return new Dr5DialogPatientTicketContainerBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
