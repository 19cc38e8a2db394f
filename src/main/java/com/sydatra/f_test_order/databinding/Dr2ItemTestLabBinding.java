/*
 * Binds the dr2_item_test_lab layout, a LinearLayout root that contains a ConstraintLayout
 * cl_test_lab along with a select icon and lab-name and price texts. inflate builds the tree from
 * the layout and delegates to bind, which looks up the four children in order and returns a
 * binding only when all of them are found. Unlike the root, clTestLab is a child found by id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemTestLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTestLab;

  @NonNull
  public final ImageView ivSelectLab;

  @NonNull
  public final TextView tvLabName;

  @NonNull
  public final TextView tvPrice;

  private Dr2ItemTestLabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTestLab, @NonNull ImageView ivSelectLab,
      @NonNull TextView tvLabName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clTestLab = clTestLab;
    this.ivSelectLab = ivSelectLab;
    this.tvLabName = tvLabName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemTestLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemTestLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dr2_item_test_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemTestLabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_select_lab is
    // absent, id is left as R.id.iv_select_lab and tv_lab_name and tv_price are never checked.
    missingId: {
      id = R.id.cl_test_lab;
      ConstraintLayout clTestLab = ViewBindings.findChildViewById(rootView, id);
      if (clTestLab == null) {
        break missingId;
      }

      id = R.id.iv_select_lab;
      ImageView ivSelectLab = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectLab == null) {
        break missingId;
      }

      id = R.id.tv_lab_name;
      TextView tvLabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new Dr2ItemTestLabBinding((LinearLayout) rootView, clTestLab, ivSelectLab, tvLabName,
          tvPrice);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
