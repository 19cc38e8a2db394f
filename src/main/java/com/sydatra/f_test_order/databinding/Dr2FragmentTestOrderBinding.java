/*
 * Ties the views of the dr2_fragment_test_order layout to typed final fields. Both inflate
 * overloads read the layout and hand its root to bind. bind looks up seven descendants by id in a
 * fixed order and takes the root itself as layout2. It builds the holder only after every lookup
 * returns a view, and the first absent id ends binding with an exception.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2FragmentTestOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final RecyclerView commodityList;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView: bind fills it with the root itself, not with a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchViewLayout;

  @NonNull
  public final LinearLayout shoppingCartLayout;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so every instance comes from bind, after each view has passed its null check.
   */
  private Dr2FragmentTestOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchView, @NonNull RecyclerView commodityList,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout layout2,
      @NonNull SearchView searchView, @NonNull View searchViewLayout,
      @NonNull LinearLayout shoppingCartLayout, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.clSearchView = clSearchView;
    this.commodityList = commodityList;
    this.fragmentContainer = fragmentContainer;
    this.layout2 = layout2;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
    this.shoppingCartLayout = shoppingCartLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2FragmentTestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2FragmentTestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params that suit parent
    // without attaching it; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dr2_fragment_test_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2FragmentTestOrderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    // Any null breaks out of this labeled block to the throw below, so only a full pass reaches
    // the return. If search_view is absent, for example, the first three lookups succeed and the
    // message names search_view, whatever else is missing after it.
    missingId: {
      id = R.id.cl_search_view;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
        break missingId;
      }

      id = R.id.commodity_list;
      RecyclerView commodityList = ViewBindings.findChildViewById(rootView, id);
      if (commodityList == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast, not searched for, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_layout;
      View searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      LinearLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new Dr2FragmentTestOrderBinding((ConstraintLayout) rootView, clSearchView,
          commodityList, fragmentContainer, layout2, searchView, searchViewLayout,
          shoppingCartLayout, toolbar);
    }
    // Turns the numeric id back into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
