/*
 * Binds one row of related tests inside a combination from a CombinationDetailData.Detail. It
 * fills the product name and description, a tag strip and a joined price line, and it always hides
 * the select icon. The tag strip merges the row's attention strings with a label derived from the
 * sex limit and is drawn by a WarningTagAdapter placed into a TagLayout. Tapping the row opens the
 * product detail screen for the row's base product id.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.CombinationDetailData
import java.text.DecimalFormat
import java.util.ArrayList

class CombinationRelativeTestAdapter(
    context: Context?,
    list: List<CombinationDetailData.Detail>?
) :
    BaseAdapter<CombinationDetailData.Detail>(
        context,
        R.layout.dr2_item_relative_test,
        list
    ) {

    override fun setContent(
        holder: BaseHolder?,
        detail: CombinationDetailData.Detail?,
        i: Int
    ) {
        holder?.setBackground(
            R.id.cl_relative_test_item,
            mContext?.getDrawable(R.drawable.dr_bg_ffffff_10_shape)
        )
        // An empty or null name leaves the name view's current text untouched rather than clearing
        // it.
        if (!TextUtils.isEmpty(detail?.productName)) {
            holder?.setTextViewText(R.id.tv_product_name, detail?.productName)
        }
        if (!TextUtils.isEmpty(detail?.description)) {
            holder?.setTextViewText(R.id.tv_product_info, detail?.description)
            holder?.setViewVisibly(R.id.tv_product_info, View.VISIBLE)
        } else {
            holder?.setViewVisibly(R.id.tv_product_info, View.GONE)
        }
        //tag
        if (detail != null) {
            // Only non-empty attention strings become tags. A sex limit of 1 or 2 appends the
            // male-only or female-only label. For example, attentions ["", "fasting"] with
            // sexLimit 2 give ["fasting", female-only label].
            val tags = ArrayList<String>()
            if (detail.attentions != null) {
                for (tag in detail.attentions!!) {
                    if (!TextUtils.isEmpty(tag)) tags.add(tag)
                }
            }
            val sexLimit = detail.sexLimit
            // Any non-zero sex limit shows the strip, even one other than 1 or 2, which adds no
            // label. When detail is null, this visibility is never set.
            if (tags.size > 0 || sexLimit != 0) {
                val tagAdapter: BaseCommonAdapter<String> = WarningTagAdapter(mContext, ArrayList())
                tagAdapter.getmDataList()?.addAll(tags)
                if (sexLimit == 1) {
                    tagAdapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_male))
                } else if (sexLimit == 2) {
                    tagAdapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_female))
                }
                val tagLayout = holder?.getView(R.id.tl_warning_tags) as TagLayout?
                tagLayout?.setAdapter(tagAdapter)
                holder?.setViewVisibly(R.id.tl_warning_tags, View.VISIBLE)
            } else {
                holder?.setViewVisibly(R.id.tl_warning_tags, View.GONE)
            }
        }

        // Each entry becomes brand + "￥" + price with two decimals, followed by a full-width
        // comma. For example, prices 12.5 and 8 give "A￥12.50，B￥8.00，", and the trailing comma is
        // then cut off.
        var productPrices = ""
        detail?.priceList?.forEach {
            val interval = DecimalFormat("0.00").format(it.suggestPrice)
            productPrices = productPrices + it.brandName + "￥" + interval + "，"
        }
        // An empty or null price list leaves the string empty, so the price view is cleared.
        if (!TextUtils.isEmpty(productPrices)) {
            productPrices = productPrices.substring(0, productPrices.length - 1)
        }
        holder?.setTextViewText(R.id.tv_product_prices, productPrices)

        holder?.setViewVisibly(R.id.iv_product_select, View.GONE)
    }

    override fun setListener(
        holder: BaseHolder?,
        detail: CombinationDetailData.Detail?,
        i: Int
    ) {
        // The id is passed as it is, so a null detail still starts the router call with a null id.
        holder?.OnClickListener {
            RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(
                detail?.baseProductId
            )
        }
    }
}
