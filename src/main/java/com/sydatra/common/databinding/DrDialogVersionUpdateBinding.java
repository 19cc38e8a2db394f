/*
 * Binds the dr_dialog_version_update layout, keeping its root LinearLayout and five TextViews
 * (content, delay, fast, type and version info) as final fields. The inflate overloads build the
 * tree, optionally add it to a parent, and always end in bind. bind resolves every view by id
 * before calling the private constructor. The object holds no other state, and its fields are
 * fixed at construction, so each inflated tree needs its own binding.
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

public final class DrDialogVersionUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateDelay;

  @NonNull
  public final TextView tvUpdateFast;

  @NonNull
  public final TextView tvUpdateType;

  @NonNull
  public final TextView tvVersionInfo;

  private DrDialogVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateDelay,
      @NonNull TextView tvUpdateFast, @NonNull TextView tvUpdateType,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateDelay = tvUpdateDelay;
    this.tvUpdateFast = tvUpdateFast;
    this.tvUpdateType = tvUpdateType;
    this.tvVersionInfo = tvVersionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrDialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrDialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here; attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dr_dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failing lookup leaves the tree attached to the parent.
    return bind(root);
  }

  @NonNull
  public static DrDialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out before the return with id left at the missing entry; e.g. an absent
    // tv_update_fast stops the checks after content and delay have passed.
    missingId: {
      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_delay;
      TextView tvUpdateDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDelay == null) {
        break missingId;
      }

      id = R.id.tv_update_fast;
      TextView tvUpdateFast = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateFast == null) {
        break missingId;
      }

      id = R.id.tv_update_type;
      TextView tvUpdateType = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateType == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null views.
      return new DrDialogVersionUpdateBinding((LinearLayout) rootView, tvUpdateContent,
          tvUpdateDelay, tvUpdateFast, tvUpdateType, tvVersionInfo);
    }
    // The message carries the full resource name of the first missing id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
