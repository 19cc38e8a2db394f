/*
 * Lists add-on orders, either those belonging to one order or all orders waiting for payment, and
 * lets each row open its detail, payment or report screen, or cancel it after confirmation.
 * initData reads the intent extras that decide both the query and the title. initView builds the
 * adapter from the shared mAddOrderListData list. onResume and pull-down refresh call getData, and
 * the mAddOrderLiveData observer clears and refills that same list and redraws. A successful
 * cancel, seen through mCancelOrderLiveData, triggers another getData, so the list always comes
 * back from the view model rather than being edited locally.
 */
package com.sydatra.f_order.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.extend.getHeightView
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.f_order.R
import com.sydatra.f_order.data.AddOrderData
import com.sydatra.f_order.databinding.Dr3ActivityAddOrderListBinding
import com.sydatra.f_order.view.adapter.AddOrderListAdapter
import com.sydatra.f_order.viewmodel.AddOrderListViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

@Route(path = "/order/addaorderclisttivity")
class AddOrderListActivity : BaseViewBindingActivity<AddOrderListViewModel, Dr3ActivityAddOrderListBinding>() {
    private var mOrderId: String? = null
    private var mOrderState: Int? = null
    private var mAddOrderListAdapter: AddOrderListAdapter? = null
    /**
     * The observer clears and refills this list instead of replacing it, and the adapter is built
     * from it, so both see the same instance.
     */
    private var mAddOrderListData: MutableList<AddOrderData>? = mutableListOf()
    /**
     * Remembers which row's cancel button was tapped, because the dialog's confirm callback runs
     * later and needs that row.
     */
    private var mCurrentClickPosition: Int = 0
    private var mRefundTipsDialog: CommonDialog? = null
    private fun showCancelDialog(){
        val dialog = CommonDialog(this)
        mRefundTipsDialog = dialog
        dialog.addButton(
            getString(R.string.dr5_cancle),
            CommonDialog.STYLE.GRAY
        ) {
            dialog.dismiss()
        }
        dialog.addButton(
            getString(R.string.dr5_ok),
            CommonDialog.STYLE.BLUE
        ) {
            dialog.dismiss()
            // The sn is read when the user confirms, using the stored position. The cancel reason
            // is always the same string resource.
            val sn = mAddOrderListData?.get(mCurrentClickPosition)?.sn
            viewModel?.cancelOrder(sn, getString(R.string.dr3_cancel_exam_reason))
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContent("", getString(R.string.dr3_cancel_add_order_tips))
        dialog.show()
    }
    override fun initData() {
        super.initData()
        // The value is -1 when the extra is absent. Only 0 changes the title in initView.
        mOrderState = intent.getIntExtra("orderState", -1)
        mOrderId = intent.getStringExtra("orderId")
    }

    override fun initEvent() {
        super.initEvent()

        binding?.plvAddOrder?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                //下拉刷新
                getData()
            }

            override fun onLoadMore() {
            }
        })

        // The listener is attached only if initView has already created the adapter. Otherwise the
        // safe call skips it.
        mAddOrderListAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Positions that fall outside the current list are ignored. For example, a
                // position of 3 on a 3-item list does nothing.
                if(mAddOrderListData != null && mAddOrderListData!!.size > position){
                    when(view.id){
                        R.id.ctl_order_item -> {
                            // Detail and report screens are opened by the row's id, while payment
                            // uses its sn.
                            RouterUtil.OrderDetailRouter.startOrderDetailActivity(mAddOrderListData?.get(position)?.id)
                        }
                        R.id.tv_to_pay -> {
                            RouterUtil.PayRouter.startPayActivity(mAddOrderListData?.get(position)?.sn)
                        }
                        R.id.tv_read_report -> {
                            RouterUtil.ReportDetailRouter.startReportDetailActivity(mAddOrderListData?.get(position)?.id)
                        }
                        R.id.tv_cancel_order -> {
                            mCurrentClickPosition = position
                            showCancelDialog()
                        }
                    }
                }
            }

        })


    }

    override fun initView() {
        super.initView()
        mAddOrderListAdapter = AddOrderListAdapter(
            R.layout.dr3_recycle_item_order, mAddOrderListData
        )
        mAddOrderListAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)

        binding?.also {
            // A state of 0 shows the wait-pay title. Any other value, including -1 from a missing
            // extra, shows the add-order title.
            it.toolbar.setTitleText(getString(if(mOrderState == 0) R.string.dr3_order_wait_pay else R.string.dr3_add_order_title))
            it.plvAddOrder.setAdapter(mAddOrderListAdapter)
            it.plvAddOrder.setLinearLayout()
            // Push-to-load is turned off and onLoadMore is empty, so pull-down refresh is the only
            // gesture that reloads.
            it.plvAddOrder.setPushRefreshEnable(false)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.mAddOrderLiveData.observe(this){
                // Ends the refresh indicator on every delivery, including reloads triggered from
                // onResume or after a cancel.
                binding?.plvAddOrder?.setPullLoadMoreCompleted()
                mAddOrderListData?.clear()
                mAddOrderListData?.addAll(it)
                mAddOrderListAdapter?.notifyDataSetChanged()
                // The spacer views, 10f at the top and 80f at the bottom, are added only on the
                // first delivery. Without this check, each reload would stack another pair.
                if(mAddOrderListAdapter?.hasHeaderLayout() == false){
                    mAddOrderListAdapter?.addHeaderView(getHeightView(model.mContext,10f))
                    mAddOrderListAdapter?.addFooterView(getHeightView(model.mContext,80f))
                }
            }

            model.mCancelOrderLiveData.observe(this){
                // A false result is ignored, so the list stays unchanged.
                if(it){
                    getData()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This reloads with mOrderId directly instead of going through getData.
        if(requestCode == 1005 && resultCode == Activity.RESULT_OK){
            //返回刷新数据
            viewModel?.getAddOrderListById(mOrderId)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is requeried every time the screen returns to the foreground, which also covers
        // the first load.
        getData()
    }

    private fun getData() {
            // With an order id, the add-on orders of that order are loaded. Without one, the
            // wait-pay list is loaded.
            if(mOrderId != null){
                viewModel?.getAddOrderListById(mOrderId!!)
            }else{
                viewModel?.getWaitPayAddOrderList()
            }

    }

}
