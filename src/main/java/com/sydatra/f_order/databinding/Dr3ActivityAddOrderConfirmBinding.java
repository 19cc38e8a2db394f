/*
 * Binds the views of the dr3_activity_add_order_confirm layout to typed public fields so callers
 * can reach each one without repeated lookups. An instance comes either from one of the two
 * inflate methods or from an already inflated root passed to bind. Both paths end in bind, which
 * resolves every required id under the root and hands the results to the private constructor. The
 * object holds only final references, so it keeps pointing at the views it found when it was
 * built. A missing id stops construction with an exception that names that id.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr3ActivityAddOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reachable only through getRoot, and it is the same view
   * bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this list reference, so the caller must attach any adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  /**
   * Looked up by the plain toolbar id, which the list and cancel-order bindings in this package
   * also use.
   */
  @NonNull
  public final CommonToolBar toolbar;

  /**
   * The clinic, special, ticket, time-limit and VIP entries each have a price and a tips TextView,
   * stored as separate fields so each line can be set on its own.
   */
  @NonNull
  public final TextView tvClinicDiscountPrice;

  @NonNull
  public final TextView tvClinicDiscountTips;

  @NonNull
  public final TextView tvDiscountBrand;

  @NonNull
  public final TextView tvDiscountCouponTips;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvProjectsTitle;

  @NonNull
  public final TextView tvSampleBrand;

  @NonNull
  public final TextView tvSpecialDiscountPrice;

  @NonNull
  public final TextView tvSpecialDiscountTips;

  @NonNull
  public final TextView tvTicketDiscountPrice;

  @NonNull
  public final TextView tvTicketDiscountTips;

  @NonNull
  public final TextView tvTimeLimitDiscountPrice;

  @NonNull
  public final TextView tvTimeLimitDiscountTips;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvVipDiscountPrice;

  @NonNull
  public final TextView tvVipDiscountTips;

  /**
   * Background views are typed as plain View, so any view class carrying these ids in the layout
   * passes bind.
   */
  @NonNull
  public final View vBgDiscount;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vPatientInfoBg;

  @NonNull
  public final View vProjectsBg;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null. The
   * constructor only stores the references.
   */
  private Dr3ActivityAddOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProjectList, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvClinicDiscountPrice, @NonNull TextView tvClinicDiscountTips,
      @NonNull TextView tvDiscountBrand, @NonNull TextView tvDiscountCouponTips,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPatientInfo,
      @NonNull TextView tvPatientName, @NonNull TextView tvPayPrice,
      @NonNull TextView tvProjectsTitle, @NonNull TextView tvSampleBrand,
      @NonNull TextView tvSpecialDiscountPrice, @NonNull TextView tvSpecialDiscountTips,
      @NonNull TextView tvTicketDiscountPrice, @NonNull TextView tvTicketDiscountTips,
      @NonNull TextView tvTimeLimitDiscountPrice, @NonNull TextView tvTimeLimitDiscountTips,
      @NonNull TextView tvToPay, @NonNull TextView tvVipDiscountPrice,
      @NonNull TextView tvVipDiscountTips, @NonNull View vBgDiscount, @NonNull View vBgTop,
      @NonNull View vPatientInfoBg, @NonNull View vProjectsBg) {
    this.rootView = rootView;
    this.rvProjectList = rvProjectList;
    this.toolbar = toolbar;
    this.tvClinicDiscountPrice = tvClinicDiscountPrice;
    this.tvClinicDiscountTips = tvClinicDiscountTips;
    this.tvDiscountBrand = tvDiscountBrand;
    this.tvDiscountCouponTips = tvDiscountCouponTips;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvPayPrice = tvPayPrice;
    this.tvProjectsTitle = tvProjectsTitle;
    this.tvSampleBrand = tvSampleBrand;
    this.tvSpecialDiscountPrice = tvSpecialDiscountPrice;
    this.tvSpecialDiscountTips = tvSpecialDiscountTips;
    this.tvTicketDiscountPrice = tvTicketDiscountPrice;
    this.tvTicketDiscountTips = tvTicketDiscountTips;
    this.tvTimeLimitDiscountPrice = tvTimeLimitDiscountPrice;
    this.tvTimeLimitDiscountTips = tvTimeLimitDiscountTips;
    this.tvToPay = tvToPay;
    this.tvVipDiscountPrice = tvVipDiscountPrice;
    this.tvVipDiscountTips = tvVipDiscountTips;
    this.vBgDiscount = vBgDiscount;
    this.vBgTop = vBgTop;
    this.vPatientInfoBg = vPatientInfoBg;
    this.vProjectsBg = vProjectsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored instance on every call; no lookup runs again.
    return rootView;
  }

  @NonNull
  public static Dr3ActivityAddOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3ActivityAddOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here. The parent therefore only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dr3_activity_add_order_confirm, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked, and then the parent must be non-null. It runs before
      // bind, so if bind throws, the root stays in the parent.
      parent.addView(root);
    }
    // A freshly inflated root goes through the same id checks as a root passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static Dr3ActivityAddOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code. At
    // that point id still holds the id that failed.
    missingId: {
      id = R.id.rv_project_list;
      // findChildViewById is generic, and its result is cast to the declared variable type. A view
      // with the right id but the wrong class therefore fails here with a ClassCastException, not
      // the missing-view error.
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clinic_discount_price;
      TextView tvClinicDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_clinic_discount_tips;
      TextView tvClinicDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_discount_brand;
      TextView tvDiscountBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBrand == null) {
        break missingId;
      }

      id = R.id.tv_discount_coupon_tips;
      TextView tvDiscountCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCouponTips == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      TextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_projects_title;
      TextView tvProjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sample_brand;
      TextView tvSampleBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBrand == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_price;
      TextView tvSpecialDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_tips;
      TextView tvSpecialDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_ticket_discount_price;
      TextView tvTicketDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_discount_tips;
      TextView tvTicketDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_discount_price;
      TextView tvTimeLimitDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_discount_tips;
      TextView tvTimeLimitDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_price;
      TextView tvVipDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_tips;
      TextView tvVipDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountTips == null) {
        break missingId;
      }

      id = R.id.v_bg_discount;
      View vBgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vBgDiscount == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.v_patient_info_bg;
      View vPatientInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vPatientInfoBg == null) {
        break missingId;
      }

      // Last lookup. If only v_projects_bg is absent, id equals R.id.v_projects_bg at the break
      // and the message names it.
      id = R.id.v_projects_bg;
      View vProjectsBg = ViewBindings.findChildViewById(rootView, id);
      if (vProjectsBg == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new Dr3ActivityAddOrderConfirmBinding((ConstraintLayout) rootView, rvProjectList,
          toolbar, tvClinicDiscountPrice, tvClinicDiscountTips, tvDiscountBrand,
          tvDiscountCouponTips, tvDiscountTitle, tvPatientInfo, tvPatientName, tvPayPrice,
          tvProjectsTitle, tvSampleBrand, tvSpecialDiscountPrice, tvSpecialDiscountTips,
          tvTicketDiscountPrice, tvTicketDiscountTips, tvTimeLimitDiscountPrice,
          tvTimeLimitDiscountTips, tvToPay, tvVipDiscountPrice, tvVipDiscountTips, vBgDiscount,
          vBgTop, vPatientInfoBg, vProjectsBg);
    }
    // Turns the failing id into its full resource name in package:type/entry form. For example,
    // when tv_to_pay is absent the message ends with the package followed by id/tv_to_pay. No
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
