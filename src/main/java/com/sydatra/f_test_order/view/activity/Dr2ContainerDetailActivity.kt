/*
 * Shows one blood-collection container's detail. The intent's id is stored on the view model,
 * getContainerDetail requests the detail, and the detailData observer fills the screen. On each
 * emission it calls getContainerList with the new detail. It loads the picture only when pic is
 * non-empty and puts containerName in both the toolbar and the name text. It then refills the
 * adapter from the view model's containerList.
 */
package com.sydatra.f_test_order.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_test_order.databinding.Dr2ActivityContainerDetailBinding
import com.sydatra.f_test_order.view.adapter.ContainerDetailAdapter
import com.sydatra.f_test_order.viewmodel.ContainerDetailViewModel
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.StringUtil

/**
 * @description 采血须知-容器详情页
 */
@Route(path = "/testorder/dr2containerdetailactivity")
class Dr2ContainerDetailActivity : BaseViewBindingActivity<ContainerDetailViewModel, Dr2ActivityContainerDetailBinding>() {

    lateinit var mContainerDetailAdapter: ContainerDetailAdapter

    override fun initView() {
        super.initView()
        binding?.rvContainerList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mContainerDetailAdapter = ContainerDetailAdapter(mContext!!, ArrayList())
        binding?.rvContainerList?.adapter = mContainerDetailAdapter
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        binding?.rvContainerList?.isNestedScrollingEnabled = false
    }

    override fun initData() {
        super.initData()
        // Gives 0 when the extra is missing.
        viewModel?.id = intent.getIntExtra("id", 0)
    }

    override fun loadData() {
        super.loadData()

        viewModel?.getContainerDetail()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {
            detailData?.observe(this@Dr2ContainerDetailActivity) {

                // This runs before the adapter refill below, which reads containerList from the
                // view model. Inside apply, the this@ qualifier names the activity's own viewModel
                // property.
                this@Dr2ContainerDetailActivity.viewModel?.getContainerList(it)
                if (!StringUtil.isEmpty(it.pic)) {
                    // the image is loaded with the view model's context
                    BitmapUtils.loadBitmapToImage(mContext, it.pic, binding?.ivContainerDetail)
                }
                binding?.toolbar?.setTitleText(it.containerName)
                binding?.tvContainerName?.text = it.containerName

                // The rows are cleared first, so each emission replaces them rather than
                // appending.
                mContainerDetailAdapter.datas.clear()
                mContainerDetailAdapter.datas?.addAll(this@Dr2ContainerDetailActivity.viewModel?.containerList!!)
                mContainerDetailAdapter.notifyDataSetChanged()
            }
        }
    }

}
