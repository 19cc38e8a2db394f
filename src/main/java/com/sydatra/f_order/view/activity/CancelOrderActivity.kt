/*
 * Screen that either cancels an order or asks for a refund on chosen products of it, depending on
 * the page type read from the intent. The order's products are loaded through the view model and
 * copied into a list the adapter shares. In refund mode the user ticks products one at a time or
 * all at once, and the activity keeps the selected list, the refund total and the bottom bar in
 * step. A reason comes from a bottom dialog of string-array choices, and one choice reveals a
 * free-text box whose text is sent instead. The cancel and refund buttons check the reason, then
 * call cancelOrder; a true result returns RESULT_OK and closes the screen.
 */
package com.sydatra.f_order.view.activity

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.getTextString
import com.sydatra.common.extend.isEmpty
import com.sydatra.common.extend.isVisible
import com.sydatra.common.extend.setLeftIcon
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.f_order.R
import com.sydatra.f_order.data.ProductData
import com.sydatra.f_order.databinding.Dr3ActivityCancelOrderBinding
import com.sydatra.f_order.view.adapter.OrderPayAdapter
import com.sydatra.f_order.view.widget.dialog.OrderCancelReasonDialog
import com.sydatra.f_order.viewmodel.CancelOrderViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog

@Route(path = "/order/cancelaorderclistactivity")
class CancelOrderActivity :
    BaseViewBindingActivity<CancelOrderViewModel, Dr3ActivityCancelOrderBinding>() {
    /**
     * Read from the "pageType" extra. Most branches test != TYPE_CANCEL, so any other value gets
     * the refund texts. The adapter checkbox and the refund bar need exactly TYPE_REFUND.
     */
    var mPageType: Int? = null
    /**
     * Rebuilt on every tap of tvReason, so its choices always match the current page type.
     */
    private var mOrderCancelReasonDialog: OrderCancelReasonDialog? = null


    /**
     * Built on first use by showCancelOrderDialog and reused after that; onDestroy dismisses it.
     */
    private var mOrderCancelDialog: CommonDialog? = null

    private var mOrderSn: String? = null

    /**
     * This same list instance is passed to OrderPayAdapter, so it is refilled in place rather than
     * reassigned.
     */
    private val mProductData: MutableList<ProductData> = mutableListOf()

    private var mProductAdapter: OrderPayAdapter? = null

    /**
     * Compared with the code the reason dialog reports; a match shows the free-text reason box.
     * CANCEL_POSITION applies in cancel mode and REFUND_POSITION in refund mode.
     */
    val CANCEL_POSITION = 2
    val REFUND_POSITION = 4

    private val mRefundProducts: MutableList<ProductData> = mutableListOf()//要退款的产品集合
    private val mRefundProductIds: MutableList<Int?> = mutableListOf()//要退款的产品ID集合

    /**
     * Running refund total, adjusted step by step by item taps and reset or recomputed by the
     * select-all toggle.
     */
    private var mTotalPrice: Double = 0.0

    /**
     * Rebuilds the ID list from the current selection on each call, keeping selection order and
     * any null IDs. Stale IDs from an earlier call never remain.
     */
    private fun getProductIds(): MutableList<Int?> {
        mRefundProductIds.clear()
        for(b in mRefundProducts){
            mRefundProductIds.add(b.id)
        }
        return mRefundProductIds
    }

    /**
     * Sums thirdPartyPay over every loaded product and skips nulls. Example: prices 10.0, null and
     * 5.5 give 15.5.
     */
    private fun getTotalPrice(): Double {
        var totalPrice = 0.0

        for (product in mProductData) {
            if (product.thirdPartyPay != null) {
                totalPrice += product.thirdPartyPay!!
            }
        }

        return totalPrice
    }


    companion object {
        /**
         * 取消订单
         */
        const val TYPE_CANCEL = 1

        /**
         * 退款
         */
        const val TYPE_REFUND = 2
    }


    /**
     * initView reads mPageType, which is set here from the intent; a missing extra means cancel
     * mode.
     */
    override fun initData() {
        super.initData()
        mOrderSn = intent.getStringExtra("orderSn")
        mPageType = intent.getIntExtra("pageType", TYPE_CANCEL)
    }

    override fun initEvent() {
        super.initEvent()
        getBinding()?.apply {

            tvCancel.setOnClickListener {
                // Both checks must pass before any request. A reason must be picked, and if the
                // free-text box is showing it must not be empty.
                if (tvReason.isEmpty()) {
                    CenterToast.showText(mContext, getString(R.string.dr3_order_cancel_reason_choose))
                    return@setOnClickListener
                } else if (edtReason.isVisible() && edtReason.isEmpty()) {
                    CenterToast.showText(mContext, getString(R.string.dr3_order_cancel_reason_edit))
                    return@setOnClickListener
                }

                getViewModel()?.apply {
                    // The typed text wins while the box is visible; otherwise the picked label is
                    // sent.
                    val reason =
                        if (edtReason?.isVisible() == true) edtReason.getTextString() else tvReason.getTextString()

                    cancelOrder(reason, mOrderSn)
                }
            }
            tvReason.setOnClickListener {

                mOrderCancelReasonDialog = if (mPageType != TYPE_CANCEL) {//退款
                    OrderCancelReasonDialog(
                        mContext,
                        500f,
                        resources.getStringArray(R.array.dr3_order_refund_reason).toList()
                    )
                } else {//其他取消
                    OrderCancelReasonDialog(
                        mContext,
                        500f,
                        resources.getStringArray(R.array.dr3_order_cancel_reason).toList()
                    )
                }

                mOrderCancelReasonDialog?.setListener(object :
                    BaseViewBindingBottomDialog.DialogListener {
                    override fun onListen(code: Int, o: Any?) {
                        // Clearing the hint leaves only the chosen text in tvReason. Choosing
                        // another option hides the box and counter again unless the code matches.
                        tvReason.text = o as String
                        tvReason.hint = ""

                        if (mPageType != TYPE_CANCEL) {//退款
                            edtReason.isVisible(code == REFUND_POSITION)
                            tvTextNum.isVisible(code == REFUND_POSITION)
                        } else {//其他取消
                            edtReason.isVisible(code == CANCEL_POSITION)
                            tvTextNum.isVisible(code == CANCEL_POSITION)
                        }
                    }
                })

                mOrderCancelReasonDialog?.show()
            }

            edtReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Updates the counter after every edit with the current length, e.g. 12 typed
                // characters put 12 into the format string.
                override fun afterTextChanged(s: Editable?) {
                    tvTextNum.text = String.format(
                        getString(R.string.dr3_order_cancel_reason_num),
                        s.toString().length
                    )
                }
            })


            //订单商品item的勾选回调监听
            mProductAdapter?.setOnItemClickListener(object :
                BaseAdapter.OnItemClickListener<ProductData> {
                // The branches below read isCheck after toggle() to decide whether the product
                // joins or leaves mRefundProducts.
                override fun onItemClick(position: Int, data: ProductData?) {
                    data?.run {
                        toggle()
                        //刷新当前的ItemView
                        mProductAdapter?.notifyItemChanged(position)

                        if (isCheck) {
                            mRefundProducts.add(data)
                        } else {
                            mRefundProducts.remove(data)
                        }

                        // Only non-null prices move the total. Example: total 10.0, ticking an
                        // item priced 5.5 gives 15.5, and unticking it gives 10.0 again.
                        if (isCheck && data.thirdPartyPay != null) {
                            mTotalPrice += data.thirdPartyPay!!
                        } else if (data.thirdPartyPay != null) {
                            mTotalPrice -= data.thirdPartyPay!!
                        }

                        // The refund button shows the selection count, and its background and
                        // enabled state follow it, so refunding with nothing selected is blocked.
                        tvRefundPrice?.text = "¥${mTotalPrice.formatDouble()}"
                        tvRefund?.apply {
                            text = if (mRefundProducts.size > 0)
                                "退款（" + mRefundProducts.size + "）"
                            else
                                getString(R.string.dr3_refund)

                            background = ContextCompat.getDrawable(
                                mContext, if (mRefundProducts.size > 0)
                                    R.drawable.dr_bg_34b1ff_108cff_26_shape
                                else
                                    R.drawable.dr_bg_def1ff_26_shape
                            )


                            isEnabled = mRefundProducts.size > 0
                        }


                        //如果所有商品都被勾选了，则"全选"按钮也被勾选
                        ctvAllChoose.isChecked = mRefundProducts.size == mProductData.size

                        // Select-all is ticked only when the selection size equals the product
                        // count, e.g. 3 of 3. Its icon is refreshed to match.
                        ctvAllChoose.setLeftIcon(
                            ContextCompat.getDrawable(
                                mContext, if (ctvAllChoose.isChecked)
                                    R.drawable.dr_icon_checkbox_checked2
                                else
                                    R.drawable.dr_icon_checkbox_uncheck2
                            )
                        )
                    }
                }

            })


            //"全选"按钮的勾选回调监听
            ctvAllChoose.setOnClickListener {
                // The new checked state drives everything below: every product's isCheck, the
                // selection list and the total.
                ctvAllChoose.toggle()
                ctvAllChoose.setLeftIcon(
                    ContextCompat.getDrawable(
                        ctvAllChoose.context, if (ctvAllChoose.isChecked)
                            R.drawable.dr_icon_checkbox_checked2
                        else
                            R.drawable.dr_icon_checkbox_uncheck2
                    )
                )
                // The selection is emptied first, so a full selection holds each product once, in
                // list order.
                mRefundProducts.clear()
                if (!ctvAllChoose.isChecked) {
                    mTotalPrice = 0.0
                }

                for (b in mProductData) {
                    b.isCheck = ctvAllChoose.isChecked

                    if (ctvAllChoose.isChecked) {
                        mRefundProducts.add(b)
                    } else {
                        mRefundProducts.remove(b)
                    }
                }

                // The total is recomputed from all products instead of adjusted, which drops any
                // earlier partial sum; unticking resets it to 0.0.
                if (ctvAllChoose.isChecked) {
                    mTotalPrice = getTotalPrice()
                }

                //刷新全部ItemView
                mProductAdapter?.notifyDataSetChanged()

                tvRefundPrice.text = "¥${mTotalPrice.formatDouble()}"
                tvRefund?.apply {
                    text = if (mRefundProducts.size > 0)
                        "退款（" + mRefundProducts.size + "）"
                    else
                        getString(R.string.dr3_refund)

                    background = ContextCompat.getDrawable(
                        mContext, if (mRefundProducts.size > 0)
                            R.drawable.dr_bg_34b1ff_108cff_26_shape
                        else
                            R.drawable.dr_bg_def1ff_26_shape
                    )


                    isEnabled = mRefundProducts.size > 0
                }
            }

            // Same checks as the cancel button, but with refund messages; the request also carries
            // the IDs of the ticked products.
            tvRefund.setOnClickListener {
                if (tvReason.isEmpty()) {
                    CenterToast.showText(
                        mContext,
                        getString(R.string.dr3_order_refund_reason_choose)
                    )
                    return@setOnClickListener
                } else if (edtReason.isVisible() && edtReason.isEmpty()) {
                    CenterToast.showText(mContext, getString(R.string.dr3_order_refund_reason_edit))
                    return@setOnClickListener
                }

                getViewModel()?.apply {
                    val reason =
                        if (edtReason?.isVisible() == true) edtReason.getTextString() else tvReason.getTextString()

                    cancelOrder(reason, mOrderSn,getProductIds())

                }


            }


        }
    }

    /**
     * The adapter is built before the binding is set up, and checkboxes appear only in refund
     * mode.
     */
    override fun initView() {
        super.initView()

        mProductAdapter = OrderPayAdapter(
            mContext,
            R.layout.dr3_recycle_item_pay,
            mProductData, isSuggestPrice = false, showCheckBox = mPageType == TYPE_REFUND
        )

        getBinding()?.apply {
            // Title, tips, reason hints and which bottom bar is visible all switch on the page
            // type. Cancel mode shows the paid total and price tips, and refund mode shows the
            // select-all bar.
            toolbar.setTitleText(
                getString(
                    if (mPageType != TYPE_CANCEL)
                        R.string.dr3_refund
                    else
                        R.string.dr3_order_cancel_tips
                )
            )
            tvCancelTips.text =
                getString(if (mPageType != TYPE_CANCEL) R.string.dr3_refund_product_choose else R.string.dr3_cancel_product)
            rvProducts.adapter = mProductAdapter
            rvProducts.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

            tvPayPrice.isVisible(mPageType == TYPE_CANCEL)
            tvReasonTips.text =
                HtmlCompat.fromHtml(
                    getString(if (mPageType != TYPE_CANCEL) R.string.dr3_refund_reason else R.string.dr3_order_cancel_reason_tips),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            tvCancelPriceTips.text =
                HtmlCompat.fromHtml(
                    getString(R.string.dr3_order_cancel_price_tips),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            tvCancelPriceTips.isVisible(mPageType == TYPE_CANCEL)
            edtReason.hint =
                getString(if (mPageType != TYPE_CANCEL) R.string.dr3_refund_reason_hint_tips else R.string.dr3_cancel_reason_hint_tips)

            flCancelBottom.isVisible(mPageType == TYPE_CANCEL)

            ctlRefundBottom.isVisible(mPageType == TYPE_REFUND)

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        getViewModel()?.apply {

            // Replaces the list contents in place so the adapter, which holds the same list, sees
            // the new data after notifyDataSetChanged.
            mProductsLiveData.observe(this@CancelOrderActivity) {
                mProductData.clear()
                mProductData.addAll(it)

                mProductAdapter?.notifyDataSetChanged()
                // Shows the sum of every product's price via toString, not the formatting used for
                // the refund total.
                getBinding()?.tvPayPrice?.text =
                    HtmlCompat.fromHtml(
                        String.format(getString(R.string.dr3_order_pay_total), getTotalPrice().toString()),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
            }

            // Only a true value closes the screen with RESULT_OK; false leaves the user on the
            // page.
            mCancelOrderLiveData.observe(this@CancelOrderActivity) {
                if (it) {
                    setResult(Activity.RESULT_OK, null)

                    finish()
                }
            }
        }
    }

    /**
     * Loads the products for the order number taken from the intent; the observer above fills the
     * list.
     */
    override fun loadData() {
        super.loadData()
        getViewModel()?.apply {
            getOrderProducts(mOrderSn)
        }
    }

    //取消订单的确认对话框
    private fun showCancelOrderDialog() {
        // Buttons and content are added only when the dialog is first built, so repeated calls
        // don't stack duplicate buttons.
        if (mOrderCancelDialog == null) {
            mOrderCancelDialog = CommonDialog(this).apply { setContentCenter() }
            mOrderCancelDialog?.addButton("取消", CommonDialog.STYLE.GRAY) {
                mOrderCancelDialog?.dismiss()
            }
            // Confirm reads the reason the same way as the cancel button, but without the
            // empty-reason checks.
            mOrderCancelDialog?.addButton("确认", CommonDialog.STYLE.BLUE) {
                mOrderCancelDialog?.dismiss()
                getBinding()?.apply {
                    getViewModel()?.apply {
                        val reason =
                            if (edtReason?.isVisible() == true) edtReason.getTextString() else tvReason.getTextString()

                        cancelOrder(reason, mOrderSn)
                    }
                }
            }
            mOrderCancelDialog?.setCanceledOnTouchOutside(true)
            mOrderCancelDialog?.setContent(
                getString(R.string.dr3_main_tips),
                getString(R.string.dr3_cancel_order_tips)
            )
        }
        mOrderCancelDialog?.show()
    }


    /**
     * Dismisses the confirmation dialog so it is not left showing once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mOrderCancelDialog?.dismiss()
    }

}
