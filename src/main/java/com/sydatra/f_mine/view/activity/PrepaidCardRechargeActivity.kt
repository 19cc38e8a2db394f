/*
 * Shows a prepaid card top-up screen with a grid of preset amounts, a free-entry amount field, the
 * owner name and balance, and a pay button that opens a payment dialog. The view model holds the
 * shared state: the recharge list, the chosen amount, and the live data for privilege and prepaid
 * info that this activity observes. initData builds the adapter from the view model's list, and
 * loadData requests privilege and prepaid info. The observers fill the views when those results
 * arrive. Grid clicks and the text watcher both write the same viewModel.amount, so whichever ran
 * last decides what is paid.
 */
package com.sydatra.f_mine.view.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_mine.R
import com.sydatra.f_mine.databinding.Dr4ActivityPrepaidCardRechargeBinding
import com.sydatra.f_mine.view.adapter.PrepaidRechargeAdapter
import com.sydatra.f_mine.view.widget.PrepaidDialog
import com.sydatra.f_mine.viewmodel.PrepaidCardRechargeViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libjetpack.base.BaseViewBindingBottomDialog
import java.text.DecimalFormat

/**
 * 预储卡充值
 */
@Route(path = "/mine/prepaidcardrechargeactivity")
class PrepaidCardRechargeActivity: BaseViewBindingActivity<PrepaidCardRechargeViewModel, Dr4ActivityPrepaidCardRechargeBinding>() {

    /**
     * Built in initData from the view model's list. initEvent attaches its click listener through
     * a safe call, so the listener is set only if initData ran first.
     */
    private var mPrepaidRechargeAdapter: PrepaidRechargeAdapter? = null
    /**
     * Created on the first valid pay click and then reused, so its listener is registered only
     * once.
     */
    private var mPrepaidDialog: PrepaidDialog? = null

    /**
     * 带*,*的字符串
     */
    private fun formatNumberWithMarkSplit(number: Double, splitChar: String, splitLength: Int, endLength: Int): String{
        val format = java.lang.StringBuilder()
        for (i in 0 until splitLength){
            format.append("#")
        }
        val beginIdx = splitLength - 1
        val sb = java.lang.StringBuilder("$format$splitChar${format.substring(0,beginIdx)}0.")
        //endLength为小数点位
        for (i in 0 until endLength){
            sb.append("0")
        }
        val df = DecimalFormat(sb.toString())
        return df.format(number)
    }

    override fun initData() {
        super.initData()
        viewModel?.initData()
        mPrepaidRechargeAdapter = PrepaidRechargeAdapter(mContext, viewModel?.mRechargeList)
        binding?.gvRechargeCost?.adapter = mPrepaidRechargeAdapter
    }

    override fun loadData() {
        super.loadData()
        viewModel?.getPersonalPrivilege()
        viewModel?.getPrepaidInfo()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.mPersonalPrivilegeData.observe(this, Observer {
                // The owner label is the localized prefix followed by adminName.
                binding?.tvPrepaidOwner?.text = "${model.mContext.getString(R.string.dr4_prepaid_owner)}${it.adminName}"
                //是否有查看权属
                when(it.viewPrivilege){
                    0 -> {
                        binding?.tvPrepaidRecord?.visibility = View.GONE
                    }
                    1 -> {
                        binding?.tvPrepaidRecord?.visibility = View.VISIBLE
                    }
                }
            })
            model.mPrepaidData.observe(this, Observer {
                //账户余额
                if(it.amount != null){
                    // Shows the balance with comma groups of three and two decimals, for example
                    // 1,234.50.
                    val amount = formatNumberWithMarkSplit(it.amount!!,",",3,2)
                    binding?.tvAccountBalance?.text = "￥ $amount"
                    binding?.tvAccountBalance?.visibility = View.VISIBLE
                }else{
                    binding?.tvAccountBalance?.visibility = View.GONE
                }
            })

            //监听支付成功或失败
            model.uc?.callBackEvent?.observe(this, Observer {
                // Only "wechat" and "alipay" produce a toast; other methods are ignored.
                when(it.method){
                    "wechat" -> {
                        CenterToast.showText(model.mContext, "微信支付成功")
                    }
                    "alipay" -> {
                        CenterToast.showText(model.mContext, "支付宝支付成功")
                    }
                }
            })
        }
    }

    override fun initEvent() {
        super.initEvent()
        mPrepaidRechargeAdapter?.setOnItemClickListener { _, _, position ->
            if (viewModel != null){
                // The chosen preset's value becomes the amount to pay. The !! throws if that
                // entry's amount is null.
                viewModel?.amount = viewModel?.mRechargeList?.get(position)?.amonut!!
            }
            // The last grid entry opens the free-entry row, and any other choice hides it again.
            if(position == viewModel?.mRechargeList?.size!! -1){
                binding?.llAmount?.visibility = View.VISIBLE
            }else{
                binding?.llAmount?.visibility = View.GONE
            }
        }

        binding?.etAmount?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A correction below (setText in onTextChanged) still hands this the text from before it: read the field.
                val s = binding?.etAmount?.text
                if(TextUtils.isEmpty(s?.toString()) || s?.toString() == "."){
                    viewModel?.amount = 0.0
                }else{
                    viewModel?.amount = s?.toString()?.toDouble()!!
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each setText below fires this watcher again, so the corrected text passes through
            // every rule once more.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //支持9位数
                if (s.toString().contains(".")) {
                    // When the dot comes after the ninth place, the integer part is cut to nine
                    // digits and the fraction is kept. For example, "1234567890.5" becomes
                    // "123456789.5", with the cursor after the ninth digit.
                    if (s.toString().indexOf(".") > 9) {
                        var start = s.toString().subSequence(0, 9)
                        val last = s.toString().substring(s.toString().indexOf("."))
                        start = start.toString() + last
                        binding?.etAmount?.setText(start)
                        binding?.etAmount?.setSelection(9)
                    }
                } else {
                    // Without a dot, the input is cut to 9 digits, so "1234567890" becomes
                    // "123456789". The cursor goes to the end of what the rules below leave.
                    if (s.toString().length > 9) {
                        val start = s.toString().subSequence(0, 9)
                        binding?.etAmount?.setText(start)
                        binding?.etAmount?.setSelection(binding?.etAmount?.text?.toString()?.length!!)
                    }
                }
                //支持两位小数
                if (s.toString().contains(".")){
                    // Counts the digits after the dot and drops any beyond two, so "12.345"
                    // becomes "12.34".
                    if(s?.length!! - 1 - s.toString().indexOf(".") > 2){
                        val bstr = s.toString().subSequence(0, s.toString().indexOf(".") + 3).toString()
                        binding?.etAmount?.setText(bstr)
                        binding?.etAmount?.setSelection(bstr.length)
                    }
                }
                //第一位为.
                if(s.toString().trim() != ""){
                    val firstStr = s.toString().trim().substring(0,1)
                    // Puts a zero in front of a leading dot, so ".5" becomes "0.5" and
                    // afterTextChanged can parse it.
                    if (firstStr == "."){
                        binding?.etAmount?.setText("0" + s.toString().trim())
                        binding?.etAmount?.setSelection(binding?.etAmount?.text?.toString()?.length!!)
                    }
                }
                //第一位为0
                if(s.toString().startsWith("0") && s.toString().trim().length > 1){
                    // A leading zero followed by anything but a dot is dropped, so "05" becomes
                    // "5" and "0123" becomes "123". "0.5" is left unchanged.
                    val firstIsPoint = s.toString().substring(1,2)
                    if (firstIsPoint != "."){
                        binding?.etAmount?.setText(s?.subSequence(1,s.length))
                        binding?.etAmount?.setSelection(binding?.etAmount?.text?.toString()?.length!!)
                    }
                }
            }
        })

        //立即支付
        binding?.tvPrepaidImmediately?.setOnClickListener {
            // Payment needs a wallet from the prepaid info; without one, only a toast is shown.
            if (viewModel?.mPrepaidData?.value?.walletId == null){
                CenterToast.showText(mContext, "walletId为空")
            }else{
                // Refuses a zero amount, which comes from empty input or a lone dot, with a toast.
                if (viewModel?.amount != 0.0){
                    if(mPrepaidDialog == null){
                        mPrepaidDialog = PrepaidDialog(mContext)
                        mPrepaidDialog?.setListener(object : BaseViewBindingBottomDialog.DialogListener {
                            override fun onListen(code: Int, value: Any?) {
                                // 1：微信支付，2：支付宝支付
                                when(code){
                                    // On success the result is set to RESULT_OK and the screen
                                    // closes. On failure only a toast is shown, the screen stays
                                    // open, and the same dialog can be shown again.
                                    1 ->{
                                        viewModel?.weChatPay({
                                            CenterToast.showText(mContext, "微信支付成功")
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        },{
                                            CenterToast.showText(mContext, "微信支付失败")
                                        })
                                    }
                                    2 ->{
                                        viewModel?.alipayPay({
                                            CenterToast.showText(mContext, "支付宝支付成功")
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        },{
                                            CenterToast.showText(mContext, "支付宝支付失败")
                                        })
                                    }
                                }
                            }
                        })
                    }
                    mPrepaidDialog?.show()
                }else{
                    CenterToast.showText(mContext, mContext.getString(R.string.dr4_amount_not_null))
                }
            }
        }

        //充值记录
        binding?.tvPrepaidRecord?.setOnClickListener {
            // Opens the recharge history screen. The link is visible only when viewPrivilege is 1.
            RouterUtil.PrepaidRecordActivityRouter.startPrepaidRecordActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity.
        mPrepaidDialog?.dismiss()
    }
}
