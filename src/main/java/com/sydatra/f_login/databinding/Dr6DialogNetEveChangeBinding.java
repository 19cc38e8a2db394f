/*
 * Ties the layout R.layout.dr6_dialog_net_eve_change to typed fields. inflate builds it, and bind
 * finds eight required children, one EditText, six TextViews and a plain View, before calling the
 * private constructor. Each instance therefore holds views from one inflated tree, found once at
 * bind time.
 */
package com.sydatra.f_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr6DialogNetEveChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCustomUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvEveDev;

  @NonNull
  public final TextView tvEvePro;

  @NonNull
  public final TextView tvEveRc;

  @NonNull
  public final TextView tvEveText;

  /**
   * Declared as plain View, so bind accepts any view type under v_line; only the id must be
   * present.
   */
  @NonNull
  public final View vLine;

  private Dr6DialogNetEveChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCustomUrl, @NonNull TextView tvCancel, @NonNull TextView tvComfirm,
      @NonNull TextView tvEveDev, @NonNull TextView tvEvePro, @NonNull TextView tvEveRc,
      @NonNull TextView tvEveText, @NonNull View vLine) {
    this.rootView = rootView;
    this.etCustomUrl = etCustomUrl;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvEveDev = tvEveDev;
    this.tvEvePro = tvEvePro;
    this.tvEveRc = tvEveRc;
    this.tvEveText = tvEveText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr6DialogNetEveChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr6DialogNetEveChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching is done by hand below so the
    // inflated root, not the parent, goes to bind, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dr6_dialog_net_eve_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr6DialogNetEveChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the throw below names the first missing
    // child in this order: et_custom_url, tv_cancel, tv_comfirm, tv_eve_dev, tv_eve_pro,
    // tv_eve_rc, tv_eve_text, v_line. Example: with tv_eve_pro absent, the message names
    // tv_eve_pro, and tv_eve_rc, tv_eve_text and v_line are never checked.
    missingId: {
      id = R.id.et_custom_url;
      EditText etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_eve_dev;
      TextView tvEveDev = ViewBindings.findChildViewById(rootView, id);
      if (tvEveDev == null) {
        break missingId;
      }

      id = R.id.tv_eve_pro;
      TextView tvEvePro = ViewBindings.findChildViewById(rootView, id);
      if (tvEvePro == null) {
        break missingId;
      }

      id = R.id.tv_eve_rc;
      TextView tvEveRc = ViewBindings.findChildViewById(rootView, id);
      if (tvEveRc == null) {
        break missingId;
      }

      id = R.id.tv_eve_text;
      TextView tvEveText = ViewBindings.findChildViewById(rootView, id);
      if (tvEveText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all eight children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new Dr6DialogNetEveChangeBinding((ConstraintLayout) rootView, etCustomUrl, tvCancel,
          tvComfirm, tvEveDev, tvEvePro, tvEveRc, tvEveText, vLine);
    }
    // Converts the id left by the break into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
