/*
 * Lets the user confirm a phone number by SMS code and then asks the view model to open a hospital
 * prepaid card. The phone number and name come from the launching intent, and the number is shown
 * masked. Tapping the send button requests a code and starts a one-second Timer. Each tick is
 * posted to the UI thread and counts down the shared time field until the button is reset. The
 * open button stays locked until at least four characters are typed. It then shows a confirmation
 * dialog that submits the code and switches to a success or failure panel.
 */
package com.sydatra.f_mine.view.activity

import android.app.Dialog
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_mine.R
import com.sydatra.f_mine.databinding.Dr4ActivityOpenPrepaidCardBinding
import com.sydatra.f_mine.viewmodel.OpenPrepaidCardViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import java.util.Timer
import java.util.TimerTask

/**
 * @description 开通医院预付卡功能
 */
@Route(path = "/mine/openprepaidcardactivity")
class OpenPrepaidCardActivity :
    BaseViewBindingActivity<OpenPrepaidCardViewModel, Dr4ActivityOpenPrepaidCardBinding>() {
    var mOpenPrepaidCardDialog: Dialog? = null
    private var timer: Timer? = null
    var mPhoneNumber: String = ""
    var mName: String = ""
    private val MSG_TIME = 60 //计时60s
    /**
     * Seconds left in the countdown; it is decremented once per tick and restored to MSG_TIME by
     * resetMessageCode.
     */
    private var time = MSG_TIME

    // 短信验证码
    private var mSmsCode: String = ""

    /**
     * The label shows the value first and decrements it afterwards. Starting at 60, the ticks show
     * 60 down to 0, and the tick after 0 is reached (time becomes -1) resets the button.
     */
    private fun flushVerifyCodeView() {
        binding?.tvSendSmsCode?.text = String.format(getString(R.string.dr4_resend), time)
        time--
        if (time == -1) {
            resetMessageCode()
        }
    }

    /**
     * Cancelling and nulling the timer lets the next setCountDown create a fresh one, because
     * cancelled Timers cannot be rescheduled.
     */
    private fun resetMessageCode() {
        timer?.cancel()
        timer = null
        time = MSG_TIME
        binding?.tvSendSmsCode?.isClickable = true
        // Resources.getColor(int, Theme) exists only from API 23, so on older devices the text
        // colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.tvSendSmsCode?.setTextColor(
                mContext.resources.getColor(
                    R.color.white,
                    null
                )
            )
        }
        binding?.tvSendSmsCode?.text = getString(R.string.dr4_get_check_code)
        binding?.tvSendSmsCode?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_5_shape)
    }

    private fun setCountDown() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.tvSendSmsCode?.setTextColor(
                mContext.resources.getColor(
                    R.color.color_91959D,
                    null
                )
            )
        }
        binding?.tvSendSmsCode?.setBackgroundResource(R.drawable.dr4_bg_dde0e6_5_shape)
        // The null check keeps a second countdown from running alongside the first, which would
        // decrement time twice per second.
        if (timer == null) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's background thread, so the view update is
                        // posted to the UI thread.
                        binding?.tvSendSmsCode?.post {
                            flushVerifyCodeView()
                        }
                    }
                }, 0, 1000)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Kotlin's toString on a null extra yields the text "null", so these fields are never null
        // even when the extra is missing.
        mPhoneNumber =
            this.intent.getStringExtra(RouterUtil.OpenPrepaidCardActivityRouter.PHONE_NUMBER)
                .toString()
        mName = this.intent.getStringExtra(RouterUtil.OpenPrepaidCardActivityRouter.NAME).toString()
    }

    override fun initEvent() {
        super.initEvent()
        binding?.tvSendSmsCode?.setOnClickListener {
            // 发送短信验证码并开始倒计时
            binding?.tvSendSmsCode?.isClickable = false
            viewModel?.getSmsCode(mPhoneNumber)
            setCountDown()
        }
        binding?.etCheckCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val etSmsCode = s.toString()
                // Fewer than 4 characters greys the background and locks the open button again.
                if (TextUtils.isEmpty(etSmsCode) || etSmsCode.length < 4) {
                    // 开通按钮置灰
                    binding?.tvOpen?.setBackgroundResource(R.drawable.dr4_bg_e5efff_26_shape)
                    binding?.tvOpen?.isClickable = false
                } else {
                    // 开通按钮可点击
                    binding?.tvOpen?.setBackgroundResource(R.drawable.dr_bg_34b1ff_108cff_26_shape)
                    binding?.tvOpen?.isClickable = true
                }
            }
        })
        binding?.tvOpen?.setOnClickListener {
            // 开通预付卡弹窗
            mOpenPrepaidCardDialog = GPCommonDialog.showConfirmDialogWithTitle(
                mContext,
                getString(R.string.dr4_open_with) + mName + getString(R.string.dr4_adminager_open_prepaid_card),
                getString(R.string.dr4_adminager_is_hospital_owner),
                getString(R.string.dr_cancel),
                getString(R.string.dr_sure),
                { mOpenPrepaidCardDialog?.dismiss() },
                {
                    mOpenPrepaidCardDialog?.dismiss()
                    mSmsCode = binding?.etCheckCode?.text.toString()
                    // The callback ignores both of its arguments and reads mOpenStatus from the
                    // view model. Any value other than 1 or 0 leaves the form panel showing.
                    viewModel?.openPrepaidCard(mSmsCode, mPhoneNumber){ _, _ ->
                        run {
                            if (viewModel?.mOpenStatus == 1) {
                                // 开通预付卡成功
                                binding?.clPrepaidCardInfo?.visibility = View.GONE
                                binding?.llSuccess?.visibility = View.VISIBLE
                                binding?.llOpenFailed?.visibility = View.GONE
                            }else if(viewModel?.mOpenStatus == 0) {
                                // 开通预付卡失败
                                binding?.clPrepaidCardInfo?.visibility = View.GONE
                                binding?.llSuccess?.visibility = View.GONE
                                binding?.llOpenFailed?.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            mOpenPrepaidCardDialog?.show()
        }
        // The open button starts locked and is unlocked only by the text watcher once four
        // characters are entered.
        binding?.tvOpen?.isClickable = false

        // 开通成功完成
        binding?.tvFinished?.setOnClickListener {
            // Both exit buttons post the same event before closing the screen.
            EventBusManager.post(BaseEvent("START_MAIN_ACTIVITY"))
            finish()
        }
        // 开通成功返回首页
        binding?.tvReturnHomePage?.setOnClickListener {
            EventBusManager.post(BaseEvent("START_MAIN_ACTIVITY"))
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // replaceRange(3, 7) replaces the characters at indices 3 to 6, so 13812345678 becomes
        // 138****5678. The length check avoids an out-of-range call on short strings, which are
        // left unmasked.
        if (mPhoneNumber.length >= 11) {
            binding?.tvPhoneNumber?.text = mPhoneNumber.replaceRange(3, 7, "****").toString()
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    override fun loadData() {
        super.loadData()
    }

    override fun onDestroy() {
        // Stops further ticks from posting view updates after the activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
