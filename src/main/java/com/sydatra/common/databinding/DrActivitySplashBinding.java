package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydatra.common.R;

import d3.c_2;

import h.l0_2;
import h.n0_2;

import java.util.Objects;

/**
 * Binding for dr_activity_splash that exposes only its root. No child views are looked up or
 * checked.
 */
public final class DrActivitySplashBinding implements c_2 {

    @l0_2
    private final FrameLayout rootView;

    private DrActivitySplashBinding(@l0_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @l0_2
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static DrActivitySplashBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static DrActivitySplashBinding inflate(@l0_2 LayoutInflater inflater,
                                                  @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr_activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static DrActivitySplashBinding bind(@l0_2 View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is tried.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the root is not a FrameLayout.
        return new DrActivitySplashBinding((FrameLayout) rootView);
    }
}
