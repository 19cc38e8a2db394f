/*
 * Binds the layout dr5_activity_pay_result, whose root is a LinearLayout, to final fields for
 * seven of its views. inflate creates the tree and passes its root to bind. bind looks up the
 * children by id in order and either returns a full binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The constructor is private, and instances never change after bind builds them.
 */
public final class Dr5ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCheckOrder;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBacktoHomepage;

  @NonNull
  public final TextView tvCheckorder;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvRefundhint;

  private Dr5ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCheckOrder, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvBacktoHomepage, @NonNull TextView tvCheckorder,
      @NonNull TextView tvPayStatus, @NonNull TextView tvRefundhint) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llCheckOrder = llCheckOrder;
    this.toolbar = toolbar;
    this.tvBacktoHomepage = tvBacktoHomepage;
    this.tvCheckorder = tvCheckorder;
    this.tvPayStatus = tvPayStatus;
    this.tvRefundhint = tvRefundhint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static Dr5ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dr5_activity_pay_result, parent, false);
    // parent must not be null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind keeps no cache, so binding the same subtree twice repeats the lookups and returns a new
   * object holding the same views.
   */
  @NonNull
  public static Dr5ActivityPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Lookups follow this order, so when several ids are missing, only the first one, counting
      // from iv_status, is reported.
      id = R.id.ll_checkOrder;
      LinearLayout llCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCheckOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_backtoHomepage;
      TextView tvBacktoHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvBacktoHomepage == null) {
        break missingId;
      }

      id = R.id.tv_checkorder;
      TextView tvCheckorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckorder == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_refundhint;
      TextView tvRefundhint = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundhint == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed. A wrong root type
      // therefore shows up as a ClassCastException only when the children are present.
      return new Dr5ActivityPayResultBinding((LinearLayout) rootView, ivStatus, llCheckOrder,
          toolbar, tvBacktoHomepage, tvCheckorder, tvPayStatus, tvRefundhint);
    }
    // The id left from the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
