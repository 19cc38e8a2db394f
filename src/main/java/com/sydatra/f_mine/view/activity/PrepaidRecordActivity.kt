/*
 * Lists prepaid records page by page in a pull-to-refresh list and shows an empty layout when no
 * rows have loaded. The view model's mPageNo is shared with this activity: a refresh sets it to 1
 * before fetching, the observer clears the adapter when it is 1, appends any results, and then
 * increments it. Because of this, load-more requests continue from the next page. loadData fetches
 * the first batch, and showData switches between the list and the empty layout after every
 * delivery.
 */
package com.sydatra.f_mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.extend.isVisible
import com.sydatra.f_mine.databinding.Dr4ActivityPrepaidRecordBinding
import com.sydatra.f_mine.view.adapter.PrepaidRecordAdapter
import com.sydatra.f_mine.viewmodel.PrepaidRecordViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * 预付卡预付记录
 */
@Route(path = "/mine/prepaidrecordactivity")
class PrepaidRecordActivity : BaseViewBindingActivity<PrepaidRecordViewModel, Dr4ActivityPrepaidRecordBinding>() {

    /**
     * Nullable and created in initView; the observer reaches it through safe calls.
     */
    var mPrepaidRecordAdapter: PrepaidRecordAdapter? = null

    override fun initEvent() {
        super.initEvent()
        binding?.apply {
            prvPrepaidRecord.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onRefresh() {
                    viewModel?.apply {
                        // Resetting the page before fetching makes the observer treat the reply as
                        // page 1 and clear the old rows.
                        mPageNo = 1
                        getPrepaidRecord()
                    }
                }

                override fun onLoadMore() {
                    viewModel?.getPrepaidRecord()
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        mPrepaidRecordAdapter = PrepaidRecordAdapter(mContext, ArrayList())
        binding?.apply {
            prvPrepaidRecord.setLinearLayout()
            prvPrepaidRecord.setAdapter(mPrepaidRecordAdapter)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.mPrepaidRecordData?.observe(this, {
            if (viewModel?.mPageNo == 1) {
                mPrepaidRecordAdapter?.datas?.clear()
            }

            // Null or empty results add nothing, but mPageNo is still incremented below.
            if (it.results != null && it.results?.isNotEmpty() == true) {
                mPrepaidRecordAdapter?.datas?.addAll(it.results!!)
            }


            binding?.prvPrepaidRecord?.setPullLoadMoreCompleted()
            mPrepaidRecordAdapter?.notifyDataSetChanged()
            viewModel?.let {
                // For example, when a refresh's page 1 arrives, mPageNo becomes 2 for the next
                // load-more.
                it.mPageNo++
            }
            showData()
        })
    }

    override fun loadData() {
        super.loadData()
        viewModel?.getPrepaidRecord()
    }

    /**
     * Checks all rows accumulated in the adapter, not just the latest page, so an empty later page
     * keeps earlier rows visible.
     */
    private fun showData() {
        binding?.apply {
            if (mPrepaidRecordAdapter?.datas?.isEmpty() == true) {
                prvPrepaidRecord.isVisible(false)
                emptyLayout.isVisible(true)
            } else {
                prvPrepaidRecord.isVisible(true)
                emptyLayout.isVisible(false)
            }
        }
    }
}
