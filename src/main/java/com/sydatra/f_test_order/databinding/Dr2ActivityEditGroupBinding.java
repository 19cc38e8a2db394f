/*
 * Holds typed references to the fifteen child views of the edit-group screen layout, plus its
 * ConstraintLayout root. Callers get an instance from one of the inflate methods or from bind
 * directly. Inflate builds the layout without attaching it, adds the root to the parent if asked,
 * and then passes the root to bind. Bind looks up each child by id and builds the object only if
 * every view is found; otherwise it throws and names the missing id. getRoot returns the same root
 * view that was given to bind.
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

/**
 * f_test_order模块布局文件的ViewBinding类
 */
public final class Dr2ActivityEditGroupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException, but only after all
   * the child lookups have succeeded.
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
  public final TextView tvDelGroup;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupRemark;

  @NonNull
  public final TextView tvLabContainer;

  @NonNull
  public final TextView tvSaveGroup;

  /**
   * Private, so the only way to get an instance is through bind, which passes non-null views for
   * every field.
   */
  private Dr2ActivityEditGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addProjectLayout, @NonNull EditText edGroupName,
      @NonNull EditText edGroupRemark, @NonNull ConstraintLayout groupNameLayout,
      @NonNull ConstraintLayout groupRemarkLayout, @NonNull ImageView ivLabContainer,
      @NonNull RecyclerView rvProjectList, @NonNull LinearLayout saveGroupLayout,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvAddProject, @NonNull TextView tvDelGroup,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupRemark,
      @NonNull TextView tvLabContainer, @NonNull TextView tvSaveGroup) {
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
    this.tvDelGroup = tvDelGroup;
    this.tvGroupName = tvGroupName;
    this.tvGroupRemark = tvGroupRemark;
    this.tvLabContainer = tvLabContainer;
    this.tvSaveGroup = tvSaveGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the returned root is detached and the caller must
   * add it to a hierarchy, for example with setContentView.
   */
  @NonNull
  public static Dr2ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so bind always receives
    // the layout's own root and not the parent. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.dr2_activity_edit_group, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityEditGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. If several views are missing, the lookup order decides which one is reported:
    // add_project_layout is checked first and tv_save_group last.
    missingId: {
      id = R.id.add_project_layout;
      // Searches the whole subtree under rootView, not only its direct children.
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

      id = R.id.tv_del_group;
      TextView tvDelGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDelGroup == null) {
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

      // This point is reached only when all fifteen lookups returned non-null views.
      return new Dr2ActivityEditGroupBinding((ConstraintLayout) rootView, addProjectLayout,
          edGroupName, edGroupRemark, groupNameLayout, groupRemarkLayout, ivLabContainer,
          rvProjectList, saveGroupLayout, toolbar, tvAddProject, tvDelGroup, tvGroupName,
          tvGroupRemark, tvLabContainer, tvSaveGroup);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // id that failed, for example an id entry such as toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
