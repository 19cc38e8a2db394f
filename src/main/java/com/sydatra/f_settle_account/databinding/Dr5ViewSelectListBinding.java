package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.MaxHeightLinearLayout;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * View binding over dr5_view_select_list; the root is the MaxHeightLinearLayout itself and the
 * list is its only looked-up child.
 */
public final class Dr5ViewSelectListBinding implements c_2 {

    @l0_2
    private final MaxHeightLinearLayout rootView;

    @l0_2
    public final MaxHeightLinearLayout maxHeightLinearLayout;

    @l0_2
    public final RecyclerView rvKpiPopupwindow;

    private Dr5ViewSelectListBinding(@l0_2 MaxHeightLinearLayout rootView,
                                     @l0_2 MaxHeightLinearLayout maxHeightLinearLayout,
                                     @l0_2 RecyclerView rvKpiPopupwindow) {
        this.rootView = rootView;
        this.maxHeightLinearLayout = maxHeightLinearLayout;
        this.rvKpiPopupwindow = rvKpiPopupwindow;
    }

    @Override
    @l0_2
    public MaxHeightLinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static Dr5ViewSelectListBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static Dr5ViewSelectListBinding inflate(@l0_2 LayoutInflater inflater,
                                                   @n0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dr5_view_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static Dr5ViewSelectListBinding bind(@l0_2 View rootView) {
        // Leaves the block with the id of the missing child view.
        int id;
        // The RecyclerView is the only lookup that can fail, so a break always reports
        // rv_kpi_popupwindow.
        missingId: {
            // The root cast doubles as the maxHeightLinearLayout field, so both fields refer to
            // the same view.
            MaxHeightLinearLayout maxHeightLinearLayout = (MaxHeightLinearLayout) rootView;

            id = R.id_2.rv_kpi_popupwindow;
            RecyclerView rvKpiPopupwindow = d_2.a(rootView, id);
            if (rvKpiPopupwindow == null) {
                break missingId;
            }

            return new Dr5ViewSelectListBinding((MaxHeightLinearLayout) rootView,
                    maxHeightLinearLayout, rvKpiPopupwindow);
        }
        @l0_2
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
