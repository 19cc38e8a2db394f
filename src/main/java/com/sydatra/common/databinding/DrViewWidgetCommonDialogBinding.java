/*
 * Binds the views of the dr_view_widget_common_dialog layout. inflate builds the view tree from
 * that layout resource, optionally adds it to a parent, and passes the root to bind. bind casts
 * the root to MaxHeightLinearLayout and looks up five descendant views by id, storing each in a
 * public final field so callers need no lookups of their own. If any lookup fails, bind throws a
 * NullPointerException naming the missing id's resource instead of returning a partial binding.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydatra.common.R;
import com.sydatra.libwidget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrViewWidgetCommonDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view here and to commonDialogRoot, so both
   * fields refer to one object.
   */
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final MaxHeightLinearLayout commonDialogRoot;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout llCommonWidgetCommonDialogButtons;

  @NonNull
  public final ScrollView svCommonWidgetCommonDialogContent;

  @NonNull
  public final TextView tvCommonWidgetCommonDialogContent;

  @NonNull
  public final TextView tvCommonWidgetCommonDialogTitle;

  private DrViewWidgetCommonDialogBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull MaxHeightLinearLayout commonDialogRoot, @NonNull LinearLayout contentPanel,
      @NonNull LinearLayout llCommonWidgetCommonDialogButtons,
      @NonNull ScrollView svCommonWidgetCommonDialogContent,
      @NonNull TextView tvCommonWidgetCommonDialogContent,
      @NonNull TextView tvCommonWidgetCommonDialogTitle) {
    this.rootView = rootView;
    this.commonDialogRoot = commonDialogRoot;
    this.contentPanel = contentPanel;
    this.llCommonWidgetCommonDialogButtons = llCommonWidgetCommonDialogButtons;
    this.svCommonWidgetCommonDialogContent = svCommonWidgetCommonDialogContent;
    this.tvCommonWidgetCommonDialogContent = tvCommonWidgetCommonDialogContent;
    this.tvCommonWidgetCommonDialogTitle = tvCommonWidgetCommonDialogTitle;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrViewWidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrViewWidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; a
    // given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dr_view_widget_common_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrViewWidgetCommonDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The root view is the dialog root itself; a root of any other type throws
      // ClassCastException here, before any child lookup.
      MaxHeightLinearLayout commonDialogRoot = (MaxHeightLinearLayout) rootView;

      id = R.id.contentPanel;
      // Lookups run in a fixed order and stop at the first missing view; e.g. if contentPanel is
      // absent, id stays R.id.contentPanel and the later four views are never searched.
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.ll_common_widget_common_dialog_buttons;
      LinearLayout llCommonWidgetCommonDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llCommonWidgetCommonDialogButtons == null) {
        break missingId;
      }

      id = R.id.sv_common_widget_common_dialog_content;
      ScrollView svCommonWidgetCommonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (svCommonWidgetCommonDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_common_widget_common_dialog_content;
      TextView tvCommonWidgetCommonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWidgetCommonDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_common_widget_common_dialog_title;
      TextView tvCommonWidgetCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonWidgetCommonDialogTitle == null) {
        break missingId;
      }

      return new DrViewWidgetCommonDialogBinding((MaxHeightLinearLayout) rootView,
          commonDialogRoot, contentPanel, llCommonWidgetCommonDialogButtons,
          svCommonWidgetCommonDialogContent, tvCommonWidgetCommonDialogContent,
          tvCommonWidgetCommonDialogTitle);
    }
    // Reached only through a break; getResourceName turns the failing id into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
