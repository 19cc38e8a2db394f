/*
 * Shows a work order's acceptance letter. The intent's id is stored on the view model,
 * getApplyInfoDetail requests the details, and the applyInfoData observer redraws the screen on
 * every emission. Each emission shows the blank-form PDF link only when blankApplyFormUrl is
 * non-empty. It then replaces the picture list with applyFormTplUrls and switches between the list
 * and the empty layout. A click on the PDF link reads the latest applyInfoData value at click
 * time, not a value captured earlier.
 */
package com.sydatra.f_test_order.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2ActivityApplyOrderBinding
import com.sydatra.f_test_order.view.adapter.ApplyPicAdapter
import com.sydatra.f_test_order.viewmodel.ApplyOrderViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.StringUtil

/**
 * @description 工单受理函
 */
@Route(path = "/testorder/dr2applyorderactivity")
class Dr2ApplyOrderActivity : BaseViewBindingActivity<ApplyOrderViewModel, Dr2ActivityApplyOrderBinding>() {
    /**
     * lateinit, so reading it before initView has assigned it throws.
     */
    lateinit var mApplyPicAdapter: ApplyPicAdapter
    override fun initView() {
        super.initView()

        // The adapter starts with an empty list, and the observer fills it later.
        mApplyPicAdapter = ApplyPicAdapter(mContext, ArrayList())
        binding?.rvPicList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvPicList?.adapter = mApplyPicAdapter
    }

    override fun initData() {
        super.initData()

        // Gives 0 when the launching intent has no "id" extra.
        viewModel?.id = intent.getIntExtra("id", 0)
    }

    override fun initEvent() {
        super.initEvent()

        binding?.tvGotoPdf?.setOnClickListener {
            RouterUtil.PdfRouter.startPdfActivityWithTitle(viewModel?.applyInfoData?.value?.blankApplyFormUrl, mContext.getString(R.string.dr2_blank_apply), mContext.getString(R.string.dr2_blank_apply_pdf))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.applyInfoData?.observe(this) {
            if (StringUtil.isEmpty(it?.blankApplyFormUrl)) {
                binding?.tvGotoPdf?.visibility = View.GONE
            } else {
                binding?.tvGotoPdf?.visibility = View.VISIBLE
            }
            // The list is cleared before adding, so a second emission replaces the pictures
            // instead of appending to them. A null applyFormTplUrls leaves the list empty.
            mApplyPicAdapter.datas?.clear()
            it.applyFormTplUrls?.let { apply ->
                mApplyPicAdapter?.datas?.addAll(
                    apply
                )
            }
            mApplyPicAdapter.notifyDataSetChanged()
            // Null and empty lists both count as no pictures. For example, null?.isNotEmpty() is
            // null, which is not true, so the empty layout shows.
            if (it.applyFormTplUrls?.isNotEmpty() == true) {
                binding?.rvPicList?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.visibility = View.GONE
            } else {
                binding?.rvPicList?.visibility = View.GONE
                binding?.clEmptyLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun loadData() {
        super.loadData()

        viewModel?.getApplyInfoDetail()

    }
}
