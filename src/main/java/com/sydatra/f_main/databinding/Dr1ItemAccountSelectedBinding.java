/*
 * Binds the dr1_item_account_selected layout, which has a ConstraintLayout root and one TextView
 * child. The root is exposed both through getRoot and as the layout2 field. The inflate overloads
 * pass the inflated root to bind, which checks for the single child before building the binding.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_main.R;

public final class Dr1ItemAccountSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvItemName;

  private Dr1ItemAccountSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1ItemAccountSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1ItemAccountSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by addView only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dr1_item_account_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1ItemAccountSelectedBinding bind(@NonNull View rootView) {
    // The root is taken as layout2 without an ID lookup, so it can never be reported missing. A
    // root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout layout2 = (ConstraintLayout) rootView;

    int id = R.id.tv_item_name;
    TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    // There is only one required child, so there is no labelled block. The error is thrown inline
    // and carries tv_item_name's full resource name.
    if (tvItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new Dr1ItemAccountSelectedBinding((ConstraintLayout) rootView, layout2, tvItemName);
  }
}
