/*
 * Binds the main "mine" layout, a LinearLayout root with a single required FrameLayout child. Both
 * inflate overloads end in bind, which either finds that one child or throws a
 * NullPointerException naming its id.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_mine.R;

/**
 * 我的
 */
public final class Dr4ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Private; bind is the only caller and has already checked that container is non-null.
   */
  private Dr4ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr4ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr4ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dr4_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr4ActivityMainBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always R.id.container when the error path is reached.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casts the bound view to LinearLayout; a root of any other type throws ClassCastException.
      return new Dr4ActivityMainBinding((LinearLayout) rootView, container);
    }
    // Resolves the numeric id to its full resource name so that the exception message reads
    // ":id/container" instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
