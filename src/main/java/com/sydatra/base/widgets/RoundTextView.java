/*
 * TextView that paints a circle behind centered text: an outer circle in borderColor and, inset by
 * borderWidth, an inner circle filled with strokeColor or, in gradient mode, a linear gradient.
 * Colors, border width, gradient mode and direction come from XML attributes or setters. draw
 * builds a new gradient shader on each pass from the current size, paints both circles, then lets
 * TextView draw the text on top.
 */
package com.sydatra.base.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.sydatra.base.android.R;

/**
 * Silences the lint warning for extending the platform TextView instead of the AppCompat one.
 */
@SuppressLint("AppCompatCustomView")
public class RoundTextView extends TextView {

    // 渐变的开始颜色和结束颜色
    private int gradient_startColor;
    private int gradient_endColor;
    /**
     * 0 (HORIZONAL) runs the gradient left to right across the width; any other value runs it top
     * to bottom.
     */
    private int direction/*linnearGradient的方向*/;
    private static final int HORIZONAL = 0; //此控件的渐变一般分为水平和垂直两种
    private static final int VERTICAL = 1;

    public Paint circleGradientPaint;
    public Paint circlePaint;
    // 外圆画笔
    public Paint strokePaint;
    // 内圆填充颜色
    private int strokeColor = getColor(android.R.color.darker_gray);
    // 外边框
    private int borderColor = getColor(android.R.color.darker_gray);
    /**
     * Pixels: XML values go through getDimensionPixelSize, and setBorderWidth converts dp before
     * storing.
     */
    private int borderWidth = 2;

    private boolean isUseGradientStrokePaint = false;

    // 此控件的渐变一般分为水平和垂直两种
    private LinearGradient  linearGradien_horizontal;
    private LinearGradient  linearGradien_vertical;

    /**
     * Code-only constructor passes null attrs, so init skips attribute reading and keeps the field
     * defaults.
     */
    public RoundTextView(Context context) {
        super(context);
        gradient_startColor = getColor(R.color.transparent);
        gradient_endColor = getColor(R.color.transparent);
        direction = HORIZONAL;
        init(null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gradient_startColor = getColor(R.color.transparent);
        gradient_endColor = getColor(R.color.transparent);
        direction = HORIZONAL;
        init(attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        gradient_startColor = getColor(R.color.transparent);
        gradient_endColor = getColor(R.color.transparent);
        direction = HORIZONAL;
        init(attrs);
    }

    private int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Each attribute's default matches the field default; recycle returns the TypedArray,
            // so it must come after all reads.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            strokeColor = ta.getColor(R.styleable.RoundTextView_strokeColor, getColor(android.R.color.darker_gray));
            borderColor = ta.getColor(R.styleable.RoundTextView_borderColor, getColor(android.R.color.darker_gray));
            borderWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_borderWidth, borderWidth);

            isUseGradientStrokePaint = ta.getBoolean(R.styleable.RoundTextView_isUseGradientStrokePaint, false);
            gradient_startColor = ta.getColor(R.styleable.RoundTextView_gradient_startColor, getColor(R.color.transparent));
            gradient_endColor = ta.getColor(R.styleable.RoundTextView_gradient_endColor, getColor(R.color.transparent));
            direction = ta.getInteger(R.styleable.RoundTextView_direction, 0);
            ta.recycle();
        }
        // Text is centered in the view; it lines up with the circle center when the view is
        // square.
        setGravity(Gravity.CENTER);
        circleGradientPaint = new Paint();
        circlePaint = new Paint();
        strokePaint = new Paint();

        reInitGradient(gradient_startColor, gradient_endColor);
    }

    private void reInitGradient(int startColor, int endColor) {
        try {
            if (isUseGradientStrokePaint) {
                linearGradien_horizontal  = new LinearGradient(0 , 0,
                        getWidth() , 0,
                        startColor, endColor, Shader.TileMode.CLAMP);
                linearGradien_vertical  = new LinearGradient(0 , 0,
                        0 , getHeight(),
                        startColor, endColor, Shader.TileMode.CLAMP);
            }
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas) {

        // A fresh shader is made on each draw so the gradient spans the current width or height.
        if(isUseGradientStrokePaint) {
            //使用线性渐变
            if(direction == HORIZONAL) {
                circleGradientPaint.setShader(new LinearGradient(0 , 0,
                        getWidth() , 0,
                        gradient_startColor, gradient_endColor, Shader.TileMode.CLAMP));
            }
            else {
                circleGradientPaint.setShader(new LinearGradient(0 , 0,
                        0 , getHeight(),
                        gradient_startColor, gradient_endColor, Shader.TileMode.CLAMP));
            }
            circleGradientPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        circlePaint.setColor(strokeColor);
        // 抗锯齿
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        strokePaint.setColor(borderColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // w is the larger side; the circle sits at (w/2, w/2) from the top-left. Example: 100x100
        // with borderWidth 2 gives outer radius 50 and inner radius 48, a 2 px ring; w = 101 gives
        // 50 by integer division.
        int w = getHeight() > getWidth() ? getHeight() : getWidth();
        // 画外面的圆
        canvas.drawCircle(w / 2, w / 2, w / 2, strokePaint);
        if(isUseGradientStrokePaint) {
            // The inner radius shrinks by borderWidth, so the outer circle shows only as a ring of
            // that width.
            canvas.drawCircle(w / 2, w / 2, w / 2 - borderWidth, circleGradientPaint);
        }
        else {
            canvas.drawCircle(w / 2, w / 2, w / 2 - borderWidth, circlePaint);
        }
        // 讲paint进行重置，这样break掉后面文字颜色的效果。
        circleGradientPaint.setShader(null);

        // Called after the circles so the text is drawn over them.
        super.draw(canvas);
    }

    /**
     * Returns only the width, matching the square size set by setDimention.
     */
    public int getDimention() {
        return this.getWidth();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }
    /**
     * 设置外圆边框宽度(dp)
     */
    public void setBorderWidth(int borderWidth) {
        // dp to px with truncation; example: 2 dp at density 2.75 gives 5.5, stored as 5 px.
        this.borderWidth = (int) ((borderWidth) * getContext()
                .getResources().getDisplayMetrics().density);
        invalidate();
    }
    /**
     * 设置宽高
     */
    public void setDimention(float dimention) {
        // Both sides get the same pixel value, truncated by the cast, which keeps the circle
        // square.
        this.setHeight((int) dimention);
        this.setWidth((int) dimention);
        invalidate();
    }

    /**
     * Applies at the next redraw.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 设置渐变色
     */
    public void setGradientColor(int firRes, int secRes) {
        // Takes color resource ids, unlike setBorderColor and setStrokeColor, which take color
        // values.
        gradient_startColor = getColor(firRes);
        gradient_endColor = getColor(secRes);
        reInitGradient(gradient_startColor, gradient_endColor);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    /**
     * Switches the inner fill for the next draw; false falls back to strokeColor.
     */
    public void setUseGradientStrokePaint(boolean isUseGradientStrokePaint) {
        this.isUseGradientStrokePaint = isUseGradientStrokePaint;
    }

}
