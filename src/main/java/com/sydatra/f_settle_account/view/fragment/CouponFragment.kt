/*
 * Shows coupons from a CouponData passed in the fragment arguments, in two lists: activity coupons
 * and discount coupons. The "couponType" argument (1 for usable, 2 for unusable) is read into the
 * view model, and decides which discount coupons are listed and which controls are visible.
 * loadData posts the CouponData into mCouponData, and the observer then calls showData to refill
 * both adapters and preselect an entry. Choosing "not use coupon" sets isNotUseCoupon in the view
 * model, ticks the checkbox and clears the selection in both lists.
 */
package com.sydatra.f_settle_account.view.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5FragmentCouponBinding
import com.sydatra.f_settle_account.view.adapter.CouponActivityAdapter
import com.sydatra.f_settle_account.view.adapter.CouponDiscountAdapter
import com.sydatra.f_settle_account.viewmodel.CouponDialogViewModel
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingFragment

class CouponFragment :
    BaseViewBindingFragment<CouponDialogViewModel, Dr5FragmentCouponBinding>() {

    var mCouponActivityAdapter: CouponActivityAdapter? = null
    var mCouponDiscountAdapter: CouponDiscountAdapter? = null

    /**
     * Both adapters stay null until initView creates them, so the listeners below are attached
     * only if initView has already run.
     */
    override fun initEvent() {
        super.initEvent()
        binding?.clNotUseCoupon?.setOnClickListener {
            viewModel?.let {
                // The guard means a second tap does not untick the checkbox. This row only
                // switches the not-using state on.
                if (!it.isNotUseCoupon) {
                    it.isNotUseCoupon = true
                    showNotUse()
                }
            }
        }

        mCouponActivityAdapter?.setOnItemClickListener(object : BaseViewBindingAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, item: Any) {
                // Only position 1 is handled. Clicks at any other position do nothing here.
                when (position) {
                    1 -> {
                        //点击不使用优惠劵
                        viewModel?.isNotUseCoupon = true
                        showNotUse()
                        mCouponDiscountAdapter?.clearSelect()
                    }
                }
            }
        })

        mCouponDiscountAdapter?.setOnItemClickListener(object : BaseViewBindingAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, item: Any) {
                when (position) {
                    1 -> {
                        //点击不使用优惠劵
                        viewModel?.isNotUseCoupon = true
                        showNotUse()
                        mCouponActivityAdapter?.clearSelect()
                    }
                }
            }
        })
    }

    /**
     * Reads the coupon type, which initView later depends on through the non-null assertion at the
     * discount adapter.
     */
    override fun initData() {
        super.initData()
        if (arguments != null) {
            viewModel?.type = requireArguments().getInt("couponType")
        }
    }

    override fun initView() {
        super.initView()
        mCouponActivityAdapter = CouponActivityAdapter(mContext, ArrayList())
        binding?.rvActivityCoupon?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvActivityCoupon?.adapter = mCouponActivityAdapter

        // Throws if viewModel or its type is still null, so the type must be set before this runs.
        mCouponDiscountAdapter = CouponDiscountAdapter(mContext, ArrayList(), viewModel?.type!!)
        binding?.rvDiscountCoupon?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvDiscountCoupon?.adapter = mCouponDiscountAdapter
        showView()
    }

    /**
     * Rebuilds both lists from the current CouponData. The activity list always gets usableEvent,
     * even for type 2, where showView hides it.
     */
    private fun showData() {
        mCouponActivityAdapter?.datas?.clear()
        viewModel?.mCouponData?.value?.usableEvent?.let {
            mCouponActivityAdapter?.datas?.addAll(it)
        }
        mCouponActivityAdapter?.notifyDataSetChanged()
        mCouponDiscountAdapter?.datas?.clear()
        // Type 1 lists usable coupons, type 2 lists unusable ones, and any other type leaves the
        // discount list empty.
        when (viewModel?.type) {
            1 -> {
                viewModel?.mCouponData?.value?.usable?.let {
                    mCouponDiscountAdapter?.datas?.addAll(it)
                }
            }
            2 -> {
                viewModel?.mCouponData?.value?.unusable?.let {
                    mCouponDiscountAdapter?.datas?.addAll(it)
                }
            }
        }
        mCouponDiscountAdapter?.notifyDataSetChanged()
        setAutoChoose()
    }

    private fun setAutoChoose() {
        // Preselection happens only for type 1. An autoChooseType of 0 marks the first discount
        // entry, 1 marks the first activity entry, and any other value selects nothing.
        if (viewModel?.type == 1) {
            when(viewModel?.mCouponData?.value?.autoChooseType) {
                0 -> {
                    (mCouponDiscountAdapter?.datas?.get(0) as CouponData.Unusable?)?.isSelect = true
                    mCouponDiscountAdapter?.notifyDataSetChanged()
                }
                1 -> {
                    (mCouponActivityAdapter?.datas?.get(0) as CouponData.UsableEvent?)?.isSelect = true
                    mCouponActivityAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Keeps the checkbox icon in step with isNotUseCoupon. While it is true, both adapters also
     * drop their selections, so no coupon looks chosen.
     */
    private fun showNotUse() {
        if (viewModel?.isNotUseCoupon == true) {
            binding?.ivNotUseCoupon?.setImageResource(R.drawable.dr_icon_checkbox_checked)
            mCouponActivityAdapter?.clearSelect()
            mCouponDiscountAdapter?.clearSelect()
        } else {
            binding?.ivNotUseCoupon?.setImageResource(R.drawable.dr_icon_checkbox_uncheck)
        }
    }

    /**
     * Type 1 shows the not-use row and the activity list. Type 2 hides both and changes only the
     * introduction text.
     */
    private fun showView() {
        when(viewModel?.type) {
            1 -> {
                binding?.clNotUseCoupon?.visibility = View.VISIBLE
                binding?.tvCouponUseIntroduction?.text = getString(R.string.dr5_usable_coupon_introduction)
                binding?.rvActivityCoupon?.visibility = View.VISIBLE
            }
            2 -> {
                binding?.clNotUseCoupon?.visibility = View.GONE
                binding?.tvCouponUseIntroduction?.text = getString(R.string.dr5_unusable_coupon_introduction)
                binding?.rvActivityCoupon?.visibility = View.GONE
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is tied to this fragment's lifecycle, and each new CouponData value
        // triggers a full refill through showData.
        viewModel?.mCouponData?.observe(this, Observer { showData() })
    }

    override fun loadData() {
        super.loadData()
        if (arguments != null) {
            // postValue delivers on the main thread later, so showData runs after this call
            // returns rather than inside it.
            viewModel?.mCouponData?.postValue(requireArguments().getSerializable("couponData") as CouponData)
        }
    }
}
