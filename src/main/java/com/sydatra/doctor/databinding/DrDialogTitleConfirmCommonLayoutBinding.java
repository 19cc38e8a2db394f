/*
 * Wraps the dr_dialog_title_confirm_common_layout layout: inflate builds the view tree, then bind
 * resolves four required TextViews by id. Two are named as cancel and confirm buttons and two as
 * title and content, and all four are kept with the LinearLayout root in final fields. Binding
 * stops at the first missing view and throws a NullPointerException carrying its resource name.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.doctor.R;

public final class DrDialogTitleConfirmCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and confirm controls are plain TextViews. This binding sets no listeners on them,
   * so click handling has to be attached to these fields elsewhere.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrDialogTitleConfirmCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog layout's own root comes back for bind. Attaching goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dr_dialog_title_confirm_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrDialogTitleConfirmCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical order of id. id always holds the one being tried, so breaking out
    // on a null result leaves it naming the absent view.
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

      return new DrDialogTitleConfirmCommonLayoutBinding((LinearLayout) rootView, alertCancelButton,
          alertDialogContent, alertDialogTitle, alertSureButton);
    }
    // For example, if only alert_sure_button is missing, the first three lookups succeed. The
    // message then ends with the resource name of alert_sure_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
