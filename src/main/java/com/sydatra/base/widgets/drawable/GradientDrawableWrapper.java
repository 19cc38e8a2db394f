/*
 * Static helpers that build a linear GradientDrawable from colors and an orientation. They differ
 * only in corner rounding: one float radius for all corners, the same as an int, or one value per
 * corner. Every call returns a new drawable, so changing one does not affect another.
 */
package com.sydatra.base.widgets.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

public class GradientDrawableWrapper {
    /**
     * Linear gradient with the same radius on every corner.
     */
    public static Drawable getLinearGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, float radius) {
        // The colors run from the start of the orientation to its end.
        GradientDrawable ret = new GradientDrawable(orientation, colors);
        ret.setCornerRadius(radius);
        // Sets the linear type, so the colors follow the given orientation.
        ret.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return ret;
    }

    /**
     * Same, for callers that pass the radius in whole pixels (e.g. DensityUtil.dip2px).
     */
    public static Drawable getLinearGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, int radius) {
        // Widens the int to float and reuses the float version; for example, 8 becomes 8.0f.
        return getLinearGradientDrawable(colors, orientation, (float) radius);
    }

    /**
     * The radius array holds eight values, an x and y pair per corner, starting at top-left and
     * going clockwise.
     */
    public static Drawable getLinearGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, @Nullable float[] radius) {
        GradientDrawable ret = new GradientDrawable(orientation, colors);
        ret.setCornerRadii(radius);
        ret.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return ret;
    }
}
