/*
 * Shows a screen where the user picks a day and an hour for sample taking, submits an appointment,
 * and browses a paged list of appointments. The activity only wires views to TakeSampleViewModel.
 * The day buttons and the time dialog write the appointment time into the view model, and the
 * submit button sends it and then reloads. Scroll and swipe gestures ask the view model for more
 * pages or for fresh ones. Each page arrives through appointOrderLiveData, whose observer fills
 * TakeSampleAdapter and switches between the list and the empty layout. The dialog is assigned in
 * initView and used in initEvent, so initView has to run first.
 */
package com.sydatra.f_main.view.activity

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.f_main.R
import com.sydatra.f_main.databinding.Dr1ActivityTakeSampleBinding
import com.sydatra.f_main.view.adapter.TakeSampleAdapter
import com.sydatra.f_main.view.widget.TakeSampleTimeSelectDialog
import com.sydatra.f_main.viewmodel.TakeSampleViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.libutils.DensityUtil

@Route(path = "/main/takesampleactivity")
class TakeSampleActivity :
    BaseViewBindingActivity<TakeSampleViewModel, Dr1ActivityTakeSampleBinding>() {

    lateinit var mTakeSampleAdapter: TakeSampleAdapter
    lateinit var mTakeSampleTimeSelectDialog: TakeSampleTimeSelectDialog
    /**
     * Expects text of the form hour:minute. For example, "10:30" opens the dialog with "10" and
     * "30". Text with no colon has no second part to read.
     */
    private fun setSelectedDailogTime(appointTimeDefalt: String) {
        val hour = appointTimeDefalt.split(":")[0]
        val minute = appointTimeDefalt.split(":")[1]
        this.mTakeSampleTimeSelectDialog?.show(hour, minute)
    }

    /**
     * The scroll listener set on NestedScrollView below needs API level 23, which this annotation
     * declares.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initEvent() {
        super.initEvent()
        //滑到底部时加载更多
        binding?.nscList?.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            binding?.swipeRefreshLayout?.isEnabled = scrollY == 0
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height: with 2000 px of content and an 800 px viewport, that is scrollY 1200. Swipe
            // refresh is enabled only at scrollY 0, so a pull in the middle of the list scrolls
            // instead of refreshing.
            if (scrollY == (v as NestedScrollView).getChildAt(0).measuredHeight - v.measuredHeight) {
                viewModel?.loadMoreData()
            }
        }

        //滑动刷新
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // The spinner is hidden at once. refreshData then reloads, and the observer replaces
            // the list only when pageNo is 1.
            binding?.swipeRefreshLayout?.isRefreshing = false
            viewModel?.refreshData()
        }

        binding?.tvTakeOrderNow?.setOnClickListener(object : DebounceClickListener() {
            override fun performClick(v: View?) {
                // The appointment time is rebuilt from the hour text on screen, so the hour picked
                // in the dialog is set before addAppointOrderList runs. Once the add callback
                // returns, the list is reloaded. The !! throws if the view model returns null.
                viewModel?.setAppointTime(
                    viewModel?.getAppointTimeBySelected(
                        binding?.tvTakeOrderHour?.text
                    )!!
                )
                viewModel?.addAppointOrderList { t, u ->
                    viewModel?.refreshData()
                }

            }
        })

        binding?.takeSampleLayout?.setOnClickListener {
            // Opens the dialog preset to the hour currently shown, which setSelectedDailogTime
            // splits at the colon.
            setSelectedDailogTime("${binding?.tvTakeOrderHour?.text}")
        }

        //预约时间选择
        mTakeSampleTimeSelectDialog.setOnSelectListener { type, selectObject ->
            when (type) {
                // Type 0 carries the picked time as a String. A value of any other type fails the
                // cast and is ignored, and an empty string leaves the shown hour unchanged.
                0 -> {
                    try {
                        val hourMinus = selectObject as String
                        if (!TextUtils.isEmpty(hourMinus)) {
                            binding?.tvTakeOrderHour?.text = hourMinus
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        //今天
        binding?.tvToday?.setOnClickListener {
            // The three day buttons follow one pattern. The tapped button gets the outlined
            // drawable and blue text, and the other two get the white drawable and dark text. The
            // view model then gets a default time for day index 1, 2 or 3.
            binding?.tvToday?.setBackgroundResource(R.drawable.dr_bg_transparent_0_5_stroke_0c62eb_26_shape)
            binding?.tvToday?.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.tvTomorrow?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvTomorrow?.setTextColor(resources.getColor(R.color.color_262728))
            binding?.tvAfterDay?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvAfterDay?.setTextColor(resources.getColor(R.color.color_262728))
            // The displayed hour is the part after the first space of the stored time, so "d
            // 14:30" shows "14:30". If no time comes back, "10:00" is shown.
            viewModel?.setAppointTime(viewModel?.getAppointTimeDefalt(1, "")!!)
            binding?.tvTakeOrderHour?.text =
                viewModel?.getAppointTime()?.split(" ")?.get(1) ?: "10:00"
        }
        //明天
        binding?.tvTomorrow?.setOnClickListener {
            binding?.tvTomorrow?.setBackgroundResource(R.drawable.dr_bg_transparent_0_5_stroke_0c62eb_26_shape)
            binding?.tvTomorrow?.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.tvToday?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvToday?.setTextColor(resources.getColor(R.color.color_262728))
            binding?.tvAfterDay?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvAfterDay?.setTextColor(resources.getColor(R.color.color_262728))
            // Same steps as for today, with day index 2.
            viewModel?.setAppointTime(viewModel?.getAppointTimeDefalt(2, "")!!)
            binding?.tvTakeOrderHour?.text =
                viewModel?.getAppointTime()?.split(" ")?.get(1) ?: "10:00"
        }
        //后天
        binding?.tvAfterDay?.setOnClickListener {
            binding?.tvAfterDay?.setBackgroundResource(R.drawable.dr_bg_transparent_0_5_stroke_0c62eb_26_shape)
            binding?.tvAfterDay?.setTextColor(resources.getColor(R.color.color_0C62EB))
            binding?.tvTomorrow?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvTomorrow?.setTextColor(resources.getColor(R.color.color_262728))
            binding?.tvToday?.setBackgroundResource(com.sydatra.common.R.drawable.dr_bg_ffffff_26_e5efff_stroke_1_shape)
            binding?.tvToday?.setTextColor(resources.getColor(R.color.color_262728))
            // Same steps as for today, with day index 3.
            viewModel?.setAppointTime(viewModel?.getAppointTimeDefalt(3, "")!!)
            binding?.tvTakeOrderHour?.text =
                viewModel?.getAppointTime()?.split(" ")?.get(1) ?: "10:00"
        }

    }

    override fun loadData() {
        super.loadData()
        // lastAppoint runs first. The programmatic tap on today then sets the default day, time
        // and highlight before the first page is requested.
        viewModel?.lastAppoint()
        binding?.tvToday?.performClick()
        viewModel?.refreshData()
    }

    override fun initView() {
        super.initView()
        binding?.tvTakeOrderDate?.text = Html.fromHtml(
            getString(R.string.dr1_take_order_time) +
                    getString(com.sydatra.f_test_order.R.string.dr2_need_update)
        )
        binding?.tvTakeOrderTime?.text = Html.fromHtml(
            getString(R.string.dr1_take_order_time_maybe) +
                    getString(com.sydatra.f_test_order.R.string.dr2_need_update)
        )
        // The dialog height is 60% of the screen height in dp. A 2000 px screen at density 2 is
        // 1000 dp, which gives 600f.
        mTakeSampleTimeSelectDialog =
            TakeSampleTimeSelectDialog(
                this@TakeSampleActivity,
                (DensityUtil.px2dip(
                    this@TakeSampleActivity,
                    DensityUtil.getScreenHeight(this@TakeSampleActivity)
                ).toFloat() * 0.6f)
            )
        // The adapter starts with an empty list and gets the view model. Rows come only from the
        // observer below.
        mTakeSampleAdapter = TakeSampleAdapter(mContext, arrayListOf())
        mTakeSampleAdapter?.setMViewModel(viewModel!!)
        binding?.rvTakeOrderList?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.rvTakeOrderList?.adapter = mTakeSampleAdapter
        // Nested scrolling is off, so the NestedScrollView does all the scrolling, and that
        // scrolling drives the bottom check in initEvent.
        binding?.rvTakeOrderList?.isNestedScrollingEnabled = false
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {
            appointOrderLiveData?.observe(this@TakeSampleActivity, Observer {

                // An empty page, or one whose size is not a multiple of pageSize, is treated as
                // the last one. With pageSize 10, a page of 7 results gives 7 % 10 = 7 and adds
                // the footer, while a page of 10 does not. hasFooterLayout stops the footer from
                // being added twice.
                if (it.results.isEmpty() || it.results.size % pageSize != 0) {
                    if (mTakeSampleAdapter?.hasFooterLayout() != true) {
                        val footerView =
                            LayoutInflater.from(mContext)
                                .inflate(com.sydatra.f_test_order.R.layout.dr_include_foot_view_layout, null)//添加底部文字提示
                        mTakeSampleAdapter?.addFooterView(footerView)
                    }
                }

                // pageNo 1 means a fresh load, so old rows are dropped before the new ones are
                // added. pageNo is then advanced, so the next response is appended instead.
                if (pageNo == 1) {
                    mTakeSampleAdapter?.datas?.clear()
                }
                mTakeSampleAdapter?.datas?.addAll(it.results)
                mTakeSampleAdapter.notifyDataSetChanged()
                pageNo++
                if (mTakeSampleAdapter?.datas?.size!! > 0) {
                    // With at least one row, the list and its title show. With none, both are
                    // hidden and the empty layout shows.
                    binding?.rvTakeOrderList?.visibility = View.VISIBLE
                    binding?.titleLayout?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE
                } else {
                    binding?.rvTakeOrderList?.visibility = View.GONE
                    binding?.titleLayout?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE
                }
            })
        }
    }
}
