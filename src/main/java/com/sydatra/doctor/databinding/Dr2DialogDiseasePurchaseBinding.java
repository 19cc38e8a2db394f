/*
 * Holds the views of the dr2_dialog_disease_purchase layout in typed final fields, so callers skip
 * repeated findViewById lookups. Both inflate overloads lead to bind(), which looks up every child
 * under the root and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing resource. The root must be a RelativeLayout
 * because bind() casts it, and the private constructor sets every field once.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.doctor.R;
import com.sydatra.libwidget.view.NoScrollGridView;

public final class Dr2DialogDiseasePurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); this is the view a caller attaches or shows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ConstraintLayout clSure;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final NoScrollGridView gvTestLab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSymptomPerformance;

  @NonNull
  public final RecyclerView rvRelativeTest;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDiseaseOtherName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSymptomPerformance;

  @NonNull
  public final TextView tvTestLabTitle;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind(), after every lookup has returned a non-null
   * view.
   */
  private Dr2DialogDiseasePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clProductInfo, @NonNull ConstraintLayout clSure,
      @NonNull ConstraintLayout clTitle, @NonNull NoScrollGridView gvTestLab,
      @NonNull ImageView ivClose, @NonNull ImageView ivSymptomPerformance,
      @NonNull RecyclerView rvRelativeTest, @NonNull LinearLayout shoppingCartLayout,
      @NonNull TextView tvDiseaseName, @NonNull TextView tvDiseaseOtherName,
      @NonNull TextView tvSure, @NonNull TextView tvSymptomPerformance,
      @NonNull TextView tvTestLabTitle, @NonNull TextView tvTotalItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.clProductInfo = clProductInfo;
    this.clSure = clSure;
    this.clTitle = clTitle;
    this.gvTestLab = gvTestLab;
    this.ivClose = ivClose;
    this.ivSymptomPerformance = ivSymptomPerformance;
    this.rvRelativeTest = rvRelativeTest;
    this.shoppingCartLayout = shoppingCartLayout;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDiseaseOtherName = tvDiseaseOtherName;
    this.tvSure = tvSure;
    this.tvSymptomPerformance = tvSymptomPerformance;
    this.tvTestLabTitle = tvTestLabTitle;
    this.tvTotalItem = tvTotalItem;
    this.vLine = vLine;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2DialogDiseasePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2DialogDiseasePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards, while parent
    // still supplies layout params during inflation. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dr2_dialog_disease_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attachment, so a missing child is reported only after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static Dr2DialogDiseasePurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID that failed;
    // only a complete set of lookups reaches the return inside it.
    missingId: {
      id = R.id.cl_product_info;
      // findChildViewById searches the root's descendants, not the root view itself.
      ConstraintLayout clProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProductInfo == null) {
        break missingId;
      }

      id = R.id.cl_sure;
      ConstraintLayout clSure = ViewBindings.findChildViewById(rootView, id);
      if (clSure == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.gv_test_lab;
      NoScrollGridView gvTestLab = ViewBindings.findChildViewById(rootView, id);
      if (gvTestLab == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_symptom_performance;
      ImageView ivSymptomPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivSymptomPerformance == null) {
        break missingId;
      }

      id = R.id.rv_relative_test;
      RecyclerView rvRelativeTest = ViewBindings.findChildViewById(rootView, id);
      if (rvRelativeTest == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_disease_other_name;
      TextView tvDiseaseOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseOtherName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_symptom_performance;
      TextView tvSymptomPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomPerformance == null) {
        break missingId;
      }

      id = R.id.tv_test_lab_title;
      TextView tvTestLabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestLabTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new Dr2DialogDiseasePurchaseBinding((RelativeLayout) rootView, clProductInfo, clSure,
          clTitle, gvTestLab, ivClose, ivSymptomPerformance, rvRelativeTest, shoppingCartLayout,
          tvDiseaseName, tvDiseaseOtherName, tvSure, tvSymptomPerformance, tvTestLabTitle,
          tvTotalItem, vLine);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
