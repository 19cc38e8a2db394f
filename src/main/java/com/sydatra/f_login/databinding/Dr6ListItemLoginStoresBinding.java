/*
 * Ties one row of the store list to typed fields. inflate builds
 * R.layout.dr6_list_item_login_stores, and bind finds three required TextViews inside it. Unlike
 * the other children, clItemLoginStores is not looked up but is the root itself, so it and getRoot
 * return the same view.
 */
package com.sydatra.f_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr6ListItemLoginStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root, not from a search among its children.
   */
  @NonNull
  public final ConstraintLayout clItemLoginStores;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvClinicState;

  private Dr6ListItemLoginStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLoginStores, @NonNull TextView tvClinicAddress,
      @NonNull TextView tvClinicName, @NonNull TextView tvClinicState) {
    this.rootView = rootView;
    this.clItemLoginStores = clItemLoginStores;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvClinicState = tvClinicState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr6ListItemLoginStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr6ListItemLoginStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the row root. With attachToParent true the row is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dr6_list_item_login_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr6ListItemLoginStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout clItemLoginStores = (ConstraintLayout) rootView;

      // id is set before each lookup so a break leaves it on the first missing child, checked in
      // the order tv_clinic_address, tv_clinic_name, tv_clinic_state.
      id = R.id.tv_clinic_address;
      TextView tvClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tv_clinic_name;
      TextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tv_clinic_state;
      TextView tvClinicState = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicState == null) {
        break missingId;
      }

      return new Dr6ListItemLoginStoresBinding((ConstraintLayout) rootView, clItemLoginStores,
          tvClinicAddress, tvClinicName, tvClinicState);
    }
    // Turns that id into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
