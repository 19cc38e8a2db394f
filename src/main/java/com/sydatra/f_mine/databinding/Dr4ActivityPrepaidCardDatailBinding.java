/*
 * Holds typed references to the views of the dr4_activity_prepaid_card_datail layout: the
 * ImageView ivSetting, a PullLoadMoreRecyclerView, a RelativeLayout, the toolbar and four text
 * views. inflate builds the layout and passes its root to bind, which looks up each child by ID
 * and throws naming the first one absent. The resulting instance exposes the root through getRoot
 * and the children through final fields that all belong to that one tree.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr4ActivityPrepaidCardDatailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final PullLoadMoreRecyclerView prvCrtMonthBill;
    @NonNull
    public final RelativeLayout rlBill;
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final TextView tvAccountBalance;
    @NonNull
    public final TextView tvAccountBalanceTittle;
    @NonNull
    public final TextView tvHistoryBill;
    @NonNull
    public final TextView tvPrepaid;

    /**
     * Private, so only bind creates instances. The four TextView parameters must stay in the same
     * order as bind's arguments, because a swap would compile without error.
     */
    private Dr4ActivityPrepaidCardDatailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
            @NonNull PullLoadMoreRecyclerView prvCrtMonthBill, @NonNull RelativeLayout rlBill, @NonNull CommonToolBar toolbar,
            @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountBalanceTittle, @NonNull TextView tvHistoryBill,
            @NonNull TextView tvPrepaid) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.prvCrtMonthBill = prvCrtMonthBill;
        this.rlBill = rlBill;
        this.toolbar = toolbar;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountBalanceTittle = tvAccountBalanceTittle;
        this.tvHistoryBill = tvHistoryBill;
        this.tvPrepaid = tvPrepaid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up eight children in the order iv_setting, prv_crt_month_bill, rl_bill, toolbar, then
     * the four text views; the first null ends the chain while viewId still holds that ID. For
     * example, if rl_bill is absent, the two earlier lookups succeed, viewId is R.id.rl_bill when
     * the throw runs, and the message names rl_bill.
     */
    @NonNull
    public static Dr4ActivityPrepaidCardDatailBinding bind(@NonNull View view) {
        int viewId = R.id.iv_setting;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.prv_crt_month_bill;
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (pullLoadMoreRecyclerView != null) {
                viewId = R.id.rl_bill;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
                if (relativeLayout != null) {
                    viewId = R.id.toolbar;
                    CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(view, viewId);
                    if (commonToolBar != null) {
                        viewId = R.id.tv_account_balance;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView != null) {
                            viewId = R.id.tv_account_balance_tittle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView2 != null) {
                                viewId = R.id.tv_history_bill;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView3 != null) {
                                    viewId = R.id.tv_prepaid;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textView4 != null) {
                                        // The cast of the root to LinearLayout runs only after all
                                        // eight children were found, so a root of another type
                                        // fails with ClassCastException rather than the
                                        // missing-view message.
                                        return new Dr4ActivityPrepaidCardDatailBinding((LinearLayout) view, imageView, pullLoadMoreRecyclerView, relativeLayout, commonToolBar, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into readable package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static Dr4ActivityPrepaidCardDatailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, so layout params match the parent, then adds
     * the root by hand if asked. A true attachToParent needs a non-null viewGroup, because addView
     * is called on it directly.
     */
    @NonNull
    public static Dr4ActivityPrepaidCardDatailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr4_activity_prepaid_card_datail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
