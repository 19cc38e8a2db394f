/*
 * Ties the views of the layout dr5_activity_edit_patient to typed, final fields, so callers can
 * reach them without doing their own lookups. Either inflate overload produces the layout and
 * hands its root to bind. bind finds each required child by id in a fixed order and builds the
 * object only when every lookup succeeds. The first id that finds nothing ends the lookups and
 * becomes a NullPointerException naming that resource, so a half-filled instance is never
 * returned. The root itself must be a KeyboardLinearLayout and is stored twice, as rootView and as
 * yaocaigouConfirmOrderPage.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.sydatra.base.widgets.keyboard.KeyboardLinearLayout;
import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. The fields never change after construction.
 */
public final class Dr5ActivityEditPatientBinding implements ViewBinding {
  /**
   * Holds the view that getRoot returns. bind fills it with the given root after casting it to
   * KeyboardLinearLayout, the same object it also puts in yaocaigouConfirmOrderPage.
   */
  @NonNull
  private final KeyboardLinearLayout rootView;

  @NonNull
  public final RadioButton btnMan;

  @NonNull
  public final RadioButton btnWoman;

  @NonNull
  public final EditText edDiagnose;

  @NonNull
  public final EditText edHistory;

  @NonNull
  public final EditText edIdno;

  @NonNull
  public final EditText edMainrequire;

  @NonNull
  public final EditText edPatientName;

  @NonNull
  public final EditText edPatientPhone;

  @NonNull
  public final EditText edPatientageMonth;

  @NonNull
  public final EditText edPatientageYear;

  @NonNull
  public final EditText edTvHospitalno;

  @NonNull
  public final LinearLayoutCompat llPayButtonContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final EditText tBedno;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBedno;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final AppCompatCheckedTextView tvExchange;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHospitalno;

  @NonNull
  public final TextView tvIdno;

  @NonNull
  public final TextView tvMainrequire;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientAgeLabel;

  @NonNull
  public final TextView tvPatientGender;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvPatientageMonthLabel;

  @NonNull
  public final TextView tvSave;

  /**
   * Not looked up as a child. bind casts the root view itself into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final KeyboardLinearLayout yaocaigouConfirmOrderPage;

  /**
   * Stores the views that bind already found, one for one. It does no lookup or null check of its
   * own, which is why bind must check every argument first.
   */
  private Dr5ActivityEditPatientBinding(@NonNull KeyboardLinearLayout rootView,
      @NonNull RadioButton btnMan, @NonNull RadioButton btnWoman, @NonNull EditText edDiagnose,
      @NonNull EditText edHistory, @NonNull EditText edIdno, @NonNull EditText edMainrequire,
      @NonNull EditText edPatientName, @NonNull EditText edPatientPhone,
      @NonNull EditText edPatientageMonth, @NonNull EditText edPatientageYear,
      @NonNull EditText edTvHospitalno, @NonNull LinearLayoutCompat llPayButtonContainer,
      @NonNull RadioGroup radioGroup, @NonNull NestedScrollView scrollview, @NonNull EditText tBedno,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvBedno, @NonNull TextView tvDiagnose,
      @NonNull AppCompatCheckedTextView tvExchange, @NonNull TextView tvHistory,
      @NonNull TextView tvHospitalno, @NonNull TextView tvIdno, @NonNull TextView tvMainrequire,
      @NonNull TextView tvPatientAge, @NonNull TextView tvPatientAgeLabel,
      @NonNull TextView tvPatientGender, @NonNull TextView tvPatientName,
      @NonNull TextView tvPatientPhone, @NonNull TextView tvPatientageMonthLabel,
      @NonNull TextView tvSave, @NonNull KeyboardLinearLayout yaocaigouConfirmOrderPage) {
    this.rootView = rootView;
    this.btnMan = btnMan;
    this.btnWoman = btnWoman;
    this.edDiagnose = edDiagnose;
    this.edHistory = edHistory;
    this.edIdno = edIdno;
    this.edMainrequire = edMainrequire;
    this.edPatientName = edPatientName;
    this.edPatientPhone = edPatientPhone;
    this.edPatientageMonth = edPatientageMonth;
    this.edPatientageYear = edPatientageYear;
    this.edTvHospitalno = edTvHospitalno;
    this.llPayButtonContainer = llPayButtonContainer;
    this.radioGroup = radioGroup;
    this.scrollview = scrollview;
    this.tBedno = tBedno;
    this.toolbar = toolbar;
    this.tvBedno = tvBedno;
    this.tvDiagnose = tvDiagnose;
    this.tvExchange = tvExchange;
    this.tvHistory = tvHistory;
    this.tvHospitalno = tvHospitalno;
    this.tvIdno = tvIdno;
    this.tvMainrequire = tvMainrequire;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientAgeLabel = tvPatientAgeLabel;
    this.tvPatientGender = tvPatientGender;
    this.tvPatientName = tvPatientName;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPatientageMonthLabel = tvPatientageMonthLabel;
    this.tvSave = tvSave;
    this.yaocaigouConfirmOrderPage = yaocaigouConfirmOrderPage;
  }

  /**
   * Returns the root that was passed to bind. This is the view a caller hands to setContentView or
   * adds to a parent.
   */
  @Override
  @NonNull
  public KeyboardLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent. It
   * is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static Dr5ActivityEditPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static Dr5ActivityEditPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params that fit parent
    // without attaching the view. The returned value is then the layout's own root, not the
    // parent, and any attachment happens on the next lines.
    View root = inflater.inflate(R.layout.dr5_activity_edit_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception comes after the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a view whose subtree holds the required ids and whose own type is
   * KeyboardLinearLayout. A root of another type passes the lookups and then fails with a
   * ClassCastException at the cast below.
   */
  @NonNull
  public static Dr5ActivityEditPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block lets one break leave from any of the lookups. Falling out of it reaches
    // the exception below, while success returns from inside it.
    missingId: {
      id = R.id.btnMan;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them carries the id. Each following check tests for that null.
      RadioButton btnMan = ViewBindings.findChildViewById(rootView, id);
      if (btnMan == null) {
        break missingId;
      }

      id = R.id.btnWoman;
      RadioButton btnWoman = ViewBindings.findChildViewById(rootView, id);
      if (btnWoman == null) {
        break missingId;
      }

      // Example of the order: if btnMan and btnWoman are found but ed_diagnose is not, id still
      // holds R.id.ed_diagnose when the break runs, and the exception message names that resource.
      id = R.id.ed_diagnose;
      EditText edDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (edDiagnose == null) {
        break missingId;
      }

      id = R.id.ed_history;
      EditText edHistory = ViewBindings.findChildViewById(rootView, id);
      if (edHistory == null) {
        break missingId;
      }

      id = R.id.ed_idno;
      EditText edIdno = ViewBindings.findChildViewById(rootView, id);
      if (edIdno == null) {
        break missingId;
      }

      id = R.id.ed_mainrequire;
      EditText edMainrequire = ViewBindings.findChildViewById(rootView, id);
      if (edMainrequire == null) {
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

      id = R.id.ed_tv_hospitalno;
      EditText edTvHospitalno = ViewBindings.findChildViewById(rootView, id);
      if (edTvHospitalno == null) {
        break missingId;
      }

      id = R.id.ll_pay_button_container;
      LinearLayoutCompat llPayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayButtonContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.t_bedno;
      EditText tBedno = ViewBindings.findChildViewById(rootView, id);
      if (tBedno == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bedno;
      TextView tvBedno = ViewBindings.findChildViewById(rootView, id);
      if (tvBedno == null) {
        break missingId;
      }

      id = R.id.tv_diagnose;
      TextView tvDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnose == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatCheckedTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hospitalno;
      TextView tvHospitalno = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalno == null) {
        break missingId;
      }

      id = R.id.tv_idno;
      TextView tvIdno = ViewBindings.findChildViewById(rootView, id);
      if (tvIdno == null) {
        break missingId;
      }

      id = R.id.tv_mainrequire;
      TextView tvMainrequire = ViewBindings.findChildViewById(rootView, id);
      if (tvMainrequire == null) {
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

      id = R.id.tv_patientage_month_label;
      TextView tvPatientageMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientageMonthLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this cast and the one in the constructor call
      // apply to the same object.
      KeyboardLinearLayout yaocaigouConfirmOrderPage = (KeyboardLinearLayout) rootView;

      // Reached only when every lookup above returned a view, so the constructor receives no null
      // argument.
      return new Dr5ActivityEditPatientBinding((KeyboardLinearLayout) rootView, btnMan, btnWoman,
          edDiagnose, edHistory, edIdno, edMainrequire, edPatientName, edPatientPhone,
          edPatientageMonth, edPatientageYear, edTvHospitalno, llPayButtonContainer, radioGroup,
          scrollview, tBedno, toolbar, tvBedno, tvDiagnose, tvExchange, tvHistory, tvHospitalno,
          tvIdno, tvMainrequire, tvPatientAge, tvPatientAgeLabel, tvPatientGender, tvPatientName,
          tvPatientPhone, tvPatientageMonthLabel, tvSave, yaocaigouConfirmOrderPage);
    }
    // Turns the numeric id left by the break into its resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
