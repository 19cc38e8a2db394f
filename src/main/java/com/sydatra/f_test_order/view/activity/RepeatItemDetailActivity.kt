/*
 * Shows a vertical RecyclerView of compare rows that are filled from the view model's mRepeatData
 * LiveData. initView builds the adapter on an empty list. The observer appends each emitted list
 * to that adapter's data. loadData asks the view model to run checkShoppingCart. The observer
 * reads the lateinit mRepeatItemAdapter, so initView must have run before any emission, or the
 * read throws.
 */
package com.sydatra.f_test_order.view.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_settle_account.view.adapter.RepeatItemCompareAdapter
import com.sydatra.f_test_order.databinding.Dr2ActivityRepeatItemDetailBinding
import com.sydatra.f_test_order.viewmodel.RepeatItemDetailViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

@Route(path = "/testorder/repeatitemdetailactivity")
class RepeatItemDetailActivity : BaseViewBindingActivity<RepeatItemDetailViewModel,Dr2ActivityRepeatItemDetailBinding>() {
    lateinit var mRepeatItemAdapter: RepeatItemCompareAdapter

    override fun initView() {
        super.initView()
        mRepeatItemAdapter = RepeatItemCompareAdapter(mContext, ArrayList())
        binding?.rvRepeatItemList?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false)
        binding?.rvRepeatItemList?.adapter = mRepeatItemAdapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.mRepeatData?.observe(this){
           // Emissions are appended rather than replacing the data, so a second emission adds its
           // rows after the ones already shown.
           val list = mRepeatItemAdapter.datas
            list.addAll(it)
            mRepeatItemAdapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel?.checkShoppingCart()
    }

}
