/*
 * Binds the dr_tag_project_attention layout, holding its root ConstraintLayout plus two
 * ImageViews, a LinearLayout and two TextViews as final fields. The inflate overloads build the
 * tree and defer to bind. bind resolves each view by id in field order and builds the instance
 * only if none is missing. getRoot() hands back the top view so it can be placed in a parent.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.R;

public final class DrTagProjectAttentionBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout to match the cast in bind; getRoot() returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNeedApply;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag;

  private DrTagProjectAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNeedApply, @NonNull ImageView ivSex, @NonNull LinearLayout sexLayout,
      @NonNull TextView tvSex, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivNeedApply = ivNeedApply;
    this.ivSex = ivSex;
    this.sexLayout = sexLayout;
    this.tvSex = tvSex;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrTagProjectAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrTagProjectAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false; a given parent only informs layout params, and the
    // add happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.dr_tag_project_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrTagProjectAttentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return, keeping id at the absent view; e.g. a missing
    // iv_sex is reported even if sex_layout, tv_sex and tv_tag are also missing.
    missingId: {
      id = R.id.iv_need_apply;
      ImageView ivNeedApply = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedApply == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // After all five lookups pass, a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new DrTagProjectAttentionBinding((ConstraintLayout) rootView, ivNeedApply, ivSex,
          sexLayout, tvSex, tvTag);
    }
    // Reports the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
