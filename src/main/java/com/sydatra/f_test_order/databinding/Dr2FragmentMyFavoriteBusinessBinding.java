/*
 * Binds the dr2_fragment_my_favorite_business layout to an object holding its root
 * ConstraintLayout and eight children, each in a final field: a FrameLayout, three LinearLayouts,
 * two TextViews and two plain Views. The inflate overloads inflate the layout and feed it to bind,
 * and bind may also be called directly with a view inflated elsewhere. bind looks the children up
 * one after another and builds the object through the private constructor only if every lookup
 * succeeds. Otherwise it throws, so a returned object has all fields set.
 */
package com.sydatra.f_test_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydatra.f_test_order.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Dr2FragmentMyFavoriteBusinessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout myFavorContainer;
    @NonNull
    public final LinearLayout myselfFavorLayout;
    @NonNull
    public final LinearLayout myselfGroupLayout;
    @NonNull
    public final LinearLayout secondToolbar;
    @NonNull
    public final TextView tvMyselfFavor;
    @NonNull
    public final TextView tvMyselfGroup;
    /**
     * Typed as plain View, like vMyselfGroup, so callers must cast before using any subtype
     * method.
     */
    @NonNull
    public final View vMyselfFavor;
    @NonNull
    public final View vMyselfGroup;

    private Dr2FragmentMyFavoriteBusinessBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout myFavorContainer, @NonNull LinearLayout myselfFavorLayout,
            @NonNull LinearLayout myselfGroupLayout, @NonNull LinearLayout secondToolbar,
            @NonNull TextView tvMyselfFavor, @NonNull TextView tvMyselfGroup,
            @NonNull View vMyselfFavor, @NonNull View vMyselfGroup) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Dr2FragmentMyFavoriteBusinessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, returning the root unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static Dr2FragmentMyFavoriteBusinessBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here; attaching is done by the addView call so the method
        // returns the inflated root even when a parent is given.
        View inflate = layoutInflater.inflate(R.layout.dr2_fragment_my_favorite_business, viewGroup, false);
        // A true flag with a null viewGroup fails on addView, so a parent is required in that
        // case.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Dr2FragmentMyFavoriteBusinessBinding bind(@NonNull View view) {
        // Eight lookups in constructor order; each nested check runs only after the previous one
        // succeeded, and id follows the one being tried.
        int id = R.id.my_favor_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.myself_favor_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.myself_group_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.second_toolbar;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.tv_myself_favor;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_myself_group;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.v_myself_favor;
                                // Kept as View with no subtype cast, so any view carrying this id
                                // satisfies the check.
                                View myselfFavorView = ViewBindings.findChildViewById(view, id);
                                if (myselfFavorView != null) {
                                    id = R.id.v_myself_group;
                                    View myselfGroupView = ViewBindings.findChildViewById(view, id);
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
        // For example, if every view through tv_myself_group is found but v_myself_favor is not,
        // id equals v_myself_favor and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
