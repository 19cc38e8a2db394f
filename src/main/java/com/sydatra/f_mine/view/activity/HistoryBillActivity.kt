/*
 * Shows monthly history bills in a pull-to-refresh list backed by HistoryBillViewModel. loadData
 * and pull-to-refresh call getHistoryBillList, and load-more calls getHistoryBill. Each page
 * delivered through mCrtMonthBillData is merged into the adapter by the observer, which reads the
 * view model's pageNo to replace on page 1 and append otherwise, then increments it. After each
 * merge the list and the empty layout swap visibility depending on whether any rows remain.
 */
package com.sydatra.f_mine.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_mine.databinding.Dr4ActivityHistoryBillBinding
import com.sydatra.f_mine.view.adapter.HistoryBillAdapter
import com.sydatra.f_mine.viewmodel.HistoryBillViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * 历史账单（按月）
 */
@Route(path = "/mine/historybillactivity")
class HistoryBillActivity : BaseViewBindingActivity<HistoryBillViewModel, Dr4ActivityHistoryBillBinding>() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mHistoryBillAdapter: HistoryBillAdapter

    override fun initEvent() {
        super.initEvent()
        binding?.prvHistoryBillList?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                viewModel?.getHistoryBillList()
            }

            override fun onLoadMore() {
                viewModel?.getHistoryBill()
            }
        })
    }

    override fun initView() {
        super.initView()
        // Starts with an empty list; only the observer fills it.
        mHistoryBillAdapter = HistoryBillAdapter(mContext, ArrayList())
        binding?.apply {
            prvHistoryBillList.setLinearLayout()
            prvHistoryBillList.setAdapter(mHistoryBillAdapter)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { viewModel ->
            viewModel.mCrtMonthBillData.observe(this@HistoryBillActivity, {
                // 第一页替换列表，之后的页追加
                if (viewModel.pageNo == 1) {
                    mHistoryBillAdapter.datas?.clear()
                }
                // A page with null results adds nothing but still counts as a page for pageNo.
                it.results?.let { results -> mHistoryBillAdapter.datas?.addAll(results) }
                mHistoryBillAdapter.notifyDataSetChanged()
                // Ends whichever refresh or load-more indicator started this load.
                binding?.prvHistoryBillList?.setPullLoadMoreCompleted()
                // Incremented here on the UI side after every delivered page, so after page 1
                // arrives pageNo becomes 2 and the next load-more asks for page 2.
                viewModel.pageNo++

                if (mHistoryBillAdapter.datas?.isEmpty() == true) {
                    binding?.prvHistoryBillList?.visibility = View.GONE
                    binding?.llEmpty?.visibility = View.VISIBLE
                } else {
                    binding?.prvHistoryBillList?.visibility = View.VISIBLE
                    binding?.llEmpty?.visibility = View.GONE
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel?.getHistoryBillList()
    }
}
