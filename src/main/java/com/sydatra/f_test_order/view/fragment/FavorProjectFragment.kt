/*
 * Shows the user's favourites as a paged commodity list with pull-to-refresh and load-more. Both
 * gestures call the view model, and each list it then publishes through mCommodityDataList reaches
 * the observer. The observer decides whether more pages exist, merges the list, stops the pull
 * indicators, advances pageNo and swaps between the list and the empty layout. The adapter is
 * built over the view model's mCommodifyList, so notifyDataSetChanged redraws whatever the view
 * model changed there.
 */
package com.sydatra.f_test_order.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2FragmentFavorProjectBinding
import com.sydatra.f_test_order.view.adapter.CommodityAdapter
import com.sydatra.f_test_order.viewmodel.FavorProjectViewModel
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * 我的收藏
 *
 */
class FavorProjectFragment : BaseBusinessFragment<FavorProjectViewModel, Dr2FragmentFavorProjectBinding>() {

    var mCommodityAdapter: CommodityAdapter? = null

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        /** 设置刷新加载 */
        binding?.rvFavorList?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            /** 刷新数据 */
            override fun onRefresh() {
                viewModel?.refreshData()
            }

            /**  加载数据 */
            override fun onLoadMore() {
                viewModel?.loadMoreData()
            }
        })

        // The listener is attached only if initView has already created the adapter; otherwise the
        // safe call skips it.
        mCommodityAdapter?.setOnItemClickListener { type, `object` ->
            // 10001: the purchase count of an item changed
            if (type == GpShoppingCartUtil.CALL_SUCCESS) {
                // Recomputes the buy state in the view model's data, then redraws, because the
                // adapter reads that same list.
                viewModel?.handleBuyState()
                mCommodityAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        super.initView()

        // Passes the view model's list itself, and the !! throws if the view model or its list is
        // null.
        mCommodityAdapter = CommodityAdapter(mContext, viewModel?.mCommodifyList!!).apply {
            setType(2)
        }

        binding?.rvFavorList?.setLinearLayout()
        binding?.rvFavorList?.setAdapter(mCommodityAdapter)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            mCommodityDataList.observe(this@FavorProjectFragment) { productList ->
                if (productList.isEmpty() || (productList.size % viewModel?.pageSize!! != 0 && !mCommodityAdapter?.hasFooterLayout()!!)) {
                    binding?.rvFavorList?.setHasMore(false)
                    val inflate: View = LayoutInflater.from(mContext).inflate(R.layout.dr_include_foot_view_layout, null)
                    inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    mCommodityAdapter?.addFooterView(inflate)
                }
                viewModel?.setListData(productList)
                mCommodityAdapter?.notifyDataSetChanged()
                /**
                 * 如果是刷新数据，就关闭下拉器
                 */
                if (binding?.rvFavorList?.isRefresh()!!) {
                    binding?.rvFavorList?.setRefreshing(false)
                }
                binding?.rvFavorList?.setPullLoadMoreCompleted()
                // Inside run this is the view model's pageNo, and it rises after every delivered
                // list.
                pageNo += 1
                // Checks the merged backing list, not the delivered list, so an empty extra page
                // still keeps earlier items visible.
                if (viewModel?.mCommodifyList?.size!! > 0) {
                    binding?.rvFavorList?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE
                } else {
                    binding?.rvFavorList?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads page 1 when the fragment first shows and each time it returns to the foreground,
        // so changes made on other screens show up here.
        viewModel?.refreshData()
    }

    /**
     * Repeats the click handler's redraw path for refreshes triggered from outside this fragment.
     */
    override fun updateData() {
        viewModel?.handleBuyState()
        mCommodityAdapter?.notifyDataSetChanged()
    }
}
