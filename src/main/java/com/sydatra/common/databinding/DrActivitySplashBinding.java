/*
 * Binds the dr_activity_splash layout, whose root is a FrameLayout with no child views exposed, so
 * the binding holds only that root. inflate inflates the layout, optionally adds it to parent, and
 * passes it to bind, which wraps it.
 */
package com.sydatra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydatra.common.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class DrActivitySplashBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private DrActivitySplashBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dr_activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrActivitySplashBinding bind(@NonNull View rootView) {
        // A null rootView throws NullPointerException with the message rootView; there are no
        // child ids to check, and the cast below fails if the root is not a FrameLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new DrActivitySplashBinding((FrameLayout) rootView);
    }
}
