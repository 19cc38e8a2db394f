/*
 * Lists a product's indicator items by name. Tapping repeat_layout opens the repeat detail screen
 * through RouterUtil, passing the item's id.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProductDetailData

/**
 * @Description 检测详情指标adapter
 */
class TestDetailAdapter(context: Context?, list: MutableList<ProductDetailData.Item>?) :
    BaseCommonAdapter<ProductDetailData.Item>(context, R.layout.dr2_item_test_detail, list) {
    override fun setContent(holder: BaseCommonHolder?, item: ProductDetailData.Item?, i: Int) {
        // An empty name leaves the text view untouched, so it keeps whatever text it already held.
        if (!TextUtils.isEmpty(item?.itemName)) {
            holder?.setTextViewText(R.id.tv_test_detail_item, item?.itemName)
        }

    }

    override fun setListener(holder: BaseCommonHolder?, item: ProductDetailData.Item?, i: Int) {
        if (holder != null) {
            holder?.setViewClick(R.id.repeat_layout) {

                // The id falls back to 0 when the item or its id is null.
                RouterUtil.Dr2RepeatDetailActivityRouter
                    .startDr2RepeatDetailActivity(
                        if (item != null && item.id != null) item.id
                            ?: 0 else 0
                    )
            }
        }
    }
}
