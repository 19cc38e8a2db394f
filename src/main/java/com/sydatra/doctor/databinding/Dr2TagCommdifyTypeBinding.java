/*
 * Wraps the dr2_tag_commdify_type layout: inflate builds the view tree and hands its root to bind,
 * which looks up the tg_name child and packs it with the root into a holder of final fields. The
 * root must be a ConstraintLayout, and the public layout field holds that same root object rather
 * than a separate child.
 */
package com.sydatra.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.doctor.R;

public final class Dr2TagCommdifyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tgName;

  private Dr2TagCommdifyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tgName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tgName = tgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2TagCommdifyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2TagCommdifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the layout's own root is
    // returned. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dr2_tag_commdify_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2TagCommdifyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup. A root of another type therefore throws
      // ClassCastException before a missing tg_name could be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.tg_name;
      TextView tgName = ViewBindings.findChildViewById(rootView, id);
      if (tgName == null) {
        break missingId;
      }

      return new Dr2TagCommdifyTypeBinding((ConstraintLayout) rootView, layout, tgName);
    }
    // id still holds R.id.tg_name here, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
