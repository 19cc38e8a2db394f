/*
 * Shows the productName of each OrderProductData in tv_product_item; a null item passes null text
 * to the holder, and no click handling is attached.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderProductData

class OrderProductsAdapter(context: Context?, layoutId: Int, list: List<OrderProductData>?):
    BaseCommonAdapter<OrderProductData>(context, layoutId, list) {
    override fun setContent(
        holder: BaseCommonHolder?,
        data: OrderProductData?,
        position: Int
    ) {
        holder?.setTextViewText(R.id.tv_product_item, data?.productName)
    }

    /**
     * Left empty: rows of this list get no listeners.
     */
    override fun setListener(holder: BaseCommonHolder?, data: OrderProductData?, position: Int) {

    }
}
