/*
 * Drives a login screen that signs in by phone number with either an SMS code or a password,
 * copying field input into the view model and enabling the login button only when the inputs and
 * the agreement checkbox pass. initView renders the current mode and prepares the first-run
 * privacy dialog, loadData asks the view model for system config, and initViewObservable reacts to
 * config, callback and login results. A one-second Timer counts the code button down from 60,
 * posting each tick to the main thread, and resetMessageCode restores the button. When
 * Config.isPro() is false, a long-pressable label lets the user switch the server environment.
 */
package com.sydatra.f_login.view.activity

import android.app.Dialog
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.BaseApplication
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.configs.Config
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.utils.SystemUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_login.R
import com.sydatra.f_login.data.LoginData
import com.sydatra.f_login.data.SysConfigData
import com.sydatra.f_login.databinding.Dr6ActivityLoginBinding
import com.sydatra.f_login.view.dialog.GPLoginDialog
import com.sydatra.f_login.viewModel.LoginViewModel
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.AppUtils
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.DensityUtil
import java.util.Timer
import java.util.TimerTask

/**
 * 登录页
 */
@Route(path = "/login/loginactivity")
class LoginActivity : BaseViewBindingActivity<LoginViewModel, Dr6ActivityLoginBinding>() {

    /**
     * Kept so onDestroy can dismiss it; built once in loadPrivacyAgreementDialog and shown only
     * while the first-run flag is not "hasIn".
     */
    private var mPrivatePolicyDialog: Dialog? = null
    /**
     * Reassigned on each long press of the environment label; the dialog's own callback dismisses
     * it after a choice.
     */
    private var mChangeNetDialog: Dialog? = null

    /**
     * 获取验证码定时器
     */
    private var timer: Timer? = null
    /**
     * Countdown start in ticks. With the one-second schedule the first tick shows 60 and the tick
     * sixty seconds later shows 0, after which the decrement to -1 resets the button.
     */
    private val MSG_TIME = 60
    /**
     * Read and decremented only inside flushVerifyCodeView, which runs on the main thread through
     * post; set back to MSG_TIME by resetMessageCode.
     */
    private var time = MSG_TIME
    /**
     * Agreement checkbox state, toggled by the icon, its row and the first span of the inline
     * agreement text, and required by both setButtonState and the login click.
     */
    var isChecked = false
    /**
     * These pieces are kept so loadPrivacyAgreementDialog can place its spans from their lengths;
     * the order they are joined in must match the offsets computed there.
     */
    private var privacy_agreement_tips_1: String? = ""
    private var agreement: String? = ""
    private var and: String? = ""
    private var privacy: String? = ""
    private var privacy_agreement_tips: String? = ""

    /**
     * Adds the environment label only when Config.isPro() is false; it is reached through
     * showData, so it runs at start and on each mode switch.
     */
    private fun checkEnv() {
        //只要不是正式环境都需要显示
        if (!Config.isPro()) {
            val textView = TextView(mContext)
            textView.text = resources.getString(R.string.dr_eve_change_tips)
            textView.setTextColor(resources.getColor(R.color.color_88000088))
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are converted from dp to pixels for the current screen density.
            params.topMargin = DensityUtil.dip2px(this, 50f)
            params.leftMargin = DensityUtil.dip2px(this, 25f)
            addContentView(textView, params)
            textView.setOnLongClickListener {
                // The callback receives a choice type: 1 to 4 store a named environment, 5 stores
                // a custom address from value. After the when, Config is re-initialised, the
                // Retrofit instance is reset, the config view text refreshed and reStartApp(200)
                // called, whatever the type was.
                mChangeNetDialog = GPLoginDialog.showAppEnvChangeDialog(this) { type, value ->
                    when (type) {
                        1 -> {
                            SharedPreferenceUtil.setEnvironmentType("pro")
                            CenterToast.showText(
                                this@LoginActivity,
                                String.format(
                                    resources.getString(R.string.dr_eve_change_sucess),
                                    "pro"
                                )
                            )
                            mChangeNetDialog?.dismiss()
                        }
                        2 -> {
                            SharedPreferenceUtil.setEnvironmentType("rc")
                            CenterToast.showText(
                                this@LoginActivity,
                                String.format(
                                    resources.getString(R.string.dr_eve_change_sucess),
                                    "rc"
                                )
                            )
                            mChangeNetDialog?.dismiss()
                        }
                        3 -> {
                            SharedPreferenceUtil.setEnvironmentType("test")
                            CenterToast.showText(
                                this@LoginActivity,
                                String.format(
                                    resources.getString(R.string.dr_eve_change_sucess),
                                    "test"
                                )
                            )
                            mChangeNetDialog?.dismiss()
                        }
                        4 -> {
                            SharedPreferenceUtil.setEnvironmentType("dev")
                            CenterToast.showText(
                                this@LoginActivity,
                                String.format(
                                    resources.getString(R.string.dr_eve_change_sucess),
                                    "dev"
                                )
                            )
                            mChangeNetDialog?.dismiss()
                        }
                        5 -> {
                            var customUrl = value as String
                            if (!customUrl.startsWith("http:") && !customUrl.startsWith("https:")) {
                                customUrl = "https://$value"
                            }
                            SharedPreferenceUtil.setEnvironmentType(customUrl)
                            CenterToast.showText(
                                this@LoginActivity,
                                String.format(
                                    resources.getString(R.string.dr_eve_change_sucess),
                                    resources.getString(R.string.dr_eve_custom)
                                )
                            )
                            mChangeNetDialog?.dismiss()
                        }
                    }
                    Config.init(application)
                    GPRetrofit.getInstance().resetRetrofit()
                    setConfigViewText()
                    BaseApplication.getInstance().reStartApp(200)
                }
                mChangeNetDialog?.show()
                // Returning false leaves the long press unconsumed.
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Called once per timer tick. It shows the current count and then decrements, so the first
     * tick shows 60 and leaves 59; the tick that shows 0 leaves -1 and calls resetMessageCode.
     */
    internal fun flushVerifyCodeView() {
        binding?.tvGetMessageCode?.text =
            String.format(getString(R.string.dr6_timer_to_get_message_code), time)
        time--
        if (time == -1) {
            resetMessageCode()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each change copies the phone text into the view model, re-evaluates the login button and
        // shows the clear icon only while the field is non-empty.
        binding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.mPhoneNum = binding?.etPhone?.text.toString()
                setButtonState()
                if (!TextUtils.isEmpty(viewModel?.mPhoneNum)) {
                    binding?.ivClearPhone?.visibility = View.VISIBLE
                } else {
                    binding?.ivClearPhone?.visibility = View.GONE
                }
            }
        })
        // Validates the phone number before requesting a code, then makes the button unclickable.
        // The timer is created only when none exists, so a second click during a countdown does
        // not start another one.
        binding?.tvGetMessageCode?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.isEmpty(viewModel?.mPhoneNum)) {
                    CenterToast.showText(mContext, getString(R.string.dr_please_input_phone_num))
                    return
                }
                if (!SystemUtils.isPhoneNumber(viewModel?.mPhoneNum)) {
                    CenterToast.showText(
                        mContext,
                        getString(R.string.dr_please_input_correct_phone_num)
                    )
                    return
                }
                viewModel?.getMsgCode()
                binding?.tvGetMessageCode?.setClickable(false)
                // getColor(int, Theme) needs API 23; below it the text colour is left as it was.
                if (Build.VERSION.SDK_INT >= 23) {
                    binding?.tvGetMessageCode?.setTextColor(
                        mContext.resources.getColor(
                            R.color.color_91959D,
                            null
                        )
                    )
                }
                if (null == timer) {
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's background thread, so each
                            // tick is posted to the view to update the UI on the main thread.
                            binding?.tvGetMessageCode?.post {
                                flushVerifyCodeView()
                            }
                        }
                    }, 0, 1000)
                }
            }
        })
        // The same field holds either the password or the SMS code, depending on mLoginType; both
        // are stored in mPassword.
        binding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.mPassword = binding?.etPassword?.text.toString()
                setButtonState()
                if (!TextUtils.isEmpty(viewModel?.mPassword)) {
                    binding?.ivClear?.visibility = View.VISIBLE
                } else {
                    binding?.ivClear?.visibility = View.GONE
                }
            }
        })
        binding?.ivClearPhone?.setOnClickListener {
            // Setting empty text fires the watcher above, which clears the view model field, hides
            // the clear icon and updates the button.
            binding?.etPhone?.setText(Editable.Factory.getInstance().newEditable(""))
        }
        binding?.ivClear?.setOnClickListener {
            binding?.etPassword?.setText(Editable.Factory.getInstance().newEditable(""))
        }
        // The icon and the row repeat the same toggle as the first span in the inline agreement
        // text; the three copies must keep isChecked and the icon in step.
        binding?.ivAgree?.setOnClickListener {
            if (!isChecked) {
                //勾选
                binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_check)
                isChecked = true
            } else {
                binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_uncheck)
                isChecked = false
            }
            setButtonState()
        }
        binding?.clAgreement?.setOnClickListener {
            if (!isChecked) {
                //勾选
                binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_check)
                isChecked = true
            } else {
                binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_uncheck)
                isChecked = false
            }
            setButtonState()
        }
        // Re-checks each rule with a toast per failure, in order: phone present, phone valid, code
        // or password present, agreement checked. Only then is logIn called. Type 1 is the
        // password mode and type 0 the code mode, as set up in showData.
        binding?.tvLogin?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.isEmpty(viewModel?.mPhoneNum)) {
                    CenterToast.showText(mContext, getString(R.string.dr_please_input_phone_num))
                    return
                }
                if (!SystemUtils.isPhoneNumber(viewModel?.mPhoneNum)) {
                    CenterToast.showText(
                        mContext,
                        getString(R.string.dr_please_input_correct_phone_num)
                    )
                    return
                }
                if (TextUtils.isEmpty(viewModel?.mPassword)) {
                    if (viewModel?.mLoginType == 0) {
                        CenterToast.showText(
                            mContext,
                            getString(R.string.dr_please_input_message_code)
                        )
                    } else if (viewModel?.mLoginType == 1) {
                        CenterToast.showText(mContext, getString(R.string.dr_please_input_password))
                    }
                    return
                }
                if (!isChecked) {
                    CenterToast.showText(
                        mContext,
                        getString(R.string.dr_please_check_agreement)
                    )
                    return
                }
                viewModel?.logIn()
            }
        })
        // Flips between types 0 and 1; any other value is left unchanged. showData then clears the
        // input field and re-evaluates the button.
        binding?.tvChangeLogin?.setOnClickListener {
            if (viewModel?.mLoginType == 0) {
                viewModel?.mLoginType = 1
            } else if (viewModel?.mLoginType == 1) {
                viewModel?.mLoginType = 0
            }
            showData()
        }
    }

    override fun initView() {
        super.initView()
        showData()
        loadPrivacyAgreementDialog()
        // The dialog shows until the user agrees, which stores "hasIn"; declining exits the
        // process without storing it, so the dialog appears again on the next start.
        if ("hasIn" != SharedPreferenceUtil.getFirstIn()) {
            showPrivacyAgreementDialog()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // On a login result, stores the token and user id (the !! throws if either is null), then
        // routes by loginState: 0 opens the main page and stores the store id when present, 1
        // opens store selection. The activity finishes for any state, including one with no route.
        viewModel?.mLoginData?.observe(this, { loginData: LoginData ->

            SharedPreferenceUtil.setToken(loginData.token!!)
            SharedPreferenceUtil.setUserId(loginData.userId!!)
            when (loginData.loginState) {
                0 -> {
                    RouterUtil.MainPageRouter.startMainActivity(0)
                    if (loginData.storeId != null) {
                        SharedPreferenceUtil.setStoreId(loginData.storeId!!)
                    }
                }
                1 -> {
                    RouterUtil.LoginStoresRouter.startLoginStoresActivity(1)
                }
            }
            finish()

        })


        // Only callbacks tagged "getMsgCode" are shown, as a toast of their message.
        viewModel?.uc?.callBackEvent?.observe(this, { baseCallbackData: BaseCallbackData ->
            when (baseCallbackData.method) {
                "getMsgCode" -> CenterToast.showText(mContext, baseCallbackData.msg)
            }
        })


        // Builds the inline agreement text from three strings and places a span on each part by
        // concatenated lengths: [0, len1) toggles the checkbox, [len1, len1+len2) opens the
        // service agreement, the rest opens the privacy policy. Example: parts of length 4, 6 and
        // 6 give spans 0-4, 4-10 and 10-16.
        viewModel?.mSysConfig?.observe(this, { sysConfigData: SysConfigData ->
            val privacyStr1 = getString(R.string.dr6_read_and_agree)
            val privacyStr2 = getString(R.string.dr6_app_agreement)
            val privacyStr3 = getString(R.string.dr6_app_privacy_policy)
            val privacyStr = privacyStr1 + privacyStr2 + privacyStr3
            val privcySpannableString = SpannableStringBuilder(privacyStr)
            privcySpannableString.setSpan(object : ClickableSpan() {
                // The empty override keeps the toggle span drawn like the surrounding text,
                // without link colour or underline.
                override fun updateDrawState(ds: TextPaint) {
                }

                override fun onClick(widget: View) {
                    if (!isChecked) {
                        //勾选
                        binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_check)
                        isChecked = true
                    } else {
                        binding?.ivAgree?.setImageResource(R.drawable.dr6_icon_agree_uncheck)
                        isChecked = false
                    }
                    setButtonState()
                }
            }, 0, privacyStr1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            privcySpannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        ds.color = this@LoginActivity.getColor(R.color.color_0C62EB)
                        ds.isUnderlineText = false
                    }
                }

                override fun onClick(widget: View) {
                    // Uses the config passed to this observer call; each new emission rebuilds all
                    // three spans with the newer URLs.
                    val url = sysConfigData.CLINIC_DIAG_SERVICE_AGREEMENT
                    RouterUtil.PdfRouter.startPdfActivityWithTitle(
                        url,
                        getString(R.string.dr_agreement_1), getString(R.string.dr_agreement_1)
                    )

                }
            }, privacyStr1.length, (privacyStr1 + privacyStr2).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            privcySpannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        ds.color = this@LoginActivity.getColor(R.color.color_0C62EB)
                        ds.isUnderlineText = false
                    }
                }

                override fun onClick(widget: View) {
                    val url = sysConfigData.CLINIC_DIAG_DOCTOR_PRIVACY_POLICY
                    RouterUtil.PdfRouter.startPdfActivityWithTitle(
                        url,
                        getString(R.string.dr_privacy_1), getString(R.string.dr_privacy_1)
                    )
                }
            }, (privacyStr1 + privacyStr2).length, privacyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding?.tvAgreement?.setText(privcySpannableString)
            // LinkMovementMethod is what delivers taps to ClickableSpan; the transparent highlight
            // hides the press background on API 23 and above.
            binding?.tvAgreement?.setMovementMethod(LinkMovementMethod.getInstance())
            if (Build.VERSION.SDK_INT >= 23) {
                binding?.tvAgreement?.setHighlightColor(this@LoginActivity.getColor(R.color.transparent))
            }


        })


    }

    /**
     * The config requested here feeds both the inline agreement text and the URLs read by the
     * first-run dialog's spans.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.getSysConfig()
    }

    /**
     * Dismisses both dialogs and cancels the timer so no further ticks are scheduled after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPrivatePolicyDialog?.dismiss()
        mChangeNetDialog?.dismiss()
        timer?.cancel()
        timer = null
    }

    /**
     * Builds the first-run dialog once. Its text is tips_1 + agreement + and + privacy + tips_2 +
     * two newlines + tips_3, and spans are placed by summed lengths: the agreement span starts at
     * len(tips_1), the privacy span starts after "and". Example: lengths 10, 4, 1 and 4 give spans
     * 10-14 and 15-19.
     */
    private fun loadPrivacyAgreementDialog() {
        privacy_agreement_tips_1 = getString(R.string.dr6_privacy_agreement_tips_1)
        agreement = getString(R.string.dr6_agreement)
        and = getString(R.string.dr6_and)
        privacy = getString(R.string.dr6_privacy)
        val privacy_agreement_tips_2 = getString(R.string.dr6_privacy_agreement_tips_2)
        val privacy_agreement_tips_3 = getString(R.string.dr6_privacy_agreement_tips_3)
        privacy_agreement_tips =
            privacy_agreement_tips_1 + agreement + and + privacy + privacy_agreement_tips_2 + "\n\n" + privacy_agreement_tips_3
        val ss = SpannableStringBuilder(privacy_agreement_tips)
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reads the config at click time, so the URL is whatever getSysConfig has
                // delivered by then, or null if nothing has arrived yet.
                val url = viewModel?.mSysConfig?.value?.CLINIC_DIAG_SERVICE_AGREEMENT
                val title = getString(R.string.dr_agreement_1)
                RouterUtil.PdfRouter.startPdfActivityWithTitle(
                    url,
                    title, getString(R.string.dr_agreement_1)
                )

            }

            override fun updateDrawState(ds: TextPaint) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ds.color = getColor(R.color.color_0C62EB)
                    ds.isUnderlineText = false
                }
            }
        }
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = viewModel?.mSysConfig?.value?.CLINIC_DIAG_DOCTOR_PRIVACY_POLICY
                val title = getString(R.string.dr_privacy_1)
                RouterUtil.PdfRouter.startPdfActivityWithTitle(
                    url,
                    title, getString(R.string.dr_privacy_1)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ds.color = getColor(R.color.color_0C62EB)
                    ds.isUnderlineText = false
                }
            }
        }
        val start = privacy_agreement_tips_1!!.length
        val length = agreement!!.length
        val length2 = and!!.length
        val length3 = privacy!!.length
        ss.setSpan(span, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(span2, start + length + length2, start + length + length2 + length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mPrivatePolicyDialog = GPCommonDialog.showRichTextDialog(mContext,
            getString(R.string.dr6_privacy_agreement_tips_title),
            ss,
            getString(R.string.dr6_disagree),
            getString(R.string.dr6_agree),
            { negtiveView ->
                mPrivatePolicyDialog?.dismiss()
                // Declining ends the whole process rather than just this screen.
                System.exit(0)
            },
            { positiveView ->
                mPrivatePolicyDialog?.dismiss()
                // performClick runs the icon's toggle listener, so the box ends up checked only if
                // it was unchecked before; then the first-run flag and the device id are saved.
                binding?.ivAgree?.performClick()
                SharedPreferenceUtil.setFirstIn("hasIn")
                SharedPreferenceUtil.setDeviceId(AppUtils.getDeviceId(ContextUtil.getContext()))
            })
    }

    /**
     * Stops and drops the timer so the next click creates a new one, resets the count to MSG_TIME
     * and makes the button clickable again with its original label.
     */
    private fun resetMessageCode() {
        timer?.cancel()
        timer = null
        time = MSG_TIME
        binding?.tvGetMessageCode?.setClickable(true)
        if (Build.VERSION.SDK_INT >= 23) {
            binding?.tvGetMessageCode?.setTextColor(mContext.resources.getColor(R.color.color_0C62EB, null))
        }
        binding?.tvGetMessageCode?.setText(getString(R.string.dr_get_message_code))
    }

    /**
     * Enables login when the phone is non-empty, mPassword is non-empty and the agreement is
     * checked; in any mode other than type 1 the code must also have at least 4 characters. The !!
     * is reached only after the empty check passes. Example: code "123" gives false, "1234" gives
     * true.
     */
    internal fun setButtonState() {
        var b =
            !TextUtils.isEmpty(viewModel?.mPhoneNum)
        b = if (viewModel?.mLoginType == 1) {
            b && !TextUtils.isEmpty(viewModel?.mPassword) && isChecked
        } else {
            b && !TextUtils.isEmpty(viewModel?.mPassword) && viewModel?.mPassword!!.length >= 4 && isChecked
        }
        binding?.tvLogin?.isEnabled = b
    }

    /**
     * Switches the shared input between password mode (type 1) and code mode, clearing its text on
     * each switch; the clear fires the watcher, which resets mPassword. It ends by re-evaluating
     * the button and calling checkEnv.
     */
    private fun showData() {
        if (viewModel?.mLoginType == 1) {
            binding?.tvGetMessageCode?.visibility = View.GONE
            binding?.etPassword?.hint = getString(R.string.dr6_please_password)
            binding?.etPassword?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding?.etPassword?.setText(Editable.Factory.getInstance().newEditable(""))
            // Int.MAX_VALUE lifts the 4-character limit set in code mode.
            binding?.etPassword?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))
            if (!TextUtils.isEmpty(viewModel?.mPassword)) {
                binding?.ivClear?.visibility = View.VISIBLE
            } else {
                binding?.ivClear?.visibility = View.GONE
            }
            binding?.ivClear?.visibility = View.GONE
            binding?.tvChangeLogin?.text = getString(R.string.dr6_login_by_message_code)
        } else {
            binding?.tvGetMessageCode?.visibility = View.VISIBLE
            binding?.etPassword?.hint = getString(R.string.dr6_please_input_message_code)
            // The 4-character filter matches the minimum length in setButtonState.
            binding?.etPassword?.inputType = InputType.TYPE_CLASS_NUMBER
            binding?.etPassword?.setText(Editable.Factory.getInstance().newEditable(""))
            binding?.etPassword?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            if (!TextUtils.isEmpty(viewModel?.mPassword)) {
                binding?.ivClear?.visibility = View.VISIBLE
            } else {
                binding?.ivClear?.visibility = View.GONE
            }
            binding?.ivClear?.visibility = View.GONE
            binding?.tvChangeLogin?.text = getString(R.string.dr6_login_by_password)
        }
        setButtonState()
        checkEnv()
    }

    /**
     * Shows the dialog built by loadPrivacyAgreementDialog, which must have run first; initView
     * calls the two in that order.
     */
    private fun showPrivacyAgreementDialog() {
        mPrivatePolicyDialog?.show()
    }
}
