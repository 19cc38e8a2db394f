/*
 * Lists a disease's test products by name inside a DiseaseAdapter row. Tapping an item opens a new
 * ProductPurchaseDialog for that product.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseData
import com.sydatra.f_test_order.view.widget.ProductPurchaseDialog

class DiseaseTestProjectAdapter(
    context: Context?,
    list: List<DiseaseData.BaseProduct>?
) :
    BaseAdapter<DiseaseData.BaseProduct>(context, R.layout.dr2_item_disease_test_project, list) {
    override fun setContent(helper: BaseHolder?, result: DiseaseData.BaseProduct?, position: Int) {
        helper?.setTextViewText(R.id.tv_project_name, result?.baseProductName)
    }

    override fun setListener(
        helper: BaseHolder?,
        baseProduct: DiseaseData.BaseProduct?,
        position: Int
    ) {
        helper?.OnClickListener {
            // Unlike the shared dialog in DiseaseAdapter, a new dialog is built on every tap, so
            // no product id from a previous item can carry over.
            val productPurchaseDialog = ProductPurchaseDialog(mContext, 650f)
            productPurchaseDialog.setProductId(baseProduct?.id)
            productPurchaseDialog.show()
        }
    }
}
