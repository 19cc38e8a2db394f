/*
 * Gives typed, non-null access to the views of the disease detail layout, with one public final
 * field for each required child plus the root. Either inflate method builds the tree from
 * R.layout.dr2_activity_disease_detail and hands the root to bind. bind resolves each id in a
 * fixed order and throws a NullPointerException naming the first id with no matching view, so a
 * partly bound instance is never returned. rootLayout and getRoot share one object, and nothing in
 * the class changes after construction.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ActivityDiseaseDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind passes the same object in as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShoppingCart;

  @NonNull
  public final NoScrollGridView gvTestLab;

  @NonNull
  public final ImageView ivShoppingCartPeople;

  @NonNull
  public final ImageView ivTitlePicture;

  /**
   * Filled by casting the root, not by an id lookup, so it can never differ from getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvIntroductionList;

  @NonNull
  public final RecyclerView rvRelativeTest;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final TagLayout tlSymptomPerformanceList;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvDiseaseOtherName;

  @NonNull
  public final TextView tvProductIntroductionTitle;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRelativeTestTitle;

  @NonNull
  public final TextView tvShoppingCount;

  @NonNull
  public final TextView tvShoppingMoney;

  @NonNull
  public final TextView tvSymptomPerformanceTitle;

  @NonNull
  public final TextView tvTestLabTitle;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Typed as plain View, so any view class under v_gray is accepted and this field can never cause
   * a cast failure.
   */
  @NonNull
  public final View vGray;

  /**
   * Private and only called by bind, which has already checked every argument for null; the
   * constructor just stores them.
   */
  private Dr2ActivityDiseaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShoppingCart, @NonNull NoScrollGridView gvTestLab,
      @NonNull ImageView ivShoppingCartPeople, @NonNull ImageView ivTitlePicture,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvIntroductionList,
      @NonNull RecyclerView rvRelativeTest, @NonNull LinearLayout shoppingCartLayout,
      @NonNull TagLayout tlSymptomPerformanceList, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvDiseaseName, @NonNull TextView tvDiseaseOtherName,
      @NonNull TextView tvProductIntroductionTitle, @NonNull TextView tvPurchase,
      @NonNull TextView tvRelativeTestTitle, @NonNull TextView tvShoppingCount,
      @NonNull TextView tvShoppingMoney, @NonNull TextView tvSymptomPerformanceTitle,
      @NonNull TextView tvTestLabTitle, @NonNull TextView tvTotalItem, @NonNull View vGray) {
    this.rootView = rootView;
    this.clShoppingCart = clShoppingCart;
    this.gvTestLab = gvTestLab;
    this.ivShoppingCartPeople = ivShoppingCartPeople;
    this.ivTitlePicture = ivTitlePicture;
    this.rootLayout = rootLayout;
    this.rvIntroductionList = rvIntroductionList;
    this.rvRelativeTest = rvRelativeTest;
    this.shoppingCartLayout = shoppingCartLayout;
    this.tlSymptomPerformanceList = tlSymptomPerformanceList;
    this.toolbar = toolbar;
    this.tvDiseaseName = tvDiseaseName;
    this.tvDiseaseOtherName = tvDiseaseOtherName;
    this.tvProductIntroductionTitle = tvProductIntroductionTitle;
    this.tvPurchase = tvPurchase;
    this.tvRelativeTestTitle = tvRelativeTestTitle;
    this.tvShoppingCount = tvShoppingCount;
    this.tvShoppingMoney = tvShoppingMoney;
    this.tvSymptomPerformanceTitle = tvSymptomPerformanceTitle;
    this.tvTestLabTitle = tvTestLabTitle;
    this.tvTotalItem = tvTotalItem;
    this.vGray = vGray;
  }

  /**
   * Returns the root handed to bind, with no lookup and no copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching; the parent, if any, only supplies
    // layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dr2_activity_disease_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; the root
    // is added before bind, so it remains in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break lands on the throw with id still holding the last id tried, so when several views
    // are missing only the earliest one in this order, starting with cl_shopping_cart, is named.
    missingId: {
      id = R.id.cl_shopping_cart;
      ConstraintLayout clShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingCart == null) {
        break missingId;
      }

      id = R.id.gv_test_lab;
      // The cast to NoScrollGridView happens at this assignment, so a view with this id but an
      // unrelated class throws ClassCastException rather than the missing-view message; TagLayout
      // and the other typed lookups behave the same way.
      NoScrollGridView gvTestLab = ViewBindings.findChildViewById(rootView, id);
      if (gvTestLab == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart_people;
      ImageView ivShoppingCartPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCartPeople == null) {
        break missingId;
      }

      id = R.id.iv_title_picture;
      ImageView ivTitlePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePicture == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if later ids are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_introduction_list;
      RecyclerView rvIntroductionList = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroductionList == null) {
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

      id = R.id.tl_symptom_performance_list;
      TagLayout tlSymptomPerformanceList = ViewBindings.findChildViewById(rootView, id);
      if (tlSymptomPerformanceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_product_introduction_title;
      TextView tvProductIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_relative_test_title;
      TextView tvRelativeTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_shopping_count;
      TextView tvShoppingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCount == null) {
        break missingId;
      }

      id = R.id.tv_shopping_money;
      TextView tvShoppingMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingMoney == null) {
        break missingId;
      }

      id = R.id.tv_symptom_performance_title;
      TextView tvSymptomPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomPerformanceTitle == null) {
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

      id = R.id.v_gray;
      // Only its presence is checked; as a plain View it is never narrowed, so any widget under
      // this id satisfies the lookup.
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      // Reached only when all 20 lookups found their views; the root is passed both as rootView
      // and as rootLayout.
      return new Dr2ActivityDiseaseDetailBinding((ConstraintLayout) rootView, clShoppingCart,
          gvTestLab, ivShoppingCartPeople, ivTitlePicture, rootLayout, rvIntroductionList,
          rvRelativeTest, shoppingCartLayout, tlSymptomPerformanceList, toolbar, tvDiseaseName,
          tvDiseaseOtherName, tvProductIntroductionTitle, tvPurchase, tvRelativeTestTitle,
          tvShoppingCount, tvShoppingMoney, tvSymptomPerformanceTitle, tvTestLabTitle, tvTotalItem,
          vGray);
    }
    // Converts the failed id into its package-qualified resource name, e.g. one ending in
    // id/tv_total_item, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers handling a mismatched layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
