package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;

import d3.c_2;
import d3.d_2;

import h.l0_2;
import h.n0_2;

/**
 * Holds the views of dr2_fragment_my_favorite_business: a container, two tab layouts with their
 * labels and their View fields, and the toolbar that holds them.
 */
public final class Dr2FragmentMyFavoriteBusinessBinding implements c_2 {
    @l0_2
    private final ConstraintLayout rootView;
    @l0_2
    public final FrameLayout myFavorContainer;
    @l0_2
    public final LinearLayout myselfFavorLayout;
    @l0_2
    public final LinearLayout myselfGroupLayout;
    @l0_2
    public final LinearLayout secondToolbar;
    @l0_2
    public final TextView tvMyselfFavor;
    @l0_2
    public final TextView tvMyselfGroup;
    /**
     * Declared as a plain View, so any view type with this id can bind.
     */
    @l0_2
    public final View vMyselfFavor;
    @l0_2
    public final View vMyselfGroup;

    private Dr2FragmentMyFavoriteBusinessBinding(@l0_2 ConstraintLayout rootView,
            @l0_2 FrameLayout myFavorContainer, @l0_2 LinearLayout myselfFavorLayout,
            @l0_2 LinearLayout myselfGroupLayout, @l0_2 LinearLayout secondToolbar,
            @l0_2 TextView tvMyselfFavor, @l0_2 TextView tvMyselfGroup,
            @l0_2 View vMyselfFavor, @l0_2 View vMyselfGroup) {
        this.rootView = rootView;
        this.myFavorContainer = myFavorContainer;
        this.myselfFavorLayout = myselfFavorLayout;
        this.myselfGroupLayout = myselfGroupLayout;
        this.secondToolbar = secondToolbar;
        this.tvMyselfFavor = tvMyselfFavor;
        this.tvMyselfGroup = tvMyselfGroup;
        this.vMyselfFavor = vMyselfFavor;
        this.vMyselfGroup = vMyselfGroup;
    }

    @Override
    @l0_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @l0_2
    public static Dr2FragmentMyFavoriteBusinessBinding inflate(@l0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @l0_2
    public static Dr2FragmentMyFavoriteBusinessBinding inflate(@l0_2 LayoutInflater layoutInflater,
            @n0_2 ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_my_favorite_business, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @l0_2
    public static Dr2FragmentMyFavoriteBusinessBinding bind(@l0_2 View view) {
        int id = R.ResourceId.my_favor_container;
        FrameLayout frameLayout = (FrameLayout) d_2.a(view, id);
        if (frameLayout != null) {
            id = R.ResourceId.myself_favor_layout;
            LinearLayout linearLayout = (LinearLayout) d_2.a(view, id);
            if (linearLayout != null) {
                id = R.ResourceId.myself_group_layout;
                LinearLayout linearLayout2 = (LinearLayout) d_2.a(view, id);
                if (linearLayout2 != null) {
                    id = R.ResourceId.second_toolbar;
                    LinearLayout linearLayout3 = (LinearLayout) d_2.a(view, id);
                    if (linearLayout3 != null) {
                        id = R.ResourceId.tv_myself_favor;
                        TextView textView = (TextView) d_2.a(view, id);
                        if (textView != null) {
                            id = R.ResourceId.tv_myself_group;
                            TextView textView2 = (TextView) d_2.a(view, id);
                            if (textView2 != null) {
                                id = R.ResourceId.v_myself_favor;
                                // Not cast, because the field is a plain View.
                                View myselfFavorView = d_2.a(view, id);
                                if (myselfFavorView != null) {
                                    id = R.ResourceId.v_myself_group;
                                    View myselfGroupView = d_2.a(view, id);
                                    if (myselfGroupView != null) {
                                        return new Dr2FragmentMyFavoriteBusinessBinding((ConstraintLayout) view, frameLayout, linearLayout, linearLayout2, linearLayout3, textView, textView2, myselfFavorView, myselfGroupView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id still names the view whose lookup returned null, so the message points at the
        // first gap in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
