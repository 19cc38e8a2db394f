/*
 * Gives typed, ready-made references to every required view in the report-order list item layout,
 * whose root is a RelativeLayout. An instance comes either from one of the two inflate methods or
 * from bind on a view that is already inflated. Both paths end in bind. It looks up each required
 * descendant by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Once all are found, it passes them to the private constructor, and the final fields
 * never change after that.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_main.R;

/**
 * 报告单页面列表
 */
public final class Dr1RecycleItemReportOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout shoppingLayout;

  @NonNull
  public final TagLayout tlSample;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvOrderAccount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPatientAccount;

  @NonNull
  public final TextView tvPatientDesc;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPoct;

  @NonNull
  public final TextView tvReportState;

  @NonNull
  public final TextView tvShoppingName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private Dr1RecycleItemReportOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ConstraintLayout shoppingLayout,
      @NonNull TagLayout tlSample, @NonNull TextView tvCheckReport, @NonNull TextView tvOrderAccount,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPatientAccount, @NonNull TextView tvPatientDesc,
      @NonNull TextView tvPatientName, @NonNull TextView tvPoct, @NonNull TextView tvReportState,
      @NonNull TextView tvShoppingName) {
    this.rootView = rootView;
    this.layout = layout;
    this.shoppingLayout = shoppingLayout;
    this.tlSample = tlSample;
    this.tvCheckReport = tvCheckReport;
    this.tvOrderAccount = tvOrderAccount;
    this.tvOrderTime = tvOrderTime;
    this.tvPatientAccount = tvPatientAccount;
    this.tvPatientDesc = tvPatientDesc;
    this.tvPatientName = tvPatientName;
    this.tvPoct = tvPoct;
    this.tvReportState = tvReportState;
    this.tvShoppingName = tvShoppingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1RecycleItemReportOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1RecycleItemReportOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params, and attachToRoot is always
    // false. Attaching happens just below through addView. Passing attachToParent as true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dr1_recycle_item_report_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1RecycleItemReportOrderBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so when the block is left early it identifies
    // exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. Reaching the return
    // inside means all twelve views were found.
    missingId: {
      id = R.id.layout;
      // findChildViewById searches all descendants of rootView, not just direct children, and
      // returns null when none has this id.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.shopping_layout;
      ConstraintLayout shoppingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingLayout == null) {
        break missingId;
      }

      id = R.id.tl_sample;
      TagLayout tlSample = ViewBindings.findChildViewById(rootView, id);
      if (tlSample == null) {
        break missingId;
      }

      id = R.id.tv_check_report;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_order_account;
      TextView tvOrderAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAccount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_patient_account;
      TextView tvPatientAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAccount == null) {
        break missingId;
      }

      id = R.id.tv_patient_desc;
      TextView tvPatientDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDesc == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_poct;
      TextView tvPoct = ViewBindings.findChildViewById(rootView, id);
      if (tvPoct == null) {
        break missingId;
      }

      id = R.id.tv_report_state;
      TextView tvReportState = ViewBindings.findChildViewById(rootView, id);
      if (tvReportState == null) {
        break missingId;
      }

      id = R.id.tv_shopping_name;
      TextView tvShoppingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingName == null) {
        break missingId;
      }

      // The cast expects the view given to bind to be the layout's RelativeLayout root. Binding
      // any other view type throws ClassCastException here even when every id was found.
      return new Dr1RecycleItemReportOrderBinding((RelativeLayout) rootView, layout,
          shoppingLayout, tlSample, tvCheckReport, tvOrderAccount, tvOrderTime, tvPatientAccount,
          tvPatientDesc, tvPatientName, tvPoct, tvReportState, tvShoppingName);
    }
    // Example: if layout and shopping_layout are found but tl_sample is not, id still equals
    // R.id.tl_sample. getResourceName returns the full "package:id/tl_sample" form, so the message
    // ends in ":id/tl_sample".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
