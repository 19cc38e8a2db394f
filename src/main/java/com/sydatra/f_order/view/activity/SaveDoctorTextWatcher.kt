/*
 * Shows tvSaveDoctor only while the watched text has non-whitespace content. For example, "   "
 * trims to length 0 and hides it, while "x" shows it.
 */
package com.sydatra.f_order.view.activity

import android.text.Editable
import android.text.TextWatcher

import com.sydatra.common.extend.isVisible
import com.sydatra.f_order.databinding.Dr3ActivityOrderDetailBinding

class SaveDoctorTextWatcher(private val binding: Dr3ActivityOrderDetailBinding) : TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.tvSaveDoctor.isVisible(s.toString().trim().length > 0)
    }

}
