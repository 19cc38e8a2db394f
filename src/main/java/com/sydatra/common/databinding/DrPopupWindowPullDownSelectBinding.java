/*
 * Binds the dr_popup_window_pull_down_select layout: its root LinearLayout plus seven views,
 * namely a plain View, two TextViews, two LinearLayouts, a GridView and a SearchView from
 * com.sydatra.libwidget. inflate builds the tree and hands it to bind. bind resolves each view by
 * id and returns an instance only when all seven are present. The fields are final and public, so
 * callers work on the views directly through this object.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.common.R;
import com.sydatra.libwidget.view.SearchView;

public final class DrPopupWindowPullDownSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View blackBackGround;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final GridView gvShowChoose;

  @NonNull
  public final LinearLayout llSure;

  /**
   * This is the libwidget SearchView, not the platform one.
   */
  @NonNull
  public final SearchView searchView;

  private DrPopupWindowPullDownSelectBinding(@NonNull LinearLayout rootView,
      @NonNull View blackBackGround, @NonNull TextView clear, @NonNull TextView confirm,
      @NonNull LinearLayout dialogLayout, @NonNull GridView gvShowChoose,
      @NonNull LinearLayout llSure, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.blackBackGround = blackBackGround;
    this.clear = clear;
    this.confirm = confirm;
    this.dialogLayout = dialogLayout;
    this.gvShowChoose = gvShowChoose;
    this.llSure = llSure;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrPopupWindowPullDownSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrPopupWindowPullDownSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dr_popup_window_pull_down_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrPopupWindowPullDownSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id is updated before each lookup, so when a view is absent the break leaves id at that
    // view; e.g. a layout without search_view passes six checks and then reports search_view.
    missingId: {
      id = R.id.black_back_ground;
      View blackBackGround = ViewBindings.findChildViewById(rootView, id);
      if (blackBackGround == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.gv_show_choose;
      GridView gvShowChoose = ViewBindings.findChildViewById(rootView, id);
      if (gvShowChoose == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The generic lookup result is cast to the libwidget SearchView on assignment, so a view of
      // another class under this id throws ClassCastException rather than yielding null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new DrPopupWindowPullDownSelectBinding((LinearLayout) rootView, blackBackGround, clear,
          confirm, dialogLayout, gvShowChoose, llSure, searchView);
    }
    // Converts the int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
