/*
 * Binds the dr5_adapter_item_test_other_project layout, whose ConstraintLayout root is exposed
 * both through getRoot and as layout2. The typed fields include a delete ImageView, a TagLayout
 * container, a nested ConstraintLayout named tagLayout and three TextViews for name, price and
 * time. inflate loads the layout and delegates to bind. bind resolves six children by id and
 * either returns the holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.view.widgets.tagLayout.TagLayout;
import com.sydatra.f_settle_account.R;

public final class Dr5AdapterItemTestOtherProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProjectDelete;

  /**
   * layout2 is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TagLayout otherContainerTagLayout;

  /**
   * tagLayout is a ConstraintLayout and is distinct from otherContainerTagLayout, which holds the
   * TagLayout widget.
   */
  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  @NonNull
  public final TextView tvProjectTime;

  private Dr5AdapterItemTestOtherProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProjectDelete, @NonNull ConstraintLayout layout2,
      @NonNull TagLayout otherContainerTagLayout, @NonNull ConstraintLayout tagLayout,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectPrice,
      @NonNull TextView tvProjectTime) {
    this.rootView = rootView;
    this.ivProjectDelete = ivProjectDelete;
    this.layout2 = layout2;
    this.otherContainerTagLayout = otherContainerTagLayout;
    this.tagLayout = tagLayout;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
    this.tvProjectTime = tvProjectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr5AdapterItemTestOtherProjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterItemTestOtherProjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dr5_adapter_item_test_other_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterItemTestOtherProjectBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Lookups run in the order iv_project_delete, other_container_tag_layout, tag_layout,
    // tv_project_name, tv_project_price, tv_project_time, and the first one to return null ends
    // the block.
    missingId: {
      id = R.id.iv_project_delete;
      ImageView ivProjectDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectDelete == null) {
        break missingId;
      }

      // layout2 is the root itself, so it is cast rather than searched for. The cast runs only
      // after iv_project_delete is found, so a missing delete icon is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.other_container_tag_layout;
      TagLayout otherContainerTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherContainerTagLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // This id is tv_project_name, while the confirm-order project item uses tv_projectName, so
      // the two layouts cannot back each other's holder.
      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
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

      return new Dr5AdapterItemTestOtherProjectBinding((ConstraintLayout) rootView, ivProjectDelete,
          layout2, otherContainerTagLayout, tagLayout, tvProjectName, tvProjectPrice,
          tvProjectTime);
    }
    // Only a break reaches this point. If tag_layout is absent, for example, the message ends in
    // id/tag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
