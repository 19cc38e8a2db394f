/*
 * Binds each PayData to the shared pay-product row, using the bold brand name as the title and
 * hiding the separate brand line. Below it goes a nested vertical list of price rows and the
 * thirdPartyPay total. Every bind creates a fresh PayDiscountItemAdapter and fills it in order:
 * product rows, a delivery-fee row, then discount rows flagged negative. All three kinds of row
 * appear only when orderInfo is present. No click handling is attached.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.f_settle_account.data.PayData
import com.sydatra.f_settle_account.databinding.Dr5ItemPayProductBinding
import com.sydatra.f_settle_account.view.adapter.PayDiscountItemAdapter.Item
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libutils.DecimalUtil

class PayProductAdapter(context: Context, list: List<PayData>) :
    BaseViewBindingAdapter<PayData, Dr5ItemPayProductBinding>(context, list) {

    override fun setContent(holder: BaseViewBindingHolder?, item: PayData, i: Int) {
        // The span covers the whole brand name; a missing brand info or name
        // leaves the text empty.
        val builder = SpannableStringBuilder(item.brandInfo?.brandName ?: "")
        builder.setSpan(
            StyleSpan(BOLD),
            0,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvName?.text = builder
        // The separate brand line is hidden, since the brand name is already shown as the bold
        // title.
        binding?.tvTestBrandName?.visibility = View.GONE
        val adapter = PayDiscountItemAdapter(mContext)
        adapter?.datas?.clear()
        if (item.orderInfo != null) {
            item.orderProductInfos?.forEach {
                var i = Item()
                i.name = it.productName
                // Prices and fees are assigned to Item.value as they are, with no conversion.
                i.value = it.suggestPrice
                adapter?.datas?.add(i)
            }
        }
        if (item.orderInfo != null) {
            var i = Item()
            i.name = "物流费用"
            i.value = item.orderInfo?.deliverFee
            adapter?.datas?.add(i)
        }
        item.orderInfo?.discountInfos?.forEach {
            var discount = Item()
            discount.name = it.discountDesc
            discount.value = it.discountPay
            // Discounts are flagged negative, but isRed is never set here.
            discount.isNegative = true
            adapter?.datas?.add(discount)
        }
        adapter?.notifyDataSetChanged()
        binding?.rvDiscountList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvDiscountList?.adapter = adapter
        if (item.orderInfo?.thirdPartyPay != null) {
            binding?.tvPaySum?.text =
                DecimalUtil.formatMoney(item.orderInfo!!.thirdPartyPay!!.toDouble())
        }

    }

    override fun setListener(holder: BaseViewBindingHolder?, item: PayData, i: Int) {}

}
