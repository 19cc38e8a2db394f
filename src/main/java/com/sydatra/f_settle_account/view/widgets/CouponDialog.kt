/*
 * show() asks the view model for coupons. The LiveData observer set in initView passes each result
 * to showData, which refills both lists for the current tab and marks the automatic choice. Any
 * tap records the pick in a CouponReturn, passes it to the dialog listener and dismisses the
 * sheet. The Context given to the constructor must be a LifecycleOwner, or the cast throws
 * ClassCastException.
 */
package com.sydatra.f_settle_account.view.widgets

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5DialogCouponBinding
import com.sydatra.f_settle_account.view.adapter.CouponActivityAdapter
import com.sydatra.f_settle_account.view.adapter.CouponDiscountAdapter
import com.sydatra.f_settle_account.viewmodel.CouponDialogViewModel
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog

/**
 * 确认订单页选择优惠的底部弹窗：标签页"可用"（活动与可用优惠券，可选一个，或不使用优惠券）与"不可用"
 * （只看）。每次打开都按商品重新查询；选中后把 CouponReturn 交给 listener 并关闭。
 */
class CouponDialog(context: Context) : BaseViewBindingBottomDialog<Dr5DialogCouponBinding>(context) {

    // the screen that opened the sheet (the dialog's own context is a themed wrapper of it)
    private val owner = context as LifecycleOwner

    /**
     * Created with the dialog, so type, productIds and isNotUseCoupon persist on it across
     * repeated show() calls on the same instance.
     */
    private val viewModel = CouponDialogViewModel()
    private var mCouponActivityAdapter: CouponActivityAdapter? = null
    private var mCouponDiscountAdapter: CouponDiscountAdapter? = null

    /**
     * Only stores the list; nothing is fetched until show() calls getCouponList.
     */
    fun setProductIds(productIds: ArrayList<Int>) {
        viewModel.productIds = productIds
    }

    override fun initView() {
        super.initView()
        // Start on the usable tab. This must come before the discount adapter is built, because
        // its constructor receives viewModel.type.
        viewModel.type = 1
        mCouponActivityAdapter = CouponActivityAdapter(context, ArrayList())
        binding.rvActivityCoupon.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvActivityCoupon.adapter = mCouponActivityAdapter
        mCouponDiscountAdapter = CouponDiscountAdapter(context, ArrayList(), viewModel.type)
        binding.rvDiscountCoupon.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDiscountCoupon.adapter = mCouponDiscountAdapter
        // Tab order matters: onTabSelected maps position 0 to type 1 and position 1 to type 2.
        binding.tlEnableCoupon.addTab(binding.tlEnableCoupon.newTab().setText(R.string.dr5_usable_coupon))
        binding.tlEnableCoupon.addTab(binding.tlEnableCoupon.newTab().setText(R.string.dr5_unusable_coupon))
        binding.clEmptyLayout.setEmptyText(context.getString(R.string.dr5_no_coupon))
        // Observing with the host screen's lifecycle means updates stop only when that screen is
        // destroyed. Every new coupon result reruns showData.
        viewModel.mCouponData.observe(owner) { showData() }
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivBack.setOnClickListener { dismiss() }
        binding.tlEnableCoupon.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab 0 usable (type 1), tab 1 unusable (type 2)
                viewModel.type = tab.position + 1
                mCouponDiscountAdapter?.type = viewModel.type
                showData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.clNotUseCoupon.setOnClickListener {
            // Setting the flag before choose also stops showData from preselecting the automatic
            // choice if this instance is shown again.
            viewModel.isNotUseCoupon = true
            showNotUse()
            choose(CouponReturn(0f, -1, null))
        }
        mCouponActivityAdapter?.setOnItemClickListener(object : BaseViewBindingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any) {
                val event = item as CouponData.UsableEvent
                val product = event.eventProducts?.getOrNull(0)
                // The saving is the first event product's originPrice minus its specialPrice; for
                // example, 120 and 90 give 30. A missing product or a missing price gives 0.
                val price = if (product?.originPrice != null && product.specialPrice != null) product.originPrice - product.specialPrice else 0f
                viewModel.isNotUseCoupon = false
                showNotUse()
                mCouponDiscountAdapter?.clearSelect()
                choose(CouponReturn(price, 1, event.clinicEventId))
            }
        })
        mCouponDiscountAdapter?.setOnItemClickListener(object : BaseViewBindingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any) {
                val coupon = item as CouponData.Unusable
                viewModel.isNotUseCoupon = false
                showNotUse()
                mCouponActivityAdapter?.clearSelect()
                // The amount is the coupon's maxCash, or 0 when that is null, with chooseType 0
                // and the coupon's id.
                choose(CouponReturn(coupon.maxCash ?: 0f, 0, coupon.clinicCouponId))
            }
        })
    }

    override fun show() {
        super.show()
        // The list is fetched on every show, after the sheet appears, and reaches the screen
        // through the observer set in initView.
        viewModel.getCouponList()
    }

    private fun choose(couponReturn: CouponReturn) {
        // The request code is 0. If no listener is set the choice is dropped, but the sheet still
        // closes.
        mDialogListener?.onListen(0, couponReturn)
        dismiss()
    }

    private fun showData() {
        val data = viewModel.mCouponData.value
        // Both lists are cleared first, so a tab switch or a fresh result replaces rows instead of
        // appending to them.
        mCouponActivityAdapter?.datas?.clear()
        mCouponDiscountAdapter?.datas?.clear()
        if (viewModel.type == 1) {
            data?.usableEvent?.let { mCouponActivityAdapter?.datas?.addAll(it) }
            data?.usable?.let { mCouponDiscountAdapter?.datas?.addAll(it) }
        } else {
            data?.unusable?.let { mCouponDiscountAdapter?.datas?.addAll(it) }
        }
        // the usable tab preselects what the confirm page applied on its own (autoChooseType)
        if (viewModel.type == 1 && !viewModel.isNotUseCoupon) {
            // Only the first row is marked: 0 picks the first coupon, 1 picks the first activity,
            // and null or any other value picks nothing.
            when (data?.autoChooseType) {
                0 -> mCouponDiscountAdapter?.datas?.getOrNull(0)?.isSelect = true
                1 -> mCouponActivityAdapter?.datas?.getOrNull(0)?.isSelect = true
            }
        }
        mCouponActivityAdapter?.notifyDataSetChanged()
        mCouponDiscountAdapter?.notifyDataSetChanged()
        binding.rvActivityCoupon.visibility = if (viewModel.type == 1) View.VISIBLE else View.GONE
        binding.clNotUseCoupon.visibility = if (viewModel.type == 1) View.VISIBLE else View.GONE
        binding.tvCouponUseIntroduction.text = context.getString(
            if (viewModel.type == 1) R.string.dr5_usable_coupon_introduction else R.string.dr5_unusable_coupon_introduction)
        // A null adapter or list counts as empty, since isEmpty() != false is true for null. Both
        // lists must be empty for the empty view to show.
        val empty = mCouponActivityAdapter?.datas?.isEmpty() != false && mCouponDiscountAdapter?.datas?.isEmpty() != false
        binding.clEmptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        showNotUse()
    }

    private fun showNotUse() {
        binding.ivNotUseCoupon.setImageResource(
            if (viewModel.isNotUseCoupon) R.drawable.dr_icon_checkbox_checked else R.drawable.dr_icon_checkbox_uncheck)
    }

    /**
     * 选择结果：price 优惠金额；chooseType -1 不使用，0 优惠券，1 活动；id 为优惠券或活动的 id
     */
    class CouponReturn(var price: Float, var chooseType: Int, var id: Int?)
}
