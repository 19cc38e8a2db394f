/*
 * Binds the dr5_view_select_list layout, whose root is a MaxHeightLinearLayout holding a
 * RecyclerView. inflate creates the tree and passes its root to bind. bind casts the root, looks
 * up the one child by id, and either returns the binding or throws with the missing id's resource
 * name.
 */
package com.sydatra.f_settle_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.f_settle_account.R;
import com.sydatra.libwidget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr5ViewSelectListBinding implements ViewBinding {

    @NonNull
    private final MaxHeightLinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root.
     */
    @NonNull
    public final MaxHeightLinearLayout maxHeightLinearLayout;

    @NonNull
    public final RecyclerView rvKpiPopupwindow;

    /**
     * Private, so instances exist only after bind has found the RecyclerView.
     */
    private Dr5ViewSelectListBinding(@NonNull MaxHeightLinearLayout rootView,
                                     @NonNull MaxHeightLinearLayout maxHeightLinearLayout,
                                     @NonNull RecyclerView rvKpiPopupwindow) {
        this.rootView = rootView;
        this.maxHeightLinearLayout = maxHeightLinearLayout;
        this.rvKpiPopupwindow = rvKpiPopupwindow;
    }

    @Override
    @NonNull
    public MaxHeightLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Dr5ViewSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Dr5ViewSelectListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root is returned as it is; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dr5_view_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Dr5ViewSelectListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing child view.
        int id;
        missingId: {
            // The cast throws ClassCastException if the layout's root is not a
            // MaxHeightLinearLayout, before the RecyclerView is looked up.
            MaxHeightLinearLayout maxHeightLinearLayout = (MaxHeightLinearLayout) rootView;

            id = R.id.rv_kpi_popupwindow;
            // ViewBindings.findChildViewById searches below rootView for rv_kpi_popupwindow and
            // yields null when it is absent, which triggers the break.
            RecyclerView rvKpiPopupwindow = ViewBindings.findChildViewById(rootView, id);
            if (rvKpiPopupwindow == null) {
                break missingId;
            }

            return new Dr5ViewSelectListBinding((MaxHeightLinearLayout) rootView,
                    maxHeightLinearLayout, rvKpiPopupwindow);
        }
        // Reached only after the break, with id still set to rv_kpi_popupwindow, which is then
        // resolved to its resource name for the exception message.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
