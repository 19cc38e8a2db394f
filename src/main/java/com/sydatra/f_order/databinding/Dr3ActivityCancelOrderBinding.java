/*
 * Binds the dr3_activity_cancel_order layout to 20 public final fields: a nested ConstraintLayout,
 * a CheckedTextView, an EditText, a FrameLayout, a RecyclerView, the common toolbar, ten TextViews
 * and four plain Views. Callers get an instance from inflate or bind. inflate builds the view tree
 * and delegates to bind, which looks up the 20 ids in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Nothing here sets text, listeners or
 * checked state; the binding only hands out references.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr3ActivityCancelOrderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind receives it as a plain View and casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRefundBottom;

  /**
   * Typed as CheckedTextView, so its checked state can be read and changed through this field
   * without a cast.
   */
  @NonNull
  public final CheckedTextView ctvAllChoose;

  /**
   * Typed as EditText. Reading or watching its text is left to the caller.
   */
  @NonNull
  public final EditText edtReason;

  @NonNull
  public final FrameLayout flCancelBottom;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelPriceTips;

  @NonNull
  public final TextView tvCancelTips;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonTips;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTotal;

  /**
   * Plain View type: any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View vBgProduct;

  @NonNull
  public final View vBgReason;

  @NonNull
  public final View vProductBottom;

  @NonNull
  public final View vSpace;

  /**
   * Private, so every instance comes from bind after all 20 lookups have succeeded.
   */
  private Dr3ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRefundBottom, @NonNull CheckedTextView ctvAllChoose,
      @NonNull EditText edtReason, @NonNull FrameLayout flCancelBottom,
      @NonNull RecyclerView rvProducts, @NonNull CommonToolBar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelPriceTips, @NonNull TextView tvCancelTips,
      @NonNull TextView tvPayPrice, @NonNull TextView tvReason, @NonNull TextView tvReasonTips,
      @NonNull TextView tvRefund, @NonNull TextView tvRefundPrice, @NonNull TextView tvTextNum,
      @NonNull TextView tvTotal, @NonNull View vBgProduct, @NonNull View vBgReason,
      @NonNull View vProductBottom, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ctlRefundBottom = ctlRefundBottom;
    this.ctvAllChoose = ctvAllChoose;
    this.edtReason = edtReason;
    this.flCancelBottom = flCancelBottom;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCancelPriceTips = tvCancelPriceTips;
    this.tvCancelTips = tvCancelTips;
    this.tvPayPrice = tvPayPrice;
    this.tvReason = tvReason;
    this.tvReasonTips = tvReasonTips;
    this.tvRefund = tvRefund;
    this.tvRefundPrice = tvRefundPrice;
    this.tvTextNum = tvTextNum;
    this.tvTotal = tvTotal;
    this.vBgProduct = vBgProduct;
    this.vBgReason = vBgReason;
    this.vProductBottom = vProductBottom;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dr3_activity_cancel_order, parent, false);
    if (attachToParent) {
      // Runs only when requested, and then parent must be non-null. The root is attached before
      // bind, so a failing bind leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If, for example, edt_reason is the first id absent, id holds R.id.edt_reason at the break.
    // The message then names it even if later views are also absent.
    missingId: {
      id = R.id.ctl_refund_bottom;
      ConstraintLayout ctlRefundBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlRefundBottom == null) {
        break missingId;
      }

      id = R.id.ctv_all_choose;
      CheckedTextView ctvAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (ctvAllChoose == null) {
        break missingId;
      }

      id = R.id.edt_reason;
      // The generic lookup result is cast to EditText here. A view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.fl_cancel_bottom;
      FrameLayout flCancelBottom = ViewBindings.findChildViewById(rootView, id);
      if (flCancelBottom == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_price_tips;
      TextView tvCancelPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      TextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_tips;
      TextView tvReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTips == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.v_bg_product;
      View vBgProduct = ViewBindings.findChildViewById(rootView, id);
      if (vBgProduct == null) {
        break missingId;
      }

      id = R.id.v_bg_reason;
      View vBgReason = ViewBindings.findChildViewById(rootView, id);
      if (vBgReason == null) {
        break missingId;
      }

      id = R.id.v_product_bottom;
      View vProductBottom = ViewBindings.findChildViewById(rootView, id);
      if (vProductBottom == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root class surfaces as a
      // ClassCastException, not a missing-view message.
      return new Dr3ActivityCancelOrderBinding((ConstraintLayout) rootView, ctlRefundBottom,
          ctvAllChoose, edtReason, flCancelBottom, rvProducts, toolbar, tvCancel, tvCancelPriceTips,
          tvCancelTips, tvPayPrice, tvReason, tvReasonTips, tvRefund, tvRefundPrice, tvTextNum,
          tvTotal, vBgProduct, vBgReason, vProductBottom, vSpace);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
