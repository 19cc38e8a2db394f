/*
 * Bottom dialog with two choices: tapping clWechat reports code 1 and tapping clAlipay reports
 * code 2 to mDialogListener with null data, and either tap then closes the dialog.
 */
package com.sydatra.f_mine.view.widget

import android.content.Context
import com.sydatra.f_mine.databinding.Dr4DialogPrepaidBinding
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog

class PrepaidDialog(context: Context) : BaseViewBindingBottomDialog<Dr4DialogPrepaidBinding>(context) {


    override fun initEvent() {
        super.initEvent()
        binding?.let {
            // With no listener set, the safe call skips the report and the tap only closes the
            // dialog.
            it.clWechat.setOnClickListener {
                mDialogListener?.onListen(1, null)
                dismiss()
            }
            it.clAlipay.setOnClickListener {
                mDialogListener?.onListen(2, null)
                dismiss()
            }
        }
    }

}
