/*
 * Binds the dr2_item_second_classify layout, a ConstraintLayout root holding one tv_classify_name
 * TextView. inflate builds the view from the layout resource, and bind resolves that child, either
 * returning a binding or throwing with the resource name of the missing id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemSecondClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root; bind assigns it from rootView instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvClassifyName;

  private Dr2ItemSecondClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvClassifyName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvClassifyName = tvClassifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemSecondClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemSecondClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so a non-null parent is needed only when
    // it is true.
    View root = inflater.inflate(R.layout.dr2_item_second_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemSecondClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type fails with ClassCastException,
      // not the missing-view message.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tv_classify_name;
      TextView tvClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyName == null) {
        break missingId;
      }

      return new Dr2ItemSecondClassifyBinding((ConstraintLayout) rootView, layout2, tvClassifyName);
    }
    // Only reached after a failed lookup, when id is R.id.tv_classify_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
