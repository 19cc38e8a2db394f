/*
 * Binds the dr4_recycle_item_current_month_bill layout, a ConstraintLayout root with one ImageView
 * and four TextViews, to typed fields. Inflation feeds bind, which checks the five children in
 * field order. It either constructs the binding or throws with the name of the first child
 * missing. The instance only holds references into that view tree.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

public final class Dr4RecycleItemCurrentMonthBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPurse;

  @NonNull
  public final TextView tvDoctorNumber;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayType;

  private Dr4RecycleItemCurrentMonthBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPurse, @NonNull TextView tvDoctorNumber, @NonNull TextView tvPayDate,
      @NonNull TextView tvPayNumber, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.ivPurse = ivPurse;
    this.tvDoctorNumber = tvDoctorNumber;
    this.tvPayDate = tvPayDate;
    this.tvPayNumber = tvPayNumber;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4RecycleItemCurrentMonthBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4RecycleItemCurrentMonthBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dr4_recycle_item_current_month_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4RecycleItemCurrentMonthBillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_purse;
      // A view with id iv_purse that is not an ImageView throws ClassCastException here, before
      // the null check.
      ImageView ivPurse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPurse == null) {
        break missingId;
      }

      id = R.id.tv_doctor_number;
      TextView tvDoctorNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNumber == null) {
        break missingId;
      }

      // Example: if iv_purse and tv_doctor_number are found but tv_pay_date is absent, the break
      // leaves id as R.id.tv_pay_date, tv_pay_number and tv_pay_type are never searched, and the
      // message names tv_pay_date.
      id = R.id.tv_pay_date;
      TextView tvPayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field of the new binding is non-null;
      // rootView must be the layout's ConstraintLayout root or the cast throws.
      return new Dr4RecycleItemCurrentMonthBillBinding((ConstraintLayout) rootView, ivPurse,
          tvDoctorNumber, tvPayDate, tvPayNumber, tvPayType);
    }
    // getResourceName converts id into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
