package com.sydatra.common.extend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sydatra.libutils.DensityUtil;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuperMethodsKt {
    @NotNull
    public static final View getHeightView(@NotNull Context context, float height) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new View(context);
        // Width -1 is MATCH_PARENT; height is given in dp and converted to pixels, so this works
        // as a full-width vertical spacer.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(height));
        view.setLayoutParams(param);
        return view;
    }

    @Nullable
    public static final String formatDouble(@Nullable Double num) {
        // Always two decimals; 3.0 gives "3.00" and 1.005 is rounded by DecimalFormat's default
        // half-even mode. A null input gives null.
        return num != null ? (new DecimalFormat("0.00")).format(num.doubleValue()) : null;
    }
}
