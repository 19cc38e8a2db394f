/*
 * Binds a dr2_item_disease_test_project view whose root is a LinearLayout holding one required
 * TextView, using the same inflate-then-bind path as the other item bindings.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_test_order.R;

public final class Dr2ItemDiseaseTestProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProjectName;

  private Dr2ItemDiseaseTestProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemDiseaseTestProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemDiseaseTestProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr2_item_disease_test_project, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemDiseaseTestProjectBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the single null check throws directly, naming
    // tv_project_name.
    int id = R.id.tv_project_name;
    TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
    if (tvProjectName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException, after the child
    // lookup has already succeeded.
    return new Dr2ItemDiseaseTestProjectBinding((LinearLayout) rootView, tvProjectName);
  }
}
