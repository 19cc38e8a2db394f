/*
 * Collects patient, doctor, sample and print choices for an order and then starts its payment.
 * initView builds backgrounds, the sample and project lists, the dialogs and popups, and decorates
 * the input fields. initEvent then attaches listeners that pass user choices to
 * ConfirmOrderViewModel and write dialog selections back into the binding. initView must run
 * before initEvent, because the lateinit dialogs and mSampleAdapter that the listeners use are
 * created there. A successful payment posts a bus event, opens OrderSubmitSucActivity with the
 * order number and finishes this activity.
 */
package com.sydatra.f_settle_account.view.activity

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.widgets.drawable.GradientDrawableWrapper
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.f_settle_account.view.widgets.SampleTimeSelectDialog
import com.sydatra.f_test_order.view.adapter.ConfirmOrderProjectAdapter
import com.sydatra.f_test_order.view.adapter.ConfirmOrderSampleAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil

/**
 * Reached through the ARouter path below. Views are reached through the nullable binding, so each
 * step is skipped while binding is null.
 */
@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity :
        BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    /**
     * Created in initView. It is not read anywhere in this class.
     */
    private var mListPop: ListPopupWindow? = null
    private lateinit var mYearTextWatcher: TextWatcher
    private lateinit var mPatientMonthTextWatcher: TextWatcher
    private lateinit var mPatientTextWatcher: TextWatcher
    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException,
     * which is why initEvent depends on initView having run.
     */
    lateinit var patientsDialog: HistoryPatientsDialog
    lateinit var mSampleTimeSelectDialog: SampleTimeSelectDialog
    /**
     * Nullable, so tapping tvPatientTicket before initView has created it shows nothing.
     */
    var ticketSharePopupwindow: PatientTicketsPopupWindow? = null

    override fun onLoadData() {
    }

    override fun initEvent() {
        super.initEvent()
        setClickListener()

        binding?.toolbar?.setOnLeftClickListener { finish() }

        // Only a Patients result is applied, and any other result type is ignored.
        patientsDialog.setOnSelectListener { _, result ->
            if (result is Patients) {
                binding?.apply {
                    setPatient(this, result)
                }
            }
        }

        mSampleTimeSelectDialog.setOnSelectListener { type, result ->
            if (result is String) {
                binding?.apply {
                    // Type 1 is the send-time field and gets only the HH:mm part. Any other type
                    // goes to the sample-time field. Both switch the text colour from its
                    // placeholder colour to the filled colour.
                    when (type) {

                        1 -> {
                            tvSamplesendTime.setTextColor(resources.getColor(R.color.color_2F2F2F))
                            tvSamplesendTime.text = DateUtil.formatStringTime(result, "HH:mm")
                        }
                        else -> {
                            tvSampletime.setTextColor(resources.getColor(R.color.color_2F2F2F))
                            // This keeps the characters at indexes 5 to 15, so a result shaped
                            // like yyyy-MM-dd HH:mm:ss is shown as MM-dd HH:mm. A result shorter
                            // than 16 characters throws StringIndexOutOfBoundsException.
                            tvSampletime.text = result.substring(5, 16)
                        }
                    }
                }
            }
        }

        binding?.tvExchange?.setOnClickListener {
            // Resets the ticket chooser to its default text and unselected state, then asks the
            // view model for the print template of that same name.
            binding?.apply {
                tvPatientTicket.text = "标签+检验单"
                tvPatientTicket.isSelected = false

                viewModel?.getOrderPrintReportTemplate("标签+检验单") ?: ""
            }
        }

        binding?.cbPrintReport?.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                viewModel?.getOrderIsPrintReport(isChecked)
            }
        }

        binding?.cbShowPhone?.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                viewModel?.isShowPhone = isChecked
                binding?.apply {
                    if (isChecked) {
                        tvAgreement?.visibility = View.VISIBLE
                    } else {
                        tvAgreement?.visibility = View.GONE
                    }
                }
            }
        }

        // The checked id is ignored, and the buttons' states are read instead: man sends 0 and
        // woman sends 1. If neither is checked, no call is made.
        binding?.radioGroup?.setOnCheckedChangeListener { _, i ->
            if (binding?.btnMan?.isChecked == true) {
                viewModel?.getOrderGender(0)
            } else if (binding?.btnWoman?.isChecked == true) {
                viewModel?.getOrderGender(1)
            }
        }

        mSampleAdapter.setOnScanListener(InitEventScanListener())

        binding?.apply {
            tvPatientHistory.setOnClickListener {
                // The history request runs only inside the callback of requestOpenPriceSwitch,
                // after that request has finished. The current mPatientName is read when the
                // callback runs, not when the view is tapped.
                viewModel?.requestOpenPriceSwitch {
                    requestHistoryOrderData(mPatientName)
                }
            }

            tvPatientTicket.setOnClickListener {
                ticketSharePopupwindow?.showAsDropDown(it)
            }

            ivScan.setOnClickListener {
                SnackBarUtils.show(mContext, "功能正在升级中")
            }

            tvWritemore.setOnClickListener {
                if (llOperate.visibility == View.GONE) {
                    llOperate.visibility = View.VISIBLE
                    tvWritemore.text = "收起"
                    ivWritemore.setImageResource(R.drawable.dr5_icon_up)
                } else {
                    llOperate.visibility = View.GONE
                    tvWritemore.text = "更多补录信息"
                    ivWritemore.setImageResource(R.drawable.dr5_icon_down)

                }
            }

            tvSampletimeKeep.setOnClickListener {
                // visibility() may return null. Only an explicit true hides the dialog, and
                // anything else shows it anchored to the tapped view.
                if (mSampleTimeSelectDialog.visibility() == true) {
                    mSampleTimeSelectDialog.hide()
                } else {
                    mSampleTimeSelectDialog.show(it)
                }
            }

            edDoctorName.setOnTouchListener(object : View.OnTouchListener {

                // Every touch event first clears any open popup, and only ACTION_DOWN opens the
                // doctor chooser. Returning false lets the EditText still handle the touch, so it
                // takes focus and places the cursor.
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    onClearPopView()
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        showDoctorChoosePopView()
                    }
                    return false
                }
            })

            edPatientName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val keyboardController = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboardController.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            edDoctorName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val keyboardController = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboardController.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            edPatientName.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                    if (p1?.action == MotionEvent.ACTION_DOWN) {
                        // Query matching patients once the touch has been handled by the field
                        binding?.edPatientName?.postDelayed( {
                            // The text is read when the delayed task runs, not at touch time.
                            viewModel?.getPatients(binding?.edPatientName?.text.toString(), 1)
                        },10)
                    }
                    // Returning false lets the field still receive focus from the same touch.
                    return false
                }
            })

            // The three watchers are lateinit and must be assigned before this point, or this line
            // throws.
            edPatientName.addTextChangedListener(mPatientTextWatcher)
            edPatientageYear.addTextChangedListener(mYearTextWatcher)
            edPatientageMonth.addTextChangedListener(mPatientMonthTextWatcher)

            expandhospital.setOnClickListener {
                // isSelected mirrors visibility so the header can show an expanded or collapsed
                // state. The same pattern is used for expandSample below.
                if (clSample.visibility == View.VISIBLE) {
                    clSample.visibility = View.GONE
                    expandhospital.isSelected = false
                } else {
                    clSample.visibility = View.VISIBLE
                    expandhospital.isSelected = true
                }
            }

            expandSample.setOnClickListener {
                if (sampleList.visibility == View.VISIBLE) {
                    sampleList.visibility = View.GONE
                    expandSample.isSelected = false
                } else {
                    sampleList.visibility = View.VISIBLE
                    expandSample.isSelected = true
                }
            }

            mainScancode.setOnScanListener(object : ScanView.OnScanListener {
                override fun onItemChange() {
                }

                override fun onScanCode() {
                }

                override fun onSave(str: String?) {
                }

                override fun onTextChange(str: String?) {
                    LogUtil.i("scancode", str)
                }

                // Only the final scan result is written back into the scan view. Intermediate text
                // changes are only logged.
                override fun onScanResult(str: String?) {
                    binding?.mainScancode?.setScanCode(str)
                }
            })


            tvCouponPay.setOnClickListener {
                // The price request is made first, and payment starts only if mOrderPayInfo is
                // non-null when the let runs. The tapped view is passed to startPay.
                requestOrderPrice()
                mOrderPayInfo?.let { payInfo ->
                    PayUtil.INSTANCE?.startPay(it, payInfo, object : PayHandler {
                        override fun onFail() {
                            onPayFault()
                        }

                        override fun onSuccess(orderNumber: String, payChannelId: String, message: String) {
                            // The success event is posted before navigation, so listeners learn of
                            // the payment even though this screen finishes right after.
                            LiveEventBus.get<Any>(EventBusMsg.ON_ORDER_PAY_SUCCEED).post(EventBusMsg.ON_ORDER_PAY_SUCCEED)

                            val bundle = Bundle()
                            bundle.putBoolean("isGroup", false)
                            bundle.putString("orderNo", orderNumber)
                            goActivity(OrderSubmitSucActivity::class.java, bundle)
                            finish()
                        }

                    })
                }
            }

            btGotoPay?.setOnClickListener {
                // The flag is cleared before the order step, so repeated taps do nothing while it
                // stays false.
                if (isGoPayButtonClick){
                    isGoPayButtonClick = false
                    nextOrderStep()
                    sendFaceData()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Registers this activity with the event bus as soon as the view is built.
        EventBusManager.register(this)

        // Each background is a two-colour left-to-right gradient whose corner radius is converted
        // from dp to pixels.
        binding?.tvCompany?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFF34B1FF.toInt(), 0xFF108CFF.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 26f).toFloat())
        binding?.tvCompany1?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFF34B1FF.toInt(), 0xFF108CFF.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 26f).toFloat())
        // A white rounded outline with an 18dp corner and a 2px stroke, built only when resources
        // is non-null.
        binding?.tvPatientTicket?.background = resources?.let {
            ShapeDrawable.ShapeDrawableBuilder()
                .setShape(0)
                .setColor(mContext.resources.getColor(R.color.white))
                .setCornerRadius(DensityUtil.dip2px(this,18f))
                .setStrokeWidth(2)
                .setStrokeColor(it.getColor(R.color.color_0C62EB))
                .build()}

        binding?.clBottomPay?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFF848E98.toInt(), 0xFF54575A.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 22f).toFloat())
        binding?.btGotoPay?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFFFF9F0F.toInt(), 0xFFFF570F.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 26f).toFloat())
        binding?.llPatient?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFFF4F9FD.toInt(), 0xFFFFFFFF.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, DensityUtil.dip2px(this, 0f).toFloat())

        // The adapters must exist before initEvent, which sets a scan listener on mSampleAdapter.
        mSampleAdapter = ConfirmOrderSampleAdapter(this)
        binding?.sampleList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.sampleList?.adapter = mSampleAdapter

        mProjectAdapter = ConfirmOrderProjectAdapter(this)
        binding?.projectList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.projectList?.adapter = mProjectAdapter

        // The dialog height is the screen height converted by DensityUtil.px2dip and scaled: if
        // px2dip gives 800, the patients dialog gets 640 and the sample-time dialog gets 480.
        patientsDialog = HistoryPatientsDialog(this, DensityUtil.px2dip(this, DensityUtil.getScreenHeight(this)).toFloat() * 0.8f)
        mSampleTimeSelectDialog = SampleTimeSelectDialog(this, DensityUtil.px2dip(this, DensityUtil.getScreenHeight(this)).toFloat() * 0.6f)
        ticketSharePopupwindow = PatientTicketsPopupWindow(this)
        mListPop = ListPopupWindow(this)

        binding?.run {
            // Each call clears the field, because an empty string is passed, and puts the pen icon
            // on the right.
            setPenDrawable(edPatientName, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientPhone, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageMonth, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageYear, "", R.drawable.dr_icon_pen)
            setPenDrawable(edDoctorName, "", R.drawable.dr_icon_pen)


            // Each label must already end in a character that setLabel replaces with the
            // required-field star.
            setLabel(tvPatientName)
            setLabel(tvPatientAge)
            setLabel(tvPatientGender)
            setLabel(tvDoctor)

        }


        val drawable: Drawable = getDrawable(R.drawable.dr_icon_select_off)!!
        // setCompoundDrawables uses the drawable's current bounds, so they must be set first or
        // the icon has zero size. Both radio buttons share this one Drawable instance.
        drawable.setBounds(0, 0, DensityUtil.dip2px(19.0f), DensityUtil.dip2px(19.0f))
        binding?.btnMan?.setCompoundDrawables(drawable, null, null, null)
        binding?.btnWoman?.setCompoundDrawables(drawable, null, null, null)

        val cbDrawable: Drawable = getDrawable(R.drawable.dr_icon_checkbox_uncheck)!!
        cbDrawable.setBounds(0, 0, DensityUtil.dip2px(16.0f), DensityUtil.dip2px(16.0f))
        binding?.cbPrintReport?.setCompoundDrawables(cbDrawable, null, null, null)
        binding?.cbShowPhone?.setCompoundDrawables(cbDrawable, null, null, null)
    }

    /**
     * Sets the text to editTextVal and puts the drawable at the end, 24dp square. It keeps the
     * existing top (index 1) and bottom (index 3) drawables and clears any left one, then adds
     * 28dp of padding between the text and the icon.
     */
    private fun setPenDrawable(editText: EditText, editTextVal: String, penDrawableId: Int) {
        val drawable: Drawable = getDrawable(penDrawableId)!!
        drawable.setBounds(0, 0, DensityUtil.dip2px(24.0f), DensityUtil.dip2px(24.0f))
        editText.setText(editTextVal)
        editText.setCompoundDrawables(null, editText.compoundDrawables[1], drawable, editText.compoundDrawables[3])
        editText.setCompoundDrawablePadding(DensityUtil.dip2px(28.0f))

    }

    /**
     * Replaces the label's last character with a star sized 12sp and coloured with textColor. For
     * example, "Name:" becomes "Name*". Empty text throws, because subSequence would be asked to
     * end at -1.
     */
    private fun setLabel(view: TextView) {
        val charSequence : CharSequence? = view.text?.subSequence(0, view.text.length - 1)
        val span = SpannableString(charSequence.toString() + "*")
        span.setSpan(AbsoluteSizeSpan(DensityUtil.sp2px(this, 12.0f)), span.length - 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(this.resources?.getColor(R.color.textColor)!!), span.length - 1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
    }
}
