/*
 * Builds a styled CharSequence by appending segments one at a time, each either plain text or a
 * single-space placeholder drawn by a replacement span that holds a Drawable. Every setter styles
 * only the most recently added segment, held in mCurrentSpannableString. Each setter then writes
 * that segment back over the matching tail of mBuilder, so call order matters: add a segment
 * first, then style it, then add the next. Layout-type settings (gravity, offset, size,
 * background, margins, padding, spacing) all go through one shared LKReplacementSpan per segment,
 * while color, size, style, underline, strikethrough and alpha each attach a separate span.
 */
package com.sydatra.libwidget.view.span;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class SpannableBuilder
{

    /**
     * Holds every segment in the order it was added; build hands out this same object.
     */
    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    
    /**
     * Last segment added; setters style it and copy it over the final
     * mCurrentSpannableString.length() characters of mBuilder, which relies on it always being the
     * builder's tail.
     */
    private SpannableString mCurrentSpannableString;
    
    /**
     * Layout span of the current segment: set by addDrawable, cleared by addText, and created
     * lazily by the first layout setter after that.
     */
    private LKReplacementSpan lkReplacementSpan;
    
    public SpannableBuilder()
    {
        
    }
    
    public SpannableBuilder addDrawable(Drawable drawable)
    {
        // One space reserves a single character position that the replacement span draws the image
        // over.
        mCurrentSpannableString = new SpannableString(" ");
        // Gives the drawable bounds at its natural size, for example a 48x48 icon gets (0, 0, 48,
        // 48), before the span uses it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Keeping this span in the field lets later setGravity, setOffset or setSize calls
        // configure the image span itself instead of adding a second one.
        lkReplacementSpan = new LKReplacementSpan();
        lkReplacementSpan.setDrawable(drawable);
        mCurrentSpannableString.setSpan(lkReplacementSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending copies the segment's spans at this moment, so later styling reaches mBuilder
        // only through the tail replacement each setter performs.
        mBuilder.append(mCurrentSpannableString);
        return this;
    }
    
    public SpannableBuilder addText(CharSequence charSequence)
    {
        mCurrentSpannableString = new SpannableString(charSequence);
        mBuilder.append(mCurrentSpannableString);
        // Cleared so the first layout setter on this text creates a new span rather than
        // reconfiguring the previous segment's, such as an image span.
        lkReplacementSpan = null;
        return this;
    }

    public CharSequence build()
    {
        // Returns the live builder, not a copy; add or set calls made afterwards change text
        // already handed out.
        return mBuilder;
    }
    
    public SpannableBuilder setAlpha(int alpha)
    {
        // Before any addText or addDrawable there is no segment, so this and every other setter
        // does nothing.
        if (mCurrentSpannableString != null)
        {
            AlphaSpan span = new AlphaSpan(alpha);
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For example, after addText("ab") and addText("cde") the builder has length 5 and the
            // segment length 3, so range 2 to 5 is replaced, re-copying the segment with its new
            // span.
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    /**
     * @param gravity GRAVITY_LEFT或者GRAVITY_CENTER
     */
    public SpannableBuilder setGravity(int gravity)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            // Detaching and re-attaching the shared instance keeps exactly one copy of it covering
            // the full segment after its settings change.
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setGravity(gravity);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    /**
     * @param dx 横轴偏移
     * @param dy 纵轴偏移
     */
    public SpannableBuilder setOffset(int dx, int dy)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setOffset(dx, dy);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }

    public SpannableBuilder setMargins(int margins)
    {
        // Applies the same margin to all four sides.
        return setMargins(margins,margins,margins,margins);
    }

    public SpannableBuilder setPadding(int padding)
    {
        // Applies the same padding to all four sides.
        return setPadding(padding,padding,padding,padding);
    }
    
    public SpannableBuilder setPassThrough()
    {
        if (mCurrentSpannableString != null)
        {
            // Draws a line through the whole current segment.
            StrikethroughSpan span = new StrikethroughSpan();
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setSize(int width, int height)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            // Size is stored on the shared layout span, so for an image segment it configures the
            // same span that holds the drawable.
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setSize(width, height);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setTextBackground(Drawable drawable)
    {
        // A null drawable is ignored and the segment's existing layout span stays as it was.
        if (mCurrentSpannableString != null && drawable != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setBackground(drawable);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setTextColor(@ColorInt int textColor)
    {
        if (mCurrentSpannableString != null)
        {
            // Each call attaches another color span; spans from earlier calls remain on the
            // segment.
            ForegroundColorSpan span = new ForegroundColorSpan(textColor);
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setTextSize(int textSize)
    {
        // Sizes of zero or below are ignored; the int constructor of AbsoluteSizeSpan takes the
        // size in pixels.
        if (mCurrentSpannableString != null && textSize > 0)
        {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize);
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setTextSpace(int space)
    {
        // Keeps English text as it is, per the two-argument overload.
        return setTextSpace(space, true);
    }
    
    public SpannableBuilder setTextStyle(int typeFace)
    {
        if (mCurrentSpannableString != null)
        {
            // Expects a Typeface style constant such as Typeface.BOLD or Typeface.ITALIC, not a
            // Typeface object.
            StyleSpan span = new StyleSpan(typeFace);
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }

    public SpannableBuilder setUnderLine()
    {
        if (mCurrentSpannableString != null)
        {
            UnderlineSpan span = new UnderlineSpan();
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    /**
     * 设置margin
     */
    public SpannableBuilder setMargins(int left, int top, int right, int bottom)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setMargins(left, top, right, bottom);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    /**
     * 设置padding
     */
    public SpannableBuilder setPadding(int left, int top, int right, int bottom)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setPadding(left, top, right, bottom);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }

    /**
     * 设置字符间距
     * @param space 间距值
     * @param holdEnglish 是否保持英文原样，true为保持英文原样，false为自动拉开英文字符单词间距
     */
    public SpannableBuilder setTextSpace(int space, boolean holdEnglish)
    {
        if (mCurrentSpannableString != null)
        {
            if (lkReplacementSpan == null)
            {
                lkReplacementSpan = new LKReplacementSpan();
            }
            mCurrentSpannableString.removeSpan(lkReplacementSpan);
            lkReplacementSpan.setTextSpace(space, holdEnglish);
            mCurrentSpannableString.setSpan(lkReplacementSpan,
                0,
                mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
    
    public SpannableBuilder setTextStyle(final Typeface typeFace)
    {
        if (mCurrentSpannableString != null && typeFace != null)
        {
            android.text.style.MetricAffectingSpan span;
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                span = new TypefaceSpan(typeFace);
            }
            else
            {
                // On older versions this span sets the typeface on both the measuring and drawing
                // paints, so measured widths match the glyphs actually drawn.
                span = new MetricAffectingSpan()
                {
                    @Override
                    public void updateDrawState(TextPaint tp)
                    {
                        tp.setTypeface(typeFace);
                    }
                    
                    @Override
                    public void updateMeasureState(@NonNull TextPaint textPaint)
                    {
                        textPaint.setTypeface(typeFace);
                    }
                };
            }
            mCurrentSpannableString.setSpan(span, 0, mCurrentSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // As in the other setters, the tail of the builder is replaced so the new span becomes
            // visible in the built text.
            mBuilder.replace(mBuilder.length() - mCurrentSpannableString.length(),
                mBuilder.length(),
                mCurrentSpannableString);
        }
        return this;
    }
}
