/*
 * Wraps the dialog layout dr5_dialog_project_menu so callers get typed references to its
 * FrameLayout root and 23 child views without calling findViewById themselves. An instance can
 * only come from inflate or bind, and both inflate overloads end in bind. bind resolves every
 * child once, in a fixed order, and either returns a fully populated binding or throws. The
 * instance holds nothing but these final references, so every field stays non-null and unchanged
 * for its lifetime.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.NoScrollGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5DialogProjectMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * FrameLayout, so a layout whose top-level element is another type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkDetailLayout;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final LinearLayout deleteInvidateProLayout;

  @NonNull
  public final LinearLayout deleteProjectMenuLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout invidateProjectLayout;

  /**
   * Bound to the view with ID R.id.layout, not to an ID called layout_2. Renaming that ID in the
   * layout makes bind stop at this lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout repeatItemLayout;

  @NonNull
  public final RelativeLayout rlOtherOrderProjectList;

  @NonNull
  public final RelativeLayout rlScrView;

  @NonNull
  public final RecyclerView rvInvidateProjectList;

  @NonNull
  public final RecyclerView rvOtherOrderProjectList;

  @NonNull
  public final RecyclerView rvRepeatItemList;

  /**
   * Typed as NoScrollGridView, so the view with ID scr_view must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView scrView;

  @NonNull
  public final ConstraintLayout testBrandLayout;

  @NonNull
  public final TextView tvGotoBuy;

  @NonNull
  public final TextView tvInvidateProject;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvNoCommodity;

  @NonNull
  public final TextView tvOtherOrderProject;

  @NonNull
  public final TextView tvRepeatItem;

  @NonNull
  public final TextView tvRepeatItemTips;

  @NonNull
  public final TextView tvTestBrand;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. The constructor only stores each view.
   */
  private Dr5DialogProjectMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkDetailLayout, @NonNull NestedScrollView dataLayout,
      @NonNull LinearLayout deleteInvidateProLayout, @NonNull LinearLayout deleteProjectMenuLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout invidateProjectLayout,
      @NonNull ConstraintLayout layout_2, @NonNull ConstraintLayout repeatItemLayout,
      @NonNull RelativeLayout rlOtherOrderProjectList, @NonNull RelativeLayout rlScrView,
      @NonNull RecyclerView rvInvidateProjectList, @NonNull RecyclerView rvOtherOrderProjectList,
      @NonNull RecyclerView rvRepeatItemList, @NonNull NoScrollGridView scrView,
      @NonNull ConstraintLayout testBrandLayout, @NonNull TextView tvGotoBuy,
      @NonNull TextView tvInvidateProject, @NonNull TextView tvMenu, @NonNull TextView tvNoCommodity,
      @NonNull TextView tvOtherOrderProject, @NonNull TextView tvRepeatItem,
      @NonNull TextView tvRepeatItemTips, @NonNull TextView tvTestBrand) {
    this.rootView = rootView;
    this.checkDetailLayout = checkDetailLayout;
    this.dataLayout = dataLayout;
    this.deleteInvidateProLayout = deleteInvidateProLayout;
    this.deleteProjectMenuLayout = deleteProjectMenuLayout;
    this.emptyLayout = emptyLayout;
    this.invidateProjectLayout = invidateProjectLayout;
    this.layout_2 = layout_2;
    this.repeatItemLayout = repeatItemLayout;
    this.rlOtherOrderProjectList = rlOtherOrderProjectList;
    this.rlScrView = rlScrView;
    this.rvInvidateProjectList = rvInvidateProjectList;
    this.rvOtherOrderProjectList = rvOtherOrderProjectList;
    this.rvRepeatItemList = rvRepeatItemList;
    this.scrView = scrView;
    this.testBrandLayout = testBrandLayout;
    this.tvGotoBuy = tvGotoBuy;
    this.tvInvidateProject = tvInvidateProject;
    this.tvMenu = tvMenu;
    this.tvNoCommodity = tvNoCommodity;
    this.tvOtherOrderProject = tvOtherOrderProject;
    this.tvRepeatItem = tvRepeatItem;
    this.tvRepeatItemTips = tvRepeatItemTips;
    this.tvTestBrand = tvTestBrand;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the same view that bind received and cast, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static Dr5DialogProjectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With attachToParent true,
   * parent.addView is called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static Dr5DialogProjectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is done by hand afterwards, which keeps root pointing at the FrameLayout
    // that bind expects.
    View root = inflater.inflate(R.layout.dr5_dialog_project_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView and stops at the first one that is not found, so
   * no partial binding is ever returned. A view whose ID exists but whose class does not match its
   * cast raises ClassCastException instead.
   */
  @NonNull
  public static Dr5DialogProjectMenuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the missing view, which
    // the error path below needs.
    int id;
    // break missingId jumps past the return straight to the error path, so one throw serves all 23
    // checks.
    missingId: {
      // The check order decides which ID gets reported when several are absent. For example, with
      // both check_detail_layout and tv_menu missing, only check_detail_layout is named.
      id = R.id.check_detail_layout;
      LinearLayout checkDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkDetailLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      NestedScrollView dataLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.delete_invidate_pro_layout;
      LinearLayout deleteInvidateProLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteInvidateProLayout == null) {
        break missingId;
      }

      id = R.id.delete_project_menu_layout;
      LinearLayout deleteProjectMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectMenuLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.invidate_project_layout;
      ConstraintLayout invidateProjectLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (invidateProjectLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout_2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.repeat_item_layout;
      ConstraintLayout repeatItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (repeatItemLayout == null) {
        break missingId;
      }

      id = R.id.rl_other_order_project_list;
      RelativeLayout rlOtherOrderProjectList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherOrderProjectList == null) {
        break missingId;
      }

      id = R.id.rl_scr_view;
      RelativeLayout rlScrView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScrView == null) {
        break missingId;
      }

      id = R.id.rv_invidate_project_list;
      RecyclerView rvInvidateProjectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInvidateProjectList == null) {
        break missingId;
      }

      id = R.id.rv_other_order_project_list;
      RecyclerView rvOtherOrderProjectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOtherOrderProjectList == null) {
        break missingId;
      }

      id = R.id.rv_repeat_item_list;
      RecyclerView rvRepeatItemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRepeatItemList == null) {
        break missingId;
      }

      id = R.id.scr_view;
      NoScrollGridView scrView = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id.test_brand_layout;
      ConstraintLayout testBrandLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (testBrandLayout == null) {
        break missingId;
      }

      id = R.id.tv_goto_buy;
      TextView tvGotoBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotoBuy == null) {
        break missingId;
      }

      id = R.id.tv_invidate_project;
      TextView tvInvidateProject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvidateProject == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_no_commodity;
      TextView tvNoCommodity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommodity == null) {
        break missingId;
      }

      id = R.id.tv_other_order_project;
      TextView tvOtherOrderProject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOrderProject == null) {
        break missingId;
      }

      id = R.id.tv_repeat_item;
      TextView tvRepeatItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItem == null) {
        break missingId;
      }

      id = R.id.tv_repeat_item_tips;
      TextView tvRepeatItemTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatItemTips == null) {
        break missingId;
      }

      id = R.id.tv_test_brand;
      TextView tvTestBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestBrand == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast runs last, so a missing child is
      // reported before a wrong root type.
      return new Dr5DialogProjectMenuBinding((FrameLayout) rootView, checkDetailLayout, dataLayout,
          deleteInvidateProLayout, deleteProjectMenuLayout, emptyLayout, invidateProjectLayout,
          layout_2, repeatItemLayout, rlOtherOrderProjectList, rlScrView, rvInvidateProjectList,
          rvOtherOrderProjectList, rvRepeatItemList, scrView, testBrandLayout, tvGotoBuy,
          tvInvidateProject, tvMenu, tvNoCommodity, tvOtherOrderProject, tvRepeatItem,
          tvRepeatItemTips, tvTestBrand);
    }
    // For example, if tv_menu is absent, id still holds R.id.tv_menu and getResourceName yields a
    // name ending in id/tv_menu, which follows "Missing required view with ID: " in the message.
    // This String may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
