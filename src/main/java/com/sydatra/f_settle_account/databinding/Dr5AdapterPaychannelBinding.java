/*
 * Binds the pay-channel row layout to typed fields. Either inflate overload builds the view tree
 * from the layout resource and passes it to bind. bind looks up the CheckedTextView, the ImageView
 * and two TextViews under that root, then hands them to the private constructor. Lookups run in a
 * fixed order, and the first absent view stops binding with a NullPointerException naming its
 * resource. The root also serves as clPaychannelRoot, so the layout's top element must be a
 * ConstraintLayout.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public final class Dr5AdapterPaychannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView cbPayChannel;

  /**
   * Same object as rootView: bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clPaychannelRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTypeLabel;

  private Dr5AdapterPaychannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView cbPayChannel, @NonNull ConstraintLayout clPaychannelRoot,
      @NonNull ImageView ivType, @NonNull TextView tvBalance, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.cbPayChannel = cbPayChannel;
    this.clPaychannelRoot = clPaychannelRoot;
    this.ivType = ivType;
    this.tvBalance = tvBalance;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterPaychannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterPaychannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params suited to parent while
    // leaving attachment to the next step. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.dr5_adapter_paychannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterPaychannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.cb_payChannel;
      CheckedTextView cbPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (cbPayChannel == null) {
        break missingId;
      }

      // No lookup is needed here, but a root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the later lookups run.
      ConstraintLayout clPaychannelRoot = (ConstraintLayout) rootView;

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      return new Dr5AdapterPaychannelBinding((ConstraintLayout) rootView, cbPayChannel,
          clPaychannelRoot, ivType, tvBalance, tvTypeLabel);
    }
    // For example, if cb_payChannel is found but ivType is absent, id still holds R.id.ivType, and
    // the message ends with a name of the form package:id/ivType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
