/*
 * Handles the result of the coupon bottom dialog on the order confirmation screen. It stores the
 * chosen discount in the view model, recomputes the amount still to pay, and updates the coupon
 * label. It also records which coupon id or event id the order carries. The payload is cast to
 * CouponReturn, and its chooseType picks the branch: -1 clears both ids, 0 keeps a coupon id, 1
 * keeps an event id.
 */
package com.sydatra.f_settle_account.view.activity

import android.os.Build
import android.widget.TextView
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.view.widgets.CouponDialog.CouponReturn
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog
import com.sydatra.libutils.DecimalUtil
import java.text.DecimalFormat

class CouponDialogListener(private val activity: BaseConfirmOrderActivity) : BaseViewBindingBottomDialog.DialogListener {

    override fun onListen(data: Int, o: Any?) {
        activity.viewModel?.apply {
            // The price is stored first because the real-pay text below reads mCouponPrice back
            // from the view model.
            mCouponPrice = (o as CouponReturn).price
        }
        activity.binding?.tvRealpay?.apply {
            // Real pay is the third-party amount minus the coupon price; for example 30 minus 5
            // gives 25.0, which formatMoney receives as the string "25.0".
            text = activity.getString(R.string.dr5_RMB_symbol_money) + DecimalUtil.formatMoney((activity.viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus((activity.viewModel?.mCouponPrice!!))).toString())
        }
        val format = DecimalFormat("0.00")
        val couponReturn = o as CouponReturn
        val res = format.format(couponReturn.price)
        if (couponReturn.chooseType == -1) {
            // no coupon and no event goes into the order either
            activity.viewModel?.clinicCouponId = 0
            activity.viewModel?.clinicEventId = 0
            activity.binding?.tvCouponPay?.text = activity.getString(R.string.dr5_not_use_coupon)
            if (Build.VERSION.SDK_INT >= 23) {
                activity.binding?.tvCouponPay?.setTextColor(activity.getColor(R.color.color_91959D))
            }
        } else {
            // When the price is zero and chooseType is 0 or 1, the label and both ids stay as they
            // were.
            if (couponReturn.price != 0f) {
                activity.binding?.tvCouponPay?.apply {
                    text = String.format(activity.getString(R.string.dr5_discountmoney), res)
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.binding?.tvCouponPay?.setTextColor(activity.getColor(R.color.color_FF0F0F))
                }
                if (couponReturn.chooseType == 0) {
                    activity.viewModel?.clinicCouponId = couponReturn.id
                    activity.viewModel?.clinicEventId = 0
                } else if (couponReturn.chooseType == 1) {
                    activity.viewModel?.clinicCouponId = 0
                    activity.viewModel?.clinicEventId = couponReturn.id
                }
            }
        }

    }
}
