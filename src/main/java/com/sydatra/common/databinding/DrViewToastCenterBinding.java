/*
 * Binds the dr_view_toast_center layout: a LinearLayout root carrying an image and a text view.
 * bind finds iv_toast_img and then tv_toast_text below the root, throws on the first that is
 * absent, and otherwise wraps root and both children in an object whose fields are final.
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

public final class DrViewToastCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToastImg;

  @NonNull
  public final TextView tvToastText;

  private DrViewToastCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToastImg,
      @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.ivToastImg = ivToastImg;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrViewToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrViewToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; addView is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dr_view_toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrViewToastCenterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_toast_img;
      ImageView ivToastImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToastImg == null) {
        break missingId;
      }

      id = R.id.tv_toast_text;
      // Only reached once the image is found, so a layout missing both views is reported as
      // missing iv_toast_img.
      TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only after both children are found.
      return new DrViewToastCenterBinding((LinearLayout) rootView, ivToastImg, tvToastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
