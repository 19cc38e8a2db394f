/*
 * Binds the dr2_tag_commdify_type layout, whose ConstraintLayout root is exposed both by getRoot
 * and as layout2, plus one text view, tgName. inflate builds the tree and passes it to bind, which
 * needs only one lookup and throws naming tg_name if it is missing.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2TagCommdifyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root; bind takes it by casting rather than by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tgName;

  private Dr2TagCommdifyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout2, @NonNull TextView tgName) {
    this.rootView = rootView;
    this.layout2 = layout2;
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
    // parent supplies only the layout params. Attaching happens below on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dr2_tag_commdify_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2TagCommdifyTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the tg_name lookup.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tg_name;
      TextView tgName = ViewBindings.findChildViewById(rootView, id);
      if (tgName == null) {
        break missingId;
      }

      return new Dr2TagCommdifyTypeBinding((ConstraintLayout) rootView, layout2, tgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
