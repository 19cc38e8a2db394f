/*
 * Wraps an inflated add-group screen layout in an object holding typed references to the root and
 * fourteen child views, so callers look each view up once rather than searching by ID again. Both
 * inflate overloads build the view tree and then pass it to bind, which is the only way to get an
 * instance because the constructor is private. bind checks every required ID in a fixed order and
 * fails on the first one absent, so a returned binding never has a null field.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr2ActivityAddGroupBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind casts the given view to ConstraintLayout,
   * so no other type can end up here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addProjectLayout;

  @NonNull
  public final EditText edGroupName;

  @NonNull
  public final EditText edGroupRemark;

  @NonNull
  public final ConstraintLayout groupNameLayout;

  @NonNull
  public final ConstraintLayout groupRemarkLayout;

  @NonNull
  public final ImageView ivLabContainer;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final LinearLayout saveGroupLayout;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAddProject;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRemark;

  @NonNull
  public final TextView tvLabContainer;

  @NonNull
  public final TextView tvSaveGroup;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the tree before storing it.
   */
  private Dr2ActivityAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addProjectLayout, @NonNull EditText edGroupName,
      @NonNull EditText edGroupRemark, @NonNull ConstraintLayout groupNameLayout,
      @NonNull ConstraintLayout groupRemarkLayout, @NonNull ImageView ivLabContainer,
      @NonNull RecyclerView rvProjectList, @NonNull LinearLayout saveGroupLayout,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvAddProject, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupRemark, @NonNull TextView tvLabContainer, @NonNull TextView tvSaveGroup) {
    this.rootView = rootView;
    this.addProjectLayout = addProjectLayout;
    this.edGroupName = edGroupName;
    this.edGroupRemark = edGroupRemark;
    this.groupNameLayout = groupNameLayout;
    this.groupRemarkLayout = groupRemarkLayout;
    this.ivLabContainer = ivLabContainer;
    this.rvProjectList = rvProjectList;
    this.saveGroupLayout = saveGroupLayout;
    this.toolbar = toolbar;
    this.tvAddProject = tvAddProject;
    this.tvGroupName = tvGroupName;
    this.tvGroupRemark = tvGroupRemark;
    this.tvLabContainer = tvLabContainer;
    this.tvSaveGroup = tvSaveGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view given to bind, or created by inflate; the binding adds no wrapper
    // around it.
    return rootView;
  }

  @NonNull
  public static Dr2ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for a detached tree: with no parent supplied, attachToParent is fixed to false so the
    // null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that suit the
    // parent's type. Attaching is always left to the addView below, so the layout's own root is
    // what reaches bind, not the parent.
    View root = inflater.inflate(R.layout.dr2_activity_add_group, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException; the root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityAddGroupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the first ID not found. For example, if ed_group_name and toolbar are both absent, only
    // ed_group_name is reported because its check comes earlier.
    missingId: {
      id = R.id.add_project_layout;
      ConstraintLayout addProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProjectLayout == null) {
        break missingId;
      }

      id = R.id.ed_group_name;
      EditText edGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edGroupName == null) {
        break missingId;
      }

      id = R.id.ed_group_remark;
      EditText edGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (edGroupRemark == null) {
        break missingId;
      }

      id = R.id.group_name_layout;
      ConstraintLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_remark_layout;
      ConstraintLayout groupRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkLayout == null) {
        break missingId;
      }

      id = R.id.iv_lab_container;
      ImageView ivLabContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLabContainer == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.save_group_layout;
      LinearLayout saveGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveGroupLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_project;
      TextView tvAddProject = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProject == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_remark;
      TextView tvGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemark == null) {
        break missingId;
      }

      id = R.id.tv_lab_container;
      TextView tvLabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabContainer == null) {
        break missingId;
      }

      id = R.id.tv_save_group;
      TextView tvSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGroup == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new Dr2ActivityAddGroupBinding((ConstraintLayout) rootView, addProjectLayout,
          edGroupName, edGroupRemark, groupNameLayout, groupRemarkLayout, ivLabContainer,
          rvProjectList, saveGroupLayout, toolbar, tvAddProject, tvGroupName, tvGroupRemark,
          tvLabContainer, tvSaveGroup);
    }
    // getResourceName turns the numeric ID into its full resource name in package:id/name form, so
    // the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends here without creating a binding, so a partly found layout never yields an object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
