/*
 * Wraps the dr_dialog_ticket_share layout and keeps typed references to its root LinearLayout and
 * eleven named views, so callers need not look them up again. Either inflate overload builds the
 * view tree and passes it to bind. bind finds each required child by id and creates the instance
 * through the private constructor; it can also be called directly on a tree inflated elsewhere.
 * All references are final and set once, so a binding only reflects the tree it was bound to. A
 * missing child makes bind throw instead of returning a partial binding.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.R;

public final class DrDialogTicketShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView frShareRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareQrcode;

  /**
   * Same object as rootView: bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llClickroot;

  @NonNull
  public final LinearLayout llLongclick;

  @NonNull
  public final RecyclerView rvContainerShare;

  @NonNull
  public final RecyclerView rvProductShare;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvLabName;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvTotalPrice;

  private DrDialogTicketShareBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView frShareRoot, @NonNull ImageView ivClose,
      @NonNull ImageView ivShareQrcode, @NonNull LinearLayout llClickroot,
      @NonNull LinearLayout llLongclick, @NonNull RecyclerView rvContainerShare,
      @NonNull RecyclerView rvProductShare, @NonNull TextView tvBottomHint,
      @NonNull TextView tvLabName, @NonNull TextView tvPatientInfo, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.frShareRoot = frShareRoot;
    this.ivClose = ivClose;
    this.ivShareQrcode = ivShareQrcode;
    this.llClickroot = llClickroot;
    this.llLongclick = llLongclick;
    this.rvContainerShare = rvContainerShare;
    this.rvProductShare = rvProductShare;
    this.tvBottomHint = tvBottomHint;
    this.tvLabName = tvLabName;
    this.tvPatientInfo = tvPatientInfo;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrDialogTicketShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrDialogTicketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply while the tree is
    // built, and attaching is done separately below; with attachToParent true the parent must be
    // non-null or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dr_dialog_ticket_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened here, so if bind throws, the parent keeps the inflated
    // tree.
    return bind(root);
  }

  @NonNull
  public static DrDialogTicketShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id, which
    // skips the return; only the first missing view in this order is reported, e.g. if both
    // ivClose and tvLabName are absent the message names ivClose.
    missingId: {
      id = R.id.fr_share_root;
      NestedScrollView frShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (frShareRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_qrcode;
      ImageView ivShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQrcode == null) {
        break missingId;
      }

      // The root itself serves as the click root, so it is cast rather than searched for; a root
      // that is not a LinearLayout raises ClassCastException here.
      LinearLayout llClickroot = (LinearLayout) rootView;

      id = R.id.ll_longclick;
      LinearLayout llLongclick = ViewBindings.findChildViewById(rootView, id);
      if (llLongclick == null) {
        break missingId;
      }

      id = R.id.rv_container_share;
      RecyclerView rvContainerShare = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerShare == null) {
        break missingId;
      }

      id = R.id.rv_product_share;
      RecyclerView rvProductShare = ViewBindings.findChildViewById(rootView, id);
      if (rvProductShare == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_lab_name;
      TextView tvLabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabName == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root view is passed twice, once as the
      // root and once as llClickroot.
      return new DrDialogTicketShareBinding((LinearLayout) rootView, frShareRoot, ivClose,
          ivShareQrcode, llClickroot, llLongclick, rvContainerShare, rvProductShare, tvBottomHint,
          tvLabName, tvPatientInfo, tvTotalPrice);
    }
    // Turns the recorded int id back into its full resource name (package:type/entry) for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
