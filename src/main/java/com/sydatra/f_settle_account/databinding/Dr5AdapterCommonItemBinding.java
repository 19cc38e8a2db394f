/*
 * Binds the dr5_adapter_common_item layout to typed fields. inflate loads the layout and hands its
 * root to bind, which looks up tvLabel and tvValue by id. bind then either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The root LinearLayout is
 * returned by getRoot and also stored as selectroot, so both point to the same view.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_settle_account.R;

public final class Dr5AdapterCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectroot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private Dr5AdapterCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectroot, @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.selectroot = selectroot;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static Dr5AdapterCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr5AdapterCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dr5_adapter_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr5AdapterCommonItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // selectroot is the root itself, so it comes from a cast, not a lookup; a root that is not a
      // LinearLayout throws ClassCastException before any child is searched.
      LinearLayout selectroot = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new Dr5AdapterCommonItemBinding((LinearLayout) rootView, selectroot, tvLabel, tvValue);
    }
    // Reached only through a break. For example, if tvLabel is found but tvValue is not, id still
    // holds R.id.tvValue, and its package-qualified resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
