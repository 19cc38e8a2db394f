/*
 * Binds the views of the dr4_dialog_prepaid layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds each required child by id and either returns a binding
 * holding all of them or throws, naming the first one that is absent. The binding holds only
 * references, so callers read and set up the dialog's views through the public fields and getRoot.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

/**
 * Every instance comes from bind, which passes in only views it has checked to be non-null, so
 * none of these fields is ever null.
 */
public final class Dr4DialogPrepaidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconAlipay;

  @NonNull
  public final ImageView ivIconWechat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the null checks in bind cannot be bypassed; each field is final and set once
   * here.
   */
  private Dr4DialogPrepaidBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clWechat, @NonNull ImageView ivClose, @NonNull ImageView ivIconAlipay,
      @NonNull ImageView ivIconWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAlipay = clAlipay;
    this.clWechat = clWechat;
    this.ivClose = ivClose;
    this.ivIconAlipay = ivIconAlipay;
    this.ivIconWechat = ivIconWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4DialogPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static Dr4DialogPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it, and makes inflate return the layout root rather than
    // parent; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.dr4_dialog_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4DialogPrepaidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, with its id in "id".
    int id;
    missingId: {
      id = R.id.cl_alipay;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException instead of reaching the missing-view message.
      ConstraintLayout clAlipay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_alipay;
      ImageView ivIconAlipay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconAlipay == null) {
        break missingId;
      }

      id = R.id.iv_icon_wechat;
      ImageView ivIconWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must itself be the layout's
      // LinearLayout root or this cast throws ClassCastException.
      return new Dr4DialogPrepaidBinding((LinearLayout) rootView, clAlipay, clWechat, ivClose,
          ivIconAlipay, ivIconWechat, tvTitle);
    }
    // Example: if cl_alipay is found but cl_wechat is absent, id still holds R.id.cl_wechat at the
    // break, so getResourceName yields its qualified name ending in cl_wechat and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
