/*
 * EditText helpers that read its text with surrounding whitespace trimmed.
 */
package com.sydatra.common.extend

import android.text.TextUtils
import android.widget.EditText

/**
 * Whitespace-only input counts as empty because the text is trimmed first.
 */
fun EditText.isEmpty(): Boolean {
    // For example, "  " counts as empty but " a " does not.
    return TextUtils.isEmpty(this.text.toString().trim())
}

/**
 * Never returns null despite the nullable type, because toString() and trim() always give a
 * string.
 */
fun EditText.getTextString(): String? {
    // Returns the trimmed text; "  ab " gives "ab".
    return this.text.toString().trim()
}

// Also called in plain form, getTextString(editText); another JVM name avoids a clash.
@JvmName("getTextStringOf")
fun getTextString(editText: EditText): String? = editText.getTextString()
