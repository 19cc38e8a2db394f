/*
 * Shows disease results. Each row holds a horizontally scrolling nested list of that disease's
 * test products, built with DiseaseTestProjectAdapter. Tapping the row body opens the disease
 * detail screen, and tapping the cart icon shows a purchase dialog for that disease. One dialog
 * instance is created lazily and shared by all rows, and its disease id is reset before each
 * showing.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseData
import com.sydatra.f_test_order.view.widget.DiseasePurchaseDialog

class DiseaseAdapter(
    context: Context?, list: List<DiseaseData.Result>
) : BaseAdapter<DiseaseData.Result>(context, R.layout.dr2_item_disease_result, list) {
    private var mDiseaseAddCartDialog: DiseasePurchaseDialog? = null
    override fun setContent(helper: BaseHolder?, result: DiseaseData.Result?, position: Int) {
        helper?.setTextViewText(R.id.tv_disease_name, result?.diseaseName)
        helper?.setTextViewText(R.id.tv_project_desc, result?.diseaseDescribe)
        helper?.setTextViewText(R.id.tv_symptom, result?.symptomsNameList)
        helper?.setTextViewText(
            R.id.tv_test_project_num,
            "共${result?.baseProductList?.size}项相关检查"
        )
        // A fresh nested adapter and layout manager are created on every bind, so the inner list
        // always reflects the current result's products.
        val adapter =
            DiseaseTestProjectAdapter(mContext, result?.baseProductList as MutableList<DiseaseData.BaseProduct>?)
        val rv_test_project: RecyclerView? = helper?.getView(R.id.rv_test_project) as RecyclerView?
        rv_test_project?.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                mContext,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
        (helper?.getView(R.id.rv_test_project) as RecyclerView?)?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun setListener(helper: BaseHolder?, result: DiseaseData.Result?, position: Int) {
        helper?.setViewClick(R.id.cl_layout) { _ ->
            RouterUtil.DiseaseDetailActivityRouter.startDiseaseDatailActivity(result?.id!!)
        }
        helper?.setViewClick(R.id.iv_add_cart) { _ ->
            if (mDiseaseAddCartDialog == null) {
                // Created on the first cart tap only; 700f is passed through to the dialog
                // unchanged.
                mDiseaseAddCartDialog = DiseasePurchaseDialog(mContext, 700f)
            }
            // Because the dialog is shared, the id must be set before show so that it matches the
            // row just tapped.
            mDiseaseAddCartDialog!!.setDiseaseId(result?.id)
            mDiseaseAddCartDialog?.show()
        }
    }
}
