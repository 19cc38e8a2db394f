package com.sydatra.f_settle_account.view.activity

import android.graphics.Typeface
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DecimalUtil
import java.text.DecimalFormat

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity :
    BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    /**
     * 设置优惠信息显示
     */
    private fun setCouPonInfo(data: CouponData?) {

        // Both lists must be present and empty to reach this branch; a null data or a null list
        // skips it, and later code then reads index 0 of the lists.
        if (data?.usableEvent?.size == 0 && data.usable?.size == 0) {  //既无线上优惠券也无线下活动
            // Zero ids and a zero coupon price mean no discount is applied, so the real-pay amount
            // equals the order total.
            viewModel?.clinicCouponId = 0
            viewModel?.clinicEventId = 0
            viewModel?.mCouponPrice = 0f
            binding?.tvRealpay?.text =
                "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.totalCost?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
            binding?.tvCouponPay?.text = "暂无可用"
            binding?.tvCouponPay?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding?.tvCouponPay?.setTextColor(getColor(R.color.color_91959D))
            }
            return
        }

        // autoChooseType 0 selects the first online coupon, 1 selects the first offline event; any
        // other value leaves the ids, price and amounts unchanged but still turns the coupon text
        // red.
        var clinicEventCanUse: Boolean = data?.autoChooseType == 0 && data != null
        if (clinicEventCanUse) {  //有可用优惠券，显示优惠券的优惠
            viewModel?.clinicCouponId = data?.usable?.get(0)?.clinicCouponId
            viewModel?.clinicEventId = 0
            // The first usable coupon's maxCash is taken as the whole discount, e.g. total 120.00
            // with maxCash 20 shows 100.00.
            viewModel?.mCouponPrice = data?.usable?.get(0)?.maxCash!!
            binding?.tvRealpay?.text =
                "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.totalCost?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
            val df = DecimalFormat("0.00")
            val c = df.format(data?.usable?.get(0)?.maxCash)
            binding?.tvCouponPay?.text =
                String.format(getString(R.string.dr5_discountmoney), c)
        } else {
            // For an event the discount is originPrice minus specialPrice of the first product of
            // the first event, e.g. 80 - 60 = 20; if either price is null the discount is 0.
            if (data?.autoChooseType == 1 && data != null) {  //显示线下活动
                viewModel?.clinicCouponId = 0
                viewModel?.clinicEventId = data?.usableEvent?.get(0)?.clinicEventId
                val cashDiscount: Float =
                    if (data?.usableEvent?.get(0)?.eventProducts?.get(0)?.originPrice != null
                        && data?.usableEvent?.get(0)?.eventProducts?.get(0)?.specialPrice != null
                    ) {
                        data?.usableEvent?.get(0)?.eventProducts?.get(0)
                            ?.originPrice!! - data?.usableEvent?.get(0)?.eventProducts?.get(0)?.specialPrice!!
                    } else {
                        0f
                    }
                viewModel?.mCouponPrice = cashDiscount
                // Unlike the coupon branch, the event discount is taken off thirdPartyPay rather
                // than totalCost.
                binding?.tvRealpay?.text =
                    "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
                val df = DecimalFormat("0.00")
                val c = df.format(cashDiscount)
                binding?.tvCouponPay?.text =
                    String.format(getString(R.string.dr5_discountmoney), c)
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding?.tvCouponPay?.setTextColor(getColor(R.color.color_FF0F0F))
        }
    }

    /**
     * 设置数据
     */
    private fun setDatas(data: ConfirmOrderData?) {
        if (data == null) {
            return
        }
        // Only the first doctor in the list is shown; the list must be non-null here or the
        // assertion throws.
        if (viewModel?.doctorList?.size!! > 0) {
            val doctor = viewModel?.doctorList!!.get(0)
            setDoctorName(doctor)
        }
        if (data?.department != null && data?.department?.size!! > 0) {
            try {
                val departmentStr = data?.department?.get(0)?.department
                if (!TextUtils.isEmpty(departmentStr)) {
                    binding?.edDepartment?.setText(departmentStr)
                    // The click runs only when a department name was set, so that section expands
                    // only when it has content.
                    binding?.expandhospital?.performClick()
                }
            } catch (e: Exception) {
            }
        } else {
            binding?.edDepartment?.setText("")
        }

        if (data?.pvDiagOrderContainer != null) {
            mSampleAdapter.datas?.clear()
            mSampleAdapter.setData(data?.pvDiagOrderContainer)
            mSampleAdapter.notifyDataSetChanged()
        }
        if (data?.pvDiagOrderContainer != null) {
            mProjectAdapter.datas?.clear()
            // The product list is refreshed under the container's null check, so products are not
            // shown when there is no container.
            mProjectAdapter.setData(data?.pvDiagOrderProduct)
            mProjectAdapter.notifyDataSetChanged()
        }
        if (data?.pvBrand != null) {
            binding?.tvCompany?.text = data?.pvBrand!!.brandName
            binding?.tvCompany1?.text = data?.pvBrand!!.brandName
        }
        setDiscountInfo(data)
        binding?.cbPrintReport?.isChecked = data?.bdPrint == 1
        binding?.cbShowPhone?.isChecked = true
        // This overwrites the real-pay text set while applying the discount, always subtracting
        // mCouponPrice from thirdPartyPay.
        binding?.tvRealpay?.text =
            "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
    }

}
