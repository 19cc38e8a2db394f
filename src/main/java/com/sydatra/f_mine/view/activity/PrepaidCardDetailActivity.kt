/*
 * Shows a prepaid card's balance, passed in as an intent extra, above a paged list of the current
 * month's bill entries, with entry points for recharge and bill history. Privilege data from the
 * view model decides whether the settings icon, the recharge entry and the bill views are shown,
 * and sets mBillShow, which the bill observer checks before changing the list's visibility. Each
 * delivered bill page clears the adapter when the view model's pageNo is 1, appends the results,
 * ends the pull-load state and then increments pageNo. loadData requests privileges and the
 * current month, and returning from recharge with RESULT_OK repeats both requests.
 */
package com.sydatra.f_mine.view.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_mine.databinding.Dr4ActivityPrepaidCardDatailBinding
import com.sydatra.f_mine.view.adapter.CrtMonthBillAdapter
import com.sydatra.f_mine.viewmodel.PrepaidCardDetailViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DecimalUtil
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * 预付卡详情
 */
@Route(path = "/mine/prepaidcarddetailactivity")
class PrepaidCardDetailActivity : BaseViewBindingActivity<PrepaidCardDetailViewModel, Dr4ActivityPrepaidCardDatailBinding>() {


    /**
     * Read from the launching intent in initData and defaults to 0.0 when the extra is absent;
     * initView formats it, so it must be set before initView runs.
     */
    var mAmount = 0.0
    /**
     * Set by the privilege observer. The bill observer changes list visibility only while this is
     * true, so a bill result that arrives before privileges leaves the list's visibility
     * unchanged.
     */
    var mBillShow = false//是否显示预付卡钱包流水
    /**
     * Created in initView and used by the bill observer, so initView must run before any bill data
     * arrives.
     */
    lateinit var mCrtMonthBillAdapter: CrtMonthBillAdapter

    override fun initData() {
        super.initData()
        mAmount = intent.getDoubleExtra(RouterUtil.PrepaidCardDetailActivityRouter.ACCOUNT_BALANCE, 0.0)
    }

    override fun initEvent() {
        super.initEvent()
        binding?.apply {

            prvCrtMonthBill.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                // Refresh calls getCurrentMonthBillList and load-more calls getCrtMonthBillList;
                // which page each one fetches is decided inside the view model.
                override fun onRefresh() {
                    viewModel?.getCurrentMonthBillList()
                }

                override fun onLoadMore() {
                    viewModel?.getCrtMonthBillList()
                }
            })

            //预付卡充值
            tvPrepaid.setOnClickListener {
                RouterUtil.PrepaidCardRechargeActivityRouter.startPrepaidCardRechargeActivity(this@PrepaidCardDetailActivity)
            }

            //滑动到顶部
            prvCrtMonthBill.scrollToTop()

            //历史账单
            tvHistoryBill.setOnClickListener {
                RouterUtil.HistoryBillActivityRouter.getPrepaidCardDetailActivity()
            }

        }
    }

    override fun initView() {
        super.initView()
        binding?.apply {
            tvAccountBalance.text = "￥" + DecimalUtil.formatMoneyWithSymbol(mAmount)
        }

        // Starts empty; the bill observer clears and fills this list in place.
        mCrtMonthBillAdapter = CrtMonthBillAdapter(mContext, ArrayList())
        binding?.apply {
            prvCrtMonthBill.setLinearLayout()
            prvCrtMonthBill.setAdapter(mCrtMonthBillAdapter)
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // An admin value other than 0 or 1 leaves the settings icon's visibility unchanged.
        viewModel?.mPersonalPrivilegeData?.observe(this@PrepaidCardDetailActivity, {
            //当拥有管理员权限时，设置入口显示
            if (it?.admin == 0) {
                binding?.ivSetting?.visibility = View.GONE
            } else if (it?.admin == 1) {
                binding?.ivSetting?.visibility = View.VISIBLE
            }

            // Either flag is enough. For example, admin 0 with rechargePrivilege 1 still shows the
            // recharge entry.
            if (it.admin == 1 || it.rechargePrivilege == 1) {
                binding?.tvPrepaid?.visibility = View.VISIBLE
            } else {
                binding?.tvPrepaid?.visibility = View.GONE
            }

            // The bill header and list show for admins or holders of viewPrivilege, and mBillShow
            // records the outcome for the bill observer.
            if (it.admin == 1 || it.viewPrivilege == 1) {
                binding?.rlBill?.visibility = View.VISIBLE
                binding?.prvCrtMonthBill?.visibility = View.VISIBLE
                mBillShow = true

            } else {
                binding?.rlBill?.visibility = View.GONE
                binding?.prvCrtMonthBill?.visibility = View.GONE
                mBillShow = false
            }


        })

        viewModel?.let { viewModel ->
            viewModel.mCrtMonthBillData.observe(this@PrepaidCardDetailActivity, {
                if (mBillShow) {
                    // When bills are allowed, a month with totalRecord 0 hides only the list; the
                    // rlBill header stays visible.
                    if (it?.totalRecord == 0) {
                        binding?.prvCrtMonthBill?.visibility = View.GONE
                    } else {
                        binding?.prvCrtMonthBill?.visibility = View.VISIBLE
                    }
                }

                // Page 1 is a fresh load, so earlier rows are dropped before appending. Later
                // pages are added to the end.
                if (viewModel.pageNo == 1) {
                    mCrtMonthBillAdapter.datas?.clear()
                }
                mCrtMonthBillAdapter.datas?.addAll(it.results!!)
                // Stops the refresh spinner only when the view reports that it is refreshing.
                if (binding?.prvCrtMonthBill?.isRefresh!!) {
                    binding?.prvCrtMonthBill?.isRefreshing = false
                }

                mCrtMonthBillAdapter.notifyDataSetChanged()
                binding?.prvCrtMonthBill?.setPullLoadMoreCompleted()
                // Runs after every delivered page, so pageNo goes from 1 to 2 after the first
                // page. The next delivery is then appended unless the view model resets pageNo.
                viewModel.pageNo++
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // The two requests are independent, and their results come back through the observers
        // registered in initViewObservable.
        viewModel?.getPersonalPrivilege()
        viewModel?.getCurrentMonthBillList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the recharge request with RESULT_OK reloads privileges and the current
        // month so balance-related views reflect the change.
        if (requestCode == RouterUtil.PrepaidCardRechargeActivityRouter.REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel?.getPersonalPrivilege()
            viewModel?.getCurrentMonthBillList()
        }
    }
}
