/*
 * Binds each order of a batch payment to the pay-product row: a patient line with a bold name plus
 * sex and age, a brand line, a nested vertical list of price rows and the thirdPartyPay sum. Each
 * bind creates a new PayDiscountItemAdapter and fills its datas in a fixed order. Product prices
 * come first, then a delivery-fee row when orderInfo exists, then each discount flagged negative
 * and red. The adapter is then attached to rvDiscountList. All of this runs only when the binding
 * is available and the order carries patientInfo.
 */
package com.sydatra.f_settle_account.view.adapter

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.common.utils.AgeUtils
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.BatchPayData.OrderPaymentInfoUnionDTOS
import com.sydatra.f_settle_account.databinding.Dr5ItemPayProductBinding
import com.sydatra.f_settle_account.view.adapter.PayDiscountItemAdapter.Item
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libutils.DecimalUtil

class PayBatchProductAdapter(context: Context, list: List<OrderPaymentInfoUnionDTOS>) :
    BaseViewBindingAdapter<OrderPaymentInfoUnionDTOS, Dr5ItemPayProductBinding>(context, list) {
    /**
     * Sex codes compared with patientInfo.sex: 0 adds the male text and 1 the female text, while
     * any other value or null adds no sex text.
     */
    private var MALE = 0
    private val FEMALE = 1
    override fun setListener(
        holder: BaseViewBindingHolder?,
        item: OrderPaymentInfoUnionDTOS,
        i: Int
    ) {
    }

    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: OrderPaymentInfoUnionDTOS,
        i: Int
    ) {
        binding?.let { b ->
            if (item.patientInfo != null) {
                val sex = if (item.patientInfo?.sex == FEMALE) {
                    " | 女"
                } else if (item.patientInfo?.sex == MALE) {
                    " | 男"
                } else {
                    ""
                }
                var age = ""
                // The age part is added only when there is a birth date; for example, if
                // AgeUtils.getAgeYear returns 30 the suffix is " | 30岁".
                if (item.patientInfo?.birthDate != null) {
                    age = " | " + AgeUtils.getAgeYear(item.patientInfo?.birthDate!!) + '岁'
                }

                val builder = SpannableStringBuilder(item.patientInfo?.name + sex + age)
                // Bold covers only the name: for "张三 | 男 | 30岁" the span runs from 0 to 2, and a
                // null name gives an empty 0 to 0 span.
                builder.setSpan(
                    StyleSpan(BOLD),
                    0,
                    if (item.patientInfo?.name?.length != null) item.patientInfo?.name?.length!! else 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                b.tvName.text = builder

                b.tvTestBrandName.text = String.format(
                    mContext?.getString(R.string.dr5_test_brand_name).toString(),
                    item.brandInfo?.brandName
                )
                val adapter = PayDiscountItemAdapter(mContext)
                adapter?.datas?.clear()
                item.orderProductInfos?.forEach {
                    var i = Item()
                    i.name = it.productName
                    i.value = it.suggestPrice?.toBigDecimal()
                    adapter?.datas?.add(i)
                }
                if (item.orderInfo != null) {
                    var i = Item()
                    i.name = "物流费用"
                    i.value = item.orderInfo?.deliverFee?.toBigDecimal()
                    adapter?.datas?.add(i)
                }
                item.orderInfo?.discountInfos?.forEach {
                    var discount = Item()
                    discount.name = it.discountDesc
                    discount.value = it.discountPay?.toBigDecimal()
                    discount.isNegative = true
                    discount.isRed = true
                    adapter?.datas?.add(discount)
                }
                adapter?.notifyDataSetChanged()
                b.rvDiscountList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                b.rvDiscountList.adapter = adapter
                // Nested scrolling is turned off so the inner price list does not scroll on its
                // own inside the outer list.
                b.rvDiscountList.isNestedScrollingEnabled = false
                // The paid sum is written only when thirdPartyPay is non-null, converted to a
                // double and formatted as money by DecimalUtil.
                if (item.orderInfo?.thirdPartyPay != null) {
                    binding?.tvPaySum?.text = DecimalUtil.formatMoney(
                        item.orderInfo?.thirdPartyPay?.toDouble()!!
                    )
                }
            }
        }

    }
}
