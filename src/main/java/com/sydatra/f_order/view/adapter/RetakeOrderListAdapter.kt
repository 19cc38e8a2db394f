/*
 * Fills each retake order row from a RetakeOrderListData.Result through the adapter's view
 * binding: the patient name with a sex and age line, the state text, color and action buttons from
 * OrderStateModelFactory, product name tags, the order time and the price. setListener routes the
 * three action buttons and the row itself to router calls keyed by the order's id or sn.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import android.graphics.Color
import androidx.core.text.HtmlCompat
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.extend.isVisible
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderProductData
import com.sydatra.f_order.data.RetakeOrderListData
import com.sydatra.f_order.databinding.Dr3RecycleItemOrderBinding
import com.sydatra.f_order.factory.OrderStateModelFactory
import com.sydatra.f_order.view.activity.RetakeOrderListActivity
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder

class RetakeOrderListAdapter(
    context: Context,
    list: List<RetakeOrderListData.Result>?
) : BaseViewBindingAdapter<RetakeOrderListData.Result, Dr3RecycleItemOrderBinding>(context, list) {

    /**
     * Compared with item.patientSex: 0 shows the male label, 1 shows the female label, and any
     * other value leaves out the sex part.
     */
    var MALE = 0
        private set
    val FEMALE = 1

    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: RetakeOrderListData.Result,
        position: Int
    ) {
        val binding = binding ?: return

        // A null or empty patient name hides both patient views, so no sex or age is shown either.
        when {
            item.patientName.isNullOrEmpty() -> {
                binding.tvPatientName.isVisible(false)
                binding.tvPatientInfo.isVisible(false)
            }
            else -> {
                binding.tvPatientName.isVisible(true)
                binding.tvPatientInfo.isVisible(true)
                binding.tvPatientName.text = item.patientName
                // Example: sex 1 and age 30 give " | 女 | 30岁"; sex 5 and age 30 give " | 30岁".
                binding.tvPatientInfo.text =
                    when (item.patientSex) {
                        FEMALE -> " | 女"
                        MALE -> " | 男"
                        else -> ""
                    }.plus(" | ${item.patientAge}岁")
            }
        }

        val orderStateModel = OrderStateModelFactory.getOrderStateModel(item.state)
        // With no model for this state, the state text is cleared and the three action buttons are
        // hidden.
        orderStateModel?.let {
            binding.tvOrderState.text = it.text
            // Color.parseColor throws IllegalArgumentException if the model's color string is not
            // a recognized color.
            binding.tvOrderState.setTextColor(Color.parseColor(it.color))
            binding.tvCancelOrder.isVisible(it.showCancel)
            binding.tvReadReport.isVisible(it.showReport)
            binding.tvToPay.isVisible(it.showToPay)
        }
        if (orderStateModel == null) {
            binding.tvOrderState.text = ""
            binding.tvCancelOrder.isVisible(false)
            binding.tvReadReport.isVisible(false)
            binding.tvToPay.isVisible(false)
        }

        // Each product name becomes its own OrderProductData tag; a null name list gives the tag
        // layout an empty adapter. A new adapter is built on every bind.
        val productList = mutableListOf<OrderProductData>()
        item.baseProductNameList?.forEach {
            OrderProductData().apply {
                productName = it
                productList.add(this)
            }
        }
        val adapter = OrderProductsAdapter(mContext, R.layout.dr3_tag_item_product, productList)
        binding.tlTabLayout.setAdapter(adapter)
        binding.tvOrderTime.text =
            String.format(mContext?.resources?.getString(R.string.dr3_order_time, item.orderTime)!!)
        binding.tvOrderPrice.text =
            HtmlCompat.fromHtml(String.format(mContext?.getString(R.string.dr3_order_price)!!, item.thirdPartyPay), 63)

        // The patient id view is hidden for every row, whatever the item holds.
        binding.tvPatientId.isVisible(false)
    }

    override fun setListener(holder: BaseViewBindingHolder?, item: RetakeOrderListData.Result, position: Int) {
        binding?.tvReadReport?.setOnClickListener {
            RouterUtil.ReportDetailRouter.startReportDetailActivity(
                item.id.toString()
            )
        }
        binding?.tvToPay?.setOnClickListener {
            RouterUtil.PayRouter.startPayActivity(
                item.sn
            )
        }
        binding?.tvCancelOrder?.setOnClickListener {
            // The cast needs the adapter's context to be a RetakeOrderListActivity; any other
            // context throws ClassCastException when this is clicked.
            RouterUtil.CancelOrderRouter.startCancelOrderActivity(
                mContext as RetakeOrderListActivity,
                item.sn,
                1
            )
        }
        // Tapping the row itself opens the order detail page for the item's id.
        holder?.OnClickListener {
            RouterUtil.OrderDetailRouter.startOrderDetailActivity(
                item.id.toString()
            )
        }
    }
}
