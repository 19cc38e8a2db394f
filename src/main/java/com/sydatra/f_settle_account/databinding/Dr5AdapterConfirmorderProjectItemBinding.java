/*
 * Holds typed references to five required children of the dr5_adapter_confirmorder_project_item
 * layout, whose root is a ConstraintLayout. Either inflate overload loads the layout and delegates
 * to bind, which resolves the children one by one by id. All five must be present, or bind throws
 * a NullPointerException naming the first id it could not find. Fields are final and set once in
 * the private constructor, so a holder always refers to a single inflated view tree.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5AdapterConfirmorderProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlLeftArea;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Despite its tv prefix, this field is an ImageView, so TextView setters do not apply to it.
   */
  @NonNull
  public final ImageView tvProjectNeedApplyTag;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvProjectTime;

  private Dr5AdapterConfirmorderProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlLeftArea, @NonNull TextView tvProjectName,
      @NonNull ImageView tvProjectNeedApplyTag, @NonNull TextView tvProjectPrice,
      @NonNull TextView tvProjectTime) {
    this.rootView = rootView;
    this.rlLeftArea = rlLeftArea;
    this.tvProjectName = tvProjectName;
    this.tvProjectNeedApplyTag = tvProjectNeedApplyTag;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterConfirmorderProjectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterConfirmorderProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent's type shape the root's layout params, while
    // attachment is left to the explicit addView below. With attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dr5_adapter_confirmorder_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterConfirmorderProjectItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed. Because
    // the order is rl_left_area, tv_projectName, tv_project_needApplyTag, tv_project_price,
    // tv_project_time, only the earliest missing view is reported when several are absent.
    missingId: {
      id = R.id.rl_left_area;
      RelativeLayout rlLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftArea == null) {
        break missingId;
      }

      id = R.id.tv_projectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_needApplyTag;
      ImageView tvProjectNeedApplyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNeedApplyTag == null) {
        break missingId;
      }

      id = R.id.tv_project_price;
      TextView tvProjectPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPrice == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A complete layout whose root is not
      // a ConstraintLayout therefore fails with ClassCastException, not the missing-view message.
      return new Dr5AdapterConfirmorderProjectItemBinding((ConstraintLayout) rootView, rlLeftArea,
          tvProjectName, tvProjectNeedApplyTag, tvProjectPrice, tvProjectTime);
    }
    // getResourceName returns the package-qualified name; a missing price view, for example, gives
    // a message ending in id/tv_project_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
