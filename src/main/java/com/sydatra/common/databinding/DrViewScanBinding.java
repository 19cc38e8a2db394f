/*
 * Binds the dr_view_scan layout: a LinearLayout root holding a code entry field, a save label and
 * two icon views. bind resolves the four children in a fixed order, edt_scan_code, tv_save,
 * v_icon_choose, v_scan_icon, and aborts on the first one missing, naming it in the exception.
 * llScanView is the root itself, so it and getRoot return one object.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrViewScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtScanCode;

  @NonNull
  public final LinearLayout llScanView;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as plain View, so any widget type with this id in the layout is accepted.
   */
  @NonNull
  public final View vIconChoose;

  @NonNull
  public final View vScanIcon;

  private DrViewScanBinding(@NonNull LinearLayout rootView, @NonNull EditText edtScanCode,
      @NonNull LinearLayout llScanView, @NonNull TextView tvSave, @NonNull View vIconChoose,
      @NonNull View vScanIcon) {
    this.rootView = rootView;
    this.edtScanCode = edtScanCode;
    this.llScanView = llScanView;
    this.tvSave = tvSave;
    this.vIconChoose = vIconChoose;
    this.vScanIcon = vScanIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrViewScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dr_view_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrViewScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_scan_code;
      EditText edtScanCode = ViewBindings.findChildViewById(rootView, id);
      if (edtScanCode == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, since the child search skips the root; the cast runs only
      // after edt_scan_code is found.
      LinearLayout llScanView = (LinearLayout) rootView;

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_icon_choose;
      View vIconChoose = ViewBindings.findChildViewById(rootView, id);
      if (vIconChoose == null) {
        break missingId;
      }

      id = R.id.v_scan_icon;
      View vScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (vScanIcon == null) {
        break missingId;
      }

      return new DrViewScanBinding((LinearLayout) rootView, edtScanCode, llScanView, tvSave,
          vIconChoose, vScanIcon);
    }
    // For example, with tv_save missing, id was last set to R.id.tv_save, the two icon lookups
    // never run, and the message names tv_save's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
