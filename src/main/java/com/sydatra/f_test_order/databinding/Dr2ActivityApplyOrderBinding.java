/*
 * Wraps the apply-order screen layout in an object with typed references to the root and seven
 * child views: a CommonEmptyLayout, a RecyclerView, a CommonToolBar and four TextViews. Both
 * inflate overloads create the tree and funnel it into bind, the only way to build an instance.
 * bind checks the IDs in a fixed order and either returns a binding whose fields are all non-null
 * or throws naming the first ID that was not found.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

public final class Dr2ActivityApplyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final RecyclerView rvPicList;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAttentionTag;

  @NonNull
  public final TextView tvAttentionTips1;

  @NonNull
  public final TextView tvAttentionTips2;

  @NonNull
  public final TextView tvGotoPdf;

  private Dr2ActivityApplyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyLayout clEmptyLayout, @NonNull RecyclerView rvPicList,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvAttentionTag, @NonNull TextView tvAttentionTips1,
      @NonNull TextView tvAttentionTips2, @NonNull TextView tvGotoPdf) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.rvPicList = rvPicList;
    this.toolbar = toolbar;
    this.tvAttentionTag = tvAttentionTag;
    this.tvAttentionTips1 = tvAttentionTips1;
    this.tvAttentionTips2 = tvAttentionTips2;
    this.tvGotoPdf = tvGotoPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ActivityApplyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so attachToParent is fixed to false and the null parent
    // is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ActivityApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params; attachment happens
    // separately below, so the returned tree's root is the layout's own root.
    View root = inflater.inflate(R.layout.dr2_activity_apply_order, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ActivityApplyOrderBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Because id is assigned before each lookup, a break leaves the first missing ID in it; if
    // tv_attention_tips1 and tv_goto_pdf are both absent, tv_attention_tips1 is reported.
    missingId: {
      id = R.id.cl_empty_layout;
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_pic_list;
      RecyclerView rvPicList = ViewBindings.findChildViewById(rootView, id);
      if (rvPicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attention_tag;
      TextView tvAttentionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTag == null) {
        break missingId;
      }

      id = R.id.tv_attention_tips1;
      TextView tvAttentionTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTips1 == null) {
        break missingId;
      }

      id = R.id.tv_attention_tips2;
      TextView tvAttentionTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTips2 == null) {
        break missingId;
      }

      id = R.id.tv_goto_pdf;
      TextView tvGotoPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPdf == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new Dr2ActivityApplyOrderBinding((ConstraintLayout) rootView, clEmptyLayout,
          rvPicList, toolbar, tvAttentionTag, tvAttentionTips1, tvAttentionTips2, tvGotoPdf);
    }
    // The numeric ID is turned into its package:id/name resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
