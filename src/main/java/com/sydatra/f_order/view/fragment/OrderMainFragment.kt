/*
 * Hosts the order list screen: a pager of OrderFragment pages with a tab indicator and a search
 * box above them. initData builds one page per title from two resource arrays paired by index.
 * initView wires the pager, the indicator and EventBus, and initEvent relays keyboard searches to
 * every page. EventBus events switch the selected page while the fragment is registered, from
 * initView until onDestroy.
 */
package com.sydatra.f_order.view.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.f_order.R
import com.sydatra.f_order.databinding.Dr3FragmentMainOrderBinding
import com.sydatra.f_order.view.adapter.OrderFragmentAdapter
import com.sydatra.f_order.view.adapter.OrderIndicatorAdapter
import com.sydatra.f_order.viewmodel.OrderMainViewModel
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libutils.EventBusManager
import com.sydatra.libwidget.view.SearchView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/orderfragment")
class OrderMainFragment : BaseViewBindingFragment<OrderMainViewModel, Dr3FragmentMainOrderBinding>() {

    /**
     * Page type per tab, read from dr3_order_indicator_type; index i supplies the ORDER_PAGE_TYPE
     * argument of page i.
     */
    private var mOrderPageTypes: IntArray? = null

    private val mFragmentsList = mutableListOf<OrderFragment>()
    private val mIndicatorTitleList: MutableList<String> = mutableListOf()

    /**
     * Pager index selected when an OrderListRefreshEvent contains order type 1.
     */
    private val WAIT_RECEIVE_ORDER_POSITION = 1
    /**
     * 搜索关键字
     */
    val searchKeyWord: String?
        get() = binding?.searchView?.editTextView?.text.toString().trim()

    override fun initData() {
        super.initData()
        context?.apply {
            mIndicatorTitleList.addAll(resources.getStringArray(R.array.dr3_order_indicator_title))
            mOrderPageTypes = resources.getIntArray(R.array.dr3_order_indicator_type)
        }
        // The titles decide the page count, and each page gets the type at the same index, so the
        // two resource arrays must stay in step.
        for (index in mIndicatorTitleList.indices) {
            val fragment = OrderFragment()
            val bundle = Bundle()
            mOrderPageTypes?.let { bundle.putInt(ORDER_PAGE_TYPE, it[index]) }
            fragment.arguments = bundle
            mFragmentsList.add(fragment)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let {
            //搜索回调
            it.searchView.setOnSearchListener(object : SearchView.OnSearchListener {

                override fun onKeyBoardHide() {
                    it.searchView.hideKeyBoard(activity)
                }
                /**
                 * 键盘搜索
                 */
                override fun onSearch(curKey: String?) {
                    // The typed key is not passed along; every page, visible or not, is asked to
                    // reload.
                    for (fragment in mFragmentsList) {
                        fragment.refreshOrderList()
                    }
                }
            })
        }
    }

    override fun initView() {
        super.initView()
        binding?.let {
            it.vpPager.adapter = OrderFragmentAdapter(childFragmentManager, mFragmentsList)
            // The limit equals the page count, so no page is destroyed while swiping between tabs.
            it.vpPager.offscreenPageLimit = mIndicatorTitleList.size
            it.idtMagicIndicator.navigator = CommonNavigator(context).apply {
                // Adjust mode spreads the titles across the indicator width instead of letting
                // them scroll.
                isAdjustMode = true
                adapter = OrderIndicatorAdapter(it.vpPager, mIndicatorTitleList)
            }
            ViewPagerHelper.bind(binding?.idtMagicIndicator, it.vpPager)
            // Opens on the last page without a scroll animation; with three titles that is index
            // 2.
            it.vpPager.setCurrentItem(mFragmentsList.size - 1,false)

        }
        // Registered here and unregistered in onDestroy, so the bus handlers below run only in
        // that span.
        EventBusManager.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event:BaseEvent){
        // Only the GO_BACK_TO_PAY_LIST name is handled, jumping to the first page; other names are
        // ignored.
        when(event.name){
            "GO_BACK_TO_PAY_LIST"-> binding?.vpPager?.setCurrentItem(0,false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderListRefreshEvent(event: OrderListRefreshEvent){
        // Any event listing order type 1 moves the pager to WAIT_RECEIVE_ORDER_POSITION without
        // animation.
        if(event.containOrderType(1)){
            binding?.vpPager?.setCurrentItem(WAIT_RECEIVE_ORDER_POSITION,false)
        }
    }


    companion object{
        /**
         * Argument key under which each OrderFragment receives its page type.
         */
        const val ORDER_PAGE_TYPE = "orderPageType"
    }

}
