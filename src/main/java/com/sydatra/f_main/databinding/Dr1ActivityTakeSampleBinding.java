/*
 * Holds typed references to the booking screen layout's views. The inflate overloads create the
 * layout and pass its root to bind, which resolves fourteen required children by id in a fixed
 * order and only then builds the holder through the private constructor. Callers read the public
 * final fields directly, and getRoot returns the LinearLayout root. If any child is missing, bind
 * throws NullPointerException with that id's resource name instead of returning a partly bound
 * holder, so a layout change that drops or renames one of these ids fails on the first bind.
 */
package com.sydatra.f_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sydatra.libwidget.view.CommonEmptyLayout;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatra.f_main.R;

/**
 * Binds the sample-collection booking screen: day buttons, the time row that opens the wheel dialog, the book button, and the pull-to-refresh list of bookings with its title and empty view.
 */
public final class Dr1ActivityTakeSampleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyLayout clEmptyLayout;

  @NonNull
  public final NestedScrollView nscList;

  @NonNull
  public final RecyclerView rvTakeOrderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout takeSampleLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAfterDay;

  @NonNull
  public final TextView tvTakeOrderDate;

  @NonNull
  public final TextView tvTakeOrderHour;

  @NonNull
  public final TextView tvTakeOrderNow;

  @NonNull
  public final TextView tvTakeOrderTime;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private Dr1ActivityTakeSampleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyLayout clEmptyLayout,
      @NonNull NestedScrollView nscList,
      @NonNull RecyclerView rvTakeOrderList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout takeSampleLayout,
      @NonNull LinearLayout titleLayout,
      @NonNull CommonToolBar toolbar,
      @NonNull TextView tvAfterDay,
      @NonNull TextView tvTakeOrderDate,
      @NonNull TextView tvTakeOrderHour,
      @NonNull TextView tvTakeOrderNow,
      @NonNull TextView tvTakeOrderTime,
      @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.nscList = nscList;
    this.rvTakeOrderList = rvTakeOrderList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.takeSampleLayout = takeSampleLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvAfterDay = tvAfterDay;
    this.tvTakeOrderDate = tvTakeOrderDate;
    this.tvTakeOrderHour = tvTakeOrderHour;
    this.tvTakeOrderNow = tvTakeOrderNow;
    this.tvTakeOrderTime = tvTakeOrderTime;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dr1ActivityTakeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dr1ActivityTakeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching during
    // inflate would return parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dr1_activity_take_sample, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dr1ActivityTakeSampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block is one exit for every failure: each lookup writes its id first, so after
    // a break, id names the first missing view. For example, if tv_today is absent, the twelve
    // earlier lookups succeed and id holds R.id.tv_today when the block is left.
    missingId: {
      id = R.id.cl_empty_layout;
      // findChildViewById looks among the root's descendants, so a view whose id sits on the root
      // itself is not found.
      CommonEmptyLayout clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLayout == null) {
        break missingId;
      }

      id = R.id.nsc_list;
      NestedScrollView nscList = ViewBindings.findChildViewById(rootView, id);
      if (nscList == null) {
        break missingId;
      }

      id = R.id.rv_take_order_list;
      RecyclerView rvTakeOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvTakeOrderList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.take_sample_layout;
      LinearLayout takeSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeSampleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_after_day;
      TextView tvAfterDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterDay == null) {
        break missingId;
      }

      id = R.id.tv_take_order_date;
      TextView tvTakeOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_take_order_hour;
      TextView tvTakeOrderHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderHour == null) {
        break missingId;
      }

      id = R.id.tv_take_order_now;
      TextView tvTakeOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_take_order_time;
      TextView tvTakeOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new Dr1ActivityTakeSampleBinding((LinearLayout) rootView, clEmptyLayout, nscList, rvTakeOrderList, swipeRefreshLayout, takeSampleLayout, titleLayout, toolbar, tvAfterDay, tvTakeOrderDate, tvTakeOrderHour, tvTakeOrderNow, tvTakeOrderTime, tvToday, tvTomorrow);
    }
    // getResourceName turns the numeric id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; the message ends
    // with the missing entry's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
