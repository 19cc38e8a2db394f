/*
 * Binds the dr5_adapter_pay_discount layout to three TextViews (tvLabel, tvPrefixx and tvValue)
 * under a LinearLayout root. inflate loads the layout and passes its root to bind. bind resolves
 * the three children by id in that order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5AdapterPayDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * A third TextView next to the label and value pair used by the common item layouts. Its id is
   * spelled with a double x.
   */
  @NonNull
  public final TextView tvPrefixx;

  @NonNull
  public final TextView tvValue;

  private Dr5AdapterPayDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvPrefixx, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPrefixx = tvPrefixx;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterPayDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterPayDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dr5_adapter_pay_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterPayDiscountBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // id is set before each lookup. If tvPrefixx and tvValue are both missing, the break at
    // tvPrefixx means only that id is named.
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPrefixx;
      TextView tvPrefixx = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixx == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new Dr5AdapterPayDiscountBinding((LinearLayout) rootView, tvLabel, tvPrefixx,
          tvValue);
    }
    // getResourceName gives the package-qualified name; a missing tvValue, for example, gives a
    // message ending in id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
