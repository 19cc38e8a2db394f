/*
 * Inflates the dr3_fragment_main_order layout and binds four views from it: a MagicIndicator, a
 * SearchView from the shared widget library, a TextView and a ViewPager. The inflate overloads
 * produce the view tree and pass its root to bind. bind finds each view by id in declared order
 * and either returns a fully populated binding or throws a NullPointerException carrying the name
 * of the first id it could not find.
 */
package com.sydatra.f_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sydatra.f_order.R;
import com.sydatra.libwidget.view.SearchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class Dr3FragmentMainOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator idtMagicIndicator;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private; bind is the only caller and passes the views in the same order as these parameters.
   */
  private Dr3FragmentMainOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator idtMagicIndicator, @NonNull SearchView searchView,
      @NonNull TextView tvOrderTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.idtMagicIndicator = idtMagicIndicator;
    this.searchView = searchView;
    this.tvOrderTitle = tvOrderTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr3FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr3FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the returned view the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dr3_fragment_main_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr3FragmentMainOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.idt_magic_indicator;
      // The lookup result is cast to MagicIndicator at this assignment, so a view of another class
      // under this id fails with ClassCastException, not the missing-view error.
      MagicIndicator idtMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (idtMagicIndicator == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new Dr3FragmentMainOrderBinding((ConstraintLayout) rootView, idtMagicIndicator,
          searchView, tvOrderTitle, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
