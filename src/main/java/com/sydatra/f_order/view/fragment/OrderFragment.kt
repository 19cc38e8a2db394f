/*
 * Shows one paged list of orders, with the page type read from the "orderPageType" argument into
 * mOrderState, which initView and initViewObservable both branch on, so it must be set before they
 * run. Pull-to-refresh, load-more, cancel results and event-bus refreshes all call the ViewModel's
 * getOrderList, and the orderListData observer appends each page to mOrderData, the same list the
 * adapter draws. Only page type 0 gets batch payment. Its selection lives both in each row's
 * isSelect and in the ViewModel's mSelectList map (sn to totalCost), capped at 50 entries. The
 * observer rebuilds that map after every load.
 */
package com.sydatra.f_order.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sydatra.common.arouter.RouterUtil.AddOrderListRouter
import com.sydatra.common.arouter.RouterUtil.CancelOrderRouter
import com.sydatra.common.arouter.RouterUtil.OrderDetailRouter
import com.sydatra.common.arouter.RouterUtil.PayRouter
import com.sydatra.common.arouter.RouterUtil.ReportDetailRouter
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.common.extend.isVisible
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderListData
import com.sydatra.f_order.databinding.Dr3FragmentOrderBinding
import com.sydatra.f_order.view.adapter.OrderListAdapter
import com.sydatra.f_order.viewmodel.OrderViewModel
import com.sydatra.f_settle_account.data.BatchPayData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment: BaseViewBindingFragment<OrderViewModel, Dr3FragmentOrderBinding>() {

    /**
     * Created in initView, so initView must run before initEvent or the null-safe call there
     * attaches no item-child listener.
     */
    var mOrderListAdapter: OrderListAdapter? = null

    //标识是什么订单页面
    var mOrderState = -1

    /**
     * Passed to the adapter in initView and never reassigned, so clearing or appending here
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    val mOrderData: MutableList<OrderListData.Data>? = mutableListOf()
    /**
     * Kept so the dialog's own button and onDestroy can dismiss it.
     */
    private var mStatusDialog: Dialog? = null

    override fun initData() {
        super.initData()
        arguments?.let {
            // Falls back to -1 when the argument is missing; 0 is the only value that turns on
            // batch selection.
            mOrderState = it.getInt("orderPageType", -1)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            plOrderList.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onLoadMore() {
                    // Requests whatever mPageNo the observer left after the previous page; the
                    // parent must be an OrderMainFragment or this cast throws.
                    viewModel?.getOrderList(mOrderState, (parentFragment as OrderMainFragment).searchKeyWord)
                    if (mOrderState == 0) {
                        // Runs before the new page arrives, so it only refreshes the select-all
                        // icon for rows already loaded; the observer checks again after appending.
                        checkSelectAll()
                    }
                }

                override fun onRefresh() {
                    viewModel?.run {
                        // Page 1 makes the observer clear mOrderData before appending, so a
                        // refresh replaces the list instead of extending it.
                        mPageNo = 1
                        loadData()
                    }
                }
            })
            mOrderListAdapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id){
                    R.id.ctl_order_item -> {
                        val orderData = mOrderData?.get(position)
                        OrderDetailRouter.startOrderDetailActivity(orderData?.id)
                    }
                    R.id.tv_read_report ->{
                        //查看报告
                        val orderData = mOrderData?.get(position)
                        ReportDetailRouter.startReportDetailActivity(orderData?.id)
                    }
                    R.id.tv_to_pay -> {
                        //去支付
                        val orderData = mOrderData?.get(position)
                        PayRouter.startPayActivity(orderData?.sn)
                    }
                    R.id.tv_cancel_order -> {
                        //取消订单
                        val orderData = mOrderData?.get(position)
                        // Read in onResume, so coming back from the cancel screen triggers a
                        // refresh.
                        mCancelStarted = true
                        CancelOrderRouter.startCancelOrderActivity(orderData?.sn,1)
                    }
                    R.id.ll_batch -> {
                        //未选中时先检查选中数量上限
                        if (mOrderData?.get(position)?.isSelect != false || checkSelectSize()) {
                            mOrderData?.get(position)?.isSelect = !mOrderData?.get(position)?.isSelect!!
                            val order = mOrderData!![position]
                            if (order.isSelect){
                                viewModel?.mSelectList?.let {
                                    // Keyed by sn, so the same order is never counted twice in the
                                    // total.
                                    if (!it.containsKey(order.sn)){
                                        it[order.sn] = order.totalCost
                                    }
                                }
                            }else{
                                viewModel?.mSelectList?.let {
                                    if (it.containsKey(order.sn)){
                                        it.remove(order.sn)
                                    }
                                }
                            }

                            checkSelectAll()
                            showBatchText()
                        }
                        // Runs even when the limit refused the tap, so the row redraws from its
                        // current isSelect.
                        mOrderListAdapter?.notifyDataSetChanged()
                    }
                }

            }
            clSelectAll.setOnClickListener {
                // Forwards to the icon so both views share one toggle path.
                ivSelectAll.performClick()
            }
            ivSelectAll.setOnClickListener {
                // checkSelectAll returns true only when every loaded row is selected (or the list
                // is empty), so the tap clears all in that case and selects all otherwise.
                if (checkSelectAll()) {
                    notSelectAll()
                }else{
                    selectAll()
                }
                mOrderListAdapter?.notifyDataSetChanged()
            }
            tvBatchPay.setOnClickListener {
                val size = viewModel?.mSelectList?.size
                if (size != null) {
                    if (size > 0){
                        // Cleared first so sns holds exactly the current map keys, in the map's
                        // iteration order, and not a previous batch.
                        viewModel?.sns?.clear()
                        viewModel?.mSelectList?.forEach {entry->
                            viewModel?.sns?.add(entry.key)
                        }
                        checkOrderStatus()
                    }
                }
            }
            clEmptyLayout.setOnRefreshListener {
                viewModel?.mPageNo = 1
                loadData()
            }
        }
    }

    private fun checkOrderStatus() {
        val size = viewModel?.mSelectList?.size
        // Reached only from the batch button after size > 0 was checked. More than one order uses
        // the batch status check; a single order uses getOrderStatus, whose callback at the end of
        // initViewObservable pays sns[0].
        if (size!! > 1){
            viewModel?.getBatchOrderStatus()
        }else{
            viewModel?.getOrderStatus()
        }
    }

    @SuppressLint("Range")
    private fun addAddOrderHeaderView() {
        if (mContext != null) {
            // The layout is inflated into a wrapper FrameLayout so the whole header, wrapper
            // included, takes the click.
            val inflateView = FrameLayout(mContext!!)
            LayoutInflater.from(mContext).inflate(R.layout.dr3_layout_add_order, inflateView)
            mOrderListAdapter?.addHeaderView(inflateView)
            inflateView.setOnClickListener {
                AddOrderListRouter.startAddOrderListActivity(0)
            }
        }

    }

    private fun checkSelectSize(): Boolean {
        // Allows a new selection only while fewer than 50 are chosen. At 49 this returns true and
        // the 50th can be added; at 50 it shows the toast and returns false. A missing map also
        // counts as full.
        if (viewModel?.mSelectList?.size == null || viewModel?.mSelectList?.size!! > 49) {
            CenterToast.showText(mContext, mContext?.getText(R.string.dr3_max_select_tips))
            return false
        }
        return true
    }

    private fun selectAll() {
        // With 50 or more loaded rows, the cap is checked before each row and the loop stops once
        // the map reaches 50. With fewer, no check is needed, because the observer keeps
        // mSelectList limited to loaded rows, so it can never exceed the row count.
        if (mOrderData?.size != null && mOrderData.size >= 50){
            //超过50，就只能选择50个
            for (order in mOrderData) {
                if (!checkSelectSize()){
                    break
                }
                if (!order.isSelect) {
                    order.isSelect = true
                    viewModel?.mSelectList?.put(order.sn, order.totalCost)
                }
            }
        }else if (mOrderData != null) {
            for (order in mOrderData) {
                if (!order.isSelect) {
                    order.isSelect = true
                    viewModel?.mSelectList?.put(order.sn, order.totalCost)
                }
            }
        }


        showBatchText()
        checkSelectAll()
    }

    @SuppressLint("StringFormatInvalid")
    private fun showBatchText() {
        // Any selection enables the pay button and shows the count and the summed totalCost. For
        // example, two orders of 10.5 and 20 are formatted as 2 and 30.5 through
        // dr3_has_select_and_cost.
        if (viewModel?.mSelectList?.size != null && viewModel?.mSelectList?.size!! > 0) {
            binding?.tvBatchPay?.background =
                mContext?.getDrawable(R.drawable.dr_bg_ff820f_ff0f0f_23_shape)
            binding?.tvBatchPay?.isEnabled = true
            binding?.tvHasSelect?.visibility = View.VISIBLE
            var allCost = 0F
            viewModel?.mSelectList?.forEach {entry->
                allCost += entry.value
            }
            binding?.tvHasSelect?.text = String.format(
                mContext?.getString(R.string.dr3_has_select_and_cost)!!,
                viewModel?.mSelectList?.size,
                allCost
            )
        } else {
            binding?.tvBatchPay?.background =
                mContext?.getDrawable(R.drawable.dr_bg_dde0e6_26_shape)
            // With nothing selected, the button is disabled, so its click handler is not reached
            // with an empty map.
            binding?.tvBatchPay?.isEnabled = false
            binding?.tvHasSelect?.visibility = View.GONE
        }
    }

    private fun notSelectAll() {
        mOrderData?.forEach {
            it.isSelect = false
        }
        viewModel?.mSelectList?.clear()
        showBatchText()
        checkSelectAll()
    }

    /**
     * Also updates the select-all icon as a side effect. It stops at the first unselected row, and
     * an empty or null list counts as all selected.
     */
    private fun checkSelectAll(): Boolean {
        if (mOrderData != null) {
            for (order in mOrderData) {
                if (!order.isSelect) {
                    binding?.ivSelectAll?.setImageResource(R.drawable.dr_icon_checkbox_uncheck)
                    return false
                }
            }
        }
        binding?.ivSelectAll?.setImageResource(R.drawable.dr_icon_checkbox_checked)
        return true
    }

    override fun initView() {
        super.initView()
        mOrderListAdapter = OrderListAdapter(R.layout.dr3_recycle_item_order, mOrderData)
        mOrderListAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        binding?.plOrderList?.run {
            setAdapter(mOrderListAdapter)
            setLinearLayout()
        }
        // Only the page of type 0 shows the batch checkboxes.
        mOrderListAdapter?.enableBatch(mOrderState == 0)
        // Paired with the unregister in onDestroy; onBusEvent receives refresh events in between.
        EventBusManager.register(this)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.orderListData?.observe(this, Observer {
            binding?.plOrderList?.setPullLoadMoreCompleted()
            if (mOrderState == 0){
                // For page 0, each delivered page also asks for the add-order count, whose
                // observer decides the header and the empty-state layout.
                viewModel?.haveUnpaidAddOrder()
            }
            if (viewModel?.mPageNo == 1) {
                // Relies on callers setting mPageNo to 1 before a reload. Otherwise new results
                // are appended to the old ones.
                mOrderData?.clear()
            }
            // An empty page after earlier data means the end of the list. An 80dp blank footer is
            // added, and only once, because of the hasFooterLayout check.
            if (mOrderData != null && mOrderData.isNotEmpty() && it.results.isEmpty()) {
                if (mOrderListAdapter?.hasFooterLayout() != true) {
                    val view = View(mContext)
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(80f)
                    )
                    mOrderListAdapter?.addFooterView(view)

                }

            }
            if (it.results.isNotEmpty()) {
                mOrderData?.addAll(it.results)
                if (mOrderState == 0) {
                    // Marks reloaded rows whose sn is still in the map, then rebuilds the map from
                    // the loaded rows. Sns that are no longer listed drop out. For example, map
                    // {A, B} with a refresh returning A and C leaves A selected and the map as
                    // {A}.
                    viewModel?.mSelectList?.forEach {entry->
                        mOrderData?.forEach { order ->
                            if (entry.key == order.sn){
                                order.isSelect = true
                            }
                        }
                    }
                    //清空之前的选中内容，根据最新的选中内容显示
                    viewModel?.mSelectList?.clear()
                    mOrderData?.forEach { order ->
                       if (order.isSelect){
                           viewModel?.mSelectList?.put(order.sn,order.totalCost)
                       }
                    }
                    checkSelectAll()
                    showBatchText()
                }
            }

            mOrderListAdapter?.notifyDataSetChanged()

            //mOrderData.size > 0列表页面展示
            if (mOrderData != null) {
                if (mOrderData.size > 0) {
                    binding?.plOrderList?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE
                    //待处理页面特有的批量处理
                    binding?.clBatchPay?.let { it1 -> isVisible(it1, mOrderState == 0) }
                } else {
                    // The empty page-0 case only hides the batch bar here; whether to show the
                    // empty layout is left to the mHaveAddOrderLiveData observer.
                    if (mOrderState != 0) {
                        //待处理的批量处理不显示空图
                        binding?.plOrderList?.visibility = View.GONE
                        binding?.clEmptyLayout?.visibility = View.VISIBLE
                        binding?.clBatchPay?.visibility = View.GONE
                    }else{
                        binding?.clBatchPay?.visibility = View.GONE
                    }
                }
            }
            viewModel?.run {
                // Incremented after every delivery, including empty ones, so the next load-more
                // asks for the following page.
                mPageNo += 1
            }
        })
        //取消成功
        viewModel?.mCancelOrderLiveData?.observe(this, Observer {
            // A successful cancel reloads from page 1 with the list cleared at once, so removed
            // orders vanish before the new data arrives.
            viewModel?.mPageNo = 1
            mOrderData?.clear()
            mOrderListAdapter?.notifyDataSetChanged()
            viewModel?.getOrderList(mOrderState, (parentFragment as OrderMainFragment).searchKeyWord)

        })
        if (mOrderState == 0) {
            viewModel?.mHaveAddOrderLiveData?.observe(this, Observer {
                // A positive count adds the add-order header once; zero removes it; any other
                // value leaves the header as it is.
                if (it > 0 && mOrderListAdapter != null && mOrderListAdapter?.hasHeaderLayout() != true){
                    addAddOrderHeaderView()
                }else if(it == 0){
                    if (mOrderListAdapter != null && mOrderListAdapter?.hasHeaderLayout() == true){
                        mOrderListAdapter?.removeAllHeaderView()
                    }
                }
                //是否列表为空
                val orderEmpty = mOrderData != null && mOrderData.size == 0
                // Empty list with no add-orders shows only the empty layout. Empty list with
                // add-orders shows both the list (for the header) and the empty layout. A
                // non-empty list shows the list and the batch bar.
                if (orderEmpty && it == 0) {
                    //待处理 列表为空，没有待追单的显示空图
                    binding?.plOrderList?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE
                    //列表为空不显示批量处理
                    binding?.clBatchPay?.visibility = View.GONE
                } else {
                    //待处理 不是全部为空
                    binding?.plOrderList?.visibility = View.VISIBLE
                    if (orderEmpty && it > 0) {
                        //列表为空，有待追单的显示空图
                        binding?.clEmptyLayout?.visibility = View.VISIBLE
                    } else {
                        //不为空，不显示
                        binding?.clEmptyLayout?.visibility = View.GONE
                    }
                    //不为空显示批量处理
                    binding?.clBatchPay?.let { it1 -> isVisible(it1, mOrderState == 0 && !(mOrderData != null && mOrderData.size == 0)) }
                }
            })
        }

        viewModel?.mCheckStatusData?.observe(this, Observer {
            // Reads the LiveData's current value, cast to BatchPayData, instead of the lambda
            // argument. State 0 means every chosen order can still be paid, so all sns go to the
            // pay screen as a batch.
            val batchInfo = viewModel?.mCheckStatusData?.value as BatchPayData?
            if (batchInfo?.orderState == 0){
                //都是待处理的
                PayRouter.startPayActivity(viewModel?.sns,true)
            }else{
                var content = ""
                // State 1 and state 5 pick a message. Any other state leaves the content empty but
                // still shows the failure dialog.
                when(batchInfo?.orderState){
                    1 ->{
                        content = mContext?.getString(com.sydatra.f_settle_account.R.string.dr5_pay_order_has_paid).toString()
                    }
                    5 ->{
                        content = mContext?.getString(com.sydatra.f_settle_account.R.string.dr5_pay_order_cancel).toString()
                    }
                }

                mStatusDialog = GPCommonDialog.showAlertDialogWithTitle(
                    mContext, mContext?.getString(com.sydatra.f_settle_account.R.string.dr5_pay_fail),
                    content,
                    mContext?.getString(com.sydatra.f_settle_account.R.string.dr5_go_back_to_the_list),
                    { mStatusDialog?.dismiss() }
                )
                mStatusDialog?.show()
            }
        })
        viewModel?.uc?.callBackEvent?.observe(this,Observer {
            // Handles the single-order path from checkOrderStatus, where sns holds exactly one sn.
            if (it.method == "getOrderStatus"){
                PayRouter.startPayActivity(viewModel?.sns?.get(0))
            }
        })
    }


    override fun loadData() {
        super.loadData()
        // Uses the current mPageNo, so refresh paths set it to 1 before calling this.
        viewModel?.getOrderList(mOrderState, (parentFragment as OrderMainFragment).searchKeyWord)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(orderListRefreshEvent: OrderListRefreshEvent) {
        // Only events whose type set includes this page's mOrderState reload it, from page 1.
        if (orderListRefreshEvent.containOrderType(mOrderState)) {
            viewModel?.mPageNo = 1
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mStatusDialog?.dismiss()
        EventBusManager.unregister(this)
    }

    /**
     * 从列表发起的取消/退款页面没有返回结果，回到列表时刷新本页和"全部"页
     */
    private var mCancelStarted = false

    override fun onResume() {
        super.onResume()
        if (mCancelStarted) {
            mCancelStarted = false
            // This fragment is registered too, so its own onBusEvent receives the post and reloads
            // this page along with the -1 page.
            EventBusManager.post(OrderListRefreshEvent(mOrderState).addRefreshOrderType(-1))
        }
    }

    /**
     * Public entry point for a full reload from page 1, for example after the search keyword read
     * from the parent changes.
     */
    fun refreshOrderList() {
        viewModel?.mPageNo = 1
        loadData()
    }
}
