/*
 * Binds the dr1_recycle_item_message layout, which has a ConstraintLayout root and one TextView
 * child. The inflate overloads inflate the layout and pass its root to bind, which requires
 * tv_message before it builds the binding.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_main.R;

public final class Dr1RecycleItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private Dr1RecycleItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1RecycleItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1RecycleItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding the root to it. With true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dr1_recycle_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1RecycleItemMessageBinding bind(@NonNull View rootView) {
    int id = R.id.tv_message;
    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
    // If tv_message is absent, the NullPointerException names it by its full resource name.
    if (tvMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root has no field of its own and is reachable only through getRoot. This cast needs the
    // layout's root to be a ConstraintLayout.
    return new Dr1RecycleItemMessageBinding((ConstraintLayout) rootView, tvMessage);
  }
}
