/*
 * Binds prepaid payment records to rows of a bill history list. Each row shows the order time, a
 * year-and-month header, a "+" amount with thousands separators and two decimals, and a payer
 * label that depends on role. Rows are grouped by month: header and spacer views are shown or
 * hidden by comparing the first seven characters of orderTime, the "yyyy-MM" part, with the
 * neighbouring entries in datas. setContent reads the base adapter's binding, mContext and datas,
 * and setListener attaches nothing.
 */
package com.sydatra.f_mine.view.adapter

import android.content.Context
import android.os.Build
import android.view.View
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.PrepaidRecordData
import com.sydatra.f_mine.databinding.Dr4RecycleItemHistoryBillBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libutils.DateUtil
import java.text.DecimalFormat

class PrepaidRecordAdapter(context: Context?, list: MutableList<PrepaidRecordData.Result>?) :
    BaseViewBindingAdapter<PrepaidRecordData.Result, Dr4RecycleItemHistoryBillBinding>(context, list) {

    /**
     * Builds a DecimalFormat pattern from the arguments. With splitLength 3 and endLength 2, one
     * becomes "###", the pattern becomes "###,##0.00" and 1234567.5 formats as "1,234,567.50".
     * splitLength must be at least 1, or substring gets a negative end index.
     */
    private fun formatNumberWithMarkSplit(number: Double, splitChar: String?, splitLength: Int, endLength: Int): String {
        var result = ""
        var one = ""
        for (index in 0 until splitLength){
            one += "#"
        }
        result = one + splitChar + one.substring(0, splitLength-1) + "0."
        for (index in 0 until endLength){
            result += "0"
        }
        val df = DecimalFormat(result)
        return df.format(number)
    }

    override fun setContent(holder: BaseViewBindingHolder?, item: PrepaidRecordData.Result, position: Int) {
        binding?.let {
            // The background is reset to transparent on every bind, so no background set elsewhere
            // carries over to this row.
            it.llItem.background = mContext?.resources?.getDrawable(R.color.transparent, null)
            // The header reads as year, "年", month, "月", both parsed from orderTime with the
            // yyyy-MM-dd HH:mm:ss pattern.
            it.tvDate.text = DateUtil.getYear(item.orderTime, "yyyy-MM-dd HH:mm:ss").toString() + "年" +
                DateUtil.getMonth(
                    item.orderTime,
                    "yyyy-MM-dd HH:mm:ss"
                ) + "月"
            it.tvPayDate.text = item.orderTime
            // A null thirdPartyPay throws here. An amount of 2500.0 shows as "+2,500.00".
            it.tvPayNumber.text = "+" + formatNumberWithMarkSplit(item.thirdPartyPay!!, ",", 3, 2)
            // Context.getColor(int) exists only from API 23, so on older devices the amount keeps
            // the colour from the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.tvPayNumber.setTextColor(mContext!!.getColor(R.color.color_262728))
            }
            it.tvDoctorNumber.text = "${item.role}：${item.userName}"
            it.tvDoctorNumber.text = item.userName.toString()

            // A header and top spacer appear on the first row and on each row whose month differs
            // from the previous row's month. subSequence(0, 7) throws if orderTime has fewer than
            // seven characters.
            when{
                position == 0 -> {
                    it.llDate.visibility = View.VISIBLE
                    it.vTop.visibility = View.VISIBLE
                    //时间分割线处增高，上半部分灰色
                }
                datas?.get(position-1)?.orderTime?.subSequence(0, 7) ==  item.orderTime?.subSequence(0, 7)    -> {
                    it.llDate.visibility = View.GONE
                    it.vTop.visibility = View.GONE
                }
                else -> {
                    it.llDate.visibility = View.VISIBLE
                    it.vTop.visibility = View.VISIBLE
                }
            }

            when {
                // The bottom spacer closes a month group: it is shown on the last row and on rows
                // whose next row starts a different month, and hidden when the next row has the
                // same month.
                position  == datas!!.size -1    -> {
                    //时间分割线处增高，下半部分灰色
                    it.vBottom.visibility = View.VISIBLE
                }
                datas!!.size > position + 1  &&
                    (datas?.get(position + 1)?.orderTime?.subSequence(0, 7) ==  item.orderTime?.subSequence(0, 7))  -> {
                    it.vBottom.visibility = View.GONE
                }
                datas!!.size > position + 1 -> {
                    it.vBottom.visibility = View.VISIBLE
                }
            }

            // Roles 0 to 3 replace the earlier label: 0 shows the bare name, and 1 to 3 fill the
            // name into a role string resource. Any other role keeps the userName text set above.
            when (item.role) {
                0 -> it.tvDoctorNumber.text = item.userName
                1 -> it.tvDoctorNumber.text = String.format(mContext!!.getString(R.string.dr4_hotel_owner), item.userName)
                2 -> it.tvDoctorNumber.text = String.format(mContext!!.getString(R.string.dr4_doctor_name), item.userName)
                3 -> it.tvDoctorNumber.text = String.format(mContext!!.getString(R.string.dr4_operator), item.userName)
            }
        }

    }

    /**
     * Rows get no click handling.
     */
    override fun setListener(holder: BaseViewBindingHolder?, item: PrepaidRecordData.Result, position: Int) {

    }
}
