/*
 * Holds typed references to the views of the R.layout.dr5_activity_base_confirm_order layout, so
 * callers can reach each view without calling findViewById themselves. Callers get an instance
 * from inflate, which inflates the layout and then calls bind, or from bind directly with a root
 * they inflated elsewhere. bind looks up 74 child views by resource ID and throws at the first ID
 * that yields no view. If every lookup succeeds, it passes all the views to the private
 * constructor, which stores them in public final fields. The object never changes after that: each
 * field and getRoot keep referring to the same views, so the binding is only useful while that
 * view tree is in use.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.base.widgets.keyboard.KeyboardLinearLayout;
import com.sydatra.common.view.widgets.ExpandTextView;
import com.sydatra.common.view.widgets.ScanView;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.view.widgets.SelectPopView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

/**
 * Implements ViewBinding, whose only required method is getRoot; everything else is public final
 * fields and the static factories inflate and bind. The constructor is private and only bind calls
 * it, after every lookup has succeeded, so a caller can read any field without checking for null.
 */
public final class Dr5ActivityBaseConfirmOrderBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed through getRoot. bind fills it by
   * casting the given root to FrameLayout, so the layout's top element must be a FrameLayout or
   * that cast fails.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like each public field below, this is filled in bind from the view whose resource ID
   * corresponds to the field name, here R.id.bt_gotoPay. The IDs mix underscore and camel case, so
   * read bind for the exact ID before renaming a field or an ID.
   */
  @NonNull
  public final TextView btGotoPay;

  /**
   * btnMan and btnWoman are each looked up on their own, separately from radioGroup; whether they
   * sit inside that group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton btnMan;

  @NonNull
  public final RadioButton btnWoman;

  /**
   * cbPrintReport and cbShowPhone are CheckBoxes, so their state is read with isChecked; this
   * class never reads or sets that state.
   */
  @NonNull
  public final CheckBox cbPrintReport;

  @NonNull
  public final CheckBox cbShowPhone;

  @NonNull
  public final ConstraintLayout clBottomPay;

  @NonNull
  public final ConstraintLayout discountContainer;

  /**
   * Declared as a plain View, so bind accepts any view class with this ID, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout doctorContainer;

  /**
   * One of six EditText fields; this class only locates them, and typed text is read by callers
   * through getText.
   */
  @NonNull
  public final EditText edDepartment;

  @NonNull
  public final EditText edDoctorName;

  @NonNull
  public final EditText edPatientName;

  @NonNull
  public final EditText edPatientPhone;

  @NonNull
  public final EditText edPatientageMonth;

  @NonNull
  public final EditText edPatientageYear;

  @NonNull
  public final ExpandTextView expandSample;

  @NonNull
  public final ExpandTextView expandhospital;

  /**
   * A ConstraintLayout Guideline, which only positions other views within its ConstraintLayout and
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Declared as AppCompatImageView, while ivClock and ivExpand are plain ImageView. Changing the
   * view class in the layout without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final LinearLayoutCompat llClock;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llMainCode;

  @NonNull
  public final LinearLayoutCompat llPatient;

  @NonNull
  public final LinearLayoutCompat llPayButtonContainer;

  /**
   * A ScanView from the common widgets package; bind checks only that the view with this ID is of
   * that class, not how it is configured.
   */
  @NonNull
  public final ScanView mainScancode;

  @NonNull
  public final ConstraintLayout patientPanel;

  @NonNull
  public final ConstraintLayout projectContainer;

  /**
   * projectList and sampleList are RecyclerViews. This class sets neither an adapter nor a layout
   * manager on them; those come from the caller or the layout.
   */
  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout sampleContainer;

  @NonNull
  public final RecyclerView sampleList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CommonToolBar toolbar;

  /**
   * Declared as KeyboardLinearLayout, so a plain LinearLayout with this ID in the layout would
   * fail the typed assignment in bind.
   */
  @NonNull
  public final KeyboardLinearLayout toopcontainer;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompany1;

  @NonNull
  public final TextView tvContainerMain;

  @NonNull
  public final TextView tvCouponPay;

  @NonNull
  public final TextView tvCouponPayLabel;

  @NonNull
  public final TextView tvDiscountPayClinic;

  @NonNull
  public final TextView tvDiscountPayClinicLabel;

  @NonNull
  public final TextView tvDiscountPaySpec;

  @NonNull
  public final TextView tvDiscountPaySpecLabel;

  @NonNull
  public final TextView tvDiscountPayTiming;

  @NonNull
  public final TextView tvDiscountPayTimingLabel;

  @NonNull
  public final TextView tvDiscountPayVip;

  @NonNull
  public final TextView tvDiscountPayVipLabel;

  @NonNull
  public final TextView tvDoctor;

  /**
   * An AppCompatCheckedTextView, so unlike the TextView fields it has a checked state, read and
   * set through isChecked and setChecked.
   */
  @NonNull
  public final AppCompatCheckedTextView tvExchange;

  @NonNull
  public final TextView tvHospitalinfo;

  @NonNull
  public final TextView tvOtherOptions;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientAgeLabel;

  @NonNull
  public final TextView tvPatientGender;

  @NonNull
  public final TextView tvPatientHistory;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvPatientTicket;

  @NonNull
  public final TextView tvPatientageMonthLabel;

  @NonNull
  public final TextView tvProjectinfo;

  @NonNull
  public final TextView tvPromtinfo;

  @NonNull
  public final TextView tvProvidercompany;

  @NonNull
  public final TextView tvRealPayLabel;

  @NonNull
  public final TextView tvRealpay;

  @NonNull
  public final TextView tvSampleinfo;

  @NonNull
  public final TextView tvSampletime;

  @NonNull
  public final TextView tvSampletimeKeep;

  @NonNull
  public final TextView tvWritemore;

  /**
   * Held as a plain View like divider; only its presence under the root is checked.
   */
  @NonNull
  public final View vBottomDivider;

  /**
   * windowDoctor and windowPatient share the SelectPopView type from this module's widgets
   * package, so only their IDs tell them apart.
   */
  @NonNull
  public final SelectPopView windowDoctor;

  @NonNull
  public final SelectPopView windowPatient;

  /**
   * Only bind calls this, after proving every argument non-null. It does nothing but copy each
   * argument into the field of the same name, so the parameter order must match the argument order
   * in bind's return statement. Swapping two parameters of the same type, such as two TextViews,
   * would still compile but would cross the two fields without any error.
   */
  private Dr5ActivityBaseConfirmOrderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btGotoPay, @NonNull RadioButton btnMan, @NonNull RadioButton btnWoman,
      @NonNull CheckBox cbPrintReport, @NonNull CheckBox cbShowPhone,
      @NonNull ConstraintLayout clBottomPay, @NonNull ConstraintLayout discountContainer,
      @NonNull View divider, @NonNull ConstraintLayout doctorContainer,
      @NonNull EditText edDepartment, @NonNull EditText edDoctorName, @NonNull EditText edPatientName,
      @NonNull EditText edPatientPhone, @NonNull EditText edPatientageMonth,
      @NonNull EditText edPatientageYear, @NonNull ExpandTextView expandSample,
      @NonNull ExpandTextView expandhospital, @NonNull Guideline guideline2,
      @NonNull ImageView ivClock, @NonNull ImageView ivExpand, @NonNull AppCompatImageView ivScan,
      @NonNull LinearLayoutCompat llClock, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llMainCode, @NonNull LinearLayoutCompat llPatient,
      @NonNull LinearLayoutCompat llPayButtonContainer, @NonNull ScanView mainScancode,
      @NonNull ConstraintLayout patientPanel, @NonNull ConstraintLayout projectContainer,
      @NonNull RecyclerView projectList, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout sampleContainer, @NonNull RecyclerView sampleList,
      @NonNull NestedScrollView scrollview, @NonNull CommonToolBar toolbar,
      @NonNull KeyboardLinearLayout toopcontainer, @NonNull TextView tvCompany,
      @NonNull TextView tvCompany1, @NonNull TextView tvContainerMain,
      @NonNull TextView tvCouponPay, @NonNull TextView tvCouponPayLabel,
      @NonNull TextView tvDiscountPayClinic, @NonNull TextView tvDiscountPayClinicLabel,
      @NonNull TextView tvDiscountPaySpec, @NonNull TextView tvDiscountPaySpecLabel,
      @NonNull TextView tvDiscountPayTiming, @NonNull TextView tvDiscountPayTimingLabel,
      @NonNull TextView tvDiscountPayVip, @NonNull TextView tvDiscountPayVipLabel,
      @NonNull TextView tvDoctor, @NonNull AppCompatCheckedTextView tvExchange,
      @NonNull TextView tvHospitalinfo, @NonNull TextView tvOtherOptions,
      @NonNull TextView tvPatientAge, @NonNull TextView tvPatientAgeLabel,
      @NonNull TextView tvPatientGender, @NonNull TextView tvPatientHistory,
      @NonNull TextView tvPatientInfo, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientPhone, @NonNull TextView tvPatientTicket,
      @NonNull TextView tvPatientageMonthLabel, @NonNull TextView tvProjectinfo,
      @NonNull TextView tvPromtinfo, @NonNull TextView tvProvidercompany,
      @NonNull TextView tvRealPayLabel, @NonNull TextView tvRealpay, @NonNull TextView tvSampleinfo,
      @NonNull TextView tvSampletime, @NonNull TextView tvSampletimeKeep,
      @NonNull TextView tvWritemore, @NonNull View vBottomDivider,
      @NonNull SelectPopView windowDoctor, @NonNull SelectPopView windowPatient) {
    // rootView arrives here already cast to FrameLayout by bind, which is why the field can have
    // the narrower type.
    this.rootView = rootView;
    this.btGotoPay = btGotoPay;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.cbPrintReport = cbPrintReport;
    this.cbShowPhone = cbShowPhone;
    this.clBottomPay = clBottomPay;
    this.discountContainer = discountContainer;
    this.divider = divider;
    this.doctorContainer = doctorContainer;
    this.edDepartment = edDepartment;
    this.edDoctorName = edDoctorName;
    this.edPatientName = edPatientName;
    this.edPatientPhone = edPatientPhone;
    this.edPatientageMonth = edPatientageMonth;
    this.edPatientageYear = edPatientageYear;
    this.expandSample = expandSample;
    this.expandhospital = expandhospital;
    this.guideline2 = guideline2;
    this.ivClock = ivClock;
    this.ivExpand = ivExpand;
    this.ivScan = ivScan;
    this.llClock = llClock;
    this.llDepartment = llDepartment;
    this.llMainCode = llMainCode;
    this.llPatient = llPatient;
    this.llPayButtonContainer = llPayButtonContainer;
    this.mainScancode = mainScancode;
    this.patientPanel = patientPanel;
    this.projectContainer = projectContainer;
    this.projectList = projectList;
    this.radioGroup = radioGroup;
    this.sampleContainer = sampleContainer;
    this.sampleList = sampleList;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toopcontainer = toopcontainer;
    this.tvCompany = tvCompany;
    this.tvCompany1 = tvCompany1;
    this.tvContainerMain = tvContainerMain;
    this.tvCouponPay = tvCouponPay;
    this.tvCouponPayLabel = tvCouponPayLabel;
    this.tvDiscountPayClinic = tvDiscountPayClinic;
    this.tvDiscountPayClinicLabel = tvDiscountPayClinicLabel;
    this.tvDiscountPaySpec = tvDiscountPaySpec;
    this.tvDiscountPaySpecLabel = tvDiscountPaySpecLabel;
    this.tvDiscountPayTiming = tvDiscountPayTiming;
    this.tvDiscountPayTimingLabel = tvDiscountPayTimingLabel;
    this.tvDiscountPayVip = tvDiscountPayVip;
    this.tvDiscountPayVipLabel = tvDiscountPayVipLabel;
    this.tvDoctor = tvDoctor;
    this.tvExchange = tvExchange;
    this.tvHospitalinfo = tvHospitalinfo;
    this.tvOtherOptions = tvOtherOptions;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientAgeLabel = tvPatientAgeLabel;
    this.tvPatientGender = tvPatientGender;
    this.tvPatientHistory = tvPatientHistory;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPatientTicket = tvPatientTicket;
    this.tvPatientageMonthLabel = tvPatientageMonthLabel;
    this.tvProjectinfo = tvProjectinfo;
    this.tvPromtinfo = tvPromtinfo;
    this.tvProvidercompany = tvProvidercompany;
    this.tvRealPayLabel = tvRealPayLabel;
    this.tvRealpay = tvRealpay;
    this.tvSampleinfo = tvSampleinfo;
    this.tvSampletime = tvSampletime;
    this.tvSampletimeKeep = tvSampletimeKeep;
    this.tvWritemore = tvWritemore;
    this.vBottomDivider = vBottomDivider;
    this.windowDoctor = windowDoctor;
    this.windowPatient = windowPatient;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant FrameLayout return type, so callers get
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root itself, the same object that was passed to bind. This is the view to
    // hand to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static Dr5ActivityBaseConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no LayoutParams from a parent.
    // The caller must then place the root, for example as an Activity's content view.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView on it directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static Dr5ActivityBaseConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout's own root rather
    // than the parent. A non-null parent is still used to build matching LayoutParams for that
    // root. Example: inflate(inflater, container, true) inflates using container for the params,
    // then adds the root in the next step.
    View root = inflater.inflate(R.layout.dr5_activity_base_confirm_order, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's top view, which bind
      // needs. addView with no index appends the root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, for example by a Fragment or by setContentView.
   * It throws NullPointerException naming the resource when any of the 74 IDs has no view under
   * rootView. It throws ClassCastException if rootView is not a FrameLayout, but that cast happens
   * only after all lookups have passed.
   */
  @NonNull
  public static Dr5ActivityBaseConfirmOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    // The labeled block lets every failed null check jump past the constructor call straight to
    // the error code after the block. id is declared before the block so that its last value
    // survives the jump.
    missingId: {
      // Each step assigns id before searching. At any break, id therefore holds the ID that just
      // failed, not the one before it.
      id = R.id.bt_gotoPay;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. Its generic result is cast to TextView at this assignment, so a view of another class
      // with this ID throws ClassCastException here instead of giving null.
      TextView btGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (btGotoPay == null) {
        // Skips every remaining lookup, so only the first missing view is reported. Adding that
        // view to the layout can expose the next missing one on the following run.
        break missingId;
      }

      id = R.id.btnMan;
      RadioButton btnMan = ViewBindings.findChildViewById(rootView, id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btnWoman;
      RadioButton btnWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnWoman == null) {
        break missingId;
      }

      id = R.id.cb_print_report;
      CheckBox cbPrintReport = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintReport == null) {
        break missingId;
      }

      id = R.id.cb_showPhone;
      CheckBox cbShowPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPhone == null) {
        break missingId;
      }

      id = R.id.cl_bottom_pay;
      ConstraintLayout clBottomPay = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPay == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is declared as View, so whatever class the view with this ID has, it passes the
      // assignment; only the null check can fail here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doctorContainer;
      ConstraintLayout doctorContainer = ViewBindings.findChildViewById(rootView, id);
      if (doctorContainer == null) {
        break missingId;
      }

      id = R.id.ed_department;
      EditText edDepartment = ViewBindings.findChildViewById(rootView, id);
      if (edDepartment == null) {
        break missingId;
      }

      id = R.id.ed_doctorName;
      EditText edDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (edDoctorName == null) {
        break missingId;
      }

      id = R.id.ed_patientName;
      EditText edPatientName = ViewBindings.findChildViewById(rootView, id);
      if (edPatientName == null) {
        break missingId;
      }

      id = R.id.ed_patient_phone;
      EditText edPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPatientPhone == null) {
        break missingId;
      }

      id = R.id.ed_patientage_month;
      EditText edPatientageMonth = ViewBindings.findChildViewById(rootView, id);
      if (edPatientageMonth == null) {
        break missingId;
      }

      id = R.id.ed_patientage_year;
      EditText edPatientageYear = ViewBindings.findChildViewById(rootView, id);
      if (edPatientageYear == null) {
        break missingId;
      }

      id = R.id.expandSample;
      ExpandTextView expandSample = ViewBindings.findChildViewById(rootView, id);
      if (expandSample == null) {
        break missingId;
      }

      id = R.id.expandhospital;
      ExpandTextView expandhospital = ViewBindings.findChildViewById(rootView, id);
      if (expandhospital == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Guideline is a View subclass, so it is found the same way as visible children, even though
      // it never draws.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      // The assignment requires AppCompatImageView or a subclass; a plain ImageView with this ID
      // would pass the lookup but fail the cast.
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayoutCompat llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = ViewBindings.findChildViewById(rootView, id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_main_code;
      LinearLayout llMainCode = ViewBindings.findChildViewById(rootView, id);
      if (llMainCode == null) {
        break missingId;
      }

      id = R.id.ll_patient;
      LinearLayoutCompat llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      id = R.id.ll_pay_button_container;
      LinearLayoutCompat llPayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayButtonContainer == null) {
        break missingId;
      }

      id = R.id.main_scancode;
      // Custom classes are checked the same way: the view with this ID must be a ScanView or a
      // subclass.
      ScanView mainScancode = ViewBindings.findChildViewById(rootView, id);
      if (mainScancode == null) {
        break missingId;
      }

      id = R.id.patientPanel;
      ConstraintLayout patientPanel = ViewBindings.findChildViewById(rootView, id);
      if (patientPanel == null) {
        break missingId;
      }

      id = R.id.projectContainer;
      ConstraintLayout projectContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectContainer == null) {
        break missingId;
      }

      id = R.id.projectList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sampleContainer;
      ConstraintLayout sampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sampleContainer == null) {
        break missingId;
      }

      id = R.id.sampleList;
      RecyclerView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toopcontainer;
      // Also a custom layout class; as with every step, reaching the next line means a view of
      // this type was found.
      KeyboardLinearLayout toopcontainer = ViewBindings.findChildViewById(rootView, id);
      if (toopcontainer == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company1;
      TextView tvCompany1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany1 == null) {
        break missingId;
      }

      id = R.id.tv_container_main;
      TextView tvContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerMain == null) {
        break missingId;
      }

      id = R.id.tv_couponPay;
      TextView tvCouponPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPay == null) {
        break missingId;
      }

      id = R.id.tv_couponPay_label;
      TextView tvCouponPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_discountPayClinic;
      TextView tvDiscountPayClinic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayClinic == null) {
        break missingId;
      }

      id = R.id.tv_discountPayClinic_label;
      TextView tvDiscountPayClinicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayClinicLabel == null) {
        break missingId;
      }

      id = R.id.tv_discountPaySpec;
      TextView tvDiscountPaySpec = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPaySpec == null) {
        break missingId;
      }

      id = R.id.tv_discountPaySpec_label;
      TextView tvDiscountPaySpecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPaySpecLabel == null) {
        break missingId;
      }

      id = R.id.tv_discountPayTiming;
      TextView tvDiscountPayTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayTiming == null) {
        break missingId;
      }

      id = R.id.tv_discountPayTiming_label;
      TextView tvDiscountPayTimingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayTimingLabel == null) {
        break missingId;
      }

      id = R.id.tv_discountPayVip;
      TextView tvDiscountPayVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayVip == null) {
        break missingId;
      }

      id = R.id.tv_discountPayVip_label;
      TextView tvDiscountPayVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPayVipLabel == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      // Declared as AppCompatCheckedTextView, so a plain TextView with this ID would fail the cast
      // even though the tv prefix matches the TextView fields around it.
      AppCompatCheckedTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_hospitalinfo;
      TextView tvHospitalinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalinfo == null) {
        break missingId;
      }

      id = R.id.tv_other_options;
      TextView tvOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView tvPatientAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_age_label;
      TextView tvPatientAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAgeLabel == null) {
        break missingId;
      }

      id = R.id.tv_patient_gender;
      TextView tvPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientGender == null) {
        break missingId;
      }

      id = R.id.tv_patient_history;
      TextView tvPatientHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientHistory == null) {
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

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_ticket;
      TextView tvPatientTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientTicket == null) {
        break missingId;
      }

      id = R.id.tv_patientage_month_label;
      TextView tvPatientageMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientageMonthLabel == null) {
        break missingId;
      }

      id = R.id.tv_projectinfo;
      TextView tvProjectinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectinfo == null) {
        break missingId;
      }

      id = R.id.tv_promtinfo;
      TextView tvPromtinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromtinfo == null) {
        break missingId;
      }

      id = R.id.tv_providercompany;
      TextView tvProvidercompany = ViewBindings.findChildViewById(rootView, id);
      if (tvProvidercompany == null) {
        break missingId;
      }

      id = R.id.tv_realPay_label;
      TextView tvRealPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_realpay;
      TextView tvRealpay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealpay == null) {
        break missingId;
      }

      id = R.id.tv_sampleinfo;
      TextView tvSampleinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleinfo == null) {
        break missingId;
      }

      id = R.id.tv_sampletime;
      TextView tvSampletime = ViewBindings.findChildViewById(rootView, id);
      if (tvSampletime == null) {
        break missingId;
      }

      id = R.id.tv_sampletime_keep;
      TextView tvSampletimeKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvSampletimeKeep == null) {
        break missingId;
      }

      id = R.id.tv_writemore;
      TextView tvWritemore = ViewBindings.findChildViewById(rootView, id);
      if (tvWritemore == null) {
        break missingId;
      }

      id = R.id.vBottomDivider;
      View vBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDivider == null) {
        break missingId;
      }

      id = R.id.windowDoctor;
      SelectPopView windowDoctor = ViewBindings.findChildViewById(rootView, id);
      if (windowDoctor == null) {
        break missingId;
      }

      // The last of the 74 lookups. Getting past this check means every required view was found
      // with a compatible class.
      id = R.id.windowPatient;
      SelectPopView windowPatient = ViewBindings.findChildViewById(rootView, id);
      if (windowPatient == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, so a wrong root class shows up only
      // after every ID has been found. The arguments follow the constructor's parameter order one
      // for one.
      return new Dr5ActivityBaseConfirmOrderBinding((FrameLayout) rootView, btGotoPay, btnMan,
          btnWoman, cbPrintReport, cbShowPhone, clBottomPay, discountContainer, divider,
          doctorContainer, edDepartment, edDoctorName, edPatientName, edPatientPhone,
          edPatientageMonth, edPatientageYear, expandSample, expandhospital, guideline2, ivClock,
          ivExpand, ivScan, llClock, llDepartment, llMainCode, llPatient, llPayButtonContainer,
          mainScancode, patientPanel, projectContainer, projectList, radioGroup, sampleContainer,
          sampleList, scrollview, toolbar, toopcontainer, tvCompany, tvCompany1, tvContainerMain,
          tvCouponPay, tvCouponPayLabel, tvDiscountPayClinic, tvDiscountPayClinicLabel,
          tvDiscountPaySpec, tvDiscountPaySpecLabel, tvDiscountPayTiming,
          tvDiscountPayTimingLabel, tvDiscountPayVip, tvDiscountPayVipLabel, tvDoctor, tvExchange,
          tvHospitalinfo, tvOtherOptions, tvPatientAge, tvPatientAgeLabel, tvPatientGender,
          tvPatientHistory, tvPatientInfo, tvPatientName, tvPatientPhone, tvPatientTicket,
          tvPatientageMonthLabel, tvProjectinfo, tvPromtinfo, tvProvidercompany, tvRealPayLabel,
          tvRealpay, tvSampleinfo, tvSampletime, tvSampletimeKeep, tvWritemore, vBottomDivider,
          windowDoctor, windowPatient);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns that
    // number into its package:type/entry name; for example, when the tv_company lookup fails, the
    // name ends in id/tv_company.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the resource name built above, so a
    // caller or a crash log can tell from getMessage which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
