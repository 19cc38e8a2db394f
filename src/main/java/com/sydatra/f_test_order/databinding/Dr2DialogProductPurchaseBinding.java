/*
 * Binds nineteen required views of layout dr2_dialog_product_purchase under a RelativeLayout root.
 * inflate creates the tree and delegates to bind. bind looks up each child by id in declaration
 * order and builds the instance through the private constructor only once all nineteen are
 * non-null. The ids cl_product_info, cl_sure, cl_title, iv_close, shopping_cart_layout, tv_sure
 * and tv_total_item are the same R.id constants the disease purchase binding uses. Each lookup is
 * scoped to this root, so both dialogs can bind the same ids independently. A missing child ends
 * bind with a NullPointerException that names the id.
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

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All fields are final and assigned once, so an instance always refers to the same views, those of
 * the tree it was bound from.
 */
public final class Dr2DialogProductPurchaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the RelativeLayout type.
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
   * The two NoScrollGridView fields come from the shared widget library. Their ids differ,
   * gv_select_lab and gv_test_list, so each grid gets its own lookup.
   */
  @NonNull
  public final NoScrollGridView gvSelectLab;

  @NonNull
  public final NoScrollGridView gvTestList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContainerList;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  /**
   * Typed as the common module's TagLayout. A child with id tl_warning_tags of any other class
   * makes bind throw ClassCastException at its assignment.
   */
  @NonNull
  public final TagLayout tlWarningTags;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSelectLabTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTestDetailTitle;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvWeekday;

  /**
   * Private, and called only from bind after every lookup has passed, so no field can be null
   * here.
   */
  private Dr2DialogProductPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clProductInfo, @NonNull ConstraintLayout clSure,
      @NonNull ConstraintLayout clTitle, @NonNull NoScrollGridView gvSelectLab,
      @NonNull NoScrollGridView gvTestList, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContainerList, @NonNull LinearLayout shoppingCartLayout,
      @NonNull TagLayout tlWarningTags, @NonNull TextView tvMoney,
      @NonNull TextView tvProductDetail, @NonNull TextView tvProductName,
      @NonNull TextView tvSeeAll, @NonNull TextView tvSelectLabTitle, @NonNull TextView tvSex,
      @NonNull TextView tvSure, @NonNull TextView tvTestDetailTitle,
      @NonNull TextView tvTotalItem, @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.clProductInfo = clProductInfo;
    this.clSure = clSure;
    this.clTitle = clTitle;
    this.gvSelectLab = gvSelectLab;
    this.gvTestList = gvTestList;
    this.ivClose = ivClose;
    this.rvContainerList = rvContainerList;
    this.shoppingCartLayout = shoppingCartLayout;
    this.tlWarningTags = tlWarningTags;
    this.tvMoney = tvMoney;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvSeeAll = tvSeeAll;
    this.tvSelectLabTitle = tvSelectLabTitle;
    this.tvSex = tvSex;
    this.tvSure = tvSure;
    this.tvTestDetailTitle = tvTestDetailTitle;
    this.tvTotalItem = tvTotalItem;
    this.tvWeekday = tvWeekday;
  }

  /**
   * Returns the RelativeLayout passed to the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the dialog root is inflated detached
   * and without parent layout params.
   */
  @NonNull
  public static Dr2DialogProductPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2DialogProductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding the view is left to the explicit branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dr2_dialog_product_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2DialogProductPurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets one shared error path serve all nineteen lookups. Each break carries
    // the current value of id out with it.
    missingId: {
      id = R.id.cl_product_info;
      // The lookup searches the descendants of rootView, not the root itself, and binds the first
      // match in child order when an id repeats.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_container_list;
      RecyclerView rvContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerList == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      // Example: with all earlier views present and tl_warning_tags absent, id equals
      // R.id.tl_warning_tags at the break, so the message ends with that entry name.
      id = R.id.tl_warning_tags;
      TagLayout tlWarningTags = ViewBindings.findChildViewById(rootView, id);
      if (tlWarningTags == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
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

      // The same tv_sure constant as in the disease purchase binding, resolved here only within
      // this dialog's root.
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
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

      id = R.id.tv_weekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and it runs only after every
      // lookup has succeeded.
      return new Dr2DialogProductPurchaseBinding((RelativeLayout) rootView, clProductInfo, clSure,
          clTitle, gvSelectLab, gvTestList, ivClose, rvContainerList, shoppingCartLayout,
          tlWarningTags, tvMoney, tvProductDetail, tvProductName, tvSeeAll, tvSelectLabTitle,
          tvSex, tvSure, tvTestDetailTitle, tvTotalItem, tvWeekday);
    }
    // Builds the message from the full resource name of the failed id, made of package, type and
    // entry, and throws instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
