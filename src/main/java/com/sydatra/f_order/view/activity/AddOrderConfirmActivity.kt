/*
 * Shows an order confirmation screen: patient and order details come from the launching intent,
 * and the view model previews the order for the given project ids. Each preview result refills the
 * product list, sets which discount rows are visible with their amounts, and sets the amount to
 * pay. Tapping pay asks the view model to create the order, and the created order's sn opens the
 * pay screen. The product list is one instance shared with the adapter, so it is cleared and
 * refilled in place. The fields filled in initData are read later by initView, loadData and the
 * click handlers.
 */
package com.sydatra.f_order.view.activity

import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.isVisible
import com.sydatra.common.extend.setLinearLayoutManager
import com.sydatra.common.utils.SystemUtils
import com.sydatra.f_order.R
import com.sydatra.f_order.data.PreviewOrderData
import com.sydatra.f_order.data.ProductData
import com.sydatra.f_order.databinding.Dr3ActivityAddOrderConfirmBinding
import com.sydatra.f_order.view.adapter.OrderPayAdapter
import com.sydatra.f_order.viewmodel.AddOrderConfirmViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

@Route(path = "/order/addorderconfirmactivity")
class AddOrderConfirmActivity : BaseViewBindingActivity<AddOrderConfirmViewModel,Dr3ActivityAddOrderConfirmBinding>(){

    private var mOrderSn : String? = null
    private var mTestBrand : String? = null
    private var mSex : String? = null
    private var mAge : String? = null
    private var mPhone : String? = null
    private var mPatientName : String? = null
    private var mProjectIds: List<Int?>? = null
    /**
     * Handed by reference to the adapter below, so it must be changed in place and never replaced.
     */
    private val mProductData: MutableList<ProductData>? = mutableListOf()
    private val mProductsAdapter = OrderPayAdapter(this, R.layout.dr3_recycle_item_pay, mProductData)

    override fun initData() {
        super.initData()
        mOrderSn = intent.getStringExtra("orderSn")
        mTestBrand = intent.getStringExtra("testBrand")
        mSex = intent.getStringExtra("sex")
        mAge = intent.getStringExtra("age")
        mPhone = intent.getStringExtra("phone")
        mPatientName = intent.getStringExtra("patientName")
        // A missing extra yields null through the nullable cast, and that null is later passed to
        // previewOrder and createAddOrder.
        @Suppress("UNCHECKED_CAST")
        mProjectIds = intent.extras?.get("projectIds") as MutableList<Int?>?
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            tvPatientInfo.setOnClickListener {
                // A null or empty phone makes the tap do nothing, so the !! below only runs on a
                // non-empty value.
                if (mPhone?.isNotEmpty() == true) {
                    SystemUtils.callPhone(this@AddOrderConfirmActivity,mPhone!!)
                }
            }
            tvToPay.setOnClickListener {
                // Sends the same project ids used for the preview, plus the order sn; the result
                // comes back through mOrderLiveData.
                viewModel?.createAddOrder(mOrderSn,mProjectIds)
            }
        }
    }


    override fun initView() {
        super.initView()
        binding?.run {
            tvPatientName.setText(mPatientName)
            // The string resource receives sex, age and phone in that order; a null value is
            // formatted as the text "null".
            val patientInfo = getString(R.string.dr3_patient_info).format(mSex,mAge,mPhone)
            tvPatientInfo.setText(HtmlCompat.fromHtml(patientInfo,63))
            tvSampleBrand.setText(mTestBrand)
            rvProjectList.adapter = mProductsAdapter
            rvProjectList.setLinearLayoutManager()
            tvDiscountBrand.setText(mTestBrand)
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            mPreviewOrderLiveData?.observe(this@AddOrderConfirmActivity){
                // The list is cleared before the null check, so a null emission empties the list
                // without refilling it.
                mProductData?.clear()
                it?.run {
                    showData(it)
                }
            }
            mOrderLiveData?.observe(this@AddOrderConfirmActivity){
                // Null emissions are ignored; only a created order leads to the pay screen.
                it?.let { order ->
                    RouterUtil.PayRouter.startPayActivity(order.sn)
                }
            }
        }
    }

    private fun showData(info :PreviewOrderData){
        binding?.run {
            //产品项目列表
            info.pvDiagOrderProduct?.run {
                // Appends to the just-cleared shared list, then redraws the whole adapter, since
                // the list may change completely.
                mProductData?.addAll(this)
                mProductsAdapter.notifyDataSetChanged()
            }

            info.discountsInfo?.let {
                // Each discount's tip and price views show only when that amount is above zero;
                // for example, discountPayVip of 0.0 hides both VIP views.
                tvClinicDiscountTips.isVisible(it.discountPayClinic > 0)
                tvSpecialDiscountTips.isVisible(it.discountPaySpec > 0)
                tvTimeLimitDiscountTips.isVisible(it.discountPayTiming > 0)
                tvVipDiscountTips.isVisible(it.discountPayVip > 0)
                tvTicketDiscountTips.isVisible(it.couponPay > 0)
                tvClinicDiscountPrice.isVisible(it.discountPayClinic > 0)
                tvSpecialDiscountPrice.isVisible(it.discountPaySpec > 0)
                tvTimeLimitDiscountPrice.isVisible(it.discountPayTiming > 0)
                tvVipDiscountPrice.isVisible(it.discountPayVip > 0)
                tvTicketDiscountPrice.isVisible(it.couponPay > 0)
                // Each amount goes through formatDouble before it is put into the shared discount
                // price template.
                tvClinicDiscountPrice.setText(getString(R.string.dr3_order_discounts_price).format(it.discountPayClinic.formatDouble()))
                tvSpecialDiscountPrice.setText(getString(R.string.dr3_order_discounts_price).format(it.discountPaySpec.formatDouble()))
                tvTimeLimitDiscountPrice.setText(getString(R.string.dr3_order_discounts_price).format(it.discountPayTiming.formatDouble()))
                tvVipDiscountPrice.setText(getString(R.string.dr3_order_discounts_price).format(it.discountPayVip.formatDouble()))
                tvTicketDiscountPrice.setText(getString(R.string.dr3_order_discounts_price, it.couponPay.formatDouble()).format())
            }

            //底部需要支付的：原价-优惠
            tvPayPrice.setText(getString(R.string.dr3_order_to_pay_price).format(info.pvDiagOrder?.thirdPartyPay.formatDouble()))
        }
    }

    override fun loadData() {
        super.loadData()
        // Requests the preview for the intent's project ids; the result arrives through
        // mPreviewOrderLiveData and is drawn by showData.
        viewModel?.previewOrder(mProjectIds)
    }

}
