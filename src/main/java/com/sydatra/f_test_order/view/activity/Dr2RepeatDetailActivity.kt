/*
 * Shows one item's detail. The intent's id is stored as detailDataId, getItemDetail requests the
 * item, and the detailData observer fills the screen. The item name goes to both the toolbar and
 * the name text. The English name and description rows each show only when their text is
 * non-empty. tvItemDesc is hidden on every emission.
 */
package com.sydatra.f_test_order.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_test_order.databinding.Dr2ActivityRepeatDetailBinding
import com.sydatra.f_test_order.viewmodel.RepeatDetailViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.StringUtil

@Route(path = "/testorder/dr2repeatdetailactivity")
class Dr2RepeatDetailActivity : BaseViewBindingActivity<RepeatDetailViewModel, Dr2ActivityRepeatDetailBinding>() {
    override fun initData() {
        super.initData()

        // Gives 0 when the launching intent has no "id" extra.
        viewModel?.detailDataId = intent.getIntExtra("id", 0)
    }

    override fun initView() {
        super.initView()

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The emitted value may be null, and every read uses ?. here. A null value therefore takes
        // the GONE branch for both optional rows.
        viewModel?.detailData?.observe(this) {
            binding?.toolbar?.setTitleText(it?.itemName)
            binding?.tvItemName?.text = it?.itemName
            if (!StringUtil.isEmpty(it?.itemEnName)) {
                binding?.tvItemEnName?.visibility = View.VISIBLE
                binding?.tvItemEnName?.text = it?.itemEnName
            } else {
                binding?.tvItemEnName?.visibility = View.GONE
            }
            if (!StringUtil.isEmpty(it?.description)) {
                binding?.tvItemShare?.visibility = View.VISIBLE
                binding?.tvItemShare?.text = it?.description
            } else {
                binding?.tvItemShare?.visibility = View.GONE
            }
            // Hidden on every emission, whatever the data holds.
            binding?.tvItemDesc?.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()

        viewModel?.getItemDetail()
    }
}
