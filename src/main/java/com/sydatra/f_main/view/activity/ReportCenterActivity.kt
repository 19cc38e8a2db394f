/*
 * Shows a searchable, paged list of reports that can be filtered by account and by review state,
 * with the ViewModel holding the query terms. The search box, the two pull-down filter headers and
 * pull-to-refresh each write a term into the ViewModel (keyword, doctorId, reportState) or ask for
 * more, then call refreshData or loadMoreData. Results come back through mData, which this
 * activity merges into the list adapter page by page. The two filter menus are filled from
 * accountData and reportData, which loadData requests once. The adapters are created in initView
 * and used by initEvent and the observers, so initView must run first.
 */
package com.sydatra.f_main.view.activity

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.view.widgets.PullDownPopupWindow
import com.sydatra.common.view.widgets.PullDownSelectView
import com.sydatra.f_main.R
import com.sydatra.f_main.data.AccountData
import com.sydatra.f_main.databinding.Dr1ActivityReportCenterBinding
import com.sydatra.f_main.view.adapter.AccountSelectAdapter
import com.sydatra.f_main.view.adapter.ReportCenterAdapter
import com.sydatra.f_main.view.adapter.ReportStateSelectAdapter
import com.sydatra.f_main.viewmodel.ReportCenterViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.SearchView
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * ARouter finds this screen by this exact path string, so callers must use it character for
 * character.
 */
@Route(path = "/main/reportcenterctivity")
class ReportCenterActivity : BaseViewBindingActivity<ReportCenterViewModel,Dr1ActivityReportCenterBinding>() {


    /**
     * Backs the account pull-down; its list is replaced whenever accountData emits, and clicks
     * read items from it by position.
     */
    lateinit  var  mAccountSelectAdapter:AccountSelectAdapter
    lateinit  var  mReportStateSelectAdapter:ReportStateSelectAdapter
    /**
     * Holds the report rows; the mData observer clears them on page 1 and appends to them on later
     * pages.
     */
    lateinit  var  mReportCenterAdapter:ReportCenterAdapter

    override fun initEvent() {
        super.initEvent()
        // Tapping the top view jumps the list back to the first row; it does nothing when there
        // are no rows.
        binding?.topView?.setOnClickListener {
            mReportCenterAdapter.getDatas()?.apply {
                if (this.size>0){
                    binding?.rvReportList?.recyclerView?.scrollToPosition(0)
                }
            }
        }

        binding?.searchView?.setOnSearchListener(object : SearchView.OnSearchListener {
            override fun onSearch(query: String?) {
               // A null query is stored as an empty string, so the ViewModel never holds a null
               // keyword.
               viewModel?.keyword = query?:""
               viewModel?.refreshData()
            }
            override fun onKeyBoardHide() { }
        })


        binding?.rvReportList?.setOnPullLoadMoreListener(object :PullLoadMoreRecyclerView.PullLoadMoreListener{

            override fun onLoadMore() {
                viewModel?.loadMoreData()
            }

            override fun onRefresh() {
                viewModel?.refreshData()
            }
        })

        /**
         * 医生搜索-筛选
         */
        mAccountSelectAdapter.setOnItemClickListener {view, holder, position  ->
            val item = mAccountSelectAdapter.getmDataList().get(position) as AccountData.Account
            // The chosen account is formatted by dr1_account_info from user name and phone and
            // shown as both the selected name and the title. The header is then tinted and set
            // back to unclicked.
            binding?.pdcvOrderAccount?.setSelectedName(getString(R.string.dr1_account_info).format(item.userName,item.phone))
            binding?.pdcvOrderAccount?.setTitleText(getString(R.string.dr1_account_info).format(item.userName,item.phone))
            binding?.pdcvOrderAccount?.setTitleTextColor(resources?.getColor(R.color.color_0C62EB)!!)
            binding?.pdcvOrderAccount?.setClicked(false)
            binding?.pdcvOrderAccount?.setIsShowSelectedName(true)
            binding?.pdcvOrderAccount?.setchoosedUpImg()

            // A missing userId is sent as -1.
            viewModel?.doctorId = item.userId?:-1
            viewModel?.refreshData()
        }

        /**
         * 审核状态-筛选
         */
        mReportStateSelectAdapter.setOnItemClickListener {view, holder, position  ->
            val item = mReportStateSelectAdapter.getmDataList().get(position) as AccountData.ReportData
            binding?.pdcvReportState?.setSelectedName(item.stateName)
            binding?.pdcvReportState?.setTitleText(item.stateName)
            binding?.pdcvReportState?.setTitleTextColor(resources?.getColor(R.color.color_0C62EB)!!)
            binding?.pdcvReportState?.setClicked(false)
            binding?.pdcvReportState?.setIsShowSelectedName(true)
            binding?.pdcvReportState?.setchoosedUpImg()
            // As with the account filter, a null state is sent as -1.
            viewModel?.reportState = item.state?:-1
            viewModel?.refreshData()
        }
    }

    override fun initView() {
        super.initView()
        // The adapters are lateinit and must exist before initEvent attaches click listeners to
        // them.
        mAccountSelectAdapter = AccountSelectAdapter(mContext, ArrayList())
        mReportStateSelectAdapter = ReportStateSelectAdapter(mContext, ArrayList())
        mReportCenterAdapter = ReportCenterAdapter(mContext, ArrayList())
        binding?.pdcvOrderAccount?.setIsShowButton(View.GONE)
        binding?.pdcvReportState?.setIsShowButton(View.GONE)

        binding?.rvReportList?.setLinearLayout()
        binding?.rvReportList?.adapter = mReportCenterAdapter
        //关闭自动搜搜
        binding?.searchView?.setAutoSearch(false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            accountData.observe(this@ReportCenterActivity, Observer { it ->
                mAccountSelectAdapter.getmDataList().clear()
                // The menu items are rebuilt from scratch on every emission, using the list that
                // getAccountDataList returns for the emitted value; a null result throws at the
                // !!.
                mAccountSelectAdapter.getmDataList().addAll(viewModel?.getAccountDataList(it)!!)
                // setChooseDialog runs again on each emission, attaching the same adapter with a
                // new dismiss callback.
                binding?.pdcvOrderAccount?.setChooseDialog( binding?.pdcvOrderAccount,mAccountSelectAdapter,object :
                    PullDownSelectView.OnMenuDismissCallback {
                    override fun onDisMiss(position: Int, any: Any?) {
                        // Both dismiss codes reset the header to its unclicked state; any
                        // other code leaves it as is.
                        when (position) {
                            PullDownPopupWindow.BACKGROUND_CLICK -> binding?.pdcvOrderAccount?.setClicked(false)
                            PullDownPopupWindow.DISMISS -> binding?.pdcvOrderAccount?.setClicked(false)
                        }
                    }
                })
            })

            reportData.observe(this@ReportCenterActivity, Observer { it ->
                mReportStateSelectAdapter.getmDataList().clear()
                // Unlike accounts, the state items are added exactly as emitted, with no
                // conversion.
                mReportStateSelectAdapter.getmDataList().addAll(it)
                binding?.pdcvReportState?.setChooseDialog( binding?.pdcvReportState,mReportStateSelectAdapter,object :
                    PullDownSelectView.OnMenuDismissCallback {
                    override fun onDisMiss(position: Int, any: Any?) {
                        when (position) {
                            PullDownPopupWindow.BACKGROUND_CLICK -> binding?.pdcvReportState?.setClicked(false)
                            PullDownPopupWindow.DISMISS -> binding?.pdcvReportState?.setClicked(false)
                        }
                    }
                })

            })

            mData.observe(this@ReportCenterActivity, Observer {it ->
                if (pageNo==1){
                    mReportCenterAdapter.getDatas()?.clear()
                }
                mReportCenterAdapter.getDatas()?.addAll(it.results)
                mReportCenterAdapter.notifyDataSetChanged()
                // Stops the refresh spinner only if a pull-to-refresh is running, then clears the
                // load-more state either way.
                if (binding?.rvReportList?.isRefresh()!!){
                    binding?.rvReportList?.setRefreshing(false)
                }
                binding?.rvReportList?.setPullLoadMoreCompleted()
                // After each page arrives, pageNo goes up by one, for example from 1 to 2 once the
                // first page lands. A result therefore clears the list only while pageNo is still
                // 1.
                pageNo = pageNo.plus(1)
                // The list is hidden when the merged rows are empty, for example when a filter
                // matches nothing on page 1.
                if (mReportCenterAdapter.getDatas()?.size!!>0){
                    binding?.rvReportList?.visibility = View.VISIBLE
                }else{
                    binding?.rvReportList?.visibility = View.GONE
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // Loads the state options and the account options for the two menus, then requests the
        // first page of reports with the current filters.
        viewModel?.initReportData()
        viewModel?.listAccount()
        viewModel?.refreshData()
    }
}
