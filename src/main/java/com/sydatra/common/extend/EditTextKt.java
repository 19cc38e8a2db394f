package com.sydatra.common.extend;

import kotlin.text.StringsKt;

import android.text.TextUtils;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditTextKt {
    /**
     * Whitespace-only input counts as empty because the text is trimmed first.
     */
    public static final boolean isEmpty(@NotNull EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        return TextUtils.isEmpty((CharSequence)StringsKt.trim(editText.getText().toString()).toString());
    }

    @Nullable
    public static final String getTextString(@NotNull EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // Returns the trimmed text; "  ab " gives "ab".
        return StringsKt.trim(editText.getText().toString()).toString();
    }
}
