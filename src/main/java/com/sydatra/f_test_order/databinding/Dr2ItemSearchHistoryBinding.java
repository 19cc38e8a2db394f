/*
 * Binds the dr2_item_search_history layout, a ConstraintLayout root with one tg_name TextView.
 * inflate creates the view, and bind checks for that child and throws with its resource name if it
 * is absent.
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

public final class Dr2ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tgName;

  private Dr2ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static Dr2ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dr2_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the layout field. The cast throws ClassCastException if the layout
      // root is some other type.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tg_name;
      TextView tgName = ViewBindings.findChildViewById(rootView, id);
      if (tgName == null) {
        break missingId;
      }

      return new Dr2ItemSearchHistoryBinding((ConstraintLayout) rootView, layout2, tgName);
    }
    // Only reached after a failed lookup, when id is R.id.tg_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
