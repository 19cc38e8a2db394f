/*
 * Holds one inflated dr3_recycle_item_report_time layout and exposes its root and three TextViews
 * as typed fields, so callers skip repeated ID lookups. Both inflate overloads build the view tree
 * and pass it to bind, which resolves each child by ID and throws if any is absent. Otherwise bind
 * calls the private constructor, and the fields stay fixed for the binding's life.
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

import com.sydatra.f_order.R;

public final class Dr3RecycleItemReportTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind casts the root once and passes it for both
     * constructor parameters.
     */
    @NonNull
    public final ConstraintLayout ctlItemReport;

    @NonNull
    public final TextView ivApplyNeed;

    @NonNull
    public final TextView tvReportDate;

    @NonNull
    public final TextView tvReportName;

    private Dr3RecycleItemReportTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlItemReport, @NonNull TextView ivApplyNeed,
            @NonNull TextView tvReportDate, @NonNull TextView tvReportName) {
        this.rootView = rootView;
        this.ctlItemReport = ctlItemReport;
        this.ivApplyNeed = ivApplyNeed;
        this.tvReportDate = tvReportDate;
        this.tvReportName = tvReportName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr3RecycleItemReportTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no container layout params for the root, and the
        // root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemReportTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is done by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dr3_recycle_item_report_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr3RecycleItemReportTimeBinding bind(@NonNull View rootView) {
        // The root layout itself is the ctl_item_report view
        ConstraintLayout ctlItemReport = (ConstraintLayout) rootView;

        // id holds the ID being looked up, so leaving the labeled block early lets the message
        // below name the first missing view. For example, if iv_apply_need is found but
        // tv_report_date is not, the exception names tv_report_date.
        int id;
        missingId: {
            id = R.id.iv_apply_need;
            TextView ivApplyNeed = ViewBindings.findChildViewById(rootView, id);
            if (ivApplyNeed == null) {
                break missingId;
            }

            id = R.id.tv_report_date;
            TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReportDate == null) {
                break missingId;
            }

            id = R.id.tv_report_name;
            TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
            if (tvReportName == null) {
                break missingId;
            }

            return new Dr3RecycleItemReportTimeBinding(ctlItemReport, ctlItemReport,
                    ivApplyNeed, tvReportDate, tvReportName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
