/*
 * Shows whether a payment succeeded, opened through the router path /settle/payresultactivity.
 * initData reads sn and id from the intent extras. initView turns the presence of sn into
 * paystatus, and showData picks the success or failure layout from it, so initView relies on
 * initData having run first. initEvent styles the toolbar and the home button and wires two exits:
 * one opens the order detail for id, the other returns to the main page. Both exits finish this
 * screen.
 */
package com.sydatra.f_settle_account.view.activity

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.base.widgets.drawable.GradientDrawableWrapper
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.databinding.Dr5ActivityPayResultBinding
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager

@Route(path = "/settle/payresultactivity")
class PayResultActivity :
    BaseViewBindingActivity<BaseViewModel?, Dr5ActivityPayResultBinding?>() {

    var sn : String ?= null
    /**
     * Overwritten in initView: 1 when sn is non-empty, 0 when it is null or empty.
     */
    var paystatus = 1
    var id : Int = 0

    override fun initData() {
        super.initData()
        sn = intent.extras?.getString(RouterUtil.PayRouter.EXTRA_SN)
        // id defaults to 0 when the extra is absent; a value of -1 makes showData hide the
        // check-order row.
        id = intent.extras?.getInt(RouterUtil.PayRouter.EXTRA_ID, 0)!!
    }

    override fun initEvent() {
        super.initEvent()
        binding?.toolbar?.background = GradientDrawableWrapper.getLinearGradientDrawable(
            intArrayOf(0xff34B1FF.toInt(), 0xff108CFF.toInt()),
            GradientDrawable.Orientation.LEFT_RIGHT,
            DensityUtil.dip2px(this, 0f)
        )
        binding?.tvBacktoHomepage?.background =
            ShapeDrawable.ShapeDrawableBuilder().setStrokeColor(resources.getColor(R.color.color_0C62EB))
                .setStrokeWidth(DensityUtil.dip2px(1f)).setColor(resources.getColor(R.color.transparent))
                .setCornerRadius(DensityUtil.dip2px(26f)).build()

        binding?.llCheckOrder?.setOnClickListener {
            RouterUtil.OrderDetailRouter.startOrderDetailActivity(id.toString())
            finish()
        }
        binding?.tvBacktoHomepage?.setOnClickListener {
            RouterUtil.MainPageRouter.startMainActivity()
            // Besides starting the main activity, this posts a BaseEvent keyed START_MAIN_ACTIVITY
            // on the event bus for any subscriber.
            EventBusManager.post(BaseEvent("START_MAIN_ACTIVITY"))
            finish()
        }
    }

    override fun initView() {
        super.initView()
        paystatus = if (!TextUtils.isEmpty(sn)) {
            1
        } else {
            0
        }
        showData()
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * 展示数据
     */
    private fun showData() {
        if (paystatus == 1) {
            binding?.llCheckOrder?.visibility = View.VISIBLE
            binding?.tvRefundhint?.visibility = View.VISIBLE
            binding?.ivStatus?.setImageResource(R.drawable.dr5_icon_pay_status_success)
            binding?.tvPayStatus?.text = getString(R.string.dr5_pay_success)
            // An id of -1 hides the check-order row even after a successful payment, overriding
            // the VISIBLE set above.
            if(id == -1){
                binding?.llCheckOrder?.visibility = View.GONE
            }
        } else {
            binding?.llCheckOrder?.visibility = View.GONE
            binding?.tvRefundhint?.visibility = View.GONE
            binding?.ivStatus?.setImageResource(R.drawable.dr5_icon_pay_status_failed)
            binding?.tvPayStatus?.text = getString(R.string.dr5_pay_fail)
        }
    }
}
