/*
 * Builds typed references to the views of the search-screen layout. It does this by looking up
 * each required child by id under a ConstraintLayout root. Callers get an instance from one of the
 * inflate methods, which inflate the layout and pass the root to bind, or they call bind directly
 * on a view that was already inflated. bind looks up the views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so every binding it returns has all
 * fields non-null. The public fields are final and set once by the private constructor, and
 * getRoot hands back the root layout.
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

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.SearchView;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to one
 * inflated view tree and keeps no other state.
 */
public final class Dr2ActivityObjectSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, this refers to the same object as the public layout
   * field, since bind derives both from one cast of the same root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisease;

  @NonNull
  public final ConstraintLayout clOneDisease;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivAddCart;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final ImageView ivPopualRecommendation;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivSymptom;

  /**
   * Not found by id: bind fills this field by casting the root view itself. Changing it or
   * rootView therefore affects the same view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout llResultNumber;

  @NonNull
  public final LinearLayout llTestProject;

  @NonNull
  public final PullLoadMoreRecyclerView prvDiseaseList;

  @NonNull
  public final PullLoadMoreRecyclerView prvTestProjectList;

  @NonNull
  public final RecyclerView rvPopualRecommendList;

  @NonNull
  public final RecyclerView rvTestProject;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final LinearLayout svResultList;

  @NonNull
  public final TagLayout tlSearchRecordList;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvCheckMore;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvLabSort;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvPopualRecommend;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvSearchNumber;

  @NonNull
  public final TextView tvSearchRecord;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvTestProjectNum;

  /**
   * Declared as plain View, so the lookup for v_line accepts a view of any class with that id.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores each reference without checking it; bind checks every lookup for null before calling
   * here. The parameter order must match the argument order in the call inside bind. Because the
   * types are adjacent and often identical (many ConstraintLayout and TextView parameters), a
   * swapped pair would still compile and would bind the wrong view. Adding a view means adding a
   * field, a parameter here and a lookup in bind.
   */
  private Dr2ActivityObjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisease, @NonNull ConstraintLayout clOneDisease,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clResult,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchView,
      @NonNull ConstraintLayout clSort, @NonNull LinearLayout flContainer,
      @NonNull ImageView ivAddCart, @NonNull ImageView ivClear, @NonNull ImageView ivEmptyPhoto,
      @NonNull ImageView ivPopualRecommendation, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull ImageView ivSymptom, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout llResultNumber, @NonNull LinearLayout llTestProject,
      @NonNull PullLoadMoreRecyclerView prvDiseaseList,
      @NonNull PullLoadMoreRecyclerView prvTestProjectList,
      @NonNull RecyclerView rvPopualRecommendList, @NonNull RecyclerView rvTestProject,
      @NonNull SearchView searchView, @NonNull LinearLayout shoppingCartLayout,
      @NonNull LinearLayout svResultList, @NonNull TagLayout tlSearchRecordList,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvCheckMore, @NonNull TextView tvDisease,
      @NonNull TextView tvDiseaseName, @NonNull TextView tvEmptyText, @NonNull TextView tvLabSort,
      @NonNull TextView tvMultiple, @NonNull TextView tvPopualRecommend, @NonNull TextView tvPrice,
      @NonNull TextView tvProject, @NonNull TextView tvProjectDesc, @NonNull TextView tvSearchNumber,
      @NonNull TextView tvSearchRecord, @NonNull TextView tvSymptom,
      @NonNull TextView tvTestProjectNum, @NonNull View vLine) {
    // Assignments follow the parameter order one for one, so each field keeps exactly the view
    // that bind found for it.
    this.rootView = rootView;
    this.clDisease = clDisease;
    this.clOneDisease = clOneDisease;
    this.clPrice = clPrice;
    this.clResult = clResult;
    this.clSearch = clSearch;
    this.clSearchView = clSearchView;
    this.clSort = clSort;
    this.flContainer = flContainer;
    this.ivAddCart = ivAddCart;
    this.ivClear = ivClear;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.ivPopualRecommendation = ivPopualRecommendation;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivSymptom = ivSymptom;
    this.layout = layout;
    this.llResultNumber = llResultNumber;
    this.llTestProject = llTestProject;
    this.prvDiseaseList = prvDiseaseList;
    this.prvTestProjectList = prvTestProjectList;
    this.rvPopualRecommendList = rvPopualRecommendList;
    this.rvTestProject = rvTestProject;
    this.searchView = searchView;
    this.shoppingCartLayout = shoppingCartLayout;
    this.svResultList = svResultList;
    this.tlSearchRecordList = tlSearchRecordList;
    this.toolbar = toolbar;
    this.tvCheckMore = tvCheckMore;
    this.tvDisease = tvDisease;
    this.tvDiseaseName = tvDiseaseName;
    this.tvEmptyText = tvEmptyText;
    this.tvLabSort = tvLabSort;
    this.tvMultiple = tvMultiple;
    this.tvPopualRecommend = tvPopualRecommend;
    this.tvPrice = tvPrice;
    this.tvProject = tvProject;
    this.tvProjectDesc = tvProjectDesc;
    this.tvSearchNumber = tvSearchNumber;
    this.tvSearchRecord = tvSearchRecord;
    this.tvSymptom = tvSymptom;
    this.tvTestProjectNum = tvTestProjectNum;
    this.vLine = vLine;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower ConstraintLayout type, so callers such as
   * setContentView need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is not
   * attached. This suits a screen whose root is handed to setContentView.
   */
  @NonNull
  public static Dr2ActivityObjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is false, a non-null parent is still passed to the inflater so the
   * root's layout attributes are resolved against it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static Dr2ActivityObjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false so the returned view is the layout's own root
    // rather than the parent. bind needs that root, because it casts it to ConstraintLayout and
    // searches under it.
    View root = inflater.inflate(R.layout.dr2_activity_object_search, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. So if a required view is missing, the
      // root is already in the parent when bind throws.
      parent.addView(root);
    }
    // Any missing-view failure surfaces from here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every listed id; otherwise this throws
   * instead of returning a partial binding. A wrong root type fails with a ClassCastException, and
   * a missing id fails with a NullPointerException.
   */
  @NonNull
  public static Dr2ActivityObjectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each break skips the rest of the labeled block and falls through to the throw below, with id
    // still holding the failing lookup. For example, if cl_disease and cl_one_disease are found
    // but cl_price is not, id equals R.id.cl_price when the block is left. The message then names
    // that resource.
    missingId: {
      // The id is assigned before every lookup, not inline in the call, so that a break always
      // reports the id that actually failed.
      id = R.id.cl_disease;
      // The returned type is inferred from the variable. A view with this id but of another class
      // therefore fails with a ClassCastException here, rather than being reported as missing.
      ConstraintLayout clDisease = ViewBindings.findChildViewById(rootView, id);
      if (clDisease == null) {
        break missingId;
      }

      id = R.id.cl_one_disease;
      ConstraintLayout clOneDisease = ViewBindings.findChildViewById(rootView, id);
      if (clOneDisease == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_view;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.fl_container;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_cart;
      ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_empty_photo;
      ImageView ivEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.iv_popual_recommendation;
      ImageView ivPopualRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivPopualRecommendation == null) {
        break missingId;
      }

      id = R.id.iv_price_down;
      ImageView ivPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView ivPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.iv_symptom;
      ImageView ivSymptom = ViewBindings.findChildViewById(rootView, id);
      if (ivSymptom == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, without an id check. With a root that
      // is not a ConstraintLayout, the first fifteen lookups run first and the failure is a
      // ClassCastException at this point. If one of those earlier views is missing, the failure is
      // the missing-view exception instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ll_result_number;
      ConstraintLayout llResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (llResultNumber == null) {
        break missingId;
      }

      id = R.id.ll_test_project;
      LinearLayout llTestProject = ViewBindings.findChildViewById(rootView, id);
      if (llTestProject == null) {
        break missingId;
      }

      // Both pull-to-load lists are looked up with the library widget type. An id bound to a plain
      // RecyclerView here would fail the cast, not the null check.
      id = R.id.prv_disease_list;
      PullLoadMoreRecyclerView prvDiseaseList = ViewBindings.findChildViewById(rootView, id);
      if (prvDiseaseList == null) {
        break missingId;
      }

      id = R.id.prv_test_project_list;
      PullLoadMoreRecyclerView prvTestProjectList = ViewBindings.findChildViewById(rootView, id);
      if (prvTestProjectList == null) {
        break missingId;
      }

      id = R.id.rv_popual_recommend_list;
      RecyclerView rvPopualRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvPopualRecommendList == null) {
        break missingId;
      }

      id = R.id.rv_test_project;
      RecyclerView rvTestProject = ViewBindings.findChildViewById(rootView, id);
      if (rvTestProject == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.sv_result_list;
      LinearLayout svResultList = ViewBindings.findChildViewById(rootView, id);
      if (svResultList == null) {
        break missingId;
      }

      // The search-record tag container uses the common TagLayout widget type, so the layout must
      // declare that exact class or a subclass under this id.
      id = R.id.tl_search_record_list;
      TagLayout tlSearchRecordList = ViewBindings.findChildViewById(rootView, id);
      if (tlSearchRecordList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      TextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_lab_sort;
      TextView tvLabSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLabSort == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_popual_recommend;
      TextView tvPopualRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvPopualRecommend == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_number;
      TextView tvSearchNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNumber == null) {
        break missingId;
      }

      id = R.id.tv_search_record;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tv_test_project_num;
      TextView tvTestProjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestProjectNum == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call; every earlier failure has already left the block.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is the same object already held in
      // layout. The arguments must stay in the constructor's parameter order, which is also the
      // field order.
      return new Dr2ActivityObjectSearchBinding((ConstraintLayout) rootView, clDisease,
          clOneDisease, clPrice, clResult, clSearch, clSearchView, clSort, flContainer, ivAddCart,
          ivClear, ivEmptyPhoto, ivPopualRecommendation, ivPriceDown, ivPriceUp, ivSymptom, layout,
          llResultNumber, llTestProject, prvDiseaseList, prvTestProjectList, rvPopualRecommendList,
          rvTestProject, searchView, shoppingCartLayout, svResultList, tlSearchRecordList, toolbar,
          tvCheckMore, tvDisease, tvDiseaseName, tvEmptyText, tvLabSort, tvMultiple,
          tvPopualRecommend, tvPrice, tvProject, tvProjectDesc, tvSearchNumber, tvSearchRecord,
          tvSymptom, tvTestProjectNum, vLine);
    }
    // Reached only through a break. The id is turned back into its resource name so the message
    // identifies the missing view by name instead of by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses an unchecked NullPointerException, so callers of bind and inflate are not forced to
    // catch it. A missing view therefore ends the calling code path unless it is caught
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
