/*
 * Builds Android background drawables through two chained builders. Shape sets up one
 * GradientDrawable: shape, corners, fill or gradient, stroke and size. Selector collects drawables
 * into a StateListDrawable keyed by view states such as pressed, checked, focused or enabled. Each
 * setter changes the builder's drawable right away and returns the builder, and build() hands back
 * that same object. A Selector's resource-id overloads load images through the Context given to
 * its constructor, so Shape results and resources can be mixed in one selector.
 */
package com.sydatra.base.widgets.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Shape {
        /**
         * Every setter changes this instance in place, and build() returns it rather than a copy.
         * Calls made on the builder after build() therefore still change a drawable that has
         * already been handed out.
         */
        public GradientDrawable drawable;

        public Shape() {
            drawable = new GradientDrawable();
            // Gives an intrinsic size of 8 by 8 pixels until size() replaces it.
            drawable.setSize(8, 8);
        }

        public GradientDrawable build() {
            return drawable;
        }


        public Shape corner(float corner) {
            // Sets one radius for all four corners. Whichever of the two corner() overloads runs
            // last decides the corners.
            drawable.setCornerRadius(corner);
            return this;
        }

        public Shape shape(Shapes shape) {
            // Passes the enum's int, which matches GradientDrawable's RECTANGLE, OVAL, LINE and
            // RING constants (0 to 3).
            drawable.setShape(shape.value());
            return this;
        }

        public Shape size(int width, int height) {
            drawable.setSize(width, height);
            return this;
        }

        public Shape solid(int color) {
            drawable.setColor(color);
            return this;
        }

        public Shape stroke(int color) {
            // Delegates with a stroke width of 1 pixel.
            return stroke(color, 1);
        }

        // left-top, top-right, right-bottom, bottom-left
        public Shape corner(float lt, float rt, float rb, float lb) {
            // GradientDrawable expects eight values, an x and a y radius for each corner in the
            // order top-left, top-right, bottom-right, bottom-left. Each corner gets its value
            // twice, so corner(10, 10, 0, 0) rounds only the top edge.
            drawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
            return this;
        }

        public Shape solid(Orientation orientation, int... colors) {
            // Applied only on API 16 and above. On older devices this call leaves the drawable
            // unchanged, so any earlier solid colour stays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                drawable.setOrientation(orientation.value());
                // The colours are spread along the orientation. For example, three colours with
                // TOP_BOTTOM put the first at the top, the second in the centre and the third at
                // the bottom.
                drawable.setColors(colors);
            }
            return this;
        }

        public Shape stroke(int color, int width) {
            // GradientDrawable takes the width before the colour, the reverse of this method's
            // parameter order.
            drawable.setStroke(width, color);
            return this;
        }

        public Shape stroke(int color, int width, int dashWidth, int dashGap) {
            // Lengths are in pixels, and a dashWidth of 0 draws a solid line.
            drawable.setStroke(width, color, dashWidth, dashGap);
            return this;
        }

        /**
         * Maps the builder's corner-named directions onto GradientDrawable.Orientation. For
         * example, LT_RB runs the gradient from top-left to bottom-right.
         */
        public enum Orientation {
            TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
            BOTTOM_TOP(GradientDrawable.Orientation.BOTTOM_TOP),
            LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
            RIGHT_LEFT(GradientDrawable.Orientation.RIGHT_LEFT),
            LT_RB(GradientDrawable.Orientation.TL_BR),
            RB_LT(GradientDrawable.Orientation.BR_TL),
            RT_LB(GradientDrawable.Orientation.TR_BL),
            LB_RT(GradientDrawable.Orientation.BL_TR);

            public GradientDrawable.Orientation orientation;

            Orientation(GradientDrawable.Orientation orientation) {
                this.orientation = orientation;
            }

            public GradientDrawable.Orientation value() {
                return orientation;
            }
        }

        public enum Shapes {
            RECTANGLE(0), OVAL(1), LINE(2), RING(3);
            public int value;

            Shapes(int value) {
                this.value = value;
            }

            public int value() {
                return value;
            }
        }
    }

    /**
     * StateListDrawable checks entries in the order they were added and uses the first match.
     * Specific states must therefore come before defaultRes(), because a default added first would
     * shadow every later entry.
     */
    public static class Selector {
        /**
         * Used only to resolve drawable resource ids in the int overloads.
         */
        public Context mContext;
        public StateListDrawable drawable;

        public Selector(Context context) {
            this.mContext = context;
            drawable = new StateListDrawable();
        }

        private static final int enable = android.R.attr.state_enabled;
        private static final int check = android.R.attr.state_checked;
        private static final int focused = android.R.attr.state_focused;
        private static final int pressed = android.R.attr.state_pressed;
        private static final int selected = android.R.attr.state_selected;
        private static final int window_focused = android.R.attr.state_window_focused;

        /**
         * Each entry matches on a single state attribute. A negated id means the state must be
         * absent, so -check matches any view that is not checked.
         */
        private Selector addState(int state, final Drawable drawable) {
            this.drawable.addState(new int[]{state}, drawable);
            return this;
        }

        public Drawable build() {
            return drawable;
        }

        public Selector checked(boolean checked, final Drawable drawable) {
            return addState(checked ? check : -check, drawable);
        }

        public Selector defaultRes(int id) {
            // Resources.getDrawable(int) loads without a theme and throws
            // Resources.NotFoundException for an unknown id.
            return defaultRes(mContext.getResources().getDrawable(id));
        }

        public Selector disable(int id) {
            return enable(false, id);
        }

        public Selector enable(boolean checked, int id) {
            return enable(checked, mContext.getResources().getDrawable(id));
        }

        public Selector focus(int id) {
            return focus(true, id);
        }

        public Selector pressed(int id) {
            return pressed(true, id);
        }

        public Selector selected(int id) {
            return selected(true, id);
        }

        public Selector defaultRes(final Drawable drawable) {
            // An empty state set matches every state, which makes this entry the fallback.
            this.drawable.addState(new int[]{}, drawable);
            return this;
        }

        public Selector disable(final Drawable drawable) {
            return enable(false, drawable);
        }

        public Selector enable(boolean checked, final Drawable drawable) {
            // The boolean chooses between the state and its negation. For example, enable(false,
            // d) stores d under -state_enabled, which is what disable() relies on.
            return addState(checked ? enable : -enable, drawable);
        }

        public Selector focus(final Drawable drawable) {
            return focus(true, drawable);
        }

        public Selector pressed(final Drawable drawable) {
            return pressed(true, drawable);
        }

        public Selector selected(final Drawable drawable) {
            return selected(true, drawable);
        }

        public Selector focus(boolean checked, int id) {
            return focus(checked, mContext.getResources().getDrawable(id));
        }

        public Selector pressed(boolean checked, int id) {
            return pressed(checked, mContext.getResources().getDrawable(id));
        }

        public Selector selected(boolean checked, int id) {
            return selected(checked, mContext.getResources().getDrawable(id));
        }

        public Selector focus(boolean checked, final Drawable drawable) {
            return addState(checked ? focused : -focused, drawable);
        }

        public Selector pressed(boolean checked, final Drawable drawable) {
            return addState(checked ? pressed : -pressed, drawable);
        }

        public Selector selected(boolean checked, final Drawable drawable) {
            return addState(checked ? selected : -selected, drawable);
        }
    }
}
