/*
 * Gives typed access to the views of dr2_item_add_project. inflate() creates the layout, and
 * bind() resolves the icon, the tag layout and three text views, throwing a NullPointerException
 * that names the first ID not found. The layout field is the root ConstraintLayout itself, so it
 * needs no lookup and cannot be missing.
 */
package com.sydatra.doctor.databinding;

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
import com.sydatra.doctor.R;

public final class Dr2ItemAddProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TagLayout tlAttension;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectPrice;

  private Dr2ItemAddProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout layout, @NonNull TagLayout tlAttension,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectPrice) {
    this.rootView = rootView;
    this.ivReduce = ivReduce;
    this.layout = layout;
    this.tlAttension = tlAttension;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvProjectPrice = tvProjectPrice;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.dr2_item_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemAddProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // The root doubles as the layout field, so no ID check applies to it; the cast requires the
      // inflated root to be a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tl_attension;
      TagLayout tlAttension = ViewBindings.findChildViewById(rootView, id);
      if (tlAttension == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDesc == null) {
        break missingId;
      }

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

      // rootView is cast a second time for the private root field, so getRoot() and layout return
      // the same object.
      return new Dr2ItemAddProjectBinding((ConstraintLayout) rootView, ivReduce, layout,
          tlAttension, tvProjectDesc, tvProjectName, tvProjectPrice);
    }
    // id still holds the resource ID of the lookup that failed, which becomes the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
