/*
 * Binds the dr_dialog_title_confirm_common_layout layout. The two inflate overloads create the
 * tree and pass it to bind, which looks up the title, content, cancel and sure TextViews by id. It
 * stores them, with the root LinearLayout, in final fields. Callers then reach the views through
 * these fields and the tree through getRoot(). If any of the four views is absent, bind throws
 * instead of building an instance.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.R;

public final class DrDialogTitleConfirmCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCancelButton;

  @NonNull
  public final TextView alertDialogContent;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final TextView alertSureButton;

  private DrDialogTitleConfirmCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertCancelButton, @NonNull TextView alertDialogContent,
      @NonNull TextView alertDialogTitle, @NonNull TextView alertSureButton) {
    this.rootView = rootView;
    this.alertCancelButton = alertCancelButton;
    this.alertDialogContent = alertDialogContent;
    this.alertDialogTitle = alertDialogTitle;
    this.alertSureButton = alertSureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrDialogTitleConfirmCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrDialogTitleConfirmCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and the parent is null, the addView call below fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dr_dialog_title_confirm_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrDialogTitleConfirmCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view; id then names that view for
    // the exception below.
    missingId: {
      id = R.id.alert_cancel_button;
      TextView alertCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_content;
      TextView alertDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogContent == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.alert_sure_button;
      TextView alertSureButton = ViewBindings.findChildViewById(rootView, id);
      if (alertSureButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other class
      // throws ClassCastException.
      return new DrDialogTitleConfirmCommonLayoutBinding((LinearLayout) rootView,
          alertCancelButton, alertDialogContent, alertDialogTitle, alertSureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
