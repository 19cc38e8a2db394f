/*
 * Binds the dr_view_shopping_cart layout, a ConstraintLayout root with an image, four text views
 * and a plain view. bind first takes clShoppingCart from the root itself, then looks up six
 * children in order and gives up at the first one absent, reporting it by resource name. The
 * result only holds references; inflate merely produces the tree that bind checks.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrViewShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; kept as its own field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout clShoppingCart;

  @NonNull
  public final ImageView ivShoppingCartPeople;

  @NonNull
  public final TextView tvGoToSettlement;

  @NonNull
  public final TextView tvShoppingContainer;

  @NonNull
  public final TextView tvShoppingCount;

  @NonNull
  public final TextView tvShoppingMoney;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries v_gray.
   */
  @NonNull
  public final View vGray;

  private DrViewShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShoppingCart, @NonNull ImageView ivShoppingCartPeople,
      @NonNull TextView tvGoToSettlement, @NonNull TextView tvShoppingContainer,
      @NonNull TextView tvShoppingCount, @NonNull TextView tvShoppingMoney, @NonNull View vGray) {
    this.rootView = rootView;
    this.clShoppingCart = clShoppingCart;
    this.ivShoppingCartPeople = ivShoppingCartPeople;
    this.tvGoToSettlement = tvGoToSettlement;
    this.tvShoppingContainer = tvShoppingContainer;
    this.tvShoppingCount = tvShoppingCount;
    this.tvShoppingMoney = tvShoppingMoney;
    this.vGray = vGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrViewShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrViewShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so bind receives the layout's root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dr_view_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrViewShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of the wrong type throws ClassCastException
      // even when all children exist, and before any id has been assigned.
      ConstraintLayout clShoppingCart = (ConstraintLayout) rootView;

      id = R.id.iv_shopping_cart_people;
      ImageView ivShoppingCartPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCartPeople == null) {
        break missingId;
      }

      id = R.id.tv_go_to_settlement;
      TextView tvGoToSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSettlement == null) {
        break missingId;
      }

      id = R.id.tv_shopping_container;
      TextView tvShoppingContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingContainer == null) {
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

      id = R.id.v_gray;
      View vGray = ViewBindings.findChildViewById(rootView, id);
      if (vGray == null) {
        break missingId;
      }

      return new DrViewShoppingCartBinding((ConstraintLayout) rootView, clShoppingCart,
          ivShoppingCartPeople, tvGoToSettlement, tvShoppingContainer, tvShoppingCount,
          tvShoppingMoney, vGray);
    }
    // Worked case: with tv_shopping_count missing, id was last set to R.id.tv_shopping_count, the
    // break skips tv_shopping_money and v_gray, and the message names tv_shopping_count; a layout
    // missing several children reports only the earliest in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
