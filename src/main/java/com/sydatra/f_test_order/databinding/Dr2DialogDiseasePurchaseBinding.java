/*
 * Binds fifteen required views of layout dr2_dialog_disease_purchase, whose root is a
 * RelativeLayout, to public final fields. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an existing tree straight to bind. bind resolves each id in declaration
 * order, and only when all fifteen are found does it build the instance through the private
 * constructor. Otherwise the id variable, left at the last id tried, is turned into a resource
 * name for the NullPointerException. The instance holds only references to views and adds no state
 * of its own.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each public field points into the view tree under rootView, so the fields stay valid only as
 * long as that tree is in use.
 */
public final class Dr2DialogDiseasePurchaseBinding implements ViewBinding {
  /**
   * The root type differs from the activity bindings, and getRoot returns it as RelativeLayout for
   * callers that need its layout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ConstraintLayout clSure;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as the library's NoScrollGridView. A view with this id but of another class makes the
   * assignment in bind throw ClassCastException.
   */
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

  /**
   * Declared as plain View, so any widget class carrying id vLine satisfies the lookup.
   */
  @NonNull
  public final View vLine;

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

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which avoids a cast at call
   * sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params for the dialog root, and the
   * view is returned detached.
   */
  @NonNull
  public static Dr2DialogDiseasePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2DialogDiseasePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps parent-specific layout params without
    // adding the view. The add happens below only when attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dr2_dialog_disease_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2DialogDiseasePurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Code after each break skips the remaining lookups and the return, and jumps straight to the
    // message code after the block.
    missingId: {
      id = R.id.cl_product_info;
      // findChildViewById is generic, so the cast to ConstraintLayout happens on assignment. A
      // wrong widget type therefore fails here, not later.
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

      // If the first seven lookups succeed and shopping_cart_layout is absent, the break leaves id
      // at R.id.shopping_cart_layout, and the exception names it. The eight lookups after it never
      // run.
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

      // The id constant is spelled vLine as written in the layout, unlike the underscore ids
      // above.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all fifteen lookups, so a root of another type is
      // reported by ClassCastException, not by the missing-view message.
      return new Dr2DialogDiseasePurchaseBinding((RelativeLayout) rootView, clProductInfo, clSure,
          clTitle, gvTestLab, ivClose, ivSymptomPerformance, rvRelativeTest, shoppingCartLayout,
          tvDiseaseName, tvDiseaseOtherName, tvSure, tvSymptomPerformance, tvTestLabTitle,
          tvTotalItem, vLine);
    }
    // getResourceName gives the full name, with package, type and entry, of the id that failed.
    // concat then appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
