package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.common.view.widgets.ScanView;
import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * This binding holds a direct reference to every view of the order detail layout that bind()
 * requires. An instance exists only if all of them were found, so no field is ever null.
 */
public final class Dr3ActivityOrderDetailBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final Barrier barrier;

  @l0_2
  public final ConstraintLayout clAddOrderRecord;

  @l0_2
  public final ConstraintLayout clOriginalOrder;

  @l0_2
  public final ConstraintLayout clRefundRecord;

  @l0_2
  public final ConstraintLayout clRetakeOrderRecord;

  @l0_2
  public final CheckedTextView cvClinicUp;

  @l0_2
  public final CheckedTextView cvDiscountInfoUp;

  @l0_2
  public final CheckedTextView cvSampleUp;

  @l0_2
  public final EditText edtClinicDepartment;

  @l0_2
  public final EditText edtClinicDoctorName;

  @l0_2
  public final LinearLayout llOrderFunction;

  @l0_2
  public final LinearLayout llOriginalOrderFunction;

  @l0_2
  public final RecyclerView rvPayList;

  @l0_2
  public final RecyclerView rvReportList;

  @l0_2
  public final RecyclerView rvSampleList;

  @l0_2
  public final RecyclerView rvSampleStateList;

  @l0_2
  public final Space spSpace;

  @l0_2
  public final Space space;

  @l0_2
  public final ScanView svMainBar;

  @l0_2
  public final CommonToolBar toolbar;

  @l0_2
  public final TextView tvActualPayPrice;

  @l0_2
  public final TextView tvAddOrder;

  @l0_2
  public final TextView tvCancelAddOrder;

  @l0_2
  public final TextView tvCancelOrder;

  @l0_2
  public final TextView tvClinicDepartmentTips;

  @l0_2
  public final TextView tvClinicDiscountPrice;

  @l0_2
  public final TextView tvClinicDiscountTips;

  @l0_2
  public final TextView tvClinicDoctorTips;

  @l0_2
  public final TextView tvClinicTitle;

  @l0_2
  public final TextView tvCounselorInfo;

  @l0_2
  public final TextView tvCounselorTitle;

  @l0_2
  public final TextView tvDiscountBrand;

  @l0_2
  public final TextView tvDiscountTitle;

  @l0_2
  public final TextView tvMainBarCode;

  @l0_2
  public final TextView tvOrderDate;

  @l0_2
  public final TextView tvOrderDateTips;

  @l0_2
  public final TextView tvOrderPayDate;

  @l0_2
  public final TextView tvOrderSn;

  @l0_2
  public final TextView tvOrderSnTips;

  @l0_2
  public final TextView tvOrderState;

  @l0_2
  public final TextView tvPatientInfoModify;

  @l0_2
  public final TextView tvPatientInfoTitle;

  @l0_2
  public final TextView tvPatientName;

  @l0_2
  public final TextView tvPatientPhone;

  @l0_2
  public final TextView tvPatientSexAndAge;

  @l0_2
  public final TextView tvPatientShowPhone;

  @l0_2
  public final TextView tvPatientTicket;

  @l0_2
  public final TextView tvPayBrand;

  @l0_2
  public final TextView tvPayDateTips;

  @l0_2
  public final TextView tvPayPrice;

  @l0_2
  public final TextView tvPayTitle;

  @l0_2
  public final TextView tvReadReport;

  @l0_2
  public final TextView tvReadReport2;

  @l0_2
  public final TextView tvRefund;

  @l0_2
  public final TextView tvReportDateTitle;

  @l0_2
  public final TextView tvReportPrintAuth;

  @l0_2
  public final TextView tvSampleBrand;

  @l0_2
  public final TextView tvSampleDate;

  @l0_2
  public final TextView tvSampleDateTips;

  @l0_2
  public final TextView tvSampleTitle;

  @l0_2
  public final TextView tvSaveClinic;

  @l0_2
  public final TextView tvSaveDoctor;

  @l0_2
  public final TextView tvSnCopy;

  @l0_2
  public final TextView tvSpecialDiscountPrice;

  @l0_2
  public final TextView tvSpecialDiscountTips;

  @l0_2
  public final TextView tvTicketDiscountPrice;

  @l0_2
  public final TextView tvTicketDiscountTips;

  @l0_2
  public final TextView tvTimeLimitDiscountPrice;

  @l0_2
  public final TextView tvTimeLimitDiscountTips;

  @l0_2
  public final TextView tvTimer;

  @l0_2
  public final TextView tvToPay;

  @l0_2
  public final TextView tvVipDiscountPrice;

  @l0_2
  public final TextView tvVipDiscountTips;

  @l0_2
  public final View vBgClinic;

  @l0_2
  public final View vBgCounselor;

  @l0_2
  public final View vBgDiscount;

  @l0_2
  public final View vBgOrder;

  @l0_2
  public final View vBgPatient;

  @l0_2
  public final View vBgPay;

  @l0_2
  public final View vBgReport;

  @l0_2
  public final View vBgSample;

  @l0_2
  public final View vBgTop;

  @l0_2
  public final View vBottomBg;

  @l0_2
  public final View vMarginRight;

  @l0_2
  public final View vOrderInfoBottom;

  @l0_2
  public final View vPhone;

  /**
   * This constructor is private, so instances come only from bind(). It stores each view exactly
   * as passed, without checks, because bind() has already rejected nulls.
   */
  private Dr3ActivityOrderDetailBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 Barrier barrier, @l0_2 ConstraintLayout clAddOrderRecord,
      @l0_2 ConstraintLayout clOriginalOrder, @l0_2 ConstraintLayout clRefundRecord,
      @l0_2 ConstraintLayout clRetakeOrderRecord, @l0_2 CheckedTextView cvClinicUp,
      @l0_2 CheckedTextView cvDiscountInfoUp, @l0_2 CheckedTextView cvSampleUp,
      @l0_2 EditText edtClinicDepartment, @l0_2 EditText edtClinicDoctorName,
      @l0_2 LinearLayout llOrderFunction, @l0_2 LinearLayout llOriginalOrderFunction,
      @l0_2 RecyclerView rvPayList, @l0_2 RecyclerView rvReportList,
      @l0_2 RecyclerView rvSampleList, @l0_2 RecyclerView rvSampleStateList,
      @l0_2 Space spSpace, @l0_2 Space space, @l0_2 ScanView svMainBar,
      @l0_2 CommonToolBar toolbar, @l0_2 TextView tvActualPayPrice,
      @l0_2 TextView tvAddOrder, @l0_2 TextView tvCancelAddOrder,
      @l0_2 TextView tvCancelOrder, @l0_2 TextView tvClinicDepartmentTips,
      @l0_2 TextView tvClinicDiscountPrice, @l0_2 TextView tvClinicDiscountTips,
      @l0_2 TextView tvClinicDoctorTips, @l0_2 TextView tvClinicTitle,
      @l0_2 TextView tvCounselorInfo, @l0_2 TextView tvCounselorTitle,
      @l0_2 TextView tvDiscountBrand, @l0_2 TextView tvDiscountTitle,
      @l0_2 TextView tvMainBarCode, @l0_2 TextView tvOrderDate,
      @l0_2 TextView tvOrderDateTips, @l0_2 TextView tvOrderPayDate,
      @l0_2 TextView tvOrderSn, @l0_2 TextView tvOrderSnTips, @l0_2 TextView tvOrderState,
      @l0_2 TextView tvPatientInfoModify, @l0_2 TextView tvPatientInfoTitle,
      @l0_2 TextView tvPatientName, @l0_2 TextView tvPatientPhone,
      @l0_2 TextView tvPatientSexAndAge, @l0_2 TextView tvPatientShowPhone,
      @l0_2 TextView tvPatientTicket, @l0_2 TextView tvPayBrand,
      @l0_2 TextView tvPayDateTips, @l0_2 TextView tvPayPrice, @l0_2 TextView tvPayTitle,
      @l0_2 TextView tvReadReport, @l0_2 TextView tvReadReport2, @l0_2 TextView tvRefund,
      @l0_2 TextView tvReportDateTitle, @l0_2 TextView tvReportPrintAuth,
      @l0_2 TextView tvSampleBrand, @l0_2 TextView tvSampleDate,
      @l0_2 TextView tvSampleDateTips, @l0_2 TextView tvSampleTitle,
      @l0_2 TextView tvSaveClinic, @l0_2 TextView tvSaveDoctor, @l0_2 TextView tvSnCopy,
      @l0_2 TextView tvSpecialDiscountPrice, @l0_2 TextView tvSpecialDiscountTips,
      @l0_2 TextView tvTicketDiscountPrice, @l0_2 TextView tvTicketDiscountTips,
      @l0_2 TextView tvTimeLimitDiscountPrice, @l0_2 TextView tvTimeLimitDiscountTips,
      @l0_2 TextView tvTimer, @l0_2 TextView tvToPay, @l0_2 TextView tvVipDiscountPrice,
      @l0_2 TextView tvVipDiscountTips, @l0_2 View vBgClinic, @l0_2 View vBgCounselor,
      @l0_2 View vBgDiscount, @l0_2 View vBgOrder, @l0_2 View vBgPatient,
      @l0_2 View vBgPay, @l0_2 View vBgReport, @l0_2 View vBgSample,
      @l0_2 View vBgTop, @l0_2 View vBottomBg, @l0_2 View vMarginRight,
      @l0_2 View vOrderInfoBottom, @l0_2 View vPhone) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAddOrderRecord = clAddOrderRecord;
    this.clOriginalOrder = clOriginalOrder;
    this.clRefundRecord = clRefundRecord;
    this.clRetakeOrderRecord = clRetakeOrderRecord;
    this.cvClinicUp = cvClinicUp;
    this.cvDiscountInfoUp = cvDiscountInfoUp;
    this.cvSampleUp = cvSampleUp;
    this.edtClinicDepartment = edtClinicDepartment;
    this.edtClinicDoctorName = edtClinicDoctorName;
    this.llOrderFunction = llOrderFunction;
    this.llOriginalOrderFunction = llOriginalOrderFunction;
    this.rvPayList = rvPayList;
    this.rvReportList = rvReportList;
    this.rvSampleList = rvSampleList;
    this.rvSampleStateList = rvSampleStateList;
    this.spSpace = spSpace;
    this.space = space;
    this.svMainBar = svMainBar;
    this.toolbar = toolbar;
    this.tvActualPayPrice = tvActualPayPrice;
    this.tvAddOrder = tvAddOrder;
    this.tvCancelAddOrder = tvCancelAddOrder;
    this.tvCancelOrder = tvCancelOrder;
    this.tvClinicDepartmentTips = tvClinicDepartmentTips;
    this.tvClinicDiscountPrice = tvClinicDiscountPrice;
    this.tvClinicDiscountTips = tvClinicDiscountTips;
    this.tvClinicDoctorTips = tvClinicDoctorTips;
    this.tvClinicTitle = tvClinicTitle;
    this.tvCounselorInfo = tvCounselorInfo;
    this.tvCounselorTitle = tvCounselorTitle;
    this.tvDiscountBrand = tvDiscountBrand;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvMainBarCode = tvMainBarCode;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateTips = tvOrderDateTips;
    this.tvOrderPayDate = tvOrderPayDate;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderSnTips = tvOrderSnTips;
    this.tvOrderState = tvOrderState;
    this.tvPatientInfoModify = tvPatientInfoModify;
    this.tvPatientInfoTitle = tvPatientInfoTitle;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPatientSexAndAge = tvPatientSexAndAge;
    this.tvPatientShowPhone = tvPatientShowPhone;
    this.tvPatientTicket = tvPatientTicket;
    this.tvPayBrand = tvPayBrand;
    this.tvPayDateTips = tvPayDateTips;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvReadReport = tvReadReport;
    this.tvReadReport2 = tvReadReport2;
    this.tvRefund = tvRefund;
    this.tvReportDateTitle = tvReportDateTitle;
    this.tvReportPrintAuth = tvReportPrintAuth;
    this.tvSampleBrand = tvSampleBrand;
    this.tvSampleDate = tvSampleDate;
    this.tvSampleDateTips = tvSampleDateTips;
    this.tvSampleTitle = tvSampleTitle;
    this.tvSaveClinic = tvSaveClinic;
    this.tvSaveDoctor = tvSaveDoctor;
    this.tvSnCopy = tvSnCopy;
    this.tvSpecialDiscountPrice = tvSpecialDiscountPrice;
    this.tvSpecialDiscountTips = tvSpecialDiscountTips;
    this.tvTicketDiscountPrice = tvTicketDiscountPrice;
    this.tvTicketDiscountTips = tvTicketDiscountTips;
    this.tvTimeLimitDiscountPrice = tvTimeLimitDiscountPrice;
    this.tvTimeLimitDiscountTips = tvTimeLimitDiscountTips;
    this.tvTimer = tvTimer;
    this.tvToPay = tvToPay;
    this.tvVipDiscountPrice = tvVipDiscountPrice;
    this.tvVipDiscountTips = tvVipDiscountTips;
    this.vBgClinic = vBgClinic;
    this.vBgCounselor = vBgCounselor;
    this.vBgDiscount = vBgDiscount;
    this.vBgOrder = vBgOrder;
    this.vBgPatient = vBgPatient;
    this.vBgPay = vBgPay;
    this.vBgReport = vBgReport;
    this.vBgSample = vBgSample;
    this.vBgTop = vBgTop;
    this.vBottomBg = vBottomBg;
    this.vMarginRight = vMarginRight;
    this.vOrderInfoBottom = vOrderInfoBottom;
    this.vPhone = vPhone;
  }

  /**
   * Returns the same view object that was handed to bind(), typed as the layout's root
   * ConstraintLayout.
   */
  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater ignores the
   * root's layout_* attributes, so the caller must attach the view and supply layout params.
   */
  @l0_2
  public static Dr3ActivityOrderDetailBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent may be null only when attachToParent is false.
   */
  @l0_2
  public static Dr3ActivityOrderDetailBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root's layout_* attributes are turned
    // into layout params. Attaching is always left to the inflater as false and done by hand
    // below, so the same path serves both cases.
    View root = inflater.inflate(R.layout.dr3_activity_order_detail, parent, false);
    if (attachToParent) {
      // This only runs when attachToParent is true. A null parent with attachToParent true throws
      // a NullPointerException here, after inflation has already happened.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child of the given root by ID. It either returns a complete binding or
   * throws; it never returns null.
   */
  @l0_2
  public static Dr3ActivityOrderDetailBinding bind(@l0_2 View rootView) {
    // This is reassigned before every lookup, so when a break happens it holds the ID of the view
    // that was not found. A new lookup must set it first, or the error will name the wrong view.
    int id;
    // This labeled block is the single failure exit. Every lookup that comes back null breaks out
    // to the throw below. Falling off the end of the block is impossible, because the last
    // statement inside it returns.
    missingId: {
      id = R.Id.barrier;
      // The result is cast before the null check. A view with this ID but of another type fails
      // with a ClassCastException, not the missing-view error.
      Barrier barrier = (Barrier) d_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.Id.cl_add_order_record;
      ConstraintLayout clAddOrderRecord = (ConstraintLayout) d_2.a(rootView, id);
      if (clAddOrderRecord == null) {
        break missingId;
      }

      id = R.Id.cl_original_order;
      ConstraintLayout clOriginalOrder = (ConstraintLayout) d_2.a(rootView, id);
      if (clOriginalOrder == null) {
        break missingId;
      }

      id = R.Id.cl_refund_record;
      ConstraintLayout clRefundRecord = (ConstraintLayout) d_2.a(rootView, id);
      if (clRefundRecord == null) {
        break missingId;
      }

      id = R.Id.cl_retake_order_record;
      ConstraintLayout clRetakeOrderRecord = (ConstraintLayout) d_2.a(rootView, id);
      if (clRetakeOrderRecord == null) {
        break missingId;
      }

      id = R.Id.cv_clinic_up;
      CheckedTextView cvClinicUp = (CheckedTextView) d_2.a(rootView, id);
      if (cvClinicUp == null) {
        break missingId;
      }

      id = R.Id.cv_discount_info_up;
      CheckedTextView cvDiscountInfoUp = (CheckedTextView) d_2.a(rootView, id);
      if (cvDiscountInfoUp == null) {
        break missingId;
      }

      id = R.Id.cv_sample_up;
      CheckedTextView cvSampleUp = (CheckedTextView) d_2.a(rootView, id);
      if (cvSampleUp == null) {
        break missingId;
      }

      id = R.Id.edt_clinic_department;
      EditText edtClinicDepartment = (EditText) d_2.a(rootView, id);
      if (edtClinicDepartment == null) {
        break missingId;
      }

      id = R.Id.edt_clinic_doctor_name;
      EditText edtClinicDoctorName = (EditText) d_2.a(rootView, id);
      if (edtClinicDoctorName == null) {
        break missingId;
      }

      id = R.Id.ll_order_function;
      LinearLayout llOrderFunction = (LinearLayout) d_2.a(rootView, id);
      if (llOrderFunction == null) {
        break missingId;
      }

      id = R.Id.ll_original_order_function;
      LinearLayout llOriginalOrderFunction = (LinearLayout) d_2.a(rootView, id);
      if (llOriginalOrderFunction == null) {
        break missingId;
      }

      id = R.Id.rv_pay_list;
      RecyclerView rvPayList = (RecyclerView) d_2.a(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.Id.rv_report_list;
      RecyclerView rvReportList = (RecyclerView) d_2.a(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.Id.rv_sample_list;
      RecyclerView rvSampleList = (RecyclerView) d_2.a(rootView, id);
      if (rvSampleList == null) {
        break missingId;
      }

      id = R.Id.rv_sample_state_list;
      RecyclerView rvSampleStateList = (RecyclerView) d_2.a(rootView, id);
      if (rvSampleStateList == null) {
        break missingId;
      }

      id = R.Id.sp_space;
      Space spSpace = (Space) d_2.a(rootView, id);
      if (spSpace == null) {
        break missingId;
      }

      // The IDs space and sp_space are both required and are checked separately, so removing
      // either from the layout breaks binding.
      id = R.Id.space;
      Space space = (Space) d_2.a(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.Id.sv_main_bar;
      ScanView svMainBar = (ScanView) d_2.a(rootView, id);
      if (svMainBar == null) {
        break missingId;
      }

      id = R.Id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.Id.tv_actual_pay_price;
      TextView tvActualPayPrice = (TextView) d_2.a(rootView, id);
      if (tvActualPayPrice == null) {
        break missingId;
      }

      id = R.Id.tv_add_order;
      TextView tvAddOrder = (TextView) d_2.a(rootView, id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.Id.tv_cancel_add_order;
      TextView tvCancelAddOrder = (TextView) d_2.a(rootView, id);
      if (tvCancelAddOrder == null) {
        break missingId;
      }

      id = R.Id.tv_cancel_order;
      TextView tvCancelOrder = (TextView) d_2.a(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.Id.tv_clinic_department_tips;
      TextView tvClinicDepartmentTips = (TextView) d_2.a(rootView, id);
      if (tvClinicDepartmentTips == null) {
        break missingId;
      }

      id = R.Id.tv_clinic_discount_price;
      TextView tvClinicDiscountPrice = (TextView) d_2.a(rootView, id);
      if (tvClinicDiscountPrice == null) {
        break missingId;
      }

      id = R.Id.tv_clinic_discount_tips;
      TextView tvClinicDiscountTips = (TextView) d_2.a(rootView, id);
      if (tvClinicDiscountTips == null) {
        break missingId;
      }

      id = R.Id.tv_clinic_doctor_tips;
      TextView tvClinicDoctorTips = (TextView) d_2.a(rootView, id);
      if (tvClinicDoctorTips == null) {
        break missingId;
      }

      id = R.Id.tv_clinic_title;
      TextView tvClinicTitle = (TextView) d_2.a(rootView, id);
      if (tvClinicTitle == null) {
        break missingId;
      }

      id = R.Id.tv_counselor_info;
      TextView tvCounselorInfo = (TextView) d_2.a(rootView, id);
      if (tvCounselorInfo == null) {
        break missingId;
      }

      id = R.Id.tv_counselor_title;
      TextView tvCounselorTitle = (TextView) d_2.a(rootView, id);
      if (tvCounselorTitle == null) {
        break missingId;
      }

      id = R.Id.tv_discount_brand;
      TextView tvDiscountBrand = (TextView) d_2.a(rootView, id);
      if (tvDiscountBrand == null) {
        break missingId;
      }

      id = R.Id.tv_discount_title;
      TextView tvDiscountTitle = (TextView) d_2.a(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.Id.tv_main_bar_code;
      TextView tvMainBarCode = (TextView) d_2.a(rootView, id);
      if (tvMainBarCode == null) {
        break missingId;
      }

      id = R.Id.tv_order_date;
      TextView tvOrderDate = (TextView) d_2.a(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.Id.tv_order_date_tips;
      TextView tvOrderDateTips = (TextView) d_2.a(rootView, id);
      if (tvOrderDateTips == null) {
        break missingId;
      }

      id = R.Id.tv_order_pay_date;
      TextView tvOrderPayDate = (TextView) d_2.a(rootView, id);
      if (tvOrderPayDate == null) {
        break missingId;
      }

      id = R.Id.tv_order_sn;
      TextView tvOrderSn = (TextView) d_2.a(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.Id.tv_order_sn_tips;
      TextView tvOrderSnTips = (TextView) d_2.a(rootView, id);
      if (tvOrderSnTips == null) {
        break missingId;
      }

      id = R.Id.tv_order_state;
      TextView tvOrderState = (TextView) d_2.a(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.Id.tv_patient_info_modify;
      TextView tvPatientInfoModify = (TextView) d_2.a(rootView, id);
      if (tvPatientInfoModify == null) {
        break missingId;
      }

      id = R.Id.tv_patient_info_title;
      TextView tvPatientInfoTitle = (TextView) d_2.a(rootView, id);
      if (tvPatientInfoTitle == null) {
        break missingId;
      }

      id = R.Id.tv_patient_name;
      TextView tvPatientName = (TextView) d_2.a(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.Id.tv_patient_phone;
      TextView tvPatientPhone = (TextView) d_2.a(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.Id.tv_patient_sex_and_age;
      TextView tvPatientSexAndAge = (TextView) d_2.a(rootView, id);
      if (tvPatientSexAndAge == null) {
        break missingId;
      }

      id = R.Id.tv_patient_show_phone;
      TextView tvPatientShowPhone = (TextView) d_2.a(rootView, id);
      if (tvPatientShowPhone == null) {
        break missingId;
      }

      id = R.Id.tv_patient_ticket;
      TextView tvPatientTicket = (TextView) d_2.a(rootView, id);
      if (tvPatientTicket == null) {
        break missingId;
      }

      id = R.Id.tv_pay_brand;
      TextView tvPayBrand = (TextView) d_2.a(rootView, id);
      if (tvPayBrand == null) {
        break missingId;
      }

      id = R.Id.tv_pay_date_tips;
      TextView tvPayDateTips = (TextView) d_2.a(rootView, id);
      if (tvPayDateTips == null) {
        break missingId;
      }

      id = R.Id.tv_pay_price;
      TextView tvPayPrice = (TextView) d_2.a(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.Id.tv_pay_title;
      TextView tvPayTitle = (TextView) d_2.a(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.Id.tv_read_report;
      TextView tvReadReport = (TextView) d_2.a(rootView, id);
      if (tvReadReport == null) {
        break missingId;
      }

      // tv_read_report2 is a distinct required view, not an alias of tv_read_report; both must
      // exist.
      id = R.Id.tv_read_report2;
      TextView tvReadReport2 = (TextView) d_2.a(rootView, id);
      if (tvReadReport2 == null) {
        break missingId;
      }

      id = R.Id.tv_refund;
      TextView tvRefund = (TextView) d_2.a(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.Id.tv_report_date_title;
      TextView tvReportDateTitle = (TextView) d_2.a(rootView, id);
      if (tvReportDateTitle == null) {
        break missingId;
      }

      id = R.Id.tv_report_print_auth;
      TextView tvReportPrintAuth = (TextView) d_2.a(rootView, id);
      if (tvReportPrintAuth == null) {
        break missingId;
      }

      id = R.Id.tv_sample_brand;
      TextView tvSampleBrand = (TextView) d_2.a(rootView, id);
      if (tvSampleBrand == null) {
        break missingId;
      }

      id = R.Id.tv_sample_date;
      TextView tvSampleDate = (TextView) d_2.a(rootView, id);
      if (tvSampleDate == null) {
        break missingId;
      }

      id = R.Id.tv_sample_date_tips;
      TextView tvSampleDateTips = (TextView) d_2.a(rootView, id);
      if (tvSampleDateTips == null) {
        break missingId;
      }

      id = R.Id.tv_sample_title;
      TextView tvSampleTitle = (TextView) d_2.a(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      id = R.Id.tv_save_clinic;
      TextView tvSaveClinic = (TextView) d_2.a(rootView, id);
      if (tvSaveClinic == null) {
        break missingId;
      }

      id = R.Id.tv_save_doctor;
      TextView tvSaveDoctor = (TextView) d_2.a(rootView, id);
      if (tvSaveDoctor == null) {
        break missingId;
      }

      id = R.Id.tv_sn_copy;
      TextView tvSnCopy = (TextView) d_2.a(rootView, id);
      if (tvSnCopy == null) {
        break missingId;
      }

      id = R.Id.tv_special_discount_price;
      TextView tvSpecialDiscountPrice = (TextView) d_2.a(rootView, id);
      if (tvSpecialDiscountPrice == null) {
        break missingId;
      }

      id = R.Id.tv_special_discount_tips;
      TextView tvSpecialDiscountTips = (TextView) d_2.a(rootView, id);
      if (tvSpecialDiscountTips == null) {
        break missingId;
      }

      id = R.Id.tv_ticket_discount_price;
      TextView tvTicketDiscountPrice = (TextView) d_2.a(rootView, id);
      if (tvTicketDiscountPrice == null) {
        break missingId;
      }

      id = R.Id.tv_ticket_discount_tips;
      TextView tvTicketDiscountTips = (TextView) d_2.a(rootView, id);
      if (tvTicketDiscountTips == null) {
        break missingId;
      }

      id = R.Id.tv_time_limit_discount_price;
      TextView tvTimeLimitDiscountPrice = (TextView) d_2.a(rootView, id);
      if (tvTimeLimitDiscountPrice == null) {
        break missingId;
      }

      id = R.Id.tv_time_limit_discount_tips;
      TextView tvTimeLimitDiscountTips = (TextView) d_2.a(rootView, id);
      if (tvTimeLimitDiscountTips == null) {
        break missingId;
      }

      id = R.Id.tv_timer;
      TextView tvTimer = (TextView) d_2.a(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.Id.tv_to_pay;
      TextView tvToPay = (TextView) d_2.a(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.Id.tv_vip_discount_price;
      TextView tvVipDiscountPrice = (TextView) d_2.a(rootView, id);
      if (tvVipDiscountPrice == null) {
        break missingId;
      }

      id = R.Id.tv_vip_discount_tips;
      TextView tvVipDiscountTips = (TextView) d_2.a(rootView, id);
      if (tvVipDiscountTips == null) {
        break missingId;
      }

      id = R.Id.v_bg_clinic;
      // These fields are typed as plain View, so no cast is applied and any view type with this ID
      // is accepted.
      View vBgClinic = d_2.a(rootView, id);
      if (vBgClinic == null) {
        break missingId;
      }

      id = R.Id.v_bg_counselor;
      View vBgCounselor = d_2.a(rootView, id);
      if (vBgCounselor == null) {
        break missingId;
      }

      id = R.Id.v_bg_discount;
      View vBgDiscount = d_2.a(rootView, id);
      if (vBgDiscount == null) {
        break missingId;
      }

      id = R.Id.v_bg_order;
      View vBgOrder = d_2.a(rootView, id);
      if (vBgOrder == null) {
        break missingId;
      }

      id = R.Id.v_bg_patient;
      View vBgPatient = d_2.a(rootView, id);
      if (vBgPatient == null) {
        break missingId;
      }

      id = R.Id.v_bg_pay;
      View vBgPay = d_2.a(rootView, id);
      if (vBgPay == null) {
        break missingId;
      }

      id = R.Id.v_bg_report;
      View vBgReport = d_2.a(rootView, id);
      if (vBgReport == null) {
        break missingId;
      }

      id = R.Id.v_bg_sample;
      View vBgSample = d_2.a(rootView, id);
      if (vBgSample == null) {
        break missingId;
      }

      id = R.Id.v_bg_top;
      View vBgTop = d_2.a(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.Id.v_bottom_bg;
      View vBottomBg = d_2.a(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.Id.v_margin_right;
      View vMarginRight = d_2.a(rootView, id);
      if (vMarginRight == null) {
        break missingId;
      }

      id = R.Id.v_order_info_bottom;
      View vOrderInfoBottom = d_2.a(rootView, id);
      if (vOrderInfoBottom == null) {
        break missingId;
      }

      // This is the last check. Adding a required view means adding a lookup here, a field, a
      // constructor parameter and an assignment, all kept in the same order.
      id = R.Id.v_phone;
      View vPhone = d_2.a(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException rather than the missing-view
      // exception. The argument order must match the constructor's parameter order exactly, since
      // many parameters share a type and a swap would still compile.
      return new Dr3ActivityOrderDetailBinding((ConstraintLayout) rootView, barrier,
          clAddOrderRecord, clOriginalOrder, clRefundRecord, clRetakeOrderRecord, cvClinicUp,
          cvDiscountInfoUp, cvSampleUp, edtClinicDepartment, edtClinicDoctorName, llOrderFunction,
          llOriginalOrderFunction, rvPayList, rvReportList, rvSampleList, rvSampleStateList, spSpace,
          space, svMainBar, toolbar, tvActualPayPrice, tvAddOrder, tvCancelAddOrder, tvCancelOrder,
          tvClinicDepartmentTips, tvClinicDiscountPrice, tvClinicDiscountTips, tvClinicDoctorTips,
          tvClinicTitle, tvCounselorInfo, tvCounselorTitle, tvDiscountBrand, tvDiscountTitle,
          tvMainBarCode, tvOrderDate, tvOrderDateTips, tvOrderPayDate, tvOrderSn, tvOrderSnTips,
          tvOrderState, tvPatientInfoModify, tvPatientInfoTitle, tvPatientName, tvPatientPhone,
          tvPatientSexAndAge, tvPatientShowPhone, tvPatientTicket, tvPayBrand, tvPayDateTips,
          tvPayPrice, tvPayTitle, tvReadReport, tvReadReport2, tvRefund, tvReportDateTitle,
          tvReportPrintAuth, tvSampleBrand, tvSampleDate, tvSampleDateTips, tvSampleTitle,
          tvSaveClinic, tvSaveDoctor, tvSnCopy, tvSpecialDiscountPrice, tvSpecialDiscountTips,
          tvTicketDiscountPrice, tvTicketDiscountTips, tvTimeLimitDiscountPrice,
          tvTimeLimitDiscountTips, tvTimer, tvToPay, tvVipDiscountPrice, tvVipDiscountTips, vBgClinic,
          vBgCounselor, vBgDiscount, vBgOrder, vBgPatient, vBgPay, vBgReport, vBgSample, vBgTop,
          vBottomBg, vMarginRight, vOrderInfoBottom, vPhone);
    }
    // id holds the first required view that was not found
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field later. Callers therefore never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
