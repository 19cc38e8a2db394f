/*
 * Holds references into one inflated dr2_item_container_detail tree: the root, which also serves
 * as itemLayout, and two TextViews found beneath it. inflate creates the tree and passes it to
 * bind, and bind fills the fields in order. bind throws if either TextView is absent, so a
 * returned binding never holds a null view.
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

public final class Dr2ItemContainerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvConsumerItemData;

  @NonNull
  public final TextView tvItemName;

  private Dr2ItemContainerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView tvConsumerItemData,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvConsumerItemData = tvConsumerItemData;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemContainerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemContainerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so layout params come from parent while adding is done
    // explicitly below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dr2_item_container_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemContainerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemLayout is the root cast, not a lookup, so it always equals rootView; no id has been
      // assigned before this step.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_consumer_item_data;
      TextView tvConsumerItemData = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumerItemData == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new Dr2ItemContainerDetailBinding((ConstraintLayout) rootView, itemLayout,
          tvConsumerItemData, tvItemName);
    }
    // Reached only by a break, with id set to the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
