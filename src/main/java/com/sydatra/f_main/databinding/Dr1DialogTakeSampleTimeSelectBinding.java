/*
 * Gives typed access to the views of the dr1_dialog_take_sample_time_select layout, which has a
 * LinearLayout root, three TextView children and two WheelPicker children. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each child by ID and only then calls
 * the private constructor; callers may also call bind directly on a view tree that is already
 * inflated. Every field is final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.sydatra.f_main.R;

public final class Dr1DialogTakeSampleTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker wpHours;

  @NonNull
  public final WheelPicker wpMinutes;

  /**
   * Only bind calls this constructor, and only after it has found every child, so none of the
   * public fields is ever null.
   */
  private Dr1DialogTakeSampleTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancle, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull WheelPicker wpHours, @NonNull WheelPicker wpMinutes) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.wpHours = wpHours;
    this.wpMinutes = wpMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1DialogTakeSampleTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1DialogTakeSampleTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view, and attaching is done by addView below.
    // Passing parent still lets the inflater build layout params for the root from that parent.
    View root = inflater.inflate(R.layout.dr1_dialog_take_sample_time_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1DialogTakeSampleTimeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wp_hours;
      WheelPicker wpHours = ViewBindings.findChildViewById(rootView, id);
      if (wpHours == null) {
        break missingId;
      }

      id = R.id.wp_minutes;
      WheelPicker wpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wpMinutes == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new Dr1DialogTakeSampleTimeSelectBinding((LinearLayout) rootView, tvCancle, tvOk,
          tvTitle, wpHours, wpMinutes);
    }
    // id still holds the last ID tried. For example, if tv_title and wp_hours are both absent,
    // tv_title is checked first, so the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
