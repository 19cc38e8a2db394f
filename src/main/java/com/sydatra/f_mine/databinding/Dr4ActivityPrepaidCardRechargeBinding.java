/*
 * Holds typed references to the views of the dr4_activity_prepaid_card_recharge layout: an
 * EditText etAmount, a NoScrollGridView, a ConstraintLayout, the toolbar and six text views.
 * inflate creates the view tree and calls bind, which finds each child by ID, casts it to its
 * field type and throws a NullPointerException naming the first ID that is missing. getRoot
 * returns the LinearLayout at the top of that same tree.
 */
package com.sydatra.f_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_mine.R;
import com.sydatra.libwidget.view.NoScrollGridView;
import com.sydatra.libwidget.view.toolbar.CommonToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr4ActivityPrepaidCardRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final NoScrollGridView gvRechargeCost;
    /**
     * Typed as ConstraintLayout: bind casts the view with ID ll_amount to that class, so the
     * layout must declare it as one or binding fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llAmount;
    @NonNull
    public final CommonToolBar toolbar;
    @NonNull
    public final TextView tvAccountBalance;
    @NonNull
    public final TextView tvAccountBalanceTittle;
    @NonNull
    public final TextView tvPrepaidImmediately;
    @NonNull
    public final TextView tvPrepaidOwner;
    @NonNull
    public final TextView tvPrepaidRecord;
    /**
     * Bound to the ID tv_RMB_title, whose upper-case segment must match the layout exactly for the
     * lookup to succeed.
     */
    @NonNull
    public final TextView tvRMBTitle;

    /**
     * Private, so only bind constructs it. The six TextView parameters share one type, so the
     * argument order in bind must match this parameter order exactly.
     */
    private Dr4ActivityPrepaidCardRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
            @NonNull NoScrollGridView gvRechargeCost, @NonNull ConstraintLayout llAmount, @NonNull CommonToolBar toolbar,
            @NonNull TextView tvAccountBalance, @NonNull TextView tvAccountBalanceTittle, @NonNull TextView tvPrepaidImmediately,
            @NonNull TextView tvPrepaidOwner, @NonNull TextView tvPrepaidRecord, @NonNull TextView tvRMBTitle) {
        this.rootView = rootView;
        this.etAmount = etAmount;
        this.gvRechargeCost = gvRechargeCost;
        this.llAmount = llAmount;
        this.toolbar = toolbar;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountBalanceTittle = tvAccountBalanceTittle;
        this.tvPrepaidImmediately = tvPrepaidImmediately;
        this.tvPrepaidOwner = tvPrepaidOwner;
        this.tvPrepaidRecord = tvPrepaidRecord;
        this.tvRMBTitle = tvRMBTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks ten IDs in sequence: et_amount, gv_recharge_cost, ll_amount, toolbar, then the text
     * views ending with tv_RMB_title. viewId is updated before each lookup, so it names the
     * failing ID when the chain stops. For example, if gv_recharge_cost is missing, only et_amount
     * has been found, and the message names gv_recharge_cost.
     */
    @NonNull
    public static Dr4ActivityPrepaidCardRechargeBinding bind(@NonNull View view) {
        int viewId = R.id.et_amount;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, viewId);
        if (editText != null) {
            viewId = R.id.gv_recharge_cost;
            NoScrollGridView noScrollGridView = (NoScrollGridView) ViewBindings.findChildViewById(view, viewId);
            if (noScrollGridView != null) {
                viewId = R.id.ll_amount;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                if (constraintLayout != null) {
                    viewId = R.id.toolbar;
                    CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(view, viewId);
                    if (commonToolBar != null) {
                        viewId = R.id.tv_account_balance;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView != null) {
                            viewId = R.id.tv_account_balance_tittle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView2 != null) {
                                viewId = R.id.tv_prepaid_immediately;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView3 != null) {
                                    viewId = R.id.tv_prepaid_owner;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (textView4 != null) {
                                        viewId = R.id.tv_prepaid_record;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textView5 != null) {
                                            viewId = R.id.tv_RMB_title;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (textView6 != null) {
                                                // Casts the root to LinearLayout only after every
                                                // child lookup succeeded, so a root of another type
                                                // surfaces as ClassCastException here.
                                                return new Dr4ActivityPrepaidCardRechargeBinding((LinearLayout) view, editText, noScrollGridView, constraintLayout, commonToolBar, textView, textView2, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName converts viewId into
        // package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static Dr4ActivityPrepaidCardRechargeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout-param generation, with attach fixed to
     * false; attaching is then done by addView. viewGroup must be non-null when attachToParent is
     * true, and bind runs after the root is already attached.
     */
    @NonNull
    public static Dr4ActivityPrepaidCardRechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr4_activity_prepaid_card_recharge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
