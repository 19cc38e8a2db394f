/*
 * Binds the dr2_tag_commdify_attention layout, a ConstraintLayout root holding an image, a
 * LinearLayout and two text views, to typed fields. Both inflate overloads feed bind, which looks
 * up iv_sex, sex_layout, tv_sex and tv_tag in that order. It either builds the holder or throws
 * naming the first missing id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2TagCommdifyAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag;

  private Dr2TagCommdifyAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSex, @NonNull LinearLayout sexLayout, @NonNull TextView tvSex,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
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
  public static Dr2TagCommdifyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2TagCommdifyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. The addView below runs only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dr2_tag_commdify_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2TagCommdifyAttentionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result breaks here past the return. Because lookups stop at the first failure, a
    // layout missing both tv_sex and tv_tag reports only tv_sex.
    missingId: {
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

      // The root cast throws ClassCastException if the layout root is anything but a
      // ConstraintLayout.
      return new Dr2TagCommdifyAttentionBinding((ConstraintLayout) rootView, ivSex, sexLayout,
          tvSex, tvTag);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
