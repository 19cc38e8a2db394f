/*
 * Binds the dr4_fragment_mine layout, whose root is a ConstraintLayout, to one typed field per
 * required child view. Control runs from either inflate overload into bind, which looks up the
 * children by id in a fixed order. bind stops at the first child that is absent; otherwise it
 * passes every view it found to the private constructor. The resulting object holds only final
 * references to views in the inflated tree and does nothing to them itself, so showing, hiding or
 * filling them is left to whoever holds the binding.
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
 * Apart from the root there are 36 public view fields, each filled from one id lookup in bind;
 * because bind throws before constructing when any lookup fails, a live instance has all of them
 * non-null.
 */
public final class Dr4FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clMyInfo;

  /**
   * clMyInfo and clMyInfo1 are separate views with separate ids; the binding gives each its own
   * field and does not relate them.
   */
  @NonNull
  public final ConstraintLayout clMyInfo1;

  @NonNull
  public final ConstraintLayout clOnlineRefer;

  @NonNull
  public final ConstraintLayout clPrepaidQuoat;

  @NonNull
  public final ConstraintLayout clQuoat;

  /**
   * Fields ending in 2, such as clQuoat2, are looked up by their own ids (cl_quoat2 and so on)
   * just like the others, so the layout must contain both members of each pair for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout clQuoat2;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPurse;

  /**
   * llPrepaidCard, llPrepaidCard2 and llQuoat are typed as LinearLayout, unlike the
   * ConstraintLayout containers above; if a view's type changes in the layout, the matching field
   * type and cast in bind must change with it.
   */
  @NonNull
  public final LinearLayout llPrepaidCard;

  @NonNull
  public final LinearLayout llPrepaidCard2;

  @NonNull
  public final LinearLayout llQuoat;

  /**
   * Fields are declared in alphabetical order of their names, and bind checks them in that same
   * order, so when several views are missing the one reported is the first alphabetically.
   */
  @NonNull
  public final TextView tvAlreadyBilled;

  @NonNull
  public final TextView tvAlreadyBilled2;

  @NonNull
  public final TextView tvAvailableQuota;

  @NonNull
  public final TextView tvAvailableQuota2;

  @NonNull
  public final TextView tvClinicAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyPhone;

  @NonNull
  public final TextView tvOpenMonthAccount;

  @NonNull
  public final TextView tvOpenMonthAccount2;

  @NonNull
  public final TextView tvOpenPrepaidAwark;

  @NonNull
  public final TextView tvOpenPrepaidAwark2;

  @NonNull
  public final TextView tvOpenPrepaidCard;

  @NonNull
  public final TextView tvOpenPrepaidCard2;

  @NonNull
  public final TextView tvPrepaidCardNumber;

  @NonNull
  public final TextView tvPrepaidCardNumber2;

  @NonNull
  public final TextView tvProperCloudAdviser;

  @NonNull
  public final TextView tvQuotaNumber;

  @NonNull
  public final TextView tvQuotaNumber2;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvSwitchClinic;

  /**
   * Declared as plain View, so any widget type carrying the v_coupon_alert id satisfies bind.
   */
  @NonNull
  public final View vCouponAlert;

  /**
   * Takes every view in field order; only bind calls it, after all null checks have passed.
   */
  private Dr4FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCall,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clMyInfo,
      @NonNull ConstraintLayout clMyInfo1, @NonNull ConstraintLayout clOnlineRefer,
      @NonNull ConstraintLayout clPrepaidQuoat, @NonNull ConstraintLayout clQuoat,
      @NonNull ConstraintLayout clQuoat2, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPurse, @NonNull LinearLayout llPrepaidCard,
      @NonNull LinearLayout llPrepaidCard2, @NonNull LinearLayout llQuoat,
      @NonNull TextView tvAlreadyBilled, @NonNull TextView tvAlreadyBilled2,
      @NonNull TextView tvAvailableQuota, @NonNull TextView tvAvailableQuota2,
      @NonNull TextView tvClinicAddress, @NonNull TextView tvClinicName, @NonNull TextView tvMyName,
      @NonNull TextView tvMyPhone, @NonNull TextView tvOpenMonthAccount,
      @NonNull TextView tvOpenMonthAccount2, @NonNull TextView tvOpenPrepaidAwark,
      @NonNull TextView tvOpenPrepaidAwark2, @NonNull TextView tvOpenPrepaidCard,
      @NonNull TextView tvOpenPrepaidCard2, @NonNull TextView tvPrepaidCardNumber,
      @NonNull TextView tvPrepaidCardNumber2, @NonNull TextView tvProperCloudAdviser,
      @NonNull TextView tvQuotaNumber, @NonNull TextView tvQuotaNumber2,
      @NonNull TextView tvSwitchAccount, @NonNull TextView tvSwitchClinic, @NonNull View vCouponAlert) {
    this.rootView = rootView;
    this.clCall = clCall;
    this.clCoupon = clCoupon;
    this.clMyInfo = clMyInfo;
    this.clMyInfo1 = clMyInfo1;
    this.clOnlineRefer = clOnlineRefer;
    this.clPrepaidQuoat = clPrepaidQuoat;
    this.clQuoat = clQuoat;
    this.clQuoat2 = clQuoat2;
    this.ivCustomerService = ivCustomerService;
    this.ivPhone = ivPhone;
    this.ivPurse = ivPurse;
    this.llPrepaidCard = llPrepaidCard;
    this.llPrepaidCard2 = llPrepaidCard2;
    this.llQuoat = llQuoat;
    this.tvAlreadyBilled = tvAlreadyBilled;
    this.tvAlreadyBilled2 = tvAlreadyBilled2;
    this.tvAvailableQuota = tvAvailableQuota;
    this.tvAvailableQuota2 = tvAvailableQuota2;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvMyName = tvMyName;
    this.tvMyPhone = tvMyPhone;
    this.tvOpenMonthAccount = tvOpenMonthAccount;
    this.tvOpenMonthAccount2 = tvOpenMonthAccount2;
    this.tvOpenPrepaidAwark = tvOpenPrepaidAwark;
    this.tvOpenPrepaidAwark2 = tvOpenPrepaidAwark2;
    this.tvOpenPrepaidCard = tvOpenPrepaidCard;
    this.tvOpenPrepaidCard2 = tvOpenPrepaidCard2;
    this.tvPrepaidCardNumber = tvPrepaidCardNumber;
    this.tvPrepaidCardNumber2 = tvPrepaidCardNumber2;
    this.tvProperCloudAdviser = tvProperCloudAdviser;
    this.tvQuotaNumber = tvQuotaNumber;
    this.tvQuotaNumber2 = tvQuotaNumber2;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvSwitchClinic = tvSwitchClinic;
    this.vCouponAlert = vCouponAlert;
  }

  /**
   * Returns the same view that was handed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static Dr4FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is invoked on it.
   */
  @NonNull
  public static Dr4FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dr4_fragment_mine, parent, false);
    // Attaching by hand afterwards still adds the root to parent while keeping root pointing at
    // the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so at any break the variable names exactly the view that
   * was not found. The return inside the labeled block is the only success exit, and the code
   * after the block runs only on failure.
   */
  @NonNull
  public static Dr4FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, with its id in "id".
    int id;
    missingId: {
      id = R.id.cl_call;
      // If cl_call exists but is not a ConstraintLayout, this cast throws ClassCastException
      // before the null check, so the missing-view message covers absence only, not a wrong type.
      ConstraintLayout clCall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      // Example: with cl_call present and cl_coupon absent, the break leaves id equal to
      // R.id.cl_coupon, and none of the remaining 34 lookups runs.
      id = R.id.cl_coupon;
      ConstraintLayout clCoupon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.cl_my_info;
      ConstraintLayout clMyInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyInfo == null) {
        break missingId;
      }

      id = R.id.cl_my_info1;
      ConstraintLayout clMyInfo1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyInfo1 == null) {
        break missingId;
      }

      id = R.id.cl_online_refer;
      ConstraintLayout clOnlineRefer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOnlineRefer == null) {
        break missingId;
      }

      id = R.id.cl_prepaid_quoat;
      ConstraintLayout clPrepaidQuoat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrepaidQuoat == null) {
        break missingId;
      }

      id = R.id.cl_quoat;
      ConstraintLayout clQuoat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clQuoat == null) {
        break missingId;
      }

      // Looked up separately from cl_quoat, so a layout that has one but not the other still fails
      // here.
      id = R.id.cl_quoat2;
      ConstraintLayout clQuoat2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clQuoat2 == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_purse;
      ImageView ivPurse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPurse == null) {
        break missingId;
      }

      id = R.id.ll_prepaid_card;
      LinearLayout llPrepaidCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrepaidCard == null) {
        break missingId;
      }

      id = R.id.ll_prepaid_card2;
      LinearLayout llPrepaidCard2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrepaidCard2 == null) {
        break missingId;
      }

      id = R.id.ll_quoat;
      LinearLayout llQuoat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuoat == null) {
        break missingId;
      }

      // From here on each lookup is cast to TextView; a TextView subclass with the id passes,
      // while any other widget type throws at the cast.
      id = R.id.tv_already_billed;
      TextView tvAlreadyBilled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyBilled == null) {
        break missingId;
      }

      id = R.id.tv_already_billed2;
      TextView tvAlreadyBilled2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyBilled2 == null) {
        break missingId;
      }

      id = R.id.tv_available_quota;
      TextView tvAvailableQuota = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQuota == null) {
        break missingId;
      }

      id = R.id.tv_available_quota2;
      TextView tvAvailableQuota2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQuota2 == null) {
        break missingId;
      }

      id = R.id.tv_clinic_address;
      TextView tvClinicAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tv_clinic_name;
      TextView tvClinicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_phone;
      TextView tvMyPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPhone == null) {
        break missingId;
      }

      id = R.id.tv_open_month_account;
      TextView tvOpenMonthAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMonthAccount == null) {
        break missingId;
      }

      id = R.id.tv_open_month_account2;
      TextView tvOpenMonthAccount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMonthAccount2 == null) {
        break missingId;
      }

      id = R.id.tv_open_prepaid_awark;
      TextView tvOpenPrepaidAwark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrepaidAwark == null) {
        break missingId;
      }

      id = R.id.tv_open_prepaid_awark2;
      TextView tvOpenPrepaidAwark2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrepaidAwark2 == null) {
        break missingId;
      }

      id = R.id.tv_open_prepaid_card;
      TextView tvOpenPrepaidCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrepaidCard == null) {
        break missingId;
      }

      id = R.id.tv_open_prepaid_card2;
      TextView tvOpenPrepaidCard2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrepaidCard2 == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_card_number;
      TextView tvPrepaidCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_card_number2;
      TextView tvPrepaidCardNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidCardNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_proper_cloud_adviser;
      TextView tvProperCloudAdviser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProperCloudAdviser == null) {
        break missingId;
      }

      id = R.id.tv_quota_number;
      TextView tvQuotaNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaNumber == null) {
        break missingId;
      }

      id = R.id.tv_quota_number2;
      TextView tvQuotaNumber2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_switch_clinic;
      TextView tvSwitchClinic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchClinic == null) {
        break missingId;
      }

      id = R.id.v_coupon_alert;
      // The only lookup without a cast, matching the View-typed field, so only absence can make it
      // fail.
      View vCouponAlert = ViewBindings.findChildViewById(rootView, id);
      if (vCouponAlert == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null; the cast requires rootView to be the
      // layout's ConstraintLayout root, so binding a different view as root throws
      // ClassCastException here.
      return new Dr4FragmentMineBinding((ConstraintLayout) rootView, clCall, clCoupon, clMyInfo,
          clMyInfo1, clOnlineRefer, clPrepaidQuoat, clQuoat, clQuoat2, ivCustomerService, ivPhone,
          ivPurse, llPrepaidCard, llPrepaidCard2, llQuoat, tvAlreadyBilled, tvAlreadyBilled2,
          tvAvailableQuota, tvAvailableQuota2, tvClinicAddress, tvClinicName, tvMyName, tvMyPhone,
          tvOpenMonthAccount, tvOpenMonthAccount2, tvOpenPrepaidAwark, tvOpenPrepaidAwark2,
          tvOpenPrepaidCard, tvOpenPrepaidCard2, tvPrepaidCardNumber, tvPrepaidCardNumber2,
          tvProperCloudAdviser, tvQuotaNumber, tvQuotaNumber2, tvSwitchAccount, tvSwitchClinic,
          vCouponAlert);
    }
    // getResourceName turns the integer id into its qualified resource name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException at bind time, so a view missing from the layout fails here
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
