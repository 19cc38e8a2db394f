/*
 * Binds the dr_view_pull_down_choose_view layout, whose LinearLayout root holds an icon and a
 * title. bind looks up choose_icon, then choose_title, stopping at the first one missing, and
 * fills chooseLayout from the root itself, so rootView and chooseLayout refer to the same object.
 * inflate builds the tree first and passes its root to bind.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrViewPullDownChooseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseIcon;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final TextView chooseTitle;

  private DrViewPullDownChooseViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseIcon, @NonNull LinearLayout chooseLayout,
      @NonNull TextView chooseTitle) {
    this.rootView = rootView;
    this.chooseIcon = chooseIcon;
    this.chooseLayout = chooseLayout;
    this.chooseTitle = chooseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrViewPullDownChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrViewPullDownChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr_view_pull_down_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrViewPullDownChooseViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choose_icon;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search does not look at the root
      // itself; a root that is not a LinearLayout throws ClassCastException here, after the icon
      // check has passed.
      LinearLayout chooseLayout = (LinearLayout) rootView;

      id = R.id.choose_title;
      TextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

      return new DrViewPullDownChooseViewBinding((LinearLayout) rootView, chooseIcon, chooseLayout,
          chooseTitle);
    }
    // If both children are absent, id still holds choose_icon, since the first failure leaves the
    // block before choose_title is assigned, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
