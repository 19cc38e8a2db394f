/*
 * Holds one alpha value and sets it on the text paint whenever the framework updates draw state,
 * so covered characters draw with that transparency.
 */
package com.sydatra.libwidget.view.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.annotation.NonNull;

/**
 * 透明度
 */
public class AlphaSpan extends CharacterStyle implements UpdateAppearance {

    private int mAlpha;

    public AlphaSpan(int alpha) {
        mAlpha = alpha;
    }

    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setAlpha(mAlpha);
    }
}
