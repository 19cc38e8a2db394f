/*
 * Holds typed references to the views of the dr4_recycle_item_history_bill layout. A caller either
 * uses one of the inflate methods, which inflate that layout and end in bind, or passes an already
 * inflated view straight to bind. bind resolves each child by its id in a fixed order and builds
 * the holder only when every lookup succeeds. Otherwise it throws with the name of the first id it
 * could not find. The root LinearLayout is stored twice, as rootView for getRoot and as llItem.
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

public final class Dr4RecycleItemHistoryBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPrepaidItem;

  @NonNull
  public final ImageView ivPurse;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root itself rather than
   * searching for a child with an id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorNumber;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private Dr4RecycleItemHistoryBillBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPrepaidItem, @NonNull ImageView ivPurse,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llItem, @NonNull TextView tvDate,
      @NonNull TextView tvDoctorNumber, @NonNull TextView tvPayDate,
      @NonNull TextView tvPayNumber, @NonNull TextView tvPayType, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.clPrepaidItem = clPrepaidItem;
    this.ivPurse = ivPurse;
    this.llDate = llDate;
    this.llItem = llItem;
    this.tvDate = tvDate;
    this.tvDoctorNumber = tvDoctorNumber;
    this.tvPayDate = tvPayDate;
    this.tvPayNumber = tvPayNumber;
    this.tvPayType = tvPayType;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4RecycleItemHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root gets no layout params from any
    // container and is not placed in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4RecycleItemHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only so it can build matching layout params. Attaching is
    // always false here and is done by the addView call below instead. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dr4_recycle_item_history_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4RecycleItemHistoryBillBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The checks stop at the first null, so when several views are absent only the earliest one
      // in this sequence is reported.
      id = R.id.cl_prepaid_item;
      ConstraintLayout clPrepaidItem = ViewBindings.findChildViewById(rootView, id);
      if (clPrepaidItem == null) {
        break missingId;
      }

      id = R.id.iv_purse;
      ImageView ivPurse = ViewBindings.findChildViewById(rootView, id);
      if (ivPurse == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // No lookup happens here because the root is the item container itself. This cast throws
      // ClassCastException if bind is handed a view that is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_number;
      TextView tvDoctorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_date;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new Dr4RecycleItemHistoryBillBinding((LinearLayout) rootView, clPrepaidItem, ivPurse,
          llDate, llItem, tvDate, tvDoctorNumber, tvPayDate, tvPayNumber, tvPayType, vBottom,
          vTop);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
