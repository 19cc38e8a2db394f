/*
 * Wraps the dr2_tag_item_common layout, whose root is itself a single TextView, and exposes it
 * both through getRoot and as tvTag. inflate builds the view and passes it to bind, which needs no
 * id lookup.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2TagItemCommonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private Dr2TagItemCommonBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2TagItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2TagItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr2_tag_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2TagItemCommonBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so this explicit check makes a null root throw a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvTag = (TextView) rootView;
    return new Dr2TagItemCommonBinding((TextView) rootView, tvTag);
  }
}
