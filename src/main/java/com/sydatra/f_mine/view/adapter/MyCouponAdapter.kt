/*
 * Binds coupon records into list rows. Each row's look comes from a status mode shared by the
 * whole list and from whether the coupon has a minimum spend. setContent first sets the
 * background, tag icon, colours and use-button state for that mode. It then fills in the text and
 * date range, and builds an expandable detail area that holds a nested product list. setListener
 * wires the use button to open the main page and post an event. It also wires the detail toggle,
 * which flips the item's isExpand flag and rebinds the row, so the expanded state lives in the
 * data list rather than in the view.
 */
package com.sydatra.f_mine.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.CommonDataUtil
import com.sydatra.f_mine.R
import com.sydatra.f_mine.data.MyCouponData
import com.sydatra.f_mine.databinding.Dr4RecycleItemMyCouponBinding
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libutils.DataTime
import com.sydatra.libutils.EventBusManager
import java.util.ArrayList

class MyCouponAdapter(
    context: Context,
    list: List<MyCouponData.Result>
) :
    BaseViewBindingAdapter<MyCouponData.Result, Dr4RecycleItemMyCouponBinding>(context, list) {
    /**
     * One status applies to every row. It defaults to 0, so rows render in the usable style until
     * setType is called.
     */
    var mType = 0

    /**
     * This does not refresh the list, so rows that are already bound keep their old style until
     * the caller notifies the adapter.
     */
    fun setType(mType: Int) {
        this.mType = mType
    }

    /**
     * The lint suppression covers Context.getColor and getDrawable(int), which need newer API
     * levels than some of this module may target.
     */
    @SuppressLint("NewApi")
    override fun setContent(
        holder: BaseViewBindingHolder?,
        item: MyCouponData.Result,
        position: Int
    ) {
        // 0: usable, 1: used, otherwise expired
        when (mType) {
            0 -> {
                binding?.couponLayout?.setBackgroundResource(R.drawable.dr4_bg_my_coupon)
                binding?.ivUselessCouponTag?.setImageResource(R.drawable.dr4_icon_useless_coupon_tag)
                // beginTime is force-unwrapped, so a usable coupon with no begin time throws here.
                // When compareDate returns -1 for today against the begin time, the coupon is
                // treated as not yet active: the tag shows and the use button is dimmed to 20%
                // opacity and disabled.
                val now = DataTime.getToday()
                if (CommonDataUtil.compareDate(now,
                        item.beginTime!!
                    ) == -1
                ) {
                    binding?.ivUselessCouponTag?.visibility = View.VISIBLE
                    binding?.tvCouponUse?.alpha = 0.2f
                    binding?.tvCouponUse?.isEnabled = false
                } else {
                    binding?.ivUselessCouponTag?.visibility = View.GONE
                    binding?.tvCouponUse?.alpha = 1.0f
                    binding?.tvCouponUse?.isEnabled = true
                }
                // minPay is force-unwrapped. A positive minimum spend gives orange styling and any
                // other value gives blue. Both branches set the use button visible again, because
                // the used and expired branches hide it on views that may be recycled into this
                // row.
                if (item.minPay!! > 0) {
                    binding?.tvCouponDesc?.setTextColor(mContext!!.getColor(R.color.color_FF632B))
                    binding?.tvCouponPrice?.setTextColor(mContext!!.getColor(R.color.color_FF632B))
                    binding?.tvEnMoney?.setTextColor(mContext!!.getColor(R.color.color_FF632B))
                    binding?.tvCouponUse?.visibility = View.VISIBLE
                    binding?.tvCouponUse?.setBackgroundResource(R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
                } else {
                    binding?.tvCouponDesc?.setTextColor(mContext!!.getColor(R.color.color_108CFF))
                    binding?.tvCouponPrice?.setTextColor(mContext!!.getColor(R.color.color_108CFF))
                    binding?.tvEnMoney?.setTextColor(mContext!!.getColor(R.color.color_108CFF))
                    binding?.tvCouponUse?.visibility = View.VISIBLE
                    binding?.tvCouponUse?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                }
            }
            // The used and expired branches hide the use button but leave its alpha and enabled
            // state untouched. These values only matter again once the usable branch resets them.
            1 -> {
                binding?.couponLayout?.setBackgroundResource(R.drawable.dr4_bg_my_coupon_gray)
                binding?.ivUselessCouponTag?.visibility = View.VISIBLE
                binding?.ivUselessCouponTag?.setImageResource(R.drawable.dr4_icon_has_used_coupon_tag)
                binding?.tvCouponUse?.visibility = View.GONE
                binding?.tvCouponDesc?.setTextColor(mContext!!.getColor(R.color.color_91959D))
                binding?.tvCouponPrice?.setTextColor(mContext!!.getColor(R.color.color_91959D))
                binding?.tvEnMoney?.setTextColor(mContext!!.getColor(R.color.color_91959D))
            }
            else -> {
                binding?.couponLayout?.setBackgroundResource(R.drawable.dr4_bg_my_coupon_gray)
                binding?.ivUselessCouponTag?.visibility = View.VISIBLE
                binding?.ivUselessCouponTag?.setImageResource(R.drawable.dr4_icon_has_timeout_coupon_tag)
                binding?.tvCouponUse?.visibility = View.GONE
                binding?.tvCouponDesc?.setTextColor(mContext!!.getColor(R.color.color_91959D))
                binding?.tvCouponPrice?.setTextColor(mContext!!.getColor(R.color.color_91959D))
                binding?.tvEnMoney?.setTextColor(mContext!!.getColor(R.color.color_91959D))
            }
        }
        // This block runs for every mode, so the condition strip keeps its orange or blue colours
        // even on grey used or expired rows. A missing clinicCouponGroupCount is formatted as 0.
        val couponCondition: String = if (item.minPay!! > 0) {
            var tr =
                String.format(
                    mContext!!.getString(R.string.dr1_my_coupon_max),
                    mContext!!.getString(R.string.dr1_my_coupon_max_tips),
                    item.clinicCouponGroupCount ?: 0
                )
            binding?.tvCouponCondition?.setTextColor(
                mContext!!.getColor(R.color.color_FF632B)
            )
            binding?.tvCouponCondition?.setBackgroundResource(R.drawable.dr_bg_ffe9e0_10_bottom_shape)
            // With a minimum spend, the description is the formatted minPay string. Without one,
            // it is the same tip text used inside the condition.
            binding?.tvCouponDesc?.text = String.format(
                mContext!!.getString(R.string.dr1_my_coupon_desc),
                item.minPay
            )
            tr
        } else {
            var tr = String.format(
                mContext!!.getString(R.string.dr1_my_coupon_max),
                mContext!!.getString(R.string.dr1_my_coupon_max_tips1),
                item.clinicCouponGroupCount ?: 0
            )
            binding?.tvCouponCondition?.setBackgroundResource(R.drawable.dr_bg_e7f6ff_10_bottom_shape)
            binding?.tvCouponCondition?.setTextColor(
                mContext!!.getColor(R.color.color_108CFF)
            )
            binding?.tvCouponDesc?.text = mContext!!.getString(R.string.dr1_my_coupon_max_tips1)
            tr
        }
        binding?.tvCouponCondition?.text = couponCondition
        binding?.tvCouponName?.text = item.name
        // Each dash inside the begin and end times becomes a dot, and the two values are then
        // joined by a single dash.
        binding?.tvCouponDuration?.text =
            item.beginTime?.replace("-", ".") + "-" + item.endTime?.replace("-", ".")
        binding?.tvCouponPrice?.text = item.maxCash.toString()
        binding?.tvUse?.text = item.note
        // The elvis operator binds tighter than the comparison, so a null product list counts as
        // size 0. The detail toggle appears only when there is at least one product or a non-empty
        // note.
        if (item.couponProducts?.size ?: 0 > 0 || !TextUtils.isEmpty(item.note)) {
            binding?.tvCheckCouponDetail?.visibility = View.VISIBLE
            if (item.isExpand == true) {
                val drawable = mContext!!.getDrawable(R.drawable.dr4_icon_arrow_up_gray)
                // setCompoundDrawables draws only within the bounds already set on the drawable,
                // so the bounds are taken from its minimum size first. Without that step the arrow
                // would not appear.
                drawable?.setBounds(
                    0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()
                )
                binding?.tvCheckCouponDetail?.setCompoundDrawables(null, null, drawable, null)
                binding?.couponDetailLayout?.visibility = View.VISIBLE
            } else {
                binding?.couponDetailLayout?.visibility = View.GONE
                val drawable = mContext!!.getDrawable(R.drawable.dr4_icon_arrow_down_gray)
                drawable?.setBounds(
                    0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight()
                )
                binding?.tvCheckCouponDetail?.setCompoundDrawables(null, null, drawable, null)
            }
            // A fresh nested adapter and layout manager are created on every bind, so no product
            // list carries over from a recycled row. The list is cleared and refilled from
            // couponProducts, then refreshed.
            if (!item.couponProducts.isNullOrEmpty()) {
                val detailAdapter = MyCouponDetailAdapter(
                    mContext!!, ArrayList()
                )
                binding?.rvProjectList?.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                binding?.rvProjectList?.adapter = detailAdapter
                binding?.rvProjectList?.isNestedScrollingEnabled = false
                detailAdapter.getDatas()?.clear()
                binding?.rvProjectList?.visibility = View.VISIBLE
                binding?.tvFitProject?.visibility = View.VISIBLE
                detailAdapter.getDatas()?.addAll(item.couponProducts!!)
                detailAdapter.notifyDataSetChanged()
            } else {
                binding?.rvProjectList?.visibility = View.GONE
                binding?.tvFitProject?.visibility = View.GONE
            }
            // The note label and its text are shown or hidden together, based only on the note.
            if (!TextUtils.isEmpty(item.note)) {
                binding?.tvUse?.visibility = View.VISIBLE
                binding?.tvUseWays?.visibility = View.VISIBLE
            } else {
                binding?.tvUse?.visibility = View.GONE
                binding?.tvUseWays?.visibility = View.GONE
            }
        } else {
            // Hiding both views here resets recycled rows that had previously shown an open detail
            // area.
            binding?.tvCheckCouponDetail?.visibility = View.GONE
            binding?.couponDetailLayout?.visibility = View.GONE
        }
    }

    override fun setListener(holder: BaseViewBindingHolder?, item: MyCouponData.Result, position: Int) {
        binding?.tvCouponUse?.setOnClickListener {
            // The main page is started with 0, and an event keyed GOTO_TEST_ORDER_TAB is posted
            // for whichever subscriber listens for it.
            RouterUtil.MainPageRouter.startMainActivity(0)
            EventBusManager.post(BaseEvent("GOTO_TEST_ORDER_TAB"))
        }
        binding?.tvCheckCouponDetail?.setOnClickListener {
            // This flips the flag on the data item at the bound position, and the force-unwrap
            // throws if isExpand is null. notifyItemChanged then rebinds that row, so setContent
            // redraws the arrow and the detail area from the new flag.
            getDatas()?.get(position)?.isExpand = !getDatas()?.get(position)?.isExpand!!
            notifyItemChanged(position)
        }
    }

}
