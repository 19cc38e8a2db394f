/*
 * Ties the single text view of the dr2_item_attention_tag layout to a final field under a
 * LinearLayout root; inflate hands the inflated root to bind, which builds the holder only if
 * tv_attention_tag is found and otherwise throws naming that id.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2ItemAttentionTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttentionTag;

  private Dr2ItemAttentionTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttentionTag) {
    this.rootView = rootView;
    this.tvAttentionTag = tvAttentionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr2ItemAttentionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr2ItemAttentionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dr2_item_attention_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr2ItemAttentionTagBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.tv_attention_tag;
      TextView tvAttentionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionTag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new Dr2ItemAttentionTagBinding((LinearLayout) rootView, tvAttentionTag);
    }
    // With one lookup, the only id that can reach this point is tv_attention_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
