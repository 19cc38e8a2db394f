/*
 * Inflates the dr3_activity_report_detail layout and exposes twenty-one of its child views as
 * typed public fields: a RecyclerView, two Space views, a CommonToolBar, ten TextViews and seven
 * plain Views. Both inflate overloads end in bind, which can also be called on a tree inflated by
 * other code. bind resolves every id in a fixed order and stops at the first missing one, turning
 * it into a NullPointerException that names the resource, so a binding is never built with a field
 * left null. Nothing here sets text or listeners; callers do that through the fields.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr3ActivityReportDetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvCallPatient;

  @NonNull
  public final TextView tvClinicDoctor;

  @NonNull
  public final TextView tvClinicReportTitle;

  @NonNull
  public final TextView tvOrderProject;

  @NonNull
  public final TextView tvOrderProjectTitle;

  @NonNull
  public final TextView tvPatientInfo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvReadReport;

  @NonNull
  public final TextView tvReadReportTips;

  @NonNull
  public final TextView tvReportTips;

  /**
   * The seven fields typed as plain View start here; bind checks no subtype for them, so any
   * widget the layout declares under these ids is accepted.
   */
  @NonNull
  public final View vBottomBg;

  @NonNull
  public final View vCallPatient;

  @NonNull
  public final View vIconPhone;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vProjectBg;

  @NonNull
  public final View vReportBg;

  @NonNull
  public final View vTopBg;

  /**
   * Takes every view already resolved by bind. The argument order must match the call in bind,
   * because many parameters share the TextView or View type and the compiler would not catch a
   * swap.
   */
  private Dr3ActivityReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReportList, @NonNull Space space, @NonNull Space space2,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvCallPatient,
      @NonNull TextView tvClinicDoctor, @NonNull TextView tvClinicReportTitle,
      @NonNull TextView tvOrderProject, @NonNull TextView tvOrderProjectTitle,
      @NonNull TextView tvPatientInfo, @NonNull TextView tvPatientName,
      @NonNull TextView tvReadReport, @NonNull TextView tvReadReportTips,
      @NonNull TextView tvReportTips, @NonNull View vBottomBg, @NonNull View vCallPatient,
      @NonNull View vIconPhone, @NonNull View vLine, @NonNull View vProjectBg,
      @NonNull View vReportBg, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.rvReportList = rvReportList;
    this.space = space;
    this.space2 = space2;
    this.toolbar = toolbar;
    this.tvCallPatient = tvCallPatient;
    this.tvClinicDoctor = tvClinicDoctor;
    this.tvClinicReportTitle = tvClinicReportTitle;
    this.tvOrderProject = tvOrderProject;
    this.tvOrderProjectTitle = tvOrderProjectTitle;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientName = tvPatientName;
    this.tvReadReport = tvReadReport;
    this.tvReadReportTips = tvReadReportTips;
    this.tvReportTips = tvReportTips;
    this.vBottomBg = vBottomBg;
    this.vCallPatient = vCallPatient;
    this.vIconPhone = vIconPhone;
    this.vLine = vLine;
    this.vProjectBg = vProjectBg;
    this.vReportBg = vReportBg;
    this.vTopBg = vTopBg;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to the next step so that bind
    // always receives the layout root itself, since inflating with attachToRoot true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.dr3_activity_report_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3ActivityReportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup writes id before searching, so when a search returns null the labelled break
      // leaves id holding exactly the view that failed. If rv_report_list is missing, the error
      // names that id and no later view is looked up.
      id = R.id.rv_report_list;
      // findChildViewById returns a generic type, so a view of the wrong class under this id fails
      // at this assignment with ClassCastException rather than reaching the null check.
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // The toolbar id is searched only under this root, so the same id used in other layouts does
      // not interfere.
      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_call_patient;
      TextView tvCallPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPatient == null) {
        break missingId;
      }

      id = R.id.tv_clinic_doctor;
      TextView tvClinicDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicDoctor == null) {
        break missingId;
      }

      id = R.id.tv_clinic_report_title;
      TextView tvClinicReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_project;
      TextView tvOrderProject = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProject == null) {
        break missingId;
      }

      id = R.id.tv_order_project_title;
      TextView tvOrderProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProjectTitle == null) {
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

      id = R.id.tv_read_report;
      TextView tvReadReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReadReport == null) {
        break missingId;
      }

      id = R.id.tv_read_report_tips;
      TextView tvReadReportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadReportTips == null) {
        break missingId;
      }

      id = R.id.tv_report_tips;
      TextView tvReportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTips == null) {
        break missingId;
      }

      // From here on the lookups are typed as plain View, so they can fail only on absence, never
      // on class.
      id = R.id.v_bottom_bg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.v_call_patient;
      View vCallPatient = ViewBindings.findChildViewById(rootView, id);
      if (vCallPatient == null) {
        break missingId;
      }

      id = R.id.v_icon_phone;
      View vIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (vIconPhone == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_project_bg;
      View vProjectBg = ViewBindings.findChildViewById(rootView, id);
      if (vProjectBg == null) {
        break missingId;
      }

      id = R.id.v_report_bg;
      View vReportBg = ViewBindings.findChildViewById(rootView, id);
      if (vReportBg == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new Dr3ActivityReportDetailBinding((ConstraintLayout) rootView, rvReportList, space,
          space2, toolbar, tvCallPatient, tvClinicDoctor, tvClinicReportTitle, tvOrderProject,
          tvOrderProjectTitle, tvPatientInfo, tvPatientName, tvReadReport, tvReadReportTips,
          tvReportTips, vBottomBg, vCallPatient, vIconPhone, vLine, vProjectBg, vReportBg, vTopBg);
    }
    // getResourceName gives the full package, type and entry name of the failing id, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
