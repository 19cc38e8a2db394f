/*
 * Gives typed access to the views of the dr1_fragment_main layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up thirty-four children by ID in a fixed order, takes layout2 from the root itself, and
 * only then calls the private constructor. Every public field is final and set once there, so a
 * binding always refers to a fully resolved view tree. A missing child stops construction with a
 * NullPointerException instead of leaving a field null.
 */
package com.sydatra.f_main.databinding;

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

import com.sydatra.common.view.widgets.flipper.ViewsFlipper;
import com.sydatra.f_main.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.SearchView;
import com.youth.banner.Banner;

public final class Dr1FragmentMainBinding implements ViewBinding {
  /**
   * This field is private and is exposed through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout so that callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each public field from the ID that matches its name. The assignment enforces the
   * declared type, so a view of an unrelated class under that ID throws ClassCastException instead
   * of being bound.
   */
  @NonNull
  public final ConstraintLayout askCallUsLayout;

  @NonNull
  public final LinearLayout askUsLayout;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout callUsLayout;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final ConstraintLayout commodityDataLayout;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageClose;

  @NonNull
  public final ImageView ivMyselfFavor;

  @NonNull
  public final ImageView ivMyselfGroup;

  @NonNull
  public final ImageView ivRecommendGroup;

  /**
   * This field is not looked up by ID. bind assigns the root itself here, so layout2 and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayout menuBannerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ViewsFlipper messageViewFlipper;

  @NonNull
  public final LinearLayout myselfFavorLayout;

  @NonNull
  public final LinearLayout myselfGroupLayout;

  @NonNull
  public final LinearLayout myselfRecommendGroup;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final LinearLayout reportCenterLayout;

  @NonNull
  public final RecyclerView rvCommodityList;

  @NonNull
  public final SearchView searchView;

  /**
   * This field is declared as a plain View, so any view class under search_view_layout is
   * accepted. Callers that need a specific type must cast it themselves.
   */
  @NonNull
  public final View searchViewLayout;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final LinearLayout subscribeTakeSampleLayout;

  @NonNull
  public final LinearLayout testOrderLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyselfFavor;

  @NonNull
  public final TextView tvMyselfGroup;

  @NonNull
  public final TextView tvRecommendGroup;

  @NonNull
  public final TextView tvWorkday;

  /**
   * The constructor is private and takes one parameter per field, in the order bind passes them.
   * Adding or removing a view means changing the field, this signature and the bind call together.
   */
  private Dr1FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout askCallUsLayout, @NonNull LinearLayout askUsLayout,
      @NonNull Banner bannerView, @NonNull LinearLayout callUsLayout,
      @NonNull CommonEmptyLayout clEmptyLayout, @NonNull ConstraintLayout commodityDataLayout,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessageClose,
      @NonNull ImageView ivMyselfFavor, @NonNull ImageView ivMyselfGroup,
      @NonNull ImageView ivRecommendGroup, @NonNull ConstraintLayout layout2,
      @NonNull LinearLayout menuBannerLayout, @NonNull LinearLayout menuLayout,
      @NonNull ConstraintLayout messageLayout, @NonNull ViewsFlipper messageViewFlipper,
      @NonNull LinearLayout myselfFavorLayout, @NonNull LinearLayout myselfGroupLayout,
      @NonNull LinearLayout myselfRecommendGroup, @NonNull ConstraintLayout orderLayout,
      @NonNull LinearLayout reportCenterLayout, @NonNull RecyclerView rvCommodityList,
      @NonNull SearchView searchView, @NonNull View searchViewLayout,
      @NonNull LinearLayout shoppingCartLayout, @NonNull LinearLayout subscribeTakeSampleLayout,
      @NonNull LinearLayout testOrderLayout, @NonNull LinearLayout toolbar,
      @NonNull TextView tvAboutUs, @NonNull TextView tvCallUs, @NonNull TextView tvMore,
      @NonNull TextView tvMyselfFavor, @NonNull TextView tvMyselfGroup,
      @NonNull TextView tvRecommendGroup, @NonNull TextView tvWorkday) {
    this.rootView = rootView;
    this.askCallUsLayout = askCallUsLayout;
    this.askUsLayout = askUsLayout;
    this.bannerView = bannerView;
    this.callUsLayout = callUsLayout;
    this.clEmptyLayout = clEmptyLayout;
    this.commodityDataLayout = commodityDataLayout;
    this.ivMessage = ivMessage;
    this.ivMessageClose = ivMessageClose;
    this.ivMyselfFavor = ivMyselfFavor;
    this.ivMyselfGroup = ivMyselfGroup;
    this.ivRecommendGroup = ivRecommendGroup;
    this.layout2 = layout2;
    this.menuBannerLayout = menuBannerLayout;
    this.menuLayout = menuLayout;
    this.messageLayout = messageLayout;
    this.messageViewFlipper = messageViewFlipper;
    this.myselfFavorLayout = myselfFavorLayout;
    this.myselfGroupLayout = myselfGroupLayout;
    this.myselfRecommendGroup = myselfRecommendGroup;
    this.orderLayout = orderLayout;
    this.reportCenterLayout = reportCenterLayout;
    this.rvCommodityList = rvCommodityList;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
    this.shoppingCartLayout = shoppingCartLayout;
    this.subscribeTakeSampleLayout = subscribeTakeSampleLayout;
    this.testOrderLayout = testOrderLayout;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvCallUs = tvCallUs;
    this.tvMore = tvMore;
    this.tvMyselfFavor = tvMyselfFavor;
    this.tvMyselfGroup = tvMyselfGroup;
    this.tvRecommendGroup = tvRecommendGroup;
    this.tvWorkday = tvWorkday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so layout attributes on the root that depend on a
    // parent are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is always inflated unattached and is
    // added by addView below when requested.
    View root = inflater.inflate(R.layout.dr1_fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names. That order decides which ID the
      // exception reports when several views are absent.
      id = R.id.ask_call_us_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. Each null check below tests for that result.
      ConstraintLayout askCallUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (askCallUsLayout == null) {
        break missingId;
      }

      id = R.id.ask_us_layout;
      LinearLayout askUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (askUsLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.call_us_layout;
      LinearLayout callUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (callUsLayout == null) {
        break missingId;
      }

      id = R.id.cl_empty_layout;
      // Widget types from other modules, such as CommonEmptyLayout, ViewsFlipper and SearchView,
      // are bound the same way. The layout must declare those classes, or subclasses of them,
      // under these IDs.
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.commodity_data_layout;
      ConstraintLayout commodityDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (commodityDataLayout == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_close;
      ImageView ivMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageClose == null) {
        break missingId;
      }

      id = R.id.iv_myself_favor;
      ImageView ivMyselfFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivMyselfFavor == null) {
        break missingId;
      }

      id = R.id.iv_myself_group;
      ImageView ivMyselfGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMyselfGroup == null) {
        break missingId;
      }

      id = R.id.iv_recommend_group;
      ImageView ivRecommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendGroup == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so this step has no null check. Like the
      // cast at the return, this cast needs the layout's root to be a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.menu_banner_layout;
      LinearLayout menuBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuBannerLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_view_flipper;
      ViewsFlipper messageViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageViewFlipper == null) {
        break missingId;
      }

      id = R.id.myself_favor_layout;
      LinearLayout myselfFavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (myselfFavorLayout == null) {
        break missingId;
      }

      id = R.id.myself_group_layout;
      LinearLayout myselfGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (myselfGroupLayout == null) {
        break missingId;
      }

      id = R.id.myself_recommend_group;
      LinearLayout myselfRecommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (myselfRecommendGroup == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.report_center_layout;
      LinearLayout reportCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportCenterLayout == null) {
        break missingId;
      }

      id = R.id.rv_commodity_list;
      RecyclerView rvCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodityList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_layout;
      // Because the target type is View, this lookup can fail only when no view has this ID, never
      // because of the view's class.
      View searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_take_sample_layout;
      LinearLayout subscribeTakeSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTakeSampleLayout == null) {
        break missingId;
      }

      id = R.id.test_order_layout;
      LinearLayout testOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (testOrderLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a LinearLayout in this layout. A different toolbar class under
      // R.id.toolbar throws ClassCastException at this assignment.
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_myself_favor;
      TextView tvMyselfFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvMyselfFavor == null) {
        break missingId;
      }

      id = R.id.tv_myself_group;
      TextView tvMyselfGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMyselfGroup == null) {
        break missingId;
      }

      id = R.id.tv_recommend_group;
      TextView tvRecommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGroup == null) {
        break missingId;
      }

      id = R.id.tv_workday;
      // This is the last lookup. A layout missing only tv_workday still resolves the thirty-three
      // views before it and then fails here.
      TextView tvWorkday = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkday == null) {
        break missingId;
      }

      // This line is reached only when all thirty-four lookups found a view. Casting rootView
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new Dr1FragmentMainBinding((ConstraintLayout) rootView, askCallUsLayout, askUsLayout,
          bannerView, callUsLayout, clEmptyLayout, commodityDataLayout, ivMessage, ivMessageClose,
          ivMyselfFavor, ivMyselfGroup, ivRecommendGroup, layout2, menuBannerLayout, menuLayout,
          messageLayout, messageViewFlipper, myselfFavorLayout, myselfGroupLayout,
          myselfRecommendGroup, orderLayout, reportCenterLayout, rvCommodityList, searchView,
          searchViewLayout, shoppingCartLayout, subscribeTakeSampleLayout, testOrderLayout, toolbar,
          tvAboutUs, tvCallUs, tvMore, tvMyselfFavor, tvMyselfGroup, tvRecommendGroup, tvWorkday);
    }
    // This line is reached only through a break, with id holding the ID whose lookup returned
    // null. For example, if toolbar and tv_workday are both absent, toolbar is checked first and
    // is the one named. getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
