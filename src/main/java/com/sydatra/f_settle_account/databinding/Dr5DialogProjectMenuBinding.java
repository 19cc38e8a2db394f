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

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding for the dr5_dialog_project_menu layout. Every view field is looked up once in bind
 * and is never null afterwards, because bind throws instead of building a partial binding.
 */
public final class Dr5DialogProjectMenuBinding implements c_2 {
  @l0_2
  private final FrameLayout rootView;

  @l0_2
  public final LinearLayout checkDetailLayout;

  @l0_2
  public final NestedScrollView dataLayout;

  @l0_2
  public final LinearLayout deleteInvidateProLayout;

  @l0_2
  public final LinearLayout deleteProjectMenuLayout;

  @l0_2
  public final ConstraintLayout emptyLayout;

  @l0_2
  public final ConstraintLayout invidateProjectLayout;

  @l0_2
  public final ConstraintLayout layout_2;

  @l0_2
  public final ConstraintLayout repeatItemLayout;

  @l0_2
  public final RelativeLayout rlOtherOrderProjectList;

  @l0_2
  public final RelativeLayout rlScrView;

  @l0_2
  public final RecyclerView rvInvidateProjectList;

  @l0_2
  public final RecyclerView rvOtherOrderProjectList;

  @l0_2
  public final RecyclerView rvRepeatItemList;

  @l0_2
  public final NoScrollGridView scrView;

  @l0_2
  public final ConstraintLayout testBrandLayout;

  @l0_2
  public final TextView tvGotoBuy;

  @l0_2
  public final TextView tvInvidateProject;

  @l0_2
  public final TextView tvMenu;

  @l0_2
  public final TextView tvNoCommodity;

  @l0_2
  public final TextView tvOtherOrderProject;

  @l0_2
  public final TextView tvRepeatItem;

  @l0_2
  public final TextView tvRepeatItemTips;

  @l0_2
  public final TextView tvTestBrand;

  /**
   * Private so that instances come only from bind, which has already checked every view; callers
   * never see an unchecked field.
   */
  private Dr5DialogProjectMenuBinding(@l0_2 FrameLayout rootView,
      @l0_2 LinearLayout checkDetailLayout, @l0_2 NestedScrollView dataLayout,
      @l0_2 LinearLayout deleteInvidateProLayout, @l0_2 LinearLayout deleteProjectMenuLayout,
      @l0_2 ConstraintLayout emptyLayout, @l0_2 ConstraintLayout invidateProjectLayout,
      @l0_2 ConstraintLayout layout_2, @l0_2 ConstraintLayout repeatItemLayout,
      @l0_2 RelativeLayout rlOtherOrderProjectList, @l0_2 RelativeLayout rlScrView,
      @l0_2 RecyclerView rvInvidateProjectList, @l0_2 RecyclerView rvOtherOrderProjectList,
      @l0_2 RecyclerView rvRepeatItemList, @l0_2 NoScrollGridView scrView,
      @l0_2 ConstraintLayout testBrandLayout, @l0_2 TextView tvGotoBuy,
      @l0_2 TextView tvInvidateProject, @l0_2 TextView tvMenu, @l0_2 TextView tvNoCommodity,
      @l0_2 TextView tvOtherOrderProject, @l0_2 TextView tvRepeatItem,
      @l0_2 TextView tvRepeatItemTips, @l0_2 TextView tvTestBrand) {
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

  @l0_2
  @Override
  public FrameLayout getRoot() {
    // The root is the inflated FrameLayout itself; bind casts rootView to FrameLayout, so the
    // layout's top element must stay a FrameLayout or bind throws ClassCastException.
    return rootView;
  }

  @l0_2
  public static Dr5DialogProjectMenuBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static Dr5DialogProjectMenuBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so the
    // returned root is the layout root rather than the parent. With attachToParent true, parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dr5_dialog_project_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @l0_2
  public static Dr5DialogProjectMenuBinding bind(@l0_2 View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block at the first missing view; only when all lookups
    // succeed does the block return, so reaching the code after it always means a view was
    // missing.
    missingId: {
      id = R.id_2.check_detail_layout;
      LinearLayout checkDetailLayout = (LinearLayout) d_2.a(rootView, id);
      if (checkDetailLayout == null) {
        break missingId;
      }

      id = R.id_2.data_layout;
      NestedScrollView dataLayout = (NestedScrollView) d_2.a(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id_2.delete_invidate_pro_layout;
      LinearLayout deleteInvidateProLayout = (LinearLayout) d_2.a(rootView, id);
      if (deleteInvidateProLayout == null) {
        break missingId;
      }

      id = R.id_2.delete_project_menu_layout;
      LinearLayout deleteProjectMenuLayout = (LinearLayout) d_2.a(rootView, id);
      if (deleteProjectMenuLayout == null) {
        break missingId;
      }

      id = R.id_2.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id_2.invidate_project_layout;
      ConstraintLayout invidateProjectLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (invidateProjectLayout == null) {
        break missingId;
      }

      // The field is layout_2 but the resource id is layout; renaming either side alone breaks the
      // lookup or the field's meaning.
      id = R.id_2.layout;
      ConstraintLayout layout_2 = (ConstraintLayout) d_2.a(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id_2.repeat_item_layout;
      ConstraintLayout repeatItemLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (repeatItemLayout == null) {
        break missingId;
      }

      id = R.id_2.rl_other_order_project_list;
      RelativeLayout rlOtherOrderProjectList = (RelativeLayout) d_2.a(rootView, id);
      if (rlOtherOrderProjectList == null) {
        break missingId;
      }

      id = R.id_2.rl_scr_view;
      RelativeLayout rlScrView = (RelativeLayout) d_2.a(rootView, id);
      if (rlScrView == null) {
        break missingId;
      }

      id = R.id_2.rv_invidate_project_list;
      RecyclerView rvInvidateProjectList = (RecyclerView) d_2.a(rootView, id);
      if (rvInvidateProjectList == null) {
        break missingId;
      }

      id = R.id_2.rv_other_order_project_list;
      RecyclerView rvOtherOrderProjectList = (RecyclerView) d_2.a(rootView, id);
      if (rvOtherOrderProjectList == null) {
        break missingId;
      }

      id = R.id_2.rv_repeat_item_list;
      RecyclerView rvRepeatItemList = (RecyclerView) d_2.a(rootView, id);
      if (rvRepeatItemList == null) {
        break missingId;
      }

      id = R.id_2.scr_view;
      // The cast must match the view class declared in the layout; a different class under this id
      // throws ClassCastException rather than taking the missing-view path.
      NoScrollGridView scrView = (NoScrollGridView) d_2.a(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      id = R.id_2.test_brand_layout;
      ConstraintLayout testBrandLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (testBrandLayout == null) {
        break missingId;
      }

      id = R.id_2.tv_goto_buy;
      TextView tvGotoBuy = (TextView) d_2.a(rootView, id);
      if (tvGotoBuy == null) {
        break missingId;
      }

      id = R.id_2.tv_invidate_project;
      TextView tvInvidateProject = (TextView) d_2.a(rootView, id);
      if (tvInvidateProject == null) {
        break missingId;
      }

      id = R.id_2.tv_menu;
      TextView tvMenu = (TextView) d_2.a(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id_2.tv_no_commodity;
      TextView tvNoCommodity = (TextView) d_2.a(rootView, id);
      if (tvNoCommodity == null) {
        break missingId;
      }

      id = R.id_2.tv_other_order_project;
      TextView tvOtherOrderProject = (TextView) d_2.a(rootView, id);
      if (tvOtherOrderProject == null) {
        break missingId;
      }

      id = R.id_2.tv_repeat_item;
      TextView tvRepeatItem = (TextView) d_2.a(rootView, id);
      if (tvRepeatItem == null) {
        break missingId;
      }

      id = R.id_2.tv_repeat_item_tips;
      TextView tvRepeatItemTips = (TextView) d_2.a(rootView, id);
      if (tvRepeatItemTips == null) {
        break missingId;
      }

      id = R.id_2.tv_test_brand;
      TextView tvTestBrand = (TextView) d_2.a(rootView, id);
      if (tvTestBrand == null) {
        break missingId;
      }

      return new Dr5DialogProjectMenuBinding((FrameLayout) rootView, checkDetailLayout, dataLayout,
          deleteInvidateProLayout, deleteProjectMenuLayout, emptyLayout, invidateProjectLayout,
          layout_2, repeatItemLayout, rlOtherOrderProjectList, rlScrView, rvInvidateProjectList,
          rvOtherOrderProjectList, rvRepeatItemList, scrView, testBrandLayout, tvGotoBuy,
          tvInvidateProject, tvMenu, tvNoCommodity, tvOtherOrderProject, tvRepeatItem,
          tvRepeatItemTips, tvTestBrand);
    }
    // Turns the numeric id into its resource name so the error names the missing view. Only the
    // first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown in place of returning null, so callers never have to check
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
