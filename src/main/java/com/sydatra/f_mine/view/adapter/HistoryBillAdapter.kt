/*
 * Binds each record of a bill history list to a row that can open with a year-and-month header.
 * The record's showDate flag decides whether the header appears, and the month text is cut out of
 * billTime. Below the header the row is filled as for the current-month list: the operation code
 * chooses label, icon, sign and colour, and the role code chooses how the user name appears.
 * setListener is empty, so rows carry no click handling.
 */
package com.sydatra.f_mine.view.adapter

import android.content.Context
import android.view.View

import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.CrtMonthBillData
import com.sydatra.libutils.DecimalUtil

class HistoryBillAdapter : BaseAdapter<CrtMonthBillData.Result>{
    /**
     * Hands the history row layout and the possibly null list to the base adapter.
     */
    constructor(context: Context, list: MutableList<CrtMonthBillData.Result>?) : super(context,
        R.layout.dr4_recycle_item_history_bill, list){
    }
    override fun setContent(
        holder: BaseHolder?,
        result: CrtMonthBillData.Result?,
        i: Int
    ) {
        // Header visibility follows showDate alone, and a null record counts as false. Only at
        // position 0 is v_top also hidden when the header shows.
        if (result?.showDate == true) {
            holder?.setViewVisibly(R.id.ll_date, View.VISIBLE)
            if (i == 0) {
                holder?.setViewVisibly(R.id.v_top, View.GONE)
            }
        } else {
            holder?.setViewVisibly(R.id.ll_date, View.GONE)
        }
        // Expects billTime's text to hold a four-character year at 0..3 and a two-digit month at
        // 5..6; a shorter text, including a null rendered as null, throws
        // StringIndexOutOfBoundsException. A leading zero in the month is dropped, so characters
        // '0','7' give 7月 while '1','2' give 12月, each after the year and 年.
        if (result?.billTime.toString().substring(5,6) == "0") {
            holder?.setTextViewText(R.id.tv_date,result?.billTime.toString().substring(0,4) + "年" + result?.billTime.toString().substring(6,7) + "月")
        } else {
            holder?.setTextViewText(R.id.tv_date,result?.billTime.toString().substring(0,4) + "年" + result?.billTime.toString().substring(5,7) + "月")
        }
        // 0：充值 1：支付 2：退款 3：充值退款 4：提现
        when(result?.operation){
            0 -> {
                holder?.setTextViewText(R.id.tv_pay_type, context.getString(R.string.dr4_recharge))
                holder?.setImageResource(R.id.iv_purse, R.drawable.dr4_icon_purse_blue)
                // A null billMoney throws a NullPointerException here because of the forced
                // non-null.
                holder?.setTextViewText(R.id.tv_pay_number,"+" + DecimalUtil.formatMoney(result?.billMoney!!))
                holder?.setTextViewColor(R.id.tv_pay_number, context, R.color.color_229FFF)
            }
            1 -> {
                holder?.setTextViewText(R.id.tv_pay_type, context.getString(R.string.dr4_pay))
                holder?.setImageResource(R.id.iv_purse, R.drawable.dr4_icon_pay)
                holder?.setTextViewText(R.id.tv_pay_number,"-" + DecimalUtil.formatMoney(result?.billMoney!!))
                holder?.setTextViewColor(R.id.tv_pay_number, context, R.color.color_262728)
            }
            2 -> {
                holder?.setTextViewText(R.id.tv_pay_type, context.getString(R.string.dr4_refund))
                holder?.setImageResource(R.id.iv_purse, R.drawable.dr4_icon_refund)
                holder?.setTextViewText(R.id.tv_pay_number,"+" + DecimalUtil.formatMoney(result?.billMoney!!))
                holder?.setTextViewColor(R.id.tv_pay_number, context, R.color.color_229FFF)
            }
            3 -> {
                holder?.setTextViewText(R.id.tv_pay_type, context.getString(R.string.dr4_recharge_refund))
                holder?.setImageResource(R.id.iv_purse, R.drawable.dr4_icon_recharge_refund)
                holder?.setTextViewText(R.id.tv_pay_number,"-" + DecimalUtil.formatMoney(result?.billMoney!!))
                holder?.setTextViewColor(R.id.tv_pay_number, context, R.color.color_262728)
            }
            4 -> {
                holder?.setTextViewText(R.id.tv_pay_type, context.getString(R.string.dr4_withdraw))
                holder?.setImageResource(R.id.iv_purse, R.drawable.dr4_icon_withdraw)
                holder?.setTextViewText(R.id.tv_pay_number,"-" + DecimalUtil.formatMoney(result?.billMoney!!))
                holder?.setTextViewColor(R.id.tv_pay_number, context, R.color.color_262728)
            }
        }
        // Roles 1 to 3 format the user name into a role-specific string resource, and role 0 shows
        // it bare.
        when(result?.role){
            0 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, result?.userName)
            }
            1 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_hotel_owner),result?.userName))
            }
            2 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_doctor_name),result?.userName))
            }
            3 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_operator),result?.userName))
            }
        }
        // billTime is printed in full as the row's time, and a null one as the text null.
        holder?.setTextViewText(R.id.tv_pay_date,"${result?.billTime}")
        // Applies the same four-case role mapping to tv_doctor_number again, so it ends with the
        // same text as the first pass.
        when(result?.role){
            0 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, result?.userName)
            }
            1 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_hotel_owner),result?.userName))
            }
            2 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_doctor_name),result?.userName))
            }
            3 -> {
                holder?.setTextViewText(R.id.tv_doctor_number, String.format(context.getString(R.string.dr4_operator),result?.userName))
            }
        }
    }

    /**
     * No listeners are attached. The override is still required because the base adapter declares
     * this method.
     */
    override fun setListener(
        holder: BaseHolder?,
        t: CrtMonthBillData.Result?,
        i: Int
    ) {
    }
}
