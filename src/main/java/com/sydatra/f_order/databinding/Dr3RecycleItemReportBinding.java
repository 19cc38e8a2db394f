/*
 * Binds the dr3_recycle_item_report layout: a ConstraintLayout root with date, flush and name
 * TextViews. bind resolves them in that order, stops at the first missing id and throws a
 * NullPointerException that names it. Both inflate overloads create the layout and return through
 * bind.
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

public final class Dr3RecycleItemReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvReportDate;
    @NonNull
    public final TextView tvReportFlush;
    @NonNull
    public final TextView tvReportName;

    private Dr3RecycleItemReportBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.tvReportDate = textView;
        this.tvReportFlush = textView2;
        this.tvReportName = textView3;
    }

    @NonNull
    public static Dr3RecycleItemReportBinding bind(@NonNull View view) {
        // id of the view being looked up; named in the exception if it is missing
        int id = R.id.tv_report_date;
        // If tv_report_date is absent, neither tv_report_flush nor tv_report_name is searched, and
        // the error names tv_report_date.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_report_flush;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.tv_report_name;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // The constructor takes the root first, then the views in lookup order: date,
                    // flush, name. The root cast runs only after all three are found.
                    return new Dr3RecycleItemReportBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that lookup's id, expanded here
        // to its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static Dr3RecycleItemReportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr3RecycleItemReportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the item rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.dr3_recycle_item_report, viewGroup, false);
        // With z true and a null parent this addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root held since construction, narrowed from View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
