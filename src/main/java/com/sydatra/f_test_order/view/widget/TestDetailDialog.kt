/*
 * Shows product detail items in a two-column, non-scrolling grid inside a bottom dialog that has a
 * close button. initView binds the views and attaches a TestDetailAdapter to mDataList. setData
 * refills that same list in place and notifies the adapter, so it works both before and after the
 * views exist.
 */
package com.sydatra.f_test_order.view.widget

import android.content.Context
import android.os.Build
import android.widget.ImageView

import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.f_test_order.view.adapter.TestDetailAdapter
import com.sydatra.libwidget.view.NoScrollGridView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog

class TestDetailDialog(context: Context, maxHeight: Float) : BaseBottomDialog(context, maxHeight) {
    private var gv_test_list: NoScrollGridView? = null

    private var iv_close: ImageView? = null

    /**
     * Shared with the adapter: only its contents change, never the reference, so the adapter keeps
     * seeing current items.
     */
    private var mDataList = arrayListOf<ProductDetailData.Item>()

    private var mTestDetailAdapter: TestDetailAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dr2_dialog_test_detail_all
    }

    override fun initEvent() {
        super.initEvent()
        iv_close?.setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        setCancelable(false)
        // Because this call comes after setCancelable(false), it makes the dialog cancelable
        // again. The platform Dialog turns cancelable on whenever cancel-on-outside-touch is
        // enabled.
        setCanceledOnTouchOutside(true)
        iv_close = findViewById<ImageView>(R.id.iv_close)
        gv_test_list = findViewById<NoScrollGridView>(R.id.gv_test_list)
        mTestDetailAdapter = TestDetailAdapter(mContext, mDataList)
        gv_test_list?.adapter = mTestDetailAdapter
        gv_test_list?.setNumColumns(2)
        // Context.getColor exists only from API 23, so older devices keep the default cache color
        // hint.
        if (Build.VERSION.SDK_INT >= 23) {
            gv_test_list?.cacheColorHint = mContext.getColor(R.color.transparent)
        }
    }

    fun setData(list: MutableList<ProductDetailData.Item>?) {
        mDataList.clear()
        if (list != null) {
            mDataList.addAll(list)
        }
        // A null adapter means initView has not run yet, and the items wait in mDataList until the
        // adapter is created over it.
        mTestDetailAdapter?.notifyDataSetChanged()
    }

}
