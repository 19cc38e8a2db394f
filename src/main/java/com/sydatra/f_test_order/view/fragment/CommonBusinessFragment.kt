/*
 * Shows a commodity list beside a horizontal strip of second-level categories, both drawn from
 * lists held in CommonBusinessViewModel. initView must run before initEvent, because the lateinit
 * adapters it builds are used when initEvent registers its listeners. Pull-to-refresh and
 * load-more ask the view model for data. Each emitted page is passed through setListData, then
 * both adapters redraw, paging state updates and pageNo advances. Scrolling the commodity list
 * moves the category strip to the first visible item's category, and tapping a category scrolls
 * the commodity list to the position the view model returns.
 */
package com.sydatra.f_test_order.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.CommodityMenuData
import com.sydatra.f_test_order.databinding.Dr2FragmentCommonBusinessBinding
import com.sydatra.f_test_order.view.adapter.CommodityAdapter
import com.sydatra.f_test_order.view.adapter.CommoditySecondClassifyAdapter
import com.sydatra.f_test_order.viewmodel.CommonBusinessViewModel
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

class CommonBusinessFragment :
    BaseBusinessFragment<CommonBusinessViewModel, Dr2FragmentCommonBusinessBinding>() {
    /**
     * Both adapters are built in initView over the view model's lists, so view-model changes reach
     * the screen only through notifyDataSetChanged.
     */
    lateinit var mCommodityAdapter: CommodityAdapter
    lateinit var mCommoditySecondClassifyAdapter: CommoditySecondClassifyAdapter

    override fun initEvent() {
        super.initEvent()
        binding?.commodityList?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                viewModel?.refreshData()
            }

            override fun onLoadMore() {
                viewModel?.loadMoreData()
            }

        })
        // The item callback's viewType carries a result code, and only
        // GpShoppingCartUtil.CALL_SUCCESS re-derives buy state and redraws the list.
        mCommodityAdapter.setOnItemClickListener { viewType: Int, data: Any? ->
            if (viewType == GpShoppingCartUtil.CALL_SUCCESS) {
                viewModel?.handleBuyState()
                mCommodityAdapter.notifyDataSetChanged()
            }
        }
        binding?.commodityList?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding?.tvFinish?.visibility = View.GONE
                // The cast throws if the layout manager is not a LinearLayoutManager.
                val layoutManager = binding?.commodityList?.recyclerView?.layoutManager as LinearLayoutManager
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val currentPosition =
                    (firstItemPosition + lastVisibleItemPosition) / 2

                // Only the first visible item is checked. When it is a category header, the strip
                // is rebuilt for its categoryId and scrolled to its categoryIndex.
                val data = viewModel?.mCommodifyList!![firstItemPosition]
                if (data.showHeader) {
                    viewModel?.refreshSecondList(data.categoryId)
                    mCommoditySecondClassifyAdapter.notifyDataSetChanged()
                    binding?.secondClassifyList?.scrollToPosition(data.categoryIndex)
                }
            }
        })

        // The strip's callback passes viewType to refreshCommodifyList, which returns the
        // commodity position to scroll to once the list is redrawn.
        mCommoditySecondClassifyAdapter.setOnItemClickListener { viewType: Int, data: Any? ->
            val position = viewModel?.refreshCommodifyList(viewType)
            mCommodityAdapter.notifyDataSetChanged()
            binding?.commodityList?.recyclerView?.scrollToPosition(
                position!!
            )
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            mCommodityDataList.observe(this@CommonBusinessFragment, Observer {
                // An empty page always ends paging. A page whose size is not a multiple of
                // pageSize ends paging only when no footer exists yet. For example, 7 items with
                // pageSize 10 gives 7 % 10 = 7, which turns has-more off and adds one footer.
                if (it.isEmpty() || (it.size % viewModel?.pageSize!! != 0 && !mCommodityAdapter.hasFooterLayout())) {
                    binding?.commodityList?.setHasMore(false)
                    val footView = LayoutInflater.from(mContext)
                        .inflate(R.layout.dr_include_foot_view_layout, null)
                    footView.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    mCommodityAdapter.addFooterView(footView)
                }
                // The adapters draw the view model's lists, so they redraw only after setListData
                // has taken the page.
                viewModel?.setListData(it)
                mCommoditySecondClassifyAdapter.notifyDataSetChanged()
                mCommodityAdapter.notifyDataSetChanged()
                if (binding?.commodityList?.isRefresh!!) {
                    binding?.commodityList?.isRefreshing = false
                }
                binding?.commodityList?.setPullLoadMoreCompleted()
                // pageNo advances on every emission, including emissions that follow a refresh.
                pageNo = pageNo + 1
                // An empty combined list hides both lists and shows clEmptyLayout instead.
                if (viewModel?.mCommodifyList!!.size > 0) {
                    binding?.secondClassifyList?.visibility = View.VISIBLE
                    binding?.commodityList?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE
                } else {
                    binding?.secondClassifyList?.visibility = View.GONE
                    binding?.commodityList?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        // The !! makes setup throw if the view model or its lists are null.
        mCommoditySecondClassifyAdapter =
            CommoditySecondClassifyAdapter(mContext, viewModel?.mSecondList!!)
        binding?.secondClassifyList?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding?.secondClassifyList?.adapter = mCommoditySecondClassifyAdapter
        mCommodityAdapter = CommodityAdapter(mContext, viewModel?.mCommodifyList!!)

        binding?.commodityList?.setLinearLayout()
        binding?.commodityList?.adapter = mCommodityAdapter
    }

    /**
     * Stores the CommodityMenuData found under "data" and starts a refresh. The cast throws if
     * that value is absent or of another type, and a null args does nothing.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            viewModel?.data = args.get("data") as CommodityMenuData
            viewModel?.refreshData()
        }

    }

    /**
     * Re-derives buy state and redraws the commodity list whenever the caller requests updated
     * data.
     */
    override fun updateData() {
        super.updateData()
        viewModel?.handleBuyState()
        mCommodityAdapter.notifyDataSetChanged()
    }
}
