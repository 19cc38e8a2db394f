/*
 * Gives typed, non-null references to every view with an id listed below from the
 * dr3_activity_order_detail layout, whose root must be a ConstraintLayout. Control runs from
 * either inflate overload into the three-argument one, which inflates the layout, optionally adds
 * it to a parent and hands the root to bind. bind looks up each required id under that root in a
 * fixed order. It stops at the first id it cannot find and throws NullPointerException naming it;
 * when all are present it passes them to the private constructor. The resulting object only stores
 * these references in final fields and never changes them afterward.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one final field per required view plus the root. Instances come only from bind, directly
 * or through inflate, so a caller who gets an object can use every field without null checks.
 */
public final class Dr3ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as ConstraintLayout because bind
   * casts the root it was given to that class just before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier that is looked up first. When the root holds none of the expected
   * children, or is not a ViewGroup at all, the thrown message therefore names barrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Four ConstraintLayout containers, required like every other field. bind casts each found view
   * to ConstraintLayout, so a view with one of these ids but an unrelated class makes bind fail
   * with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout clAddOrderRecord;

  @NonNull
  public final ConstraintLayout clOriginalOrder;

  @NonNull
  public final ConstraintLayout clRefundRecord;

  @NonNull
  public final ConstraintLayout clRetakeOrderRecord;

  /**
   * Declared as CheckedTextView, so callers can read and set its checked state directly; the view
   * in the layout must be a CheckedTextView or subclass for the cast in bind to pass.
   */
  @NonNull
  public final CheckedTextView cvClinicUp;

  @NonNull
  public final CheckedTextView cvDiscountInfoUp;

  @NonNull
  public final CheckedTextView cvSampleUp;

  /**
   * Text entered into these two EditText fields is read back through getText; nothing in this
   * class sets, clears or validates it.
   */
  @NonNull
  public final EditText edtClinicDepartment;

  @NonNull
  public final EditText edtClinicDoctorName;

  /**
   * Two LinearLayout containers found beneath the root; bind accepts any LinearLayout subclass for
   * these ids.
   */
  @NonNull
  public final LinearLayout llOrderFunction;

  @NonNull
  public final LinearLayout llOriginalOrderFunction;

  /**
   * The four RecyclerView fields get no adapter or layout manager here. A RecyclerView shows no
   * items until the caller attaches both, so that setup has to happen after bind returns.
   */
  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final RecyclerView rvSampleList;

  @NonNull
  public final RecyclerView rvSampleStateList;

  /**
   * Two separate Space views with different ids; both are required, so removing either from the
   * layout makes bind throw even though a Space draws nothing.
   */
  @NonNull
  public final Space spSpace;

  @NonNull
  public final Space space;

  /**
   * Typed as ScanView, so bind casts the view found for sv_main_bar to that class; the layout must
   * use that class or a subclass for this id.
   */
  @NonNull
  public final ScanView svMainBar;

  /**
   * Typed as CommonToolBar; the same cast rule as for svMainBar applies to the view with id
   * toolbar.
   */
  @NonNull
  public final CommonToolBar toolbar;

  /**
   * From here through tvVipDiscountTips every field is a TextView, so bind casts each lookup to
   * TextView. Any subclass of TextView placed in the layout under one of these ids also passes
   * that cast.
   */
  @NonNull
  public final TextView tvActualPayPrice;

  @NonNull
  public final TextView tvAddOrder;

  @NonNull
  public final TextView tvCancelAddOrder;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvClinicDepartmentTips;

  @NonNull
  public final TextView tvClinicDiscountPrice;

  @NonNull
  public final TextView tvClinicDiscountTips;

  @NonNull
  public final TextView tvClinicDoctorTips;

  @NonNull
  public final TextView tvClinicTitle;

  @NonNull
  public final TextView tvCounselorInfo;

  @NonNull
  public final TextView tvCounselorTitle;

  @NonNull
  public final TextView tvDiscountBrand;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvMainBarCode;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateTips;

  @NonNull
  public final TextView tvOrderPayDate;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderSnTips;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPatientInfoModify;

  @NonNull
  public final TextView tvPatientInfoTitle;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvPatientSexAndAge;

  @NonNull
  public final TextView tvPatientShowPhone;

  @NonNull
  public final TextView tvPatientTicket;

  @NonNull
  public final TextView tvPayBrand;

  @NonNull
  public final TextView tvPayDateTips;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * tvReadReport and tvReadReport2 are bound to two different ids, and both must exist in the
   * layout.
   */
  @NonNull
  public final TextView tvReadReport;

  @NonNull
  public final TextView tvReadReport2;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvReportDateTitle;

  @NonNull
  public final TextView tvReportPrintAuth;

  @NonNull
  public final TextView tvSampleBrand;

  @NonNull
  public final TextView tvSampleDate;

  @NonNull
  public final TextView tvSampleDateTips;

  @NonNull
  public final TextView tvSampleTitle;

  @NonNull
  public final TextView tvSaveClinic;

  @NonNull
  public final TextView tvSaveDoctor;

  @NonNull
  public final TextView tvSnCopy;

  /**
   * The price and tips fields here come in pairs sharing a prefix. Each member of a pair has its
   * own id and is looked up separately, so removing one from the layout breaks bind even if its
   * partner stays.
   */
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
  public final TextView tvTimer;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvVipDiscountPrice;

  @NonNull
  public final TextView tvVipDiscountTips;

  /**
   * From here to vPhone the fields are typed as plain View, so bind does no cast for them and any
   * view class carrying these ids is accepted.
   */
  @NonNull
  public final View vBgClinic;

  @NonNull
  public final View vBgCounselor;

  @NonNull
  public final View vBgDiscount;

  @NonNull
  public final View vBgOrder;

  @NonNull
  public final View vBgPatient;

  @NonNull
  public final View vBgPay;

  @NonNull
  public final View vBgReport;

  @NonNull
  public final View vBgSample;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vMarginRight;

  @NonNull
  public final View vOrderInfoBottom;

  @NonNull
  public final View vPhone;

  /**
   * Private so that only bind can build an instance, which keeps the guarantee that every argument
   * was found before construction. The parameters follow the same order as the lookups in bind.
   */
  private Dr3ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clAddOrderRecord,
      @NonNull ConstraintLayout clOriginalOrder, @NonNull ConstraintLayout clRefundRecord,
      @NonNull ConstraintLayout clRetakeOrderRecord, @NonNull CheckedTextView cvClinicUp,
      @NonNull CheckedTextView cvDiscountInfoUp, @NonNull CheckedTextView cvSampleUp,
      @NonNull EditText edtClinicDepartment, @NonNull EditText edtClinicDoctorName,
      @NonNull LinearLayout llOrderFunction, @NonNull LinearLayout llOriginalOrderFunction,
      @NonNull RecyclerView rvPayList, @NonNull RecyclerView rvReportList,
      @NonNull RecyclerView rvSampleList, @NonNull RecyclerView rvSampleStateList,
      @NonNull Space spSpace, @NonNull Space space, @NonNull ScanView svMainBar,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvActualPayPrice,
      @NonNull TextView tvAddOrder, @NonNull TextView tvCancelAddOrder,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvClinicDepartmentTips,
      @NonNull TextView tvClinicDiscountPrice, @NonNull TextView tvClinicDiscountTips,
      @NonNull TextView tvClinicDoctorTips, @NonNull TextView tvClinicTitle,
      @NonNull TextView tvCounselorInfo, @NonNull TextView tvCounselorTitle,
      @NonNull TextView tvDiscountBrand, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvMainBarCode, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderDateTips, @NonNull TextView tvOrderPayDate,
      @NonNull TextView tvOrderSn, @NonNull TextView tvOrderSnTips, @NonNull TextView tvOrderState,
      @NonNull TextView tvPatientInfoModify, @NonNull TextView tvPatientInfoTitle,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientPhone,
      @NonNull TextView tvPatientSexAndAge, @NonNull TextView tvPatientShowPhone,
      @NonNull TextView tvPatientTicket, @NonNull TextView tvPayBrand,
      @NonNull TextView tvPayDateTips, @NonNull TextView tvPayPrice, @NonNull TextView tvPayTitle,
      @NonNull TextView tvReadReport, @NonNull TextView tvReadReport2, @NonNull TextView tvRefund,
      @NonNull TextView tvReportDateTitle, @NonNull TextView tvReportPrintAuth,
      @NonNull TextView tvSampleBrand, @NonNull TextView tvSampleDate,
      @NonNull TextView tvSampleDateTips, @NonNull TextView tvSampleTitle,
      @NonNull TextView tvSaveClinic, @NonNull TextView tvSaveDoctor, @NonNull TextView tvSnCopy,
      @NonNull TextView tvSpecialDiscountPrice, @NonNull TextView tvSpecialDiscountTips,
      @NonNull TextView tvTicketDiscountPrice, @NonNull TextView tvTicketDiscountTips,
      @NonNull TextView tvTimeLimitDiscountPrice, @NonNull TextView tvTimeLimitDiscountTips,
      @NonNull TextView tvTimer, @NonNull TextView tvToPay, @NonNull TextView tvVipDiscountPrice,
      @NonNull TextView tvVipDiscountTips, @NonNull View vBgClinic, @NonNull View vBgCounselor,
      @NonNull View vBgDiscount, @NonNull View vBgOrder, @NonNull View vBgPatient,
      @NonNull View vBgPay, @NonNull View vBgReport, @NonNull View vBgSample,
      @NonNull View vBgTop, @NonNull View vBottomBg, @NonNull View vMarginRight,
      @NonNull View vOrderInfoBottom, @NonNull View vPhone) {
    // Each argument goes straight into the field of the same name. Dozens of parameters share the
    // type TextView, so swapping two arguments in the call from bind would still compile but wire
    // a field to the wrong view; the order in that call and here must stay aligned.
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
   * Implements ViewBinding's getRoot with a return type narrowed to ConstraintLayout, which Java
   * allows because the override's return type is a subtype of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received; on the inflate path that is the freshly
    // inflated layout root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, so the returned root has no LayoutParams until it is
   * added somewhere, for example through setContentView(getRoot()).
   */
  @NonNull
  public static Dr3ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument overload never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static Dr3ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root rather
    // than parent. Passing parent still lets LayoutInflater build LayoutParams from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.dr3_activity_order_detail, parent, false);
    // Attaching by hand after inflation gives the same view tree as attachToRoot true while
    // keeping the root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds against root, not parent, so lookups stay inside this layout even when parent holds
    // other views with the same ids.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout whose descendants include every id below. Lookups
   * run in the listed order and the first absent id ends the search, so a layout missing several
   * ids only ever reports the earliest one in this order.
   */
  @NonNull
  public static Dr3ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null and the error path can name it.
    int id;
    // Each break missingId jumps past the return to the code after the block; the block's normal
    // end is the return of a new binding, so the error path is reached only through a break. For
    // example, if cl_refund_record is absent, the first three lookups succeed and id is set to
    // R.id.cl_refund_record. That lookup then yields null, and the break leads to a message ending
    // with the resource name for cl_refund_record.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView rather than rootView itself and
      // returns null when nothing matches. The cast applies only to a found view, and a wrong
      // class throws ClassCastException instead of reaching the missing-id path.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Leaving the block here skips every later lookup, so none of the views after barrier are
        // searched once it is missing.
        break missingId;
      }

      id = R.id.cl_add_order_record;
      ConstraintLayout clAddOrderRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAddOrderRecord == null) {
        break missingId;
      }

      id = R.id.cl_original_order;
      ConstraintLayout clOriginalOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOriginalOrder == null) {
        break missingId;
      }

      id = R.id.cl_refund_record;
      ConstraintLayout clRefundRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRefundRecord == null) {
        break missingId;
      }

      id = R.id.cl_retake_order_record;
      ConstraintLayout clRetakeOrderRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRetakeOrderRecord == null) {
        break missingId;
      }

      id = R.id.cv_clinic_up;
      CheckedTextView cvClinicUp = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (cvClinicUp == null) {
        break missingId;
      }

      id = R.id.cv_discount_info_up;
      CheckedTextView cvDiscountInfoUp = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (cvDiscountInfoUp == null) {
        break missingId;
      }

      id = R.id.cv_sample_up;
      CheckedTextView cvSampleUp = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (cvSampleUp == null) {
        break missingId;
      }

      id = R.id.edt_clinic_department;
      EditText edtClinicDepartment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtClinicDepartment == null) {
        break missingId;
      }

      id = R.id.edt_clinic_doctor_name;
      EditText edtClinicDoctorName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtClinicDoctorName == null) {
        break missingId;
      }

      id = R.id.ll_order_function;
      LinearLayout llOrderFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderFunction == null) {
        break missingId;
      }

      id = R.id.ll_original_order_function;
      LinearLayout llOriginalOrderFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOriginalOrderFunction == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.rv_report_list;
      RecyclerView rvReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.rv_sample_list;
      RecyclerView rvSampleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSampleList == null) {
        break missingId;
      }

      id = R.id.rv_sample_state_list;
      RecyclerView rvSampleStateList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSampleStateList == null) {
        break missingId;
      }

      id = R.id.sp_space;
      Space spSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      // The cast targets android.widget.Space as imported, so a Space class from another package
      // used under this id would fail the cast.
      if (spSpace == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_main_bar;
      // This cast ties the layout's view for sv_main_bar to ScanView; a view of an unrelated class
      // with this id fails the cast.
      ScanView svMainBar = (ScanView) ViewBindings.findChildViewById(rootView, id);
      if (svMainBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_pay_price;
      TextView tvActualPayPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_add_order;
      TextView tvAddOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_add_order;
      TextView tvCancelAddOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAddOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_clinic_department_tips;
      TextView tvClinicDepartmentTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDepartmentTips == null) {
        break missingId;
      }

      id = R.id.tv_clinic_discount_price;
      TextView tvClinicDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_clinic_discount_tips;
      TextView tvClinicDiscountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_clinic_doctor_tips;
      TextView tvClinicDoctorTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDoctorTips == null) {
        break missingId;
      }

      id = R.id.tv_clinic_title;
      TextView tvClinicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClinicTitle == null) {
        break missingId;
      }

      id = R.id.tv_counselor_info;
      TextView tvCounselorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorInfo == null) {
        break missingId;
      }

      id = R.id.tv_counselor_title;
      TextView tvCounselorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_brand;
      TextView tvDiscountBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBrand == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_bar_code;
      TextView tvMainBarCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainBarCode == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_tips;
      TextView tvOrderDateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTips == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_date;
      TextView tvOrderPayDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayDate == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_sn_tips;
      TextView tvOrderSnTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSnTips == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_modify;
      TextView tvPatientInfoModify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfoModify == null) {
        break missingId;
      }

      id = R.id.tv_patient_info_title;
      TextView tvPatientInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_sex_and_age;
      TextView tvPatientSexAndAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientSexAndAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_show_phone;
      TextView tvPatientShowPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientShowPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_ticket;
      TextView tvPatientTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTicket == null) {
        break missingId;
      }

      id = R.id.tv_pay_brand;
      TextView tvPayBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayBrand == null) {
        break missingId;
      }

      id = R.id.tv_pay_date_tips;
      TextView tvPayDateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayDateTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_report;
      TextView tvReadReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadReport == null) {
        break missingId;
      }

      // A separate lookup from tv_read_report; both ids must exist even though their field names
      // differ only by the trailing digit.
      id = R.id.tv_read_report2;
      TextView tvReadReport2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadReport2 == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_report_date_title;
      TextView tvReportDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_print_auth;
      TextView tvReportPrintAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportPrintAuth == null) {
        break missingId;
      }

      id = R.id.tv_sample_brand;
      TextView tvSampleBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSampleBrand == null) {
        break missingId;
      }

      id = R.id.tv_sample_date;
      TextView tvSampleDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSampleDate == null) {
        break missingId;
      }

      id = R.id.tv_sample_date_tips;
      TextView tvSampleDateTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSampleDateTips == null) {
        break missingId;
      }

      id = R.id.tv_sample_title;
      TextView tvSampleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_clinic;
      TextView tvSaveClinic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveClinic == null) {
        break missingId;
      }

      id = R.id.tv_save_doctor;
      TextView tvSaveDoctor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDoctor == null) {
        break missingId;
      }

      id = R.id.tv_sn_copy;
      TextView tvSnCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSnCopy == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_price;
      TextView tvSpecialDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_tips;
      TextView tvSpecialDiscountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_ticket_discount_price;
      TextView tvTicketDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_discount_tips;
      TextView tvTicketDiscountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_discount_price;
      TextView tvTimeLimitDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_limit_discount_tips;
      TextView tvTimeLimitDiscountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimitDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Every lookup in this run follows the same pattern: record the id, search, and break on
      // null. Adding a new required view therefore means adding a field, a lookup block, a
      // constructor parameter and an argument in the matching position.
      id = R.id.tv_to_pay;
      TextView tvToPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_price;
      TextView tvVipDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount_tips;
      TextView tvVipDiscountTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscountTips == null) {
        break missingId;
      }

      id = R.id.v_bg_clinic;
      // No cast is needed because the field type is View; only a missing id can make this step
      // fail.
      View vBgClinic = ViewBindings.findChildViewById(rootView, id);
      if (vBgClinic == null) {
        break missingId;
      }

      id = R.id.v_bg_counselor;
      View vBgCounselor = ViewBindings.findChildViewById(rootView, id);
      if (vBgCounselor == null) {
        break missingId;
      }

      id = R.id.v_bg_discount;
      View vBgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vBgDiscount == null) {
        break missingId;
      }

      id = R.id.v_bg_order;
      View vBgOrder = ViewBindings.findChildViewById(rootView, id);
      if (vBgOrder == null) {
        break missingId;
      }

      id = R.id.v_bg_patient;
      View vBgPatient = ViewBindings.findChildViewById(rootView, id);
      if (vBgPatient == null) {
        break missingId;
      }

      id = R.id.v_bg_pay;
      View vBgPay = ViewBindings.findChildViewById(rootView, id);
      if (vBgPay == null) {
        break missingId;
      }

      id = R.id.v_bg_report;
      View vBgReport = ViewBindings.findChildViewById(rootView, id);
      if (vBgReport == null) {
        break missingId;
      }

      id = R.id.v_bg_sample;
      View vBgSample = ViewBindings.findChildViewById(rootView, id);
      if (vBgSample == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.v_margin_right;
      View vMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (vMarginRight == null) {
        break missingId;
      }

      id = R.id.v_order_info_bottom;
      View vOrderInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (vOrderInfoBottom == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every local in the block is non-null and the
      // binding can be built.
      id = R.id.v_phone;
      View vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found. A root of
      // another ViewGroup type that holds all the ids therefore fails with ClassCastException at
      // this point rather than with the missing-view message.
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
    // Throws instead of returning null, matching the NonNull return type. The message carries the
    // resource name in the package:type/entry form that Resources.getResourceName returns, so
    // callers see which view was missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
