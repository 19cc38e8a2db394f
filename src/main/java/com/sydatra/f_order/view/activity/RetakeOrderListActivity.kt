/*
 * Shows a paged list of the retake orders that belong to one order id, which arrives in the
 * launching intent. initData stores that id in the view model, initView attaches an empty adapter
 * to the pull-to-load list, and loadData asks for the first page. Each page then comes back
 * through mRetakeOrderListData. The view model's mPageNo is shared state. A refresh and a
 * successful cancel result reset it to 1, and the observer clears the rows when it is 1 and
 * increments it after every page it receives.
 */
package com.sydatra.f_order.view.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_order.databinding.Dr3ActivityRetakeOrderListBinding
import com.sydatra.f_order.view.adapter.RetakeOrderListAdapter
import com.sydatra.f_order.viewmodel.RetakeOrderListViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView
import java.util.ArrayList

@Route(path = "/order/retakeorderlistactivity")
class RetakeOrderListActivity : BaseViewBindingActivity<RetakeOrderListViewModel, Dr3ActivityRetakeOrderListBinding>() {

    private var mRetakeOrderListAdapter: RetakeOrderListAdapter? = null

    override fun initData() {
        super.initData()
        // If the intent has no order id extra, the id becomes 0 and requests still go out with it.
        viewModel?.mOrderId = intent.getIntExtra(RouterUtil.RetakeOrderListRouter.EXTRA_ORDER_ID, 0)
    }

    override fun initEvent() {
        super.initEvent()
        binding?.plvRetakeOrder?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // Resetting to 1 makes the observer clear the old rows before adding the fresh
                // first page.
                viewModel?.mPageNo=1
                viewModel?.getRetakeOrderListById()
            }

            override fun onLoadMore() {
                // Load more sends the current mPageNo, which the observer already advanced after
                // the previous page.
                viewModel?.getRetakeOrderListById()
            }
        })

    }

    override fun initView() {
        super.initView()

        mRetakeOrderListAdapter = RetakeOrderListAdapter(mContext, ArrayList())
        binding?.let {
            it.plvRetakeOrder.setAdapter(mRetakeOrderListAdapter)
            it.plvRetakeOrder.setLinearLayout()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let {
            it.mRetakeOrderListData.observe(this) { data ->
                binding?.plvRetakeOrder?.setPullLoadMoreCompleted()
                // Page 1 replaces the rows and later pages append. For example, the first load
                // moves mPageNo to 2, and a load more fetches page 2 and moves it to 3.
                if (viewModel?.mPageNo == 1) {
                    mRetakeOrderListAdapter?.datas?.clear()
                }
                if (data?.results != null && data.results!!.size > 0) {
                        mRetakeOrderListAdapter?.datas?.addAll(data.results!!)
                }
                mRetakeOrderListAdapter?.notifyDataSetChanged()
                // The counter goes up after every delivery, including one with null or empty
                // results.
                viewModel?.mPageNo = viewModel?.mPageNo!! + 1
            }
            it.uc?.callBackEvent?.observe(
                this
            ) { event ->
                if (event.errMethodName == "LoadMoreCompile") {
                    binding?.plvRetakeOrder?.setPullLoadMoreCompleted()
                }
            }
        }

    }

    override fun loadData() {
        super.loadData()
        viewModel?.getRetakeOrderListById()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The cancel request returning RESULT_OK reloads the list from the first page.
        if (requestCode==RouterUtil.CancelOrderRouter.REQUEST_CODE&&resultCode==Activity.RESULT_OK){
            viewModel?.mPageNo=1
            viewModel?.getRetakeOrderListById()
        }
    }

}
