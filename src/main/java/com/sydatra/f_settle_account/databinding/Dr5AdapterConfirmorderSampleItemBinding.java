/*
 * Gives typed access to twelve required children of the dr5_adapter_confirmorder_sample_item
 * layout under a LinearLayout root. These include a Guideline, a ScanView, two containers and
 * several TextViews for name, number, volume, project detail and temperature tags. inflate loads
 * the layout and passes its root to bind. bind looks up the children by id in a fixed order and
 * either builds the holder through the private constructor or throws a NullPointerException naming
 * the first id it could not find. Every field is final and non-null once a holder exists, so
 * callers can use any of them without checks.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.ScanView;
import com.sydatra.f_settle_account.R;

public final class Dr5AdapterConfirmorderSampleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound like every other child, so a layout without guideline4 makes bind fail even though the
   * code here only stores the reference.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final LinearLayout llTagsTemp;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView sampleName;

  @NonNull
  public final TextView sampleNum;

  @NonNull
  public final TextView sampleVolum;

  /**
   * ScanView is a project widget. The view found under the scancode id is assigned to that type,
   * so a different type in the layout throws ClassCastException in bind.
   */
  @NonNull
  public final ScanView scancode;

  @NonNull
  public final TextView tvSampleProjectDetail;

  @NonNull
  public final TextView tvTagTemperatureCode;

  @NonNull
  public final TextView tvTagTemperatureFrozen;

  @NonNull
  public final TextView tvTagTemperatureNormal;

  /**
   * The constructor is private and only stores references, so every holder comes from bind with
   * all twelve views already resolved.
   */
  private Dr5AdapterConfirmorderSampleItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline4, @NonNull ImageView ivSample,
      @NonNull LinearLayout llTagsTemp, @NonNull LinearLayout llTop, @NonNull TextView sampleName,
      @NonNull TextView sampleNum, @NonNull TextView sampleVolum, @NonNull ScanView scancode,
      @NonNull TextView tvSampleProjectDetail, @NonNull TextView tvTagTemperatureCode,
      @NonNull TextView tvTagTemperatureFrozen, @NonNull TextView tvTagTemperatureNormal) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivSample = ivSample;
    this.llTagsTemp = llTagsTemp;
    this.llTop = llTop;
    this.sampleName = sampleName;
    this.sampleNum = sampleNum;
    this.sampleVolum = sampleVolum;
    this.scancode = scancode;
    this.tvSampleProjectDetail = tvSampleProjectDetail;
    this.tvTagTemperatureCode = tvTagTemperatureCode;
    this.tvTagTemperatureFrozen = tvTagTemperatureFrozen;
    this.tvTagTemperatureNormal = tvTagTemperatureNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterConfirmorderSampleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterConfirmorderSampleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dr5_adapter_confirmorder_sample_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterConfirmorderSampleItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // id is overwritten before each lookup, so the order decides what is reported. If both
    // sampleNum and scancode are missing, the break happens at sampleNum, and scancode is never
    // searched.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.ll_tags_temp;
      LinearLayout llTagsTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTagsTemp == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sampleName;
      TextView sampleName = ViewBindings.findChildViewById(rootView, id);
      if (sampleName == null) {
        break missingId;
      }

      id = R.id.sampleNum;
      TextView sampleNum = ViewBindings.findChildViewById(rootView, id);
      if (sampleNum == null) {
        break missingId;
      }

      id = R.id.sampleVolum;
      TextView sampleVolum = ViewBindings.findChildViewById(rootView, id);
      if (sampleVolum == null) {
        break missingId;
      }

      id = R.id.scancode;
      ScanView scancode = ViewBindings.findChildViewById(rootView, id);
      if (scancode == null) {
        break missingId;
      }

      id = R.id.tv_sampleProjectDetail;
      TextView tvSampleProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleProjectDetail == null) {
        break missingId;
      }

      id = R.id.tv_tag_temperature_code;
      TextView tvTagTemperatureCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemperatureCode == null) {
        break missingId;
      }

      // This id keeps a capital F, unlike its neighbours, and the layout's id must match that
      // exact spelling.
      id = R.id.tv_tag_temperature_Frozen;
      TextView tvTagTemperatureFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemperatureFrozen == null) {
        break missingId;
      }

      id = R.id.tv_tag_temperature_normal;
      TextView tvTagTemperatureNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTemperatureNormal == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a non-LinearLayout root is
      // reported as ClassCastException, not as a missing view.
      return new Dr5AdapterConfirmorderSampleItemBinding((LinearLayout) rootView, guideline4,
          ivSample, llTagsTemp, llTop, sampleName, sampleNum, sampleVolum, scancode,
          tvSampleProjectDetail, tvTagTemperatureCode, tvTagTemperatureFrozen,
          tvTagTemperatureNormal);
    }
    // getResourceName turns the int id back into its package-qualified name. For example, a
    // missing iv_sample yields a message ending in id/iv_sample.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
