/*
 * A GradientDrawable subclass configured once from a builder. ShapeDrawableBuilder collects the
 * shape, fill colour, stroke and corner radius, and build() passes the builder to the private
 * constructor. The constructor copies these values into its own fields and applies them to itself.
 * Changes made to the builder after build() do not reach drawables already built.
 */
package com.sydatra.base.widgets.drawable;

import android.graphics.drawable.GradientDrawable;

public class ShapeDrawable extends GradientDrawable {
    private int shape;
    private int strokeWidth = 1;
    private int strokeColor;
    private int fillColor;
    private int roundRadius = 5;

    private ShapeDrawable(ShapeDrawableBuilder shapeDrawableBuilder) {
        super();
        shape = shapeDrawableBuilder.shape;
        strokeWidth = shapeDrawableBuilder.strokeWidth;
        strokeColor = shapeDrawableBuilder.strokeColor;
        fillColor = shapeDrawableBuilder.fillColor;
        roundRadius = shapeDrawableBuilder.roundRadius;
        mutate();
        // -1 is the builder's "not set" marker and becomes RECTANGLE. Any other value is passed
        // straight to setShape, so it should be one of GradientDrawable's shape constants.
        if (shape != -1) {
            setShape(shape);
        } else {
            setShape(GradientDrawable.RECTANGLE);
        }
        // An unset fill colour stays 0, which is fully transparent. The stroke likewise defaults
        // to 1 pixel of transparent colour.
        setColor(fillColor);
        setStroke(strokeWidth, strokeColor);
        // Unless the builder changes it, every corner gets a radius of 5 pixels.
        setCornerRadius(roundRadius);
        setUseLevel(false);
    }

    public static class ShapeDrawableBuilder {


        public int shape;
        public int strokeWidth = 1;
        public int strokeColor;
        public int fillColor;
        public int roundRadius = 5;

        public ShapeDrawableBuilder() {
            // Marks the shape as unset. The other two assignments repeat the field initialisers.
            shape = -1;
            strokeWidth = 1;
            roundRadius = 5;
        }

        public ShapeDrawable build() {
            return new ShapeDrawable(this);
        }

        public ShapeDrawableBuilder setColor(int color) {
            this.fillColor = color;
            return this;
        }

        public ShapeDrawableBuilder setCornerRadius(int roundRadius) {
            this.roundRadius = roundRadius;
            return this;
        }

        public ShapeDrawableBuilder setShape(int GradientDrawable) {
            this.shape = GradientDrawable;
            return this;
        }

        public ShapeDrawableBuilder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public ShapeDrawableBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
    }
}
