/*
 * Binds the dr2_item_symptom_performance layout, a LinearLayout root with one tv_test_detail_item
 * TextView. inflate creates the view tree, and bind looks up that child and wraps it with the
 * root, throwing a NullPointerException that names the id if the child is absent.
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

public final class Dr2ItemSymptomPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTestDetailItem;

  private Dr2ItemSymptomPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTestDetailItem) {
    this.rootView = rootView;
    this.tvTestDetailItem = tvTestDetailItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemSymptomPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemSymptomPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dr2_item_symptom_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemSymptomPerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_test_detail_item;
      TextView tvTestDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDetailItem == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new Dr2ItemSymptomPerformanceBinding((LinearLayout) rootView, tvTestDetailItem);
    }
    // The only way here is the break above, so id is R.id.tv_test_detail_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
