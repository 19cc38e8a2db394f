/*
 * Binds each appointment order row and lets the user cancel an appointed order. setContent splits
 * appointTime at the space: the first part is shown as the date, and the time part is shortened to
 * hours:minutes. It then maps state to a status label and to whether the operate button shows.
 * setListener opens a confirm dialog from that button; confirming calls cancelAppointOrderList on
 * the view model and removes the row when the result code is 1. setMViewModel must be given a
 * TakeSampleViewModel before any confirm is pressed.
 */
package com.sydatra.f_main.view.adapter

import android.app.Dialog
import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapterV2
import com.sydatra.base.adapter.BaseHolderV2
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_main.R
import com.sydatra.f_main.data.AppointOrderData
import com.sydatra.f_main.viewmodel.TakeSampleViewModel
import com.sydatra.libjetpack.base.BaseViewModel

class TakeSampleAdapter(
    context: Context?, list: MutableList<AppointOrderData.Result>
) : BaseAdapterV2<AppointOrderData.Result>(
    context, R.layout.dr1_recycle_item_take_order,
    list
) {
    /**
     * Kept as the base type but cast to TakeSampleViewModel on confirm, so a null or other view
     * model throws at that cast.
     */
    var viewModel: BaseViewModel? = null
    /**
     * Reassigned on every operate click; both button callbacks dismiss whichever dialog was
     * created last.
     */
    lateinit var mDialog: Dialog
    fun setMViewModel(viewModel: BaseViewModel) {
        this.viewModel = viewModel
    }

    override fun setContent(v: BaseHolderV2?, item: AppointOrderData.Result, position: Int) {
        if (v != null) {
            v.setTextViewText(
                R.id.tv_take_order_date, item.appointTime?.split(" ")?.get(0)
            )
        }
        // Index 1 is the text after the first space, so appointTime must hold a date and a time
        // separated by a space.
        var appointTime = item.appointTime?.split(" ")?.get(1)
        if (appointTime != null && appointTime.contains(":")) {
            // Keeps the first two colon fields, e.g. "09:30:00" becomes "09:30".
            var tem = appointTime.split(":").toTypedArray()
            appointTime = tem[0] + ":" + tem[1]
        }
        if (v != null) {
            v.setTextViewText(R.id.tv_take_order_time, appointTime)
        }

        // Only states 0, 1 and 2 are handled; any other value leaves the label and button as the
        // recycled holder last showed them.
        when (item.state) {
            0 -> {
                if (v != null) {
                    v.setTextViewText(R.id.tv_take_order_state, mContext?.getString(R.string.dr1_has_appoint))
                }
                if (v != null) {
                    v.setViewVisibly(R.id.tv_take_order_operate, View.VISIBLE)
                }
            }
            1 -> {
                if (v != null) {
                    v.setTextViewText(R.id.tv_take_order_state, mContext?.getString(R.string.dr1_has_finish))
                }
                if (v != null) {
                    // INVISIBLE rather than GONE, so the row layout keeps the button's space.
                    v.setViewVisibly(R.id.tv_take_order_operate, View.INVISIBLE)
                }
            }
            2 -> {
                if (v != null) {
                    v.setTextViewText(R.id.tv_take_order_state, mContext?.getString(R.string.dr1_has_cancel))
                }
                if (v != null) {
                    v.setViewVisibly(R.id.tv_take_order_operate, View.INVISIBLE)
                }
            }
        }
    }

    override fun setListener(v: BaseHolderV2?, item: AppointOrderData.Result, position: Int) {
        if (v != null) {
            v.setViewClick(R.id.tv_take_order_operate, {
                // Empty strings are passed for the two middle arguments; the first callback only
                // closes the dialog and the second one confirms.
                mDialog = GPCommonDialog.showConfirmDialog(mContext,
                                                           mContext?.getString(R.string.dr1_cancel_appoint),
                                                           "",
                                                           "",
                                                           {
                                                               if (mDialog != null) mDialog.dismiss()
                                                           },
                                                           {
                                                               if (mDialog != null) mDialog.dismiss()
                                                               (viewModel as TakeSampleViewModel).cancelAppointOrderList(
                                                                   item.id ?: 0
                                                               ) { resultCode, message ->
                                                                   if (resultCode == 1) {
                                                                       // Uses the position captured when the row was bound,
                                                                       // then redraws the whole list.
                                                                       datas?.removeAt(position)
                                                                       notifyDataSetChanged()
                                                                   }
                                                               }
                                                           })
                mDialog.show()
            })
        }
    }
}
