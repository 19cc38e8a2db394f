package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sydatra.f_settle_account.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding for dr5_dialog_sampletime_select. bind checks all eight child views and throws on
 * the first one not found.
 */
public final class Dr5DialogSampletimeSelectBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final CheckBox cbSameTimeWithOrder;

  @l0_2
  public final LinearLayout llRootKeepsame;

  @l0_2
  public final TextView tvCancle;

  @l0_2
  public final TextView tvOk;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final WheelPicker wpDays;

  @l0_2
  public final WheelPicker wpHours;

  @l0_2
  public final WheelPicker wpMinutes;

  private Dr5DialogSampletimeSelectBinding(@l0_2 LinearLayout rootView,
      @l0_2 CheckBox cbSameTimeWithOrder, @l0_2 LinearLayout llRootKeepsame,
      @l0_2 TextView tvCancle, @l0_2 TextView tvOk, @l0_2 TextView tvTitle,
      @l0_2 WheelPicker wpDays, @l0_2 WheelPicker wpHours, @l0_2 WheelPicker wpMinutes) {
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

  @l0_2
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static Dr5DialogSampletimeSelectBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static Dr5DialogSampletimeSelectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Adding by hand after inflating with false keeps the returned root the LinearLayout; passing
    // true with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.dr5_dialog_sampletime_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static Dr5DialogSampletimeSelectBinding bind(@l0_2 View rootView) {
    int id;
    // Lookups follow field order; the first null breaks out, and id names that view in the
    // exception.
    missingId: {
      id = R.id_2.cbSameTimeWithOrder;
      CheckBox cbSameTimeWithOrder = (CheckBox) d_2.a(rootView, id);
      if (cbSameTimeWithOrder == null) {
        break missingId;
      }

      id = R.id_2.ll_root_keepsame;
      LinearLayout llRootKeepsame = (LinearLayout) d_2.a(rootView, id);
      if (llRootKeepsame == null) {
        break missingId;
      }

      // Ids mix camelCase (tvCancle, tvOk) and snake_case (tv_title); each must match the layout
      // exactly as spelled.
      id = R.id_2.tvCancle;
      TextView tvCancle = (TextView) d_2.a(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id_2.tvOk;
      TextView tvOk = (TextView) d_2.a(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id_2.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id_2.wp_days;
      WheelPicker wpDays = (WheelPicker) d_2.a(rootView, id);
      if (wpDays == null) {
        break missingId;
      }

      id = R.id_2.wp_hours;
      WheelPicker wpHours = (WheelPicker) d_2.a(rootView, id);
      if (wpHours == null) {
        break missingId;
      }

      id = R.id_2.wp_minutes;
      WheelPicker wpMinutes = (WheelPicker) d_2.a(rootView, id);
      if (wpMinutes == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root must be a LinearLayout or the cast
      // throws.
      return new Dr5DialogSampletimeSelectBinding((LinearLayout) rootView, cbSameTimeWithOrder,
          llRootKeepsame, tvCancle, tvOk, tvTitle, wpDays, wpHours, wpMinutes);
    }
    // Gives the resource name of the id that failed, not the number, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
