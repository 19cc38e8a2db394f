/*
 * Shows the stores a user can log in to and switches to the chosen one. The view model loads the
 * list, the adapter displays it, and a click on an item stores its id in the view model and calls
 * loginStores. Results come back through callBackEvent keyed by method name. The "type" extra
 * decides whether a successful store login posts events and finishes (2) or routes to the main
 * page (1).
 */
package com.sydatra.f_login.view.activity

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_login.data.LoginStoresData
import com.sydatra.f_login.databinding.Dr6ActivityLoginStoresBinding
import com.sydatra.f_login.view.adapter.LoginStoresAdapter
import com.sydatra.f_login.viewModel.LoginStoresViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

import java.util.ArrayList

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/login/loginstoresactivity")
class LoginStoresActivity : BaseViewBindingActivity<LoginStoresViewModel, Dr6ActivityLoginStoresBinding>() {
    private var mLoginStoresAdapter: LoginStoresAdapter? = null
    override fun initData() {
        super.initData()
        // Starts with the store saved from the previous login, so a failed or cancelled switch
        // keeps that id.
        viewModel?.mSelectedStoreId = SharedPreferenceUtil.storeId
        // A missing extra gives 0, which neither type branch handles after loginStores.
        viewModel?.type = intent.getIntExtra("type",0)
    }

    override fun initEvent() {
        super.initEvent()
        // Pull to refresh reloads the whole list; onLoadMore is empty because initView turns
        // paging off.
        binding?.pmrvLoginStores?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                viewModel?.getLoginStores()
            }

            override fun onLoadMore() {
            }

        })
        // If initView has not yet created the adapter, the safe call skips this registration. Only
        // click source 1 triggers a login, and its second argument is cast to LoginStoresData.
        mLoginStoresAdapter?.setOnItemClickListener { src, position ->
            if (src == 1) {
                viewModel?.mSelectedStoreId = (position as LoginStoresData).storeId
                viewModel?.loginStores()
            }
        }
    }

    override fun initView() {
        super.initView()
        mLoginStoresAdapter = LoginStoresAdapter(mContext, ArrayList())
        binding?.pmrvLoginStores?.setHasMore(false)
        binding?.pmrvLoginStores?.setLinearLayout()
        binding?.pmrvLoginStores?.setAdapter(mLoginStoresAdapter)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // For type 2 the saved store is flagged isSelect before display; the adapter's list is
        // then replaced, not appended to.
        viewModel?.mLoginStoresList?.observe(this, Observer {
            if (viewModel?.type == 2){
                for (i in it){
                    if (i.storeId == SharedPreferenceUtil.storeId){
                        i.isSelect = true
                    }
                }
            }
            mLoginStoresAdapter?.datas?.clear()
            mLoginStoresAdapter?.datas?.addAll(it)
            mLoginStoresAdapter?.notifyDataSetChanged()
        })
        viewModel?.uc?.callBackEvent?.observe(this, Observer {
            when (it.method) {
                "getLoginStores" -> {
                    // Ends the refresh indicator once the list request has reported back.
                    binding?.pmrvLoginStores?.setPullLoadMoreCompleted()
                }
                "loginStores" -> {
                    // The double bang throws if the view model has no selected id.
                    SharedPreferenceUtil.storeId = viewModel?.mSelectedStoreId!!
                    if (viewModel?.type == 2){
                        // Posts three events in order: open the main activity, refresh every order
                        // type, and update the test order tab.
                        EventBusManager.post(BaseEvent("START_MAIN_ACTIVITY"))
                        EventBusManager.post(OrderListRefreshEvent().addAllOrderType())
                        EventBusManager.post(BaseEvent("UPDATE_TEST_ORDER_TAB"))
                        finish()
                    }else if (viewModel?.type == 1){
                        // Type 1 opens the main page at tab 0.
                        RouterUtil.MainPageRouter.startMainActivity(0)
                        finish()
                    }
                    showLoadingDialog("", false)
                }
                else -> {
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        // Makes the first request for the store list when the screen loads.
        viewModel?.getLoginStores()
    }
}
