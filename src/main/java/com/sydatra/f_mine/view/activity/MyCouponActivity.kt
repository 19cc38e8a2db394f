/*
 * Shows the user's coupons in a pull-to-refresh, load-more list with three tabs (not used, used,
 * expired). Tapping a tab stores couponState 0, 1 or 2 on the view model, asks it to refresh, and
 * passes the same state to the adapter. Pages arrive through mMyCouponData, whose observer
 * replaces or appends rows, advances pageNo and swaps between the list and the empty layout.
 * loadData clicks the first tab, so the adapter built in initView must already exist by then.
 */
package com.sydatra.f_mine.view.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_mine.R
import com.sydatra.f_mine.databinding.Dr4ActivityMyCouponBinding
import com.sydatra.f_mine.view.adapter.MyCouponAdapter
import com.sydatra.f_mine.viewmodel.MyCouponViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

@SuppressLint("NewApi")
@Route(path = "/mine/dr4mycouponactivity")
class MyCouponActivity : BaseViewBindingActivity<MyCouponViewModel, Dr4ActivityMyCouponBinding>() {

    /**
     * lateinit: any read before initView assigns it throws, including from the tab click handlers.
     */
    lateinit var mMyCouponAdapter: MyCouponAdapter

    override fun initData() {
        super.initData()
        // Coupon ids handed over by the launching intent; null when the extra is absent.
        viewModel?.ids = intent.getIntegerArrayListExtra("ids")
    }

    override fun initEvent() {
        super.initEvent()

        // Paging state stays in the view model; the list only forwards pull-down and scroll-to-end
        // gestures.
        binding?.rvMyCouponList?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                viewModel?.refreshData()
            }

            override fun onLoadMore() {
                viewModel?.loadMoreData()
            }
        })

        // The tapped tab gets the accent color at 16sp with its indicator shown, and the other two
        // go back to 14sp in the plain color; the other two handlers repeat this pattern for their
        // own tab.
        binding?.hasNotUseLayout?.setOnClickListener {
            binding?.tvHasNotUse?.setTextColor(getColor(R.color.color_0C62EB))
            binding?.tvHasNotUse?.textSize = 16f
            binding?.vHasNotUse?.visibility = View.VISIBLE

            binding?.tvHasUse?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasUse?.textSize = 14f
            binding?.ivHasUse?.visibility = View.GONE

            binding?.tvHasOutTime?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasOutTime?.textSize = 14f
            binding?.ivHasOutTime?.visibility = View.GONE

            viewModel?.couponState = 0
            viewModel?.refreshData()
            // The adapter gets the same state so its rows match the tab that was just requested.
            mMyCouponAdapter.setType(viewModel?.couponState!!)
        }

        binding?.hasUseLayout?.setOnClickListener {
            binding?.tvHasUse?.setTextColor(getColor(R.color.color_0C62EB))
            binding?.tvHasUse?.textSize = 16f
            binding?.ivHasUse?.visibility = View.VISIBLE

            binding?.tvHasNotUse?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasNotUse?.textSize = 14f
            binding?.vHasNotUse?.visibility = View.GONE

            binding?.tvHasOutTime?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasOutTime?.textSize = 14f
            binding?.ivHasOutTime?.visibility = View.GONE

            viewModel?.couponState = 1
            viewModel?.refreshData()
            mMyCouponAdapter.setType(viewModel?.couponState!!)
        }

        binding?.hasTimeoutLayout?.setOnClickListener {
            binding?.tvHasOutTime?.setTextColor(getColor(R.color.color_0C62EB))
            binding?.tvHasOutTime?.textSize = 16f
            binding?.ivHasOutTime?.visibility = View.VISIBLE

            binding?.tvHasUse?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasUse?.textSize = 14f
            binding?.ivHasUse?.visibility = View.GONE

            binding?.tvHasNotUse?.setTextColor(getColor(R.color.color_262728))
            binding?.tvHasNotUse?.textSize = 14f
            binding?.vHasNotUse?.visibility = View.GONE

            viewModel?.couponState = 2
            viewModel?.refreshData()
            mMyCouponAdapter.setType(viewModel?.couponState!!)
        }
    }

    override fun initView() {
        super.initView()

        binding?.rvMyCouponList?.setLinearLayout()

        mMyCouponAdapter = MyCouponAdapter(mContext, arrayListOf())
        binding?.rvMyCouponList?.setAdapter(mMyCouponAdapter)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {
            mMyCouponData?.observe(this@MyCouponActivity, Observer {
                if (pageNo == 1) {
                    mMyCouponAdapter?.getDatas()?.clear()
                }
                mMyCouponAdapter?.getDatas()?.addAll(it.results)
                mMyCouponAdapter.notifyDataSetChanged()

                // Only a pull-down refresh has a spinner to stop; the load-more footer is finished
                // on every delivery.
                if (binding?.rvMyCouponList?.isRefresh()!!) {
                    binding?.rvMyCouponList?.setRefreshing(false)
                }
                binding?.rvMyCouponList?.setPullLoadMoreCompleted()

                pageNo += 1

                // Checks the whole accumulated list, so an empty later page still keeps earlier
                // rows visible.
                if (mMyCouponAdapter?.getDatas()?.size!! > 0) {
                    binding?.rvMyCouponList?.visibility = View.VISIBLE
                    binding?.emptyLayout?.visibility = View.GONE
                } else {
                    binding?.rvMyCouponList?.visibility = View.GONE
                    binding?.emptyLayout?.visibility = View.VISIBLE
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()

        viewModel?.updateAlertState()

        // Runs the not-used handler, so the first tab's style, state 0 and first refresh all come
        // from one path.
        binding?.hasNotUseLayout?.performClick()
    }

}
