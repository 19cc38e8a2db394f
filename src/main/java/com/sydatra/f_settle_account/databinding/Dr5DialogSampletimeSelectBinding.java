/*
 * Binds the dialog layout dr5_dialog_sampletime_select: a LinearLayout root holding a CheckBox, a
 * LinearLayout, three TextViews and three WheelPicker wheels. inflate always ends in bind, which
 * resolves all eight children in order and throws if any one is absent. Once an instance exists,
 * every public field is therefore non-null and final.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sydatra.f_settle_account.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5DialogSampletimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSameTimeWithOrder;

  @NonNull
  public final LinearLayout llRootKeepsame;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three WheelPicker fields are independent views, and this binding keeps no link between
   * them. Any combined day, hour and minute value has to be put together by the caller.
   */
  @NonNull
  public final WheelPicker wpDays;

  @NonNull
  public final WheelPicker wpHours;

  @NonNull
  public final WheelPicker wpMinutes;

  private Dr5DialogSampletimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSameTimeWithOrder, @NonNull LinearLayout llRootKeepsame,
      @NonNull TextView tvCancle, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WheelPicker wpDays, @NonNull WheelPicker wpHours, @NonNull WheelPicker wpMinutes) {
    this.rootView = rootView;
    this.cbSameTimeWithOrder = cbSameTimeWithOrder;
    this.llRootKeepsame = llRootKeepsame;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wpDays = wpDays;
    this.wpHours = wpHours;
    this.wpMinutes = wpMinutes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5DialogSampletimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. attachToParent true with a null
   * parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static Dr5DialogSampletimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind later
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dr5_dialog_sampletime_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5DialogSampletimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      // The IDs mix camelCase (cbSameTimeWithOrder, tvCancle, tvOk) and snake_case
      // (ll_root_keepsame, wp_days). Each lookup must match the layout's exact spelling.
      id = R.id.cbSameTimeWithOrder;
      CheckBox cbSameTimeWithOrder = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSameTimeWithOrder == null) {
        break missingId;
      }

      id = R.id.ll_root_keepsame;
      LinearLayout llRootKeepsame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRootKeepsame == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wp_days;
      WheelPicker wpDays = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wpDays == null) {
        break missingId;
      }

      id = R.id.wp_hours;
      WheelPicker wpHours = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wpHours == null) {
        break missingId;
      }

      id = R.id.wp_minutes;
      WheelPicker wpMinutes = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wpMinutes == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the cast of the root to LinearLayout comes
      // after the child checks.
      return new Dr5DialogSampletimeSelectBinding((LinearLayout) rootView, cbSameTimeWithOrder,
          llRootKeepsame, tvCancle, tvOk, tvTitle, wpDays, wpHours, wpMinutes);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/wp_hours, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
