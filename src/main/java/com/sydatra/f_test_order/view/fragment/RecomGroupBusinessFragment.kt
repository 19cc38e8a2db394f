/*
 * Shows a paged, pull-to-refresh list of recommended group commodities backed by
 * RecomCombBusinessViewModel. Pull gestures and every resume ask the view model for data. The
 * mData observer then hands each page to setGroupData and ends the list with a footer when a page
 * comes back short or empty. It also stops the refresh indicators, advances pageNo and switches
 * between the list and the empty layout.
 */
package com.sydatra.f_test_order.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2FragmentRecomCombBusinessBinding
import com.sydatra.f_test_order.view.adapter.RecommendGroupCommodityAdapter
import com.sydatra.f_test_order.viewmodel.RecomCombBusinessViewModel
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

class RecomGroupBusinessFragment : BaseBusinessFragment<RecomCombBusinessViewModel, Dr2FragmentRecomCombBusinessBinding>() {

    /**
     * Created in initView and read by initEvent and the observer, so initView must run before them
     * or the lateinit access throws.
     */
    lateinit var mRecommendGroupCommodityAdapter: RecommendGroupCommodityAdapter

    override fun initEvent() {
        super.initEvent()
        binding?.let {
            it.rvCommodityList.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onRefresh() {
                    viewModel?.refreshData()
                }

                override fun onLoadMore() {
                    viewModel?.loadMoreData()
                }

            })
        }
        // A click ignores position and data: it only re-fetches the template list and redraws
        // every row once the callback fires.
        mRecommendGroupCommodityAdapter.setOnItemClickListener { position, data ->
            viewModel?.refreRecTemplateListFromApi { i: Int, s: Any? ->
                mRecommendGroupCommodityAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding?.rvCommodityList?.setLinearLayout()
        // Both !! throw if the context or the view model's groupList is null at this point.
        mRecommendGroupCommodityAdapter = RecommendGroupCommodityAdapter(mContext!!, viewModel?.groupList!!)
        binding?.rvCommodityList?.setAdapter(mRecommendGroupCommodityAdapter)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.mData.observe(this, { t ->
                // empty or incomplete page without a footer yet: no more data to load
                if (t.results.isNullOrEmpty() || t.results!!.size % viewModel?.pageSize!! != 0 && !mRecommendGroupCommodityAdapter.hasFooterLayout()) {
                    // With pageSize 10, a page of 7 results and no footer turns off load-more and
                    // appends the footer, while a full page of 10 keeps loading enabled. Since &&
                    // binds before ||, an empty page takes this branch even when a footer already
                    // exists.
                    binding?.rvCommodityList?.setHasMore(false)
                    val view = LayoutInflater.from(model.mContext).inflate(R.layout.dr_include_foot_view_layout, null)
                    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    mRecommendGroupCommodityAdapter.addFooterView(view)
                }
                viewModel?.setGroupData(t.results)
                mRecommendGroupCommodityAdapter.notifyDataSetChanged()
                // The spinner shows only for a pull-to-refresh, so it is cleared only in that
                // case; the !! throws if the binding is gone.
                if (binding?.rvCommodityList?.isRefresh!!) {
                    binding?.rvCommodityList?.isRefreshing = false
                }
                binding?.rvCommodityList?.setPullLoadMoreCompleted()
                // pageNo goes up once for every delivered page, empty pages included.
                model.pageNo++
                var visiableSize = viewModel?.groupList!!.size
                // Visibility depends on groupList after setGroupData, not on the size of this
                // page's results.
                if (visiableSize > 0) {
                    binding?.rvCommodityList?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE
                } else {
                    binding?.rvCommodityList?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh data every time the fragment resumes, not only on its first display.
        viewModel?.refreshData()
    }

    override fun updateData() {
        super.updateData()
        // Redraws the whole list once the view model reports back; the callback's arguments are
        // ignored.
        viewModel?.refreRecTemplateListFromApi { i: Int, s: Any? ->
            mRecommendGroupCommodityAdapter.notifyDataSetChanged()
        }
    }

}
