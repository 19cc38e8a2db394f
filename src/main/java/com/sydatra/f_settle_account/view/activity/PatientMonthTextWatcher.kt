/*
 * Implements TextWatcher with all three callbacks empty, so attaching it to an input field has no
 * effect on edits.
 */
package com.sydatra.f_settle_account.view.activity

import android.text.Editable
import android.text.TextWatcher

class PatientMonthTextWatcher :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
