/*
 * Replaces a run of text with either a drawable or the run's own text, drawn inside a box built
 * from margins, padding, an optional fixed size and an optional background. getSize widens the
 * font metrics to fit the box and stores its full width in mSize, which draw reads as the
 * background's right edge, so getSize must have run with the current settings. Without a drawable,
 * draw copies colour, size, strike-through and alpha from spans in the range onto the paint, then
 * places the text by gravity, offset and optional per-character spacing.
 */
package com.sydatra.libwidget.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * span图片类 兼容全局外边距  背景，内容实际大小  支持固定宽高
 */
public class LKReplacementSpan extends ReplacementSpan {

    /**
     * When set, this is drawn instead of the text, and sizing uses its intrinsic width and height.
     */
    private Drawable mDrawable;
    private Drawable mBackgroundDrawable;

    // margin
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    // size
    private int mAbsoluteWidth;
    /**
     * Zero means unset for either dimension, since draw and getSize only act on values above 0.
     */
    private int mAbsoluteHeight;

    // padding
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * Shift only the drawn text, never the background or drawable.
     */
    private int mOffsetX;
    private int mOffsetY;

    // 控制文字横向间隔
    private int mSpace;

    // 以英文单词为单位，保持单词完整性
    private boolean mHoldEnglishWord = true;

    // 包含padding和margin的总宽度，由getSize计算
    public int mSize;

    /**
     * Consulted only when a fixed width or height exceeds the measured text.
     */
    private int textGravity = Gravity.NO_GRAVITY;
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The last span of each supported type over the range is copied onto the paint, so those
        // styles show in the replaced text.
        if (mDrawable == null && text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            ForegroundColorSpan[] foregroundColorSpans = spanned.getSpans(start, end, ForegroundColorSpan.class);
            if (foregroundColorSpans != null && foregroundColorSpans.length > 0) {
                paint.setColor(foregroundColorSpans[foregroundColorSpans.length - 1].getForegroundColor());
            }

            AbsoluteSizeSpan[] absoluteSizeSpans = spanned.getSpans(start, end, AbsoluteSizeSpan.class);
            if (absoluteSizeSpans != null && absoluteSizeSpans.length > 0) {
                paint.setTextSize(absoluteSizeSpans[absoluteSizeSpans.length - 1].getSize());
            }

            // 删除线
            StrikethroughSpan[] strikethroughSpans = spanned.getSpans(start, end, StrikethroughSpan.class);
            if (strikethroughSpans != null && strikethroughSpans.length > 0) {
                paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            AlphaSpan[] alphaSpans = spanned.getSpans(start, end, AlphaSpan.class);
            if (alphaSpans != null && alphaSpans.length > 0) {
                paint.setAlpha(alphaSpans[alphaSpans.length - 1].getAlpha());
            }
            
            LKReplacementSpan[] spans = spanned.getSpans(start, end, LKReplacementSpan.class);

        }

        // Positions are relative to top, matching the translate(x, top) below; realText is the
        // baseline in that frame. Example: y=50, top=10, ascent=-30, descent=8, padding 4 each, no
        // margins gives bgHeight 46 and bgTop 6, so the background spans 6..52 around text at
        // 10..48.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        int realText = y - top;
        int realTextHeight = fm.descent - fm.ascent;

        int bgHeight = mPaddingTop + realTextHeight + mPaddingBottom;
        int bgTop = realText + fm.ascent - mPaddingBottom + mMarginTop - mMarginBottom;
        // 控制上下居中
        if (mAbsoluteHeight > 0) {
            // A fixed height centres the background on the text; height 50 over text height 38
            // moves bgTop up by floor(12/2)=6, to 4 in the example above.
            bgHeight = mAbsoluteHeight;
            bgTop = (int) (realText + fm.ascent - Math.floor((mAbsoluteHeight - realTextHeight) / 2.0) + mMarginTop - mMarginBottom);
        }
        // 背景绘制
        if (mBackgroundDrawable != null) {
            canvas.save();
            canvas.translate(x, top);
            // The right edge comes from mSize, computed in getSize.
            mBackgroundDrawable.setBounds(mMarginLeft, bgTop, mSize - mMarginRight, bgTop + bgHeight);
            mBackgroundDrawable.draw(canvas);
            canvas.restore();
        }
        // 绘制图片
        if (mDrawable != null) {
            canvas.save();
            canvas.translate(x, top);
            // A fixed size replaces the intrinsic size and drops padding; otherwise the image sits
            // inside the left and top padding.
            int drawableMinWidth = mAbsoluteWidth > 0 ? mAbsoluteWidth : mDrawable.getIntrinsicWidth();
            int drawableMinHeight = mAbsoluteHeight > 0 ? mAbsoluteHeight : mDrawable.getIntrinsicHeight();
            int left = mMarginLeft + ((mAbsoluteWidth > 0) ? 0 : mPaddingLeft);
            int drawableTop = bgTop + ((mAbsoluteHeight > 0) ? 0 : mPaddingTop);
            mDrawable.setBounds(left, drawableTop, left + drawableMinWidth, drawableTop + drawableMinHeight);
            mDrawable.draw(canvas);
            canvas.restore();
            // The drawable replaces the text, so no text is drawn.
            return;
        }

        // 绘制文字，当mAbsoluteWidth > realTextWidth时按gravity调整水平位置
        float realTextWidth = paint.measureText(text, start, end) + calculateSpaceSize(text.subSequence(start, end));
        float drawX;

        // Gravity applies only when the fixed width leaves room; width 100 with text 60 and
        // CENTER_HORIZONTAL shifts the text 20 past the left margin, without padding.
        if (mAbsoluteWidth > realTextWidth) {
            int residue = (int) (mAbsoluteWidth - realTextWidth);
            int gravityHorizontal = textGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravityHorizontal == Gravity.CENTER_HORIZONTAL) {
                drawX =  x + mMarginLeft + + mOffsetX + (mAbsoluteWidth - realTextWidth) / 2;
            } else if (gravityHorizontal == Gravity.RIGHT){
                drawX =  x + residue + mMarginLeft + + mOffsetX - mPaddingRight;
            }else {
                drawX = x + mPaddingLeft + mMarginLeft + mOffsetX;
            }
        } else {
            drawX = x + mPaddingLeft + mMarginLeft + mOffsetX;
        }

        float drawY;
        // TOP and BOTTOM put the ascent or descent against the background edge, adding top to
        // leave the relative frame; centre and default keep the baseline at y.
        if (mAbsoluteHeight > realTextHeight) {
            int gravityVertical = textGravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (gravityVertical) {
                case Gravity.CENTER_VERTICAL:
                    drawY = y + mMarginTop - mMarginBottom + + mOffsetY + mPaddingTop - mPaddingBottom;
                    break;
                case Gravity.BOTTOM:
                    drawY = top + (bgTop + bgHeight) - fm.descent + + mOffsetY - mPaddingBottom;
                    break;
                case Gravity.TOP:
                    drawY = top + bgTop - fm.ascent + + mOffsetY + mPaddingTop;
                    break;
                default:
                    drawY = y + mPaddingTop - mPaddingBottom + mMarginTop - mMarginBottom + + mOffsetY;
                    break;
            }
        } else {
            drawY = y + mPaddingTop - mPaddingBottom + mMarginTop - mMarginBottom + + mOffsetY;
        }

        // With spacing, each char is drawn alone and followed by mSpace, except after an ASCII
        // letter when words are held, so word letters stay together.
        if (mSpace <= 0) {
            canvas.drawText(text, start, end, drawX, drawY, paint);// 绘制文字
        } else {
            int i = start;
            while (i < end) {
                canvas.drawText(text, i, i + 1, drawX, drawY, paint);
                CharSequence ch = text.subSequence(i, i + 1);
                drawX += paint.measureText(text, i, i + 1);
                //去除掉英文单词之间空格
                if (!mHoldEnglishWord || !isNoSpaceChar(ch.charAt(0))) {
                    drawX += mSpace;
                }
                i++;
            }
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Besides returning the width, this rewrites fm so the line grows to hold the box.
        int totalMarginX = mMarginLeft + mMarginRight;
        // 控制上下居中
        if (mAbsoluteHeight > 0) {
            // Metrics are reset from the paint, then ascent moves up by half the extra height plus
            // the bottom margin and descent down by the rest plus the top margin; an odd gap of 7
            // splits 4 up (floor) and 3 down (ceil).
            if (fm != null) {
                paint.getFontMetricsInt(fm);
                int realTextHeight = fm.descent - fm.ascent;
                fm.top = (int) (fm.top + (Math.floor((realTextHeight - mAbsoluteHeight) / 2.0) - mMarginBottom));
                fm.ascent = (int) (fm.ascent + (Math.floor((realTextHeight - mAbsoluteHeight) / 2.0) - mMarginBottom));
                fm.bottom = (int) (fm.bottom - (Math.ceil((realTextHeight - mAbsoluteHeight) / 2.0) - mMarginTop));
                fm.descent = (int) (fm.descent - (Math.ceil((realTextHeight - mAbsoluteHeight) / 2.0) - mMarginTop));
            }
        } else {
            if (mDrawable == null) {
                if (fm != null) {
                    // The line grows upward by bottom padding and margin and downward by top
                    // padding and margin.
                    paint.getFontMetricsInt(fm);
                    int top = fm.top - (mPaddingBottom + mMarginBottom);
                    int bottom = fm.bottom + (mPaddingTop + mMarginTop);
                    fm.top = top;
                    fm.ascent -= (mPaddingBottom + mMarginBottom);
                    fm.bottom = bottom;
                    fm.descent += (mPaddingTop + mMarginTop);
                }

            } else {
                if (fm != null) { // 绘制图片，而不是文字时，需要设置一下文字的高度
                    // Same centring as the fixed-height case, around the drawable's intrinsic
                    // height and with padding added.
                    paint.getFontMetricsInt(fm);
                    int realTextHeight = fm.descent - fm.ascent;
                    int imageHeight = mDrawable.getIntrinsicHeight();
                    fm.top = (int) (fm.top + (Math.floor((realTextHeight - imageHeight) / 2.0) - mMarginBottom - mPaddingBottom));
                    fm.ascent = (int) (fm.ascent + (Math.floor((realTextHeight - imageHeight) / 2.0) - mMarginBottom - mPaddingBottom));
                    fm.bottom = (int) (fm.bottom - (Math.ceil((realTextHeight - imageHeight) / 2.0) - mMarginTop - mPaddingTop));
                    fm.descent = (int) (fm.descent - (Math.ceil((realTextHeight - imageHeight) / 2.0) - mMarginTop - mPaddingTop));
                }
            }
        }

        // A fixed width replaces both content width and padding; only margins are added.
        if (mAbsoluteWidth > 0) { // 若设置的固定宽高，返回即可
            mSize = totalMarginX + mAbsoluteWidth;
            return mSize;
        }

        if (mDrawable == null) {
            // Example: text 60 wide, mSpace 5, four non-letter chars, padding 2 each side, no
            // margins gives 60+15+4=79.
            float textWidth = paint.measureText(text, start, end);
            // 当mSpace > 0时，需要在文字之间插入mSpace
            mSize = (int) (textWidth + ((mSpace > 0) ? calculateSpaceSize(text.subSequence(start, end)) : 0) + mPaddingLeft + mPaddingRight + totalMarginX);
            return mSize;
        } else { // 若是绘制图片
            mSize = mDrawable.getIntrinsicWidth() + mPaddingLeft + mPaddingRight + totalMarginX;
            return mSize;
        }

    }

    /**
     * Drawn behind the text or image, between the margins.
     */
    public void setBackground(Drawable drawable) {
        mBackgroundDrawable = drawable;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    /**
     * 文字对齐方式，仅作用于文字的水平和竖直位置
     * @param gravity Gravity.
     */
    public void setGravity(int gravity){
        textGravity = gravity;
    }

    /**
     * 本方法需要在ReplacementSpan.getSize 之前调用
     */
    public void setMargins(int left, int top, int right, int bottom) {
        // Negative values are clamped to 0, as in setPadding.
        mMarginLeft = Math.max(left, 0);
        mMarginTop = Math.max(top, 0);
        mMarginRight = Math.max(right, 0);
        mMarginBottom = Math.max(bottom, 0);
    }

    public void setOffset(int dx, int dy){
        mOffsetX = dx;
        mOffsetY = dy;
    }
    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = Math.max(left, 0);
        mPaddingTop = Math.max(top, 0);
        mPaddingRight = Math.max(right, 0);
        mPaddingBottom = Math.max(bottom, 0);
    }

    public void setSize(int width, int height) {
        // Ignored if either value is negative.
        if (width >= 0 && height >= 0) {
            mAbsoluteWidth = width;
            mAbsoluteHeight = height;
        }
    }

    // 文字添加间隔
    public void setTextSpace(int space, boolean holdEnglishWord) {
        // A space of 0 or less turns spacing off.
        mSpace = space;
        mHoldEnglishWord = holdEnglishWord;
    }

    /**
     * Gaps that receive mSpace are length minus 1, less each ASCII letter among all but the last
     * char when words are held. Example: "ab中c" with space 5 gives (4-2-1)*5=5, the gap after 中;
     * without holding, 15.
     */
    private int calculateSpaceSize(CharSequence text) {
        int count = 0;
        if (mSpace > 0) {
            if (mHoldEnglishWord) {
                for (int i = 0; i < text.length() - 1; i++) {
                    char ch = text.charAt(i);
                    if(isNoSpaceChar(ch)){
                        count++;
                    }
                }
            }
           return (text.length() -  count - 1) * mSpace;
        }
        return 0;
    }

    private boolean isNoSpaceChar(char ch) {
        // ASCII letters only; digits and other scripts still get spacing.
        return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
    }
}
