/*
 * Gives typed access to the views of the product detail layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the tree from
 * R.layout.dr2_activity_product_detail and hands its root to bind. bind looks up each required
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. An instance holds only these view references, all
 * final and set once, with getRoot returning the root ConstraintLayout that contains them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private, so any binding a caller holds
 * has passed every lookup check.
 */
public final class Dr2ActivityProductDetailBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; it is the same object as the public
   * layout field and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below points at a view inside rootView and is filled only after bind has
   * found it, so none of them is null on a returned instance.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clReportSample;

  @NonNull
  public final ConstraintLayout clShoppingCart;

  @NonNull
  public final ConstraintLayout clWarning;

  @NonNull
  public final ConstraintLayout clWarningText;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final NoScrollGridView gvSelectLab;

  @NonNull
  public final NoScrollGridView gvTestList;

  @NonNull
  public final ImageView ivApplyRight;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivReportSample;

  @NonNull
  public final ImageView ivShoppingCartPeople;

  /**
   * Unlike the other fields, this is not a child lookup but the root itself, so it and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llClinicalSignificance;

  @NonNull
  public final LinearLayout llShowText;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ConstraintLayout needApplyLayout;

  @NonNull
  public final RecyclerView rvContainerList;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final TagLayout tlWarningTags;

  /**
   * R.id constants are shared across every layout in the module, so this id has the same value in
   * other bindings; bind resolves it only below this binding's own root.
   */
  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvBriefIntroductionTitle;

  @NonNull
  public final TextView tvClinicalSignificance;

  @NonNull
  public final TextView tvClinicalSignificanceTitle;

  @NonNull
  public final TextView tvFitPeople;

  @NonNull
  public final TextView tvFitPeopleTitle;

  @NonNull
  public final TextView tvLabContainerTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductIntroductionTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromotionWord;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvReportSampleTitle;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSeeContainerDetail;

  @NonNull
  public final TextView tvSelectLabTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShoppingCount;

  @NonNull
  public final TextView tvShoppingMoney;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final TextView tvTestDetailTitle;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvWarningText;

  @NonNull
  public final TextView tvWarningTitle;

  @NonNull
  public final TextView tvWeekday;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vGray;

  /**
   * Parameters follow field order with the root first; nothing is checked here because bind only
   * calls this once every lookup has returned non-null.
   */
  private Dr2ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clReportSample,
      @NonNull ConstraintLayout clShoppingCart, @NonNull ConstraintLayout clWarning,
      @NonNull ConstraintLayout clWarningText, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull NoScrollGridView gvSelectLab, @NonNull NoScrollGridView gvTestList,
      @NonNull ImageView ivApplyRight, @NonNull ImageView ivCollect, @NonNull ImageView ivReportSample,
      @NonNull ImageView ivShoppingCartPeople, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout llClinicalSignificance, @NonNull LinearLayout llShowText,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout needApplyLayout,
      @NonNull RecyclerView rvContainerList, @NonNull LinearLayout shoppingCartLayout,
      @NonNull TagLayout tlWarningTags, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvBriefIntroduction, @NonNull TextView tvBriefIntroductionTitle,
      @NonNull TextView tvClinicalSignificance, @NonNull TextView tvClinicalSignificanceTitle,
      @NonNull TextView tvFitPeople, @NonNull TextView tvFitPeopleTitle,
      @NonNull TextView tvLabContainerTitle, @NonNull TextView tvMoney, @NonNull TextView tvProductDetail,
      @NonNull TextView tvProductIntroductionTitle, @NonNull TextView tvProductName,
      @NonNull TextView tvPromotionWord, @NonNull TextView tvPurchase,
      @NonNull TextView tvReportSampleTitle, @NonNull TextView tvSeeAll,
      @NonNull TextView tvSeeContainerDetail, @NonNull TextView tvSelectLabTitle, @NonNull TextView tvSex,
      @NonNull TextView tvShoppingCount, @NonNull TextView tvShoppingMoney, @NonNull TextView tvShowText,
      @NonNull TextView tvTestDetailTitle, @NonNull TextView tvTotalItem, @NonNull TextView tvWarningText,
      @NonNull TextView tvWarningTitle, @NonNull TextView tvWeekday, @NonNull View vGray) {
    // References are stored as given, so the binding and the live view tree share the same view
    // objects; changes made through a field show on screen.
    this.rootView = rootView;
    this.banner = banner;
    this.clReportSample = clReportSample;
    this.clShoppingCart = clShoppingCart;
    this.clWarning = clWarning;
    this.clWarningText = clWarningText;
    this.ctlTitle = ctlTitle;
    this.gvSelectLab = gvSelectLab;
    this.gvTestList = gvTestList;
    this.ivApplyRight = ivApplyRight;
    this.ivCollect = ivCollect;
    this.ivReportSample = ivReportSample;
    this.ivShoppingCartPeople = ivShoppingCartPeople;
    this.layout = layout;
    this.llClinicalSignificance = llClinicalSignificance;
    this.llShowText = llShowText;
    this.llTags = llTags;
    this.needApplyLayout = needApplyLayout;
    this.rvContainerList = rvContainerList;
    this.shoppingCartLayout = shoppingCartLayout;
    this.tlWarningTags = tlWarningTags;
    this.toolbar = toolbar;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvBriefIntroductionTitle = tvBriefIntroductionTitle;
    this.tvClinicalSignificance = tvClinicalSignificance;
    this.tvClinicalSignificanceTitle = tvClinicalSignificanceTitle;
    this.tvFitPeople = tvFitPeople;
    this.tvFitPeopleTitle = tvFitPeopleTitle;
    this.tvLabContainerTitle = tvLabContainerTitle;
    this.tvMoney = tvMoney;
    this.tvProductDetail = tvProductDetail;
    this.tvProductIntroductionTitle = tvProductIntroductionTitle;
    this.tvProductName = tvProductName;
    this.tvPromotionWord = tvPromotionWord;
    this.tvPurchase = tvPurchase;
    this.tvReportSampleTitle = tvReportSampleTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeContainerDetail = tvSeeContainerDetail;
    this.tvSelectLabTitle = tvSelectLabTitle;
    this.tvSex = tvSex;
    this.tvShoppingCount = tvShoppingCount;
    this.tvShoppingMoney = tvShoppingMoney;
    this.tvShowText = tvShowText;
    this.tvTestDetailTitle = tvTestDetailTitle;
    this.tvTotalItem = tvTotalItem;
    this.tvWarningText = tvWarningText;
    this.tvWarningTitle = tvWarningTitle;
    this.tvWeekday = tvWeekday;
    this.vGray = vGray;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, not a copy or wrapper.
    return rootView;
  }

  /**
   * Shortcut for a root with no container: the inflater gets no parent to build the root's layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static Dr2ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two roles: it gives the inflater a container for the root's layout params, and
   * it is the target of addView when attachToParent is true. It must be non-null in that case,
   * since addView is called on it directly.
   */
  @NonNull
  public static Dr2ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's own root rather than parent, which is the
    // view bind needs; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.dr2_activity_product_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the root is already a child of parent by the time
      // bind looks up children or throws.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry every
   * required id. It returns a binding only if all lookups succeed, otherwise it throws on the
   * first failure.
   */
  @NonNull
  public static Dr2ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, so the block
    // can only complete normally through the return.
    missingId: {
      // Example: if banner is found but cl_report_sample is not, id still holds
      // R.id.cl_report_sample at the break, so the error names that view and all later lookups are
      // skipped.
      id = R.id.banner;
      // findChildViewById is generic, so the cast to Banner happens at this assignment. A view
      // with this id but of another class raises ClassCastException here rather than producing
      // null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_report_sample;
      ConstraintLayout clReportSample = ViewBindings.findChildViewById(rootView, id);
      if (clReportSample == null) {
        break missingId;
      }

      id = R.id.cl_shopping_cart;
      ConstraintLayout clShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingCart == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      ConstraintLayout clWarning = ViewBindings.findChildViewById(rootView, id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.cl_warning_text;
      ConstraintLayout clWarningText = ViewBindings.findChildViewById(rootView, id);
      if (clWarningText == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      // Lookups run in field order, so when several views are absent, only the first one in this
      // order is reported.
      CollapsingToolbarLayout ctlTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.gv_select_lab;
      NoScrollGridView gvSelectLab = ViewBindings.findChildViewById(rootView, id);
      if (gvSelectLab == null) {
        break missingId;
      }

      id = R.id.gv_test_list;
      NoScrollGridView gvTestList = ViewBindings.findChildViewById(rootView, id);
      if (gvTestList == null) {
        break missingId;
      }

      id = R.id.iv_apply_right;
      ImageView ivApplyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyRight == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_report_sample;
      ImageView ivReportSample = ViewBindings.findChildViewById(rootView, id);
      if (ivReportSample == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart_people;
      ImageView ivShoppingCartPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCartPeople == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the id variable is left unchanged. A root that
      // is not a ConstraintLayout raises ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ll_clinical_significance;
      LinearLayout llClinicalSignificance = ViewBindings.findChildViewById(rootView, id);
      if (llClinicalSignificance == null) {
        break missingId;
      }

      id = R.id.ll_show_text;
      LinearLayout llShowText = ViewBindings.findChildViewById(rootView, id);
      if (llShowText == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.need_apply_layout;
      // Container views such as this one are checked the same way as leaf views; finding a
      // container does not imply its own children are present.
      ConstraintLayout needApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (needApplyLayout == null) {
        break missingId;
      }

      id = R.id.rv_container_list;
      // The RecyclerView is only located here; adapter and layout manager setup are left to the
      // caller.
      RecyclerView rvContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerList == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.tl_warning_tags;
      TagLayout tlWarningTags = ViewBindings.findChildViewById(rootView, id);
      if (tlWarningTags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduction;
      TextView tvBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduction_title;
      TextView tvBriefIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_clinical_significance;
      TextView tvClinicalSignificance = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalSignificance == null) {
        break missingId;
      }

      id = R.id.tv_clinical_significance_title;
      TextView tvClinicalSignificanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicalSignificanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_fit_people;
      TextView tvFitPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvFitPeople == null) {
        break missingId;
      }

      id = R.id.tv_fit_people_title;
      TextView tvFitPeopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFitPeopleTitle == null) {
        break missingId;
      }

      // The type-checked assignment pattern repeats for each TextView; a TextView subclass in the
      // layout still matches.
      id = R.id.tv_lab_container_title;
      TextView tvLabContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabContainerTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_introduction_title;
      TextView tvProductIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_promotion_word;
      TextView tvPromotionWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionWord == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_report_sample_title;
      TextView tvReportSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_see_container_detail;
      TextView tvSeeContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeContainerDetail == null) {
        break missingId;
      }

      id = R.id.tv_select_lab_title;
      TextView tvSelectLabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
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

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      id = R.id.tv_test_detail_title;
      TextView tvTestDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_item;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.tv_warning_text;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      id = R.id.v_gray;
      // The same null check guards this plain View as every typed lookup above.
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the private
      // field, and that same object is also passed as layout.
      return new Dr2ActivityProductDetailBinding((ConstraintLayout) rootView, banner,
          clReportSample, clShoppingCart, clWarning, clWarningText, ctlTitle, gvSelectLab,
          gvTestList, ivApplyRight, ivCollect, ivReportSample, ivShoppingCartPeople, layout,
          llClinicalSignificance, llShowText, llTags, needApplyLayout, rvContainerList,
          shoppingCartLayout, tlWarningTags, toolbar, tvBriefIntroduction,
          tvBriefIntroductionTitle, tvClinicalSignificance, tvClinicalSignificanceTitle,
          tvFitPeople, tvFitPeopleTitle, tvLabContainerTitle, tvMoney, tvProductDetail,
          tvProductIntroductionTitle, tvProductName, tvPromotionWord, tvPurchase,
          tvReportSampleTitle, tvSeeAll, tvSeeContainerDetail, tvSelectLabTitle, tvSex,
          tvShoppingCount, tvShoppingMoney, tvShowText, tvTestDetailTitle, tvTotalItem,
          tvWarningText, tvWarningTitle, tvWeekday, vGray);
    }
    // id holds the last value assigned before the break, which is the first absent view in lookup
    // order. getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers catching
    // by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
