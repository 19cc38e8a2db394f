/*
 * Binds the layout dr5_activity_pay. inflate produces the view tree, and bind finds the required
 * children by id in a set order before building the object whose final fields expose them. The
 * first lookup that returns null stops the search, and its id becomes a NullPointerException
 * carrying the resource name. The root is cast to ConstraintLayout and kept as the value of
 * getRoot. clPayRoot is a separate view, found by id among the views beneath that root.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The constructor is private, so only bind creates instances.
 */
public final class Dr5ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPayRoot;

  @NonNull
  public final LinearLayout llGoToPay;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final RecyclerView rvPayProduct;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvChooseChannelLabel;

  @NonNull
  public final TextView tvExpectPay;

  @NonNull
  public final TextView tvGotopay;

  @NonNull
  public final TextView tvcountdownTime;

  private Dr5ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayRoot, @NonNull LinearLayout llGoToPay,
      @NonNull LinearLayout llPayWay, @NonNull RecyclerView rvPayChannel,
      @NonNull RecyclerView rvPayProduct, @NonNull NestedScrollView scrollview,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvChooseChannelLabel,
      @NonNull TextView tvExpectPay, @NonNull TextView tvGotopay, @NonNull TextView tvcountdownTime) {
    this.rootView = rootView;
    this.clPayRoot = clPayRoot;
    this.llGoToPay = llGoToPay;
    this.llPayWay = llPayWay;
    this.rvPayChannel = rvPayChannel;
    this.rvPayProduct = rvPayProduct;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvChooseChannelLabel = tvChooseChannelLabel;
    this.tvExpectPay = tvExpectPay;
    this.tvGotopay = tvGotopay;
    this.tvcountdownTime = tvcountdownTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static Dr5ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself and uses parent only
    // for its layout params, so bind always receives that root.
    View root = inflater.inflate(R.layout.dr5_activity_pay, parent, false);
    // A true flag with a null parent fails at addView, so the caller must pass a parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first missing id, and a ClassCastException if rootView
   * is not a ConstraintLayout. The cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static Dr5ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The lookup searches only views below rootView. A root whose own id is cl_pay_root, with no
      // matching child, still fails here.
      id = R.id.cl_pay_root;
      ConstraintLayout clPayRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPayRoot == null) {
        break missingId;
      }

      id = R.id.ll_go_to_pay;
      LinearLayout llGoToPay = ViewBindings.findChildViewById(rootView, id);
      if (llGoToPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_way;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.rvPayChannel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.rv_pay_product;
      RecyclerView rvPayProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvPayProduct == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose_channel_label;
      TextView tvChooseChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseChannelLabel == null) {
        break missingId;
      }

      id = R.id.tv_expect_pay;
      TextView tvExpectPay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectPay == null) {
        break missingId;
      }

      id = R.id.tv_gotopay;
      TextView tvGotopay = ViewBindings.findChildViewById(rootView, id);
      if (tvGotopay == null) {
        break missingId;
      }

      // Example: if every view up to tv_gotopay exists but tvcountdownTime does not, id ends as
      // R.id.tvcountdownTime, and that is the name in the exception.
      id = R.id.tvcountdownTime;
      TextView tvcountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvcountdownTime == null) {
        break missingId;
      }

      // No argument here can be null, because each one passed its check above.
      return new Dr5ActivityPayBinding((ConstraintLayout) rootView, clPayRoot, llGoToPay, llPayWay,
          rvPayChannel, rvPayProduct, scrollview, toolbar, tvChooseChannelLabel, tvExpectPay,
          tvGotopay, tvcountdownTime);
    }
    // getResourceName maps the id back to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
