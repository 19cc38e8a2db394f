/*
 * Lists the report products of an order with name, report duration and an apply marker, and gives
 * each row a background so the rows read as one rounded block. getItemBackground picks the shape
 * from the row position and the size of dataList, the list given to the constructor. Rows whose
 * needApply is non-zero show the marker and, when tapped, open the apply-order screen for that
 * productId.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderDetailData

class OrderReportTimeAdapter(context: Context?, layoutId: Int, list: MutableList<OrderDetailData.ProductOut>?) :
    BaseAdapter<OrderDetailData.ProductOut>(context, layoutId, list) {

    /**
     * Holds the constructor list so getItemBackground can compare a position with its size.
     */
    private var dataList: MutableList<OrderDetailData.ProductOut>? = null

    init {
        dataList = list
    }

    /**
     * Example with 4 rows: row 0 gets the top-rounded F4F8FF shape, row 1 plain E5EFFF, row 2
     * plain F4F8FF, and row 3 (last, odd) the bottom-rounded E5EFFF shape. A single row gets the
     * fully rounded shape, and a null list falls back to plain F4F8FF.
     */
    private fun getItemBackground(position: Int): Drawable? {
        dataList?.let{
            return if (position == 0)
                if(it.size == 1)
                    ContextCompat.getDrawable(context, R.drawable.dr3_bg_f4f8ff_5_shape)//如果只有一条数据 则整体是第一组
                else
                    ContextCompat.getDrawable(context, R.drawable.dr3_bg_f4f8ff_5_top_shape)
            else{
                if (position == it.size - 1){
                    return if(position % 2 == 0) {ContextCompat.getDrawable(context, R.drawable.dr3_bg_f4f8ff_5_bottom_shape) }else{ContextCompat.getDrawable(context, R.drawable.dr3_bg_e5efff_5_bottom_shape)}
                }
                // Middle rows alternate colours by parity: odd positions E5EFFF, even positions
                // F4F8FF.
                return if(position % 2 != 0) {ContextCompat.getDrawable(context, R.color.color_E5EFFF) }else {ContextCompat.getDrawable(context, R.color.color_F4F8FF)}
            }
        }
        return ContextCompat.getDrawable(context, R.color.color_F4F8FF)
    }


    override fun setContent(holder: BaseHolder?, data: OrderDetailData.ProductOut?, position: Int) {
        if(holder == null || data == null) return
        holder.setTextViewText(R.id.tv_report_name, data.productName)
        holder.setTextViewText(R.id.tv_report_date, data.reportDuration)
        holder.setBackground(R.id.ctl_item_report, getItemBackground(position))
        // Any non-zero needApply counts as needing an application, not only 1.
        if(data.needApply != 0){
            holder.setViewVisibly(R.id.iv_apply_need, View.VISIBLE)/** 通过needApply 控制 iv_apply_need 的显示 */
        }else{
            holder.setViewVisibly(R.id.iv_apply_need, View.GONE)
        }
    }

    override fun setListener(holder: BaseHolder?, data: OrderDetailData.ProductOut?, position: Int) {
        holder?.setViewClick(R.id.ctl_item_report){
            // The same non-zero test as the marker, so only rows that show the marker open the
            // apply screen; a null productId is sent as 0.
            if (data?.needApply != 0)
                RouterUtil.Dr2ApplyOrderActivityRouter.startDr2ApplyOrderActivity(data?.productId ?: 0)
        }
    }


}
