/*
 * Maps the container detail layout onto seven typed view fields plus its root. inflate builds the
 * tree from R.layout.dr2_activity_container_detail and hands the root to bind. bind checks each id
 * in field order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. No public field refers to the root itself; only getRoot
 * exposes it.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ActivityContainerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivContainerDetail;

  @NonNull
  public final ImageView ivLabContainer;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RecyclerView rvContainerList;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvContainerName;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private Dr2ActivityContainerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView ivContainerDetail,
      @NonNull ImageView ivLabContainer, @NonNull LinearLayout nameLayout,
      @NonNull RecyclerView rvContainerList, @NonNull CommonToolBar toolbar,
      @NonNull TextView tvContainerName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivContainerDetail = ivContainerDetail;
    this.ivLabContainer = ivLabContainer;
    this.nameLayout = nameLayout;
    this.rvContainerList = rvContainerList;
    this.toolbar = toolbar;
    this.tvContainerName = tvContainerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityContainerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityContainerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through the inflater; if attachToParent is true,
    // parent must be non-null, and the root stays added even when bind then throws.
    View root = inflater.inflate(R.layout.dr2_activity_container_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityContainerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first null lookup breaks straight to the throw with id naming that view;
    // container_layout is checked first, so its name is reported whenever it is among several
    // missing views.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_container_detail;
      ImageView ivContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivContainerDetail == null) {
        break missingId;
      }

      id = R.id.iv_lab_container;
      ImageView ivLabContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLabContainer == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.rv_container_list;
      RecyclerView rvContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_container_name;
      TextView tvContainerName = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerName == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups; a root that is not a ConstraintLayout
      // fails with ClassCastException only if every child is found, and otherwise the missing id
      // is reported first.
      return new Dr2ActivityContainerDetailBinding((ConstraintLayout) rootView, containerLayout,
          ivContainerDetail, ivLabContainer, nameLayout, rvContainerList, toolbar, tvContainerName);
    }
    // Turns the numeric id into its package-qualified resource name for the message, for example
    // one ending in id/tv_container_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
