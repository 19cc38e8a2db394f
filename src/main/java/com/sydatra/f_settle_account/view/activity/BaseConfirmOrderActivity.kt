/*
 * Runs the order-confirmation screen. ConfirmOrderViewModel loads page data, coupons, ticket info
 * and a default doctor, and the LiveData observers fill the sample, project, discount and price
 * views while the user enters patient, doctor and sample-time details. The age fields hold an age
 * when tvExchange is checked and a birth year and month when it is not; toggle, setPatientBirth
 * and getPatientBirth convert between the two. Paying validates the inputs, checks barcodes
 * against brand regexes and calls submitOrder, and the order response opens payment. Clicks post
 * CLEAR_WINDOW_POP through EventBus so that onBusEvent can close the doctor and patient dropdowns.
 */
package com.sydatra.f_settle_account.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.base.widgets.drawable.GradientDrawableWrapper
import com.sydatra.base.widgets.drawable.ShapeDrawable
import com.sydatra.base.widgets.keyboard.KeyboardUtils
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.AgeUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.apiservice.ApiHelper
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.data.CouponData
import com.sydatra.f_settle_account.data.CreateOrderReq
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.data.SelectItemModel
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_settle_account.view.widgets.CouponDialog
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.f_settle_account.view.widgets.SampleTimeSelectDialog
import com.sydatra.f_settle_account.view.widgets.SelectPopView
import com.sydatra.f_test_order.view.adapter.ConfirmOrderProjectAdapter
import com.sydatra.f_test_order.view.adapter.ConfirmOrderSampleAdapter
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.DateUtil
import com.sydatra.libutils.DecimalUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.StringUtil
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libutils.log.LogUtil
import com.sydatra.libwidget.view.span.SpannableBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.InvocationTargetException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref
/**
 * Registered with ARouter under this path. Callers must put an ArrayList<Int> under "productIds"
 * and may add the ints "clinicCouponId" and "clinicEventId", which initData copies into the view
 * model.
 */
@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    /**
     * Both adapters are created in initView and refilled by setDatas whenever pageData emits.
     * Using them before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mProjectAdapter: ConfirmOrderProjectAdapter
    lateinit var mSampleAdapter: ConfirmOrderSampleAdapter
    /**
     * Created in initView with heights taken from the screen height. initEvent sets their
     * onSelectListener, so initView must run before initEvent.
     */
    lateinit var patientsDialog: HistoryPatientsDialog
    lateinit var mSampleTimeSelectDialog: SampleTimeSelectDialog
    /**
     * Holds the keys "patientYear" and "patientMonth". setPatientInfoBySelect stores age values
     * here, while setPatientBirth stores birth year and month. setPatientBirth returns this same
     * map instance, so a caller holding it sees later writes.
     */
    private val birthMap: MutableMap<String, Int> = HashMap()

    /**
     * Values written to patientInfo.patientSex by initCreateOrderReqParam: a checked btnMan sends
     * FEMALE (0) and anything else sends MALE (1). These match the 0 = male and 1 = female codes
     * that the rest of this class reads from btnMan.
     */
    private val MALE = 1

    private var FEMALE = 0

    /**
     * Created on the first tap of tvCouponPay and reused on later taps, with its product ids and
     * listener set again each time.
     */
    private var mCouponDialog: CouponDialog? = null
    private var mListPop: ListPopupWindow? = null
    /**
     * setData comes from the ticket observer; the popup opens from tvPatientTicket.
     */
    lateinit var ticketSharePopupwindow: PatientTicketsPopupWindow

    // 选中的用户
    private var selectedPatient: HistoryPatient.ResultsData? = null

    /**
     * Every edit of edDoctorName re-filters and reopens the doctor dropdown. setDoctorName
     * detaches this watcher around its own setText, so choosing a doctor does not reopen the list.
     */
    private var mDoctornameTxtWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            showDoctorChoosePopView()
        }
    }

    private var mYearTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // An empty field returns early, so clearing the year leaves the month field's
            // visibility as it was.
            if (TextUtils.isEmpty(editable)) return
            // Moves the cursor to the end after each edit.
            editable?.length?.let { binding?.edPatientageYear?.setSelection(it) }
            try {
                // In age mode, 7 or more years hides the month field: "7" hides it and "6" shows
                // it. In birth mode tvExchange is unchecked, so the field stays visible even for a
                // year such as 1990. Text that is not an integer ends in the empty catch and
                // leaves visibility unchanged.
                if (editable.toString().toInt() >= 7 && binding?.tvExchange?.isChecked == true) {
                    binding?.edPatientageMonth?.visibility = View.INVISIBLE
                    binding?.tvPatientageMonthLabel?.visibility = View.INVISIBLE
                } else {
                    binding?.edPatientageMonth?.visibility = View.VISIBLE
                    binding?.tvPatientageMonthLabel?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
            }
        }
    }

    private var mMonthTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Clamps two-digit months above 12: typing "13" replaces the text with "12". That
            // setText calls this watcher again, which stops because 12 is not above 12.
            // Single-digit input is never clamped.
            if (sequence!!.length >= 2) {
                if (sequence.toString().toInt() > 12) {
                    binding?.edPatientageMonth?.setText("12")
                    binding?.edPatientageMonth?.setSelection(sequence.length)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

    private var mPatientMonthTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    private var mPatientTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Each edit schedules its own search for page 1 of matching patients 200 ms later,
            // using an empty key when the field is cleared. The historyPatient observer then shows
            // the results in the patient dropdown.
            binding?.edPatientName?.postDelayed({
                var key = if (TextUtils.isEmpty(editable)) "" else editable.toString()
                viewModel?.getPatients(key, 1)
            }, 200)
        }
    }

    //点击页面空白的地方关闭出键盘，并关闭医生、患者的下拉弹窗（点在弹窗里的除外）
    private var mOutSideClickListener: MyOnClickListenerer = MyOnClickListenerer { view ->
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null instead of creating the decor view, so the keyboard is hidden
        // only when a window already exists and the input method is active.
        if (window.peekDecorView() != null && imm.isActive) {
            imm.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
        if (view.id != R.id.windowDoctor && view.id != R.id.windowPatient) {
            onClearPopView()
        }
    }

    /**
     * 获取出生年月字符串（月份没有具体时间的都是默认为1号）
     */
    private fun getBirthDayString(): String? {
        // Side effect: clears the birth date on the view model's patient-creation model.
        // createNewPatientFromInput assigns the return value back to it straight after.
        viewModel?.mCreatePatientParamModel?.birthDate = null
        var age = binding?.edPatientageYear?.text.toString()
        // An empty year counts as 0. Non-numeric text throws NumberFormatException from toInt, and
        // so does the month below.
        var year = if (age.isEmpty()) 0 else age.toInt()
        var month = binding?.edPatientageMonth?.text.toString()

        // An empty month counts as 0, which the birth branch turns into January.
        if (month.isEmpty()) month = "0"
        var monthStr = month.toInt()

        val calendar = Calendar.getInstance()

        // 计算出生月份和年
        var isAdult = binding?.tvExchange?.isChecked == true
        // Age mode example: 2 years and 3 months go back 2*365 + 3*30 = 820 days from today. The
        // date then snaps to the 1st of the month reached.
        if (isAdult) {
            // 按每年365天、每月30天往前推算
            calendar.add(Calendar.DAY_OF_MONTH, -(year * 365 + monthStr * 30))
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            // Keeps the year and month reached and resets the day to 1 and the time to 00:00:00.
            // Milliseconds are left as they were, but the format below drops them.
            calendar[currentYear, currentMonth, 1, 0, 0] = 0
        } else {
            // Birth mode: the fields are a birth year and a 1-based month, so 1990 and 5 give
            // 1990-05-01 00:00:00. Month 0 falls back to January through maxOf.
            calendar[year, maxOf(monthStr - 1, 0), 1, 0, 0] = 0
        }

        // Returns the same "yyyy-MM-dd HH:mm:ss" pattern that setPatientInfoBySelect parses and
        // saveChangedPatientInfo compares against.
        return DateUtil.TimeFormat(calendar.time.time, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * birth 获取回显numberpicker 中的birth格式化字符
     */
    private fun getPatientBirth(): String? {
        // Returns the birth date for requests. In birth mode it also switches the screen to age
        // mode and rewrites both fields, so callers such as initCreateOrderReqParam change the
        // visible mode.
        var year: Int
        var month: Int
        // Age mode: empty fields count as 0, and AgeUtils works out the birth year and month from
        // the age.
        if (binding?.tvExchange?.isChecked == true) {
            // 反推出生年月
            var age =
                if (binding?.edPatientageYear?.text.toString()?.trim().isNullOrEmpty()) 0 else binding?.edPatientageYear?.text.toString()
                    .trim().toInt()
            var ageMonth = 0
            if (binding?.edPatientageMonth?.text.toString().trim().isNotEmpty()) {
                ageMonth = binding?.edPatientageMonth?.text.toString().trim().toInt()
            }

            year = AgeUtils.getBirthYear(age, ageMonth)
            month = AgeUtils.getBirthMonth(ageMonth)
        } else {


            // In this mode the fields hold a birth year and month; the screen switches to age mode
            // and they are rewritten below as age in years and months from the same formatted
            // birth date.
            year = binding?.edPatientageYear?.text.toString().trim().toInt()
            month = binding?.edPatientageMonth?.text.toString().trim().toInt()
            toggle()
            binding?.edPatientageYear?.setText(
                AgeUtils.getAgeYear(
                    AgeUtils.formatBirthDate(
                        year.toString(),
                        month.toString()
                    )
                ).toString()
            )
            binding?.edPatientageMonth?.setText(
                AgeUtils.getAgeMonth(
                    AgeUtils.formatBirthDate(
                        year.toString(),
                        month.toString()
                    )
                ).toString()
            )
        }


        // By this point year and month are birth values in both branches, so one formatting call
        // covers either mode.
        return AgeUtils.formatBirthDate(year.toString(), month.toString())
    }


    /**
     * Uses reflection to read the click listener that View keeps in its private ListenerInfo, and
     * replaces it with a MyOnClickListenerer that wraps it, so a click also posts
     * CLEAR_WINDOW_POP. Views without a listener, or already wrapped, are left alone, so hooking
     * twice does not nest wrappers. A missing method, class or field is printed and swallowed;
     * access and invocation errors go to the caller.
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun hook(v: View) {
        try {
            val getListenerInfo = View::class.java.getDeclaredMethod("getListenerInfo")
            getListenerInfo.isAccessible = true
            val listenerInfo = getListenerInfo.invoke(v)
            try {
                val listenerInfoClz = Class.forName("android.view.View\$ListenerInfo")
                try {
                    val mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener")
                    mOnClickListener.isAccessible = true
                    val origin = mOnClickListener.get(listenerInfo) as? View.OnClickListener
                    if (origin != null && origin !is MyOnClickListenerer) {
                        // 用包装后的监听器替换已注册的点击监听器
                        mOnClickListener.set(listenerInfo, MyOnClickListenerer(origin))
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun hookAllChildView(viewGroup: ViewGroup) {
        // Walks the view tree depth-first and hooks only views that are not groups. ViewGroups
        // themselves, including the root passed in, keep their listeners unwrapped.
        val childCount = viewGroup.childCount
        for (index in 0 until childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is ViewGroup) {
                // 递归遍历所有子View
                hookAllChildView(child)
            } else {
                hook(child)
            }
        }
    }


    override fun initData() {
        super.initData()
        // The cast throws when the extra is missing or the intent has no extras, so callers must
        // always pass productIds.
        viewModel?.productIds = intent.extras?.get("productIds") as ArrayList<Int>
        // Bundle.getInt gives 0 for a missing key. The value is null only when the intent carries
        // no extras, and initCreateOrderReqParam turns a null event id into 0.
        val clinicCouponId = intent.extras?.getInt("clinicCouponId")
        viewModel?.clinicCouponId = clinicCouponId
        val clinicEventId = intent.extras?.getInt("clinicEventId")
        viewModel?.clinicEventId = clinicEventId
    }


    override fun initView() {
        super.initView()
        // Paired with the unregister call in onDestroy. onBusEvent needs this registration to
        // receive the popup-closing and finish events.
        EventBusManager.register(this)

        // Both brand-name badges get the same left-to-right blue gradient with a 26dp corner
        // radius.
        binding?.tvCompany?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFF34B1FF.toInt(), 0xFF108CFF.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 26f).toFloat())
        binding?.tvCompany1?.background = GradientDrawableWrapper.getLinearGradientDrawable(intArrayOf(0xFF34B1FF.toInt(), 0xFF108CFF.toInt()), GradientDrawable.Orientation.LEFT_RIGHT, DensityUtil.dip2px(this, 26f).toFloat())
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

        mSampleAdapter = ConfirmOrderSampleAdapter(this)
        binding?.sampleList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.sampleList?.adapter = mSampleAdapter

        mProjectAdapter = ConfirmOrderProjectAdapter(this)
        binding?.projectList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.projectList?.adapter = mProjectAdapter

        // Heights are passed in dp: the screen height is converted from px, then multiplied by 0.8
        // for the history-patient dialog and 0.6 for the sample-time dialog.
        patientsDialog = HistoryPatientsDialog(this, DensityUtil.px2dip(this, DensityUtil.getScreenHeight(this)).toFloat() * 0.8f)
        mSampleTimeSelectDialog = SampleTimeSelectDialog(this, DensityUtil.px2dip(this, DensityUtil.getScreenHeight(this)).toFloat() * 0.6f)
        ticketSharePopupwindow = PatientTicketsPopupWindow(this)
        mListPop = ListPopupWindow(this)

        // Each input gets an empty text and a 24dp pen icon at the end, and each required label
        // gets a red star from setLabel.
        binding?.run {
            setPenDrawable(edPatientName, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientPhone, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageMonth, "", R.drawable.dr_icon_pen)
            setPenDrawable(edPatientageYear, "", R.drawable.dr_icon_pen)
            setPenDrawable(edDoctorName, "", R.drawable.dr_icon_pen)


            setLabel(tvPatientName)
            setLabel(tvPatientAge)
            setLabel(tvPatientGender)
            setLabel(tvDoctor)

        }


        // Both radio buttons start with the same 19dp "off" drawable instance. The radioGroup
        // listener swaps in the "on" icon for the checked button.
        val drawable: Drawable = getDrawable(R.drawable.dr_icon_select_off)!!
        drawable.setBounds(0, 0, DensityUtil.dip2px(19.0f), DensityUtil.dip2px(19.0f))
        binding?.btnMan?.setCompoundDrawables(drawable, null, null, null)
        binding?.btnWoman?.setCompoundDrawables(drawable, null, null, null)

        // Both checkboxes start unchecked-looking. Their listeners in initEvent swap icons,
        // including when setDatas sets isChecked.
        val cbDrawable: Drawable = getDrawable(R.drawable.dr_icon_checkbox_uncheck)!!
        cbDrawable.setBounds(0, 0, DensityUtil.dip2px(16.0f), DensityUtil.dip2px(16.0f))
        binding?.cbPrintReport?.setCompoundDrawables(cbDrawable, null, null, null)
        binding?.cbShowPhone?.setCompoundDrawables(cbDrawable, null, null, null)
    }


    /**
     * compoundDrawables is ordered left, top, right, bottom. This call clears the left icon, keeps
     * the top and bottom ones and puts the pen on the right, with 28dp of padding.
     */
    private fun setPenDrawable(editText: EditText, editTextVal: String, penDrawableId: Int) {
        val drawable: Drawable = getDrawable(penDrawableId)!!
        drawable.setBounds(0, 0, DensityUtil.dip2px(24.0f), DensityUtil.dip2px(24.0f))
        editText.setText(editTextVal)
        editText.setCompoundDrawables(null, editText.compoundDrawables[1], drawable, editText.compoundDrawables[3])
        editText.setCompoundDrawablePadding(DensityUtil.dip2px(28.0f))

    }

    override fun initEvent() {
        super.initEvent()
        // Attaches the outside-click listener to panels and plain fields before the other handlers
        // are set.
        setClickListener()
        //返回按钮，确认后清空并退出
        binding?.toolbar?.setOnLeftClickListener {
            // Cancel only dismisses the dialog. OK calls finish directly without going through
            // onBackPressed, so a second dialog never appears.
            val commonDialog = CommonDialog(this)
            commonDialog.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) {
                commonDialog.dismiss()
            }
            commonDialog.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) {
                finish()
            }
            commonDialog.setCanceledOnTouchOutside(true)
            commonDialog.setContent("", getString(R.string.dr5_back_with_clear))
            commonDialog.show()
        }

        // 历史就诊人、采样时间的选择结果
        patientsDialog.onSelectListener = CommonCallBack { code, data -> onHistoryPatientSelected(code, data) }
        mSampleTimeSelectDialog.onSelectListener = CommonCallBack { code, data -> onSampleTimeSelected(code, data) }

        // 年龄与出生年月切换
        binding?.tvExchange?.setOnClickListener {
            onClearPopView()
            //更新选中患者的出生日期
            val patientBirthMap = setPatientBirth()
            if (selectedPatient != null && !patientBirthMap.isNullOrEmpty() && patientBirthMap["patientYear"] != null && patientBirthMap["patientMonth"] != null) {
                selectedPatient?.birthDate = AgeUtils.formatBirthDate(patientBirthMap["patientYear"].toString(), patientBirthMap["patientMonth"].toString())
            }

        }

        //选中是否打印报告
        binding?.cbPrintReport?.setOnCheckedChangeListener { buttonView, isChecked ->
            val mCheckBox: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_uncheck)
            // Two 16dp drawables are built on every change and the matching one is set. The
            // listener also fires when setDatas assigns isChecked from bdPrint.
            mCheckBox!!.setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
            val mCheckBox1: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_checked)
            mCheckBox1!!.setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))

            if (isChecked) {
                binding?.cbPrintReport?.setCompoundDrawables(
                    mCheckBox1, null, null, null
                );
            } else {
                binding?.cbPrintReport?.setCompoundDrawables(
                    mCheckBox, null, null, null
                );
            }
        }


        binding?.cbShowPhone?.setOnCheckedChangeListener { buttonView, isChecked ->
            val mCheckBox: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_uncheck)
            // Same icon swap as cbPrintReport. setDatas always checks this box, so the checked
            // icon appears once page data arrives.
            mCheckBox!!.setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
            val mCheckBox1: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_checked)
            mCheckBox1!!.setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))

            if (isChecked) {
                binding?.cbShowPhone?.setCompoundDrawables(
                    mCheckBox1, null, null, null
                );
            } else {
                binding?.cbShowPhone?.setCompoundDrawables(
                    mCheckBox, null, null, null
                );
            }
        }

        // Closes the dropdowns and gives the checked button the 19dp "on" icon and the other
        // button the "off" icon. Any other checkedId changes no icon.
        binding!!.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onClearPopView()
            val mLeftDrawable = getDrawable(R.drawable.dr_icon_select_on)!!
            mLeftDrawable.setBounds(0, 0, DensityUtil.dip2px(19f), DensityUtil.dip2px(19f))
            val mLeftDrawabledff = getDrawable(R.drawable.dr_icon_select_off)!!
            mLeftDrawabledff.setBounds(0, 0, DensityUtil.dip2px(19f), DensityUtil.dip2px(19f))

            when (checkedId) {
                R.id.btnMan -> {
                    binding?.btnMan?.setCompoundDrawables(mLeftDrawable, null, null, null)
                    binding?.btnWoman?.setCompoundDrawables(mLeftDrawabledff, null, null, null)

                }
                R.id.btnWoman -> {
                    binding?.btnMan?.setCompoundDrawables(mLeftDrawabledff, null, null, null)
                    binding?.btnWoman?.setCompoundDrawables(mLeftDrawable, null, null, null)
                }
            }
        }

        // The chosen patient comes back through onHistoryPatientSelected, wired above.
        binding!!.tvPatientHistory.setOnClickListener {
            onClearPopView()
            patientsDialog?.show()
        }

        binding!!.tvPatientTicket.setOnClickListener {
            onClearPopView()
            // Nothing opens until ticket info has loaded. With a selected patient the popup header
            // reads name, sex word and age: sex 0 with age 35 gives "<name> 男 35 岁".
            viewModel?.ticket?.value?.let {
                if (selectedPatient != null) {
                    // 性别后面跟年龄，男女都是
                    val patientInfo =  (if (selectedPatient?.sex == 0) "男 " else  "女 ") + selectedPatient?.age +" 岁"
                    ticketSharePopupwindow.setmPatientInfo(selectedPatient?.fullName + " " + patientInfo)
                }
                ticketSharePopupwindow?.show()
            }

        }
        binding!!.ivScan.setOnClickListener {
            onClearPopView()
            // The callback passed here is empty. Scan results are also fed back through
            // onActivityResult into ScanKitUtil.
            ScanKitUtil.getInstance(this).scan(this) {
            }
        }
        // 补录更多就诊人信息（编辑页）
        binding!!.tvWritemore.setOnClickListener {
            onClearPopView()
            // Sends the current inputs and any extra details from an earlier edit to the edit
            // page, started for a result. onActivityResult reads the answer back. The birth date
            // is passed in getBirthDayString's pattern.
            val patientName = binding?.edPatientName!!.text.toString()
            val patientPhone = binding?.edPatientPhone!!.text.toString()
            val birthDay = getBirthDayString()
            // 0 = male, 1 = female, null when neither is checked
            val eSex = if (binding?.btnMan?.isChecked == false && binding?.btnWoman?.isChecked == false) {
                null
            } else if (binding?.btnMan?.isChecked == true) {
                0
            } else if (binding?.btnWoman?.isChecked == true) {
                1
            } else {
                null
            }
            RouterUtil.EditPatientActivityRouter.startActivityEditOrCreateForResult(
                this@BaseConfirmOrderActivity,
                RouterUtil.EditPatientActivityRouter.PAGE_TYPE_CONFRIM_ORDER,
                selectedPatient?.id,patientName,
                eSex,
                birthDay,patientPhone,
                viewModel?.inModelPatient?.identity,viewModel?.inModelPatient?.admissionNo,viewModel?.inModelPatient?.bedNo,
                viewModel?.inModelPatient?.diagnose,
                viewModel?.inModelPatient?.complains,
                viewModel?.inModelPatient?.medicalHistory)
        }

        binding!!.tvSampletimeKeep!!.setOnClickListener {
            onClearPopView()
            // The chosen time comes back through onSampleTimeSelected.
            mSampleTimeSelectDialog?.show()
        }

        binding?.apply {
            edDoctorName.setOnTouchListener(object : View.OnTouchListener {

                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // Runs for every touch event, so the dropdowns are cleared on move and up as
                    // well; only ACTION_DOWN reopens the doctor list. Returning false lets the
                    // EditText still take focus and place the cursor.
                    onClearPopView()
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        showDoctorChoosePopView()
                    }
                    return false
                }
            })

            // Losing focus hides this field's dropdown and the keyboard. The doctor field below
            // does the same for its own dropdown.
            edPatientName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    binding?.windowPatient?.visibility = View.GONE
                    val keyboardController = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboardController.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            edDoctorName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    binding?.windowDoctor?.visibility = View.GONE
                    val keyboardController = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    keyboardController.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            edPatientName.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                    if (p1?.action == MotionEvent.ACTION_DOWN) {
                        // Query matching patients once the touch has been handled by the field
                        binding?.edPatientName?.postDelayed( {
                            viewModel?.getPatients(binding?.edPatientName?.text.toString(), 1)
                        },10)
                    }
                    // Returning false leaves focus and cursor handling to the EditText.
                    return false
                }
            })

            // setPatientName and setDoctorName detach and reattach these watchers around their own
            // setText calls.
            edPatientName.addTextChangedListener(mPatientTextWatcher)
            edPatientageYear.addTextChangedListener(mYearTextWatcher)
            // 月份超过12按12
            edPatientageMonth.addTextChangedListener(mMonthTextWatcher)

            // Toggles the department section. setDatas clicks this once a department name is
            // known, which opens the section.
            expandhospital.setOnClickListener {
                onClearPopView()
                binding?.expandhospital?.toggle()
                binding?.llDepartment?.visibility = if (binding?.expandhospital?.isChecked == true) View.VISIBLE else View.GONE

            }

            scrollview.isNestedScrollingEnabled = true;

            // The main-barcode row shows only when the section is expanded and the page data turns
            // main barcodes on. The adapter redraws every row with the new expand flag.
            expandSample.setOnClickListener {
                onClearPopView()
                binding?.expandSample?.toggle()
                val isExpanded = binding?.expandSample?.isChecked == true
                val useMainBarCode = viewModel?.pageData?.value?.useMainBarCode == true
                binding?.llMainCode?.visibility = if (isExpanded && useMainBarCode) View.VISIBLE else View.GONE
                mSampleAdapter.isExpand = isExpanded
                mSampleAdapter.notifyDataSetChanged()

            }

            // Only onScanResult acts: it writes the scanned code into the view, which btGotoPay
            // and initCreateOrderReqParam later read. onTextChange only logs.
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

                override fun onScanResult(str: String?) {
                    binding?.mainScancode?.setScanCode(str)
                }
            })

            tvCouponPay.setOnClickListener {
                onClearPopView()
                // The product ids are set only when present, and a new CouponDialogListener is set
                // on each tap.
                if (mCouponDialog == null) {
                    mCouponDialog = CouponDialog(mContext)
                }
                if (viewModel?.productIds != null) {
                    mCouponDialog?.setProductIds(viewModel?.productIds!!)
                }
                mCouponDialog?.setListener(CouponDialogListener(this@BaseConfirmOrderActivity))
                mCouponDialog?.show()
            }

            //提交订单
            btGotoPay.setOnClickListener {
                onClearPopView()
                //判断是否已经填入就诊人信息
                if (TextUtils.isEmpty(binding?.edPatientName?.text.toString())) {
                    CenterToast.showText(this@BaseConfirmOrderActivity, getString(R.string.dr5_confrimorder_hint_1))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding?.edPatientageYear?.text.toString())) {
                    CenterToast.showText(this@BaseConfirmOrderActivity, getString(R.string.dr5_confrimorder_hint_2))
                    return@setOnClickListener
                }
                // The month is required only in birth mode. In age mode an empty month counts as 0
                // months.
                if (binding?.tvExchange?.isChecked != true && TextUtils.isEmpty(binding?.edPatientageMonth?.text.toString().trim())) {
                    CenterToast.showText(this@BaseConfirmOrderActivity, "请输入完整的出身年月")
                    return@setOnClickListener
                }
                // Sex must be chosen; the later requests turn a checked btnMan into 0 and anything
                // else into 1.
                if (binding?.btnMan?.isChecked == false && binding?.btnWoman?.isChecked == false) {
                    CenterToast.showText(this@BaseConfirmOrderActivity, getString(R.string.dr5_confrimorder_hint_3))
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding?.edDoctorName?.text.toString())) {
                    CenterToast.showText(this@BaseConfirmOrderActivity, getString(R.string.dr5_confrimorder_hint_4))
                    return@setOnClickListener
                }

                //判断是走主条码下单还是只比对容器条码下单
                if (viewModel?.pageData?.value?.useMainBarCode == true && !TextUtils.isEmpty(binding?.mainScancode?.scanCode)) {
                    // This path runs only when main barcodes are on and a code was scanned. With
                    // main barcodes on but nothing scanned, control falls through to the
                    // container-only check below. A null brandId skips everything without a
                    // message.
                    viewModel?.pageData?.value?.pvBrand?.brandId?.toInt()?.let { brandId ->
                        viewModel?.getBrandCodeReg(brandId, viewModel?.BARCODE_TYPE_MAIN!!) { i, o ->
                            if (i == 0) {
                                val regex: String = o.toString()
                                //比对主条码
                                if (StringUtil.isMatches(regex, binding?.mainScancode?.scanCode!!)) {
                                    //主条码通过后再比对容器条码
                                    viewModel?.getBrandCodeReg(brandId, viewModel?.BARCODE_TYPE_CONTAINER!!) { containerResult, containerRegex ->
                                        if (containerResult == 0) {
                                            val containerReg: String = containerRegex.toString()
                                            val containerList = mSampleAdapter.datas
                                            if (checkIsContainerCodeMatch(containerList, containerReg)) {
                                                //创建订单，进入支付流程
                                                submitOrder()
                                            } else {
                                                CenterToast.showText(
                                                    this@BaseConfirmOrderActivity,
                                                    getString(R.string.dr5_confrimorder_hint_container_not_match)
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    CenterToast.showText(
                                        this@BaseConfirmOrderActivity,
                                        getString(R.string.dr5_confrimorder_hint_maincode_not_match)
                                    )
                                }
                            }
                        }
                    }
                    // Stops the container-only branch from also running after the main-barcode
                    // requests were sent.
                    return@setOnClickListener
                }

                //获取容器条码规则并比对
                viewModel?.pageData?.value?.pvBrand?.brandId?.toInt()?.let { brandId ->
                    viewModel?.getBrandCodeReg(brandId, viewModel?.BARCODE_TYPE_CONTAINER!!) { i, o ->
                        if (i == 0) {
                            val regex: String = o.toString()
                            val containerList = mSampleAdapter.datas
                            if (checkIsContainerCodeMatch(containerList, regex)) {
                                //通过容器比对，请求创建订单，进入支付
                                submitOrder()
                            } else {
                                CenterToast.showText(
                                    this@BaseConfirmOrderActivity,
                                    getString(R.string.dr5_confrimorder_hint_container_not_match)
                                )
                            }
                        }
                    }
                }
            }
        }
    }


	/**
	 * 入参:确认预约单
	 */
	private fun initCreateOrderReqParam(): CreateOrderReq {
		//产品id
		viewModel?.mCreateOrderReq?.productIds = viewModel?.productIds!!
		//患者id
		viewModel?.mCreateOrderReq?.patientId = viewModel?.selectedPatient?.id
		// Fills the view model's shared mCreateOrderReq in place and returns it. productIds!!
		// above throws when none were passed in, and patientId relies on submitOrder having set
		// viewModel.selectedPatient first.
		viewModel?.mCreateOrderReq?.sendDoctorName = binding?.edDoctorName?.text.toString()
		//显示电话
		viewModel?.mCreateOrderReq?.showPatientPhone = if ((binding?.cbShowPhone?.isChecked == true)) 1 else 0
		//门店优惠券id
		viewModel?.mCreateOrderReq?.clinicCouponId = viewModel?.clinicCouponId
		//门店活动id
		viewModel?.mCreateOrderReq?.clinicEventId = if (viewModel?.clinicEventId == null) 0 else viewModel?.clinicEventId

		// The report-print and phone flags are sent as 1 or 0 from their checkboxes.
		viewModel?.mCreateOrderReq?.bdPrint = if ((binding?.cbPrintReport?.isChecked == true)) 1 else 0
		viewModel?.mCreateOrderReq?.sendDepartment = binding?.edDepartment?.text.toString()
		// Admission, bed and complaint details come only from the edit-page result.
		viewModel?.mCreateOrderReq?.admissionNo = viewModel?.inModelPatient?.admissionNo
		viewModel?.mCreateOrderReq?.bedNo = viewModel?.inModelPatient?.bedNo
		viewModel?.mCreateOrderReq?.complains = viewModel?.inModelPatient?.complains
		// Diagnosis and medical history come from the edit page when it has returned a patient,
		// and from the selected patient otherwise.
		viewModel?.mCreateOrderReq?.diagnose = if (viewModel?.inModelPatient == null) viewModel?.selectedPatient?.diagnose else viewModel?.inModelPatient?.diagnose
		viewModel?.mCreateOrderReq?.medicalHistory = if (viewModel?.inModelPatient == null) viewModel?.selectedPatient?.medicalHistory else viewModel?.inModelPatient?.medicalHistory

		//大条码
		if (viewModel?.pageData?.value?.useMainBarCode == true) {
			// The scanned main code is sent only when main barcodes are on. Otherwise it is
			// cleared, so a value from an earlier build of the reused request does not carry over.
			viewModel?.mCreateOrderReq?.mainBarcode = binding?.mainScancode?.scanCode
		} else {
			viewModel?.mCreateOrderReq?.mainBarcode = null
		}

		//容器条码
		val containerInfos = ArrayList<CreateOrderReq.ContainerInfosData>()
		// Container barcodes come from pageData's pvDiagOrderContainer list, not from the adapter.
		// Without that list containerInfos is set to null.
		if (viewModel?.pageData?.value?.pvDiagOrderContainer != null) {
			viewModel?.pageData?.value?.pvDiagOrderContainer!!.forEach {
				val tmpContainerInfosData = CreateOrderReq.ContainerInfosData()
				tmpContainerInfosData.barcode = it.barcode
				tmpContainerInfosData.containerId = it.containerId
				containerInfos.add(tmpContainerInfosData)
			}
			viewModel?.mCreateOrderReq?.containerInfos = containerInfos
		} else {
			viewModel?.mCreateOrderReq?.containerInfos = null
		}

		//病人信息
		viewModel?.mCreateOrderReq?.patientInfo?.apply {
			// Runs only when patientInfo is non-null. getPatientBirth may switch the screen to age
			// mode while this request is built.
			binding?.let {
				patientName = it.edPatientName.text.toString().trim()
				patientBirthDate = getPatientBirth()
				patientPhone = it.edPatientPhone.text.toString().trim()
				// A checked btnMan gives FEMALE, which holds 0; otherwise MALE, which holds 1.
				patientSex = if (it.btnMan.isChecked) FEMALE else MALE
				identity = viewModel?.inModelPatient?.identity
			}
		}
		// Throws when the view model or its request is null.
		return viewModel?.mCreateOrderReq!!
	}

	/**
	 * 创建订单；输入的是新就诊人（没有选历史就诊人）时先建就诊人，再用它的 id 下单
	 */
	private fun submitOrder() {
		// An id of 0 or null means there is no saved patient. In that case the patient is matched
		// or created first, and the order is made only if that step reports code 0 with an id.
		if ((viewModel?.selectedPatient?.id ?: 0) != 0) {
			viewModel?.createOrder(initCreateOrderReqParam())
			return
		}
		createNewPatientFromInput { code, id ->
			if (code == 0 && id != null) {
				// Only the view model's selectedPatient is replaced, by a record holding just the
				// id. The activity's own selectedPatient field is left as it was.
				viewModel?.selectedPatient = HistoryPatient.ResultsData().apply { this.id = id as Int }
				viewModel?.createOrder(initCreateOrderReqParam())
			}
		}
	}


    //选中历史就诊人后的回调
    private fun onHistoryPatientSelected(code: Int, data: Any?) {
        // Code 0 means a patient was chosen. Data of another type throws ClassCastException into
        // the empty catch, and the form stays unchanged.
        if (code == 0) {
            try {
                onClearPopView()
                setPatientInfoBySelect(data as HistoryPatient.ResultsData)
            } catch (e: Exception) {
            }
        }
    }

    //选择采样时间后的回调，-1表示与下单时间相同
    private fun onSampleTimeSelected(code: Int, data: Any?) {
        // Codes other than -1 and 0 are ignored.
        when (code) {
            -1 -> {
                binding?.tvSampletimeKeep?.text = getString(R.string.dr5_sampletime_sameas_order)
                viewModel?.mCreateOrderReq?.sampleTime = null
            }
            0 -> {
                try {
                    // An empty string, or data that is not a String, keeps the previous label and
                    // sampleTime.
                    val sampleTime = data as String
                    if (!TextUtils.isEmpty(sampleTime)) {
                        binding?.tvSampletimeKeep?.text = sampleTime
                        viewModel?.mCreateOrderReq?.sampleTime = sampleTime
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // setDatas fills the lists, doctor, department, discounts and price each time page
            // data arrives.
            pageData.observe(this@BaseConfirmOrderActivity) {
                setDatas(it)
            }
            //创建订单的数据
            createOrderResp.observe(this@BaseConfirmOrderActivity) {
                try {
                    // The ordered products have left the cart on the server; the cart is re-read
                    // before moving on to payment. The pay screen opens only from inside the
                    // callback, so if it throws, the catch below still finishes and opens payment
                    // with the same order sn.
                    GpShoppingCartUtil.get()
                        .shoppingCartList { i, o ->
                            EventBusManager.post(BaseEvent("UPDATE_SHOPPING_CART"))
                            createOrderResp.value?.let {
                                finish()
                                RouterUtil.PayRouter.startPayActivity(it.sn)
                            }
                        }
                }catch (e:Exception){
                    createOrderResp.value?.let {
                        finish()
                        RouterUtil.PayRouter.startPayActivity(it.sn)
                    }
                }
            }
            ticket.observe(this@BaseConfirmOrderActivity){
                // Stores the ticket info in the popup; tvPatientTicket opens it only after this
                // has emitted.
                ticketSharePopupwindow.setData(it)
            }
            defaultDoctor.observe(this@BaseConfirmOrderActivity) {
                // An empty default doctor leaves the field as it is.
                if (!TextUtils.isEmpty(it)) {
                    setDoctorName(it)
                }
            }
            //历史患者信息弹窗
            historyPatient.observe(this@BaseConfirmOrderActivity) {
                // Builds one row per result: the label is the full name and the value is the age
                // plus "岁", so age 35 shows "35岁". A null results list throws at !! and the catch
                // leaves the dropdown as it was.
                try {
                    val patientBean: MutableList<SelectItemModel> = ArrayList()
                    val list = historyPatient.value?.results!!

                    for (resultsDTO in list) {
                        val patient = SelectItemModel()
                        patient.label = resultsDTO.fullName
                        patient.value = resultsDTO.age.toString() + "岁"
                        patientBean.add(patient)
                    }

                    //弹出历史患者popWindow
                    binding?.windowDoctor!!.visibility = View.GONE
                    // The item callback's second argument is the tapped row index into results. It
                    // fills the form, then closes the dropdown and the keyboard.
                    showListPopWindow(
                        binding?.windowPatient!!,
                        patientBean,
                        binding?.edPatientName!!
                    ) { i, o ->
                        //设置数据到编辑框
                        setPatientInfoBySelect(historyPatient.value?.results!![o as Int])

                        //.释放popWindow,并且隐藏软键盘
                        binding?.windowPatient?.visibility = View.GONE
                        KeyboardUtils.hideSoftKeyboard(mContext as Activity?)
                    }
                } catch (e: Exception) {
                }
            }
            //优惠券信息
            mCouponData.observe(this@BaseConfirmOrderActivity) {
                // setCouPonInfo sets the chosen coupon or event id, the discount and the shown
                // price.
                setCouPonInfo(it)
            }
        }
    }


    override fun loadData() {
        super.loadData()
        // Starts four separate requests. Each result reaches the screen through its observer in
        // initViewObservable.
        viewModel?.getPageData_2()
        viewModel?.getCouponList()
        viewModel?.getTicketInfoBeforeOrder()
        viewModel?.getDefualtDoctor()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded first so that ScanKitUtil can handle its own requests.
        ScanKitUtil.getInstance(this).onActivityResult(this, requestCode, resultCode, data)

        // A result code of 10001 is read as an EditPatientReqBaseModel under "result". Other codes
        // leave the patient state alone.
        if (resultCode == 10001) {

            val extras = data?.extras
            val patient = extras?.getSerializable("result") as EditPatientReqBaseModel?
            viewModel?.inModelPatient = patient
            LogUtil.i("back patient", patient.toString())
            if (patient != null) {
                val hisPat = HistoryPatient.ResultsData()

                // The id is copied only when it is non-null and non-zero. A patient without one
                // keeps ResultsData's starting id, and submitOrder then treats it as new.
                if (patient.id != null && patient.id != 0) {
                    try {
                        hisPat.id = patient.id!!
                    } catch (e: Exception) {

                    }
                }

                // sex, phone, fullName and birthDate must all be present. A null one throws here,
                // outside any try.
                hisPat.sex = patient.sex!!
                hisPat.phone = patient.phone!!
                hisPat.fullName = patient.fullName!!
                hisPat.birthDate = patient.birthDate!!

                setPatientInfoBySelect(hisPat)
            }
        }
    }

    override fun onBackPressed() {
        // Dropdowns close first. Cancel dismisses the dialog and OK runs the normal back
        // behaviour.
        onClearPopView()

        val cd = CommonDialog(this)
        cd.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) { v ->
            run {
                cd.dismiss()
            }
        }
        cd.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) { v ->
            run {
                super.onBackPressed()
            }
        }
        cd.setCanceledOnTouchOutside(true)
        cd.setContent("", getString(R.string.dr5_back_with_clear))
        cd.show()
    }

    /**
     * Called on the main thread. CLEAR_WINDOW_POP is posted by MyOnClickListenerer with the
     * clicked view's id in num. FINISH_ACTIVITY_CONFIRM_ORDER closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(baseEvent: BaseEvent) {
        when (baseEvent.name) {
            "CLEAR_WINDOW_POP" -> {
                run {
                    // clicks inside either popup keep the popups open
                    if (baseEvent.num != R.id.windowDoctor &&
                        baseEvent.num != R.id.windowPatient) {
                        onClearPopView()
                    }
                }
            }
            "FINISH_ACTIVITY_CONFIRM_ORDER" -> {
                run {
                    finish()
                }
            }
        }
    }

    /**
     * Hides both dropdowns. Most handlers call this first, so an open dropdown closes before
     * another action starts.
     */
    fun onClearPopView() {
        binding?.windowDoctor?.visibility = View.GONE
        binding?.windowPatient?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView.
        EventBusManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Compares the view model's selected patient with the inputs. If the name, sex, phone or birth
     * date differs, it sends an edit request and logs success. The local selectedPatient shadows
     * the field, so the id sent is read through this from the activity's own field. Any exception
     * is swallowed.
     */
    fun saveChangedPatientInfo() {
        try {
            val selectedPatient = viewModel?.selectedPatient
            val nameSame = selectedPatient?.fullName.equals(binding?.edPatientName?.text.toString())
            // sex 0 is male, 1 is female
            val sexSame = selectedPatient?.sex == (if (binding?.btnMan?.isChecked == true) 0 else 1)
            val phoneSame = selectedPatient?.phone.equals(binding?.edPatientPhone?.text.toString())
            // Compares against getBirthDayString, which always uses day 1 and midnight. That call
            // also clears the view model's patient-creation birth date.
            val birthSame = selectedPatient?.birthDate.equals(getBirthDayString())
            if (!(nameSame && sexSame && birthSame && phoneSame)) {
                var createOrUpdatePatientParamModel: EditPatientReqBaseModel? = EditPatientReqBaseModel()
                createOrUpdatePatientParamModel?.id = this.selectedPatient?.id
                createOrUpdatePatientParamModel?.fullName = binding?.edPatientName?.text.toString()
                // getPatientBirth may switch the screen to age mode while this request is built.
                createOrUpdatePatientParamModel?.birthDate = getPatientBirth()
                createOrUpdatePatientParamModel?.sex = if (binding?.btnMan?.isChecked == true) 0 else 1
                createOrUpdatePatientParamModel?.phone = binding?.edPatientPhone?.text.toString()
                ApiHelper.editOrderPatientInfo(createOrUpdatePatientParamModel) { i, m ->
                    if (i == 0) {
                        LogUtil.i("back edit", "modify patient string ok")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showDoctorChoosePopView() {
        val inputName = binding?.edDoctorName?.text.toString()
        var list = ArrayList<SelectItemModel>()
        try {
            // Empty input lists every doctor; otherwise only names containing the input are kept,
            // so "ab" keeps "xabc" and drops "xyz". A null doctor list throws at !! into the catch
            // and leaves the list empty, which makes showListPopWindow hide the dropdown.
            for (data in viewModel?.pageData?.value?.doctor!!) {
                if (data != null) {
                    val model = SelectItemModel()
                    model.label = data.doctorName
                    model.value = ""
                    if (!TextUtils.isEmpty(inputName)) {
                        if (data.doctorName?.contains(inputName) == true) {
                            list.add(model)
                        }
                        continue
                    }
                    list.add(model)
                }
            }
        } catch (e: Exception) {
        }

        // Hides the patient dropdown so that only the doctor list is shown.
        binding?.windowPatient!!.visibility = View.GONE
        // Scrolls down 300dp only from the very top, to give the list room. doctorChoosePopResult
        // scrolls back to 0.
        if (binding?.scrollview?.scrollY == 0) {
            binding?.scrollview?.smoothScrollTo(0, DensityUtil.dip2px(300.0f))
        }

        // Holds the filtered list that the row index is resolved against in doctorChoosePopResult.
        val doctorList = Ref.ObjectRef<List<SelectItemModel>>()
        doctorList.element = list
        showListPopWindow(binding?.windowDoctor!!, list, binding?.edDoctorName!!) { i, selectItemModel ->
            // the list reports the tapped position as the model
            doctorChoosePopResult(this, doctorList, i, selectItemModel)
        }
    }


    //设置点击事件的监听
    private fun setClickListener() {
        // Panels and plain inputs share mOutSideClickListener, so tapping them hides the keyboard
        // and the dropdowns. The name and doctor fields are not included; their own touch
        // listeners open their lists.
        binding?.apply {
            patientPanel.setOnClickListener(mOutSideClickListener)
            doctorContainer.setOnClickListener(mOutSideClickListener)
            sampleContainer.setOnClickListener(mOutSideClickListener)
            projectContainer.setOnClickListener(mOutSideClickListener)
            discountContainer.setOnClickListener(mOutSideClickListener)

            edPatientageYear.setOnClickListener(mOutSideClickListener)
            edPatientageMonth.setOnClickListener(mOutSideClickListener)
            edPatientPhone.setOnClickListener(mOutSideClickListener)
        }
    }

    /**
     * 设置优惠信息显示
     */
    private fun setCouPonInfo(data: CouponData?) {

        // Both lists present and empty: ids and discount become 0, the full thirdPartyPay is
        // shown, and the coupon text reads "暂无可用" in grey. Null data or a null list skips this
        // branch, because the size comparison is not true.
        if (data?.usableEvent?.size == 0 && data.usable?.size == 0) {  //既无线上优惠券也无线下活动
            viewModel?.clinicCouponId = 0
            viewModel?.clinicEventId = 0
            viewModel?.mCouponPrice = 0f
            binding?.tvRealpay?.text =
                "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
            binding?.tvCouponPay?.text = "暂无可用"
            binding?.tvCouponPay?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding?.tvCouponPay?.setTextColor(getColor(R.color.color_91959D))
            }
            return
        }

        // autoChooseType 0 uses the first usable coupon, and usable must not be empty. With
        // thirdPartyPay 100 and maxCash 20 the shown price is 100 − 20 = 80 before DecimalUtil
        // formats it, and the discount text gets "20.00".
        var clinicEventCanUse: Boolean = data?.autoChooseType == 0 && data != null
        if (clinicEventCanUse) {  //有可用优惠券，显示优惠券的优惠
            viewModel?.clinicCouponId = data?.usable?.get(0)?.clinicCouponId
            viewModel?.clinicEventId = 0
            viewModel?.mCouponPrice = data?.usable?.get(0)?.maxCash!!
            binding?.tvRealpay?.text =
                "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
            val df = DecimalFormat("0.00")
            val c = df.format(data?.usable?.get(0)?.maxCash)
            binding?.tvCouponPay?.text =
                String.format(getString(R.string.dr5_discountmoney), c)
        } else {
            // autoChooseType 1 uses the first product of the first usable event. originPrice 50
            // and specialPrice 35 give a discount of 15, and a missing price gives 0.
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
                binding?.tvRealpay?.text =
                    "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
                val df = DecimalFormat("0.00")
                val c = df.format(cashDiscount)
                binding?.tvCouponPay?.text =
                    String.format(getString(R.string.dr5_discountmoney), c)
            }
        }
        // Any other autoChooseType, or null data, reaches only this color change. The ids, price
        // and text stay as they were.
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
        // doctorList must be non-null, because !! throws. Its first entry fills the doctor field
        // without opening the dropdown.
        if (viewModel?.doctorList?.size!! > 0) {
            val doctor = viewModel?.doctorList!!.get(0)
            setDoctorName(doctor)
        }
        // A non-empty first department is written and expandhospital is clicked, which toggles the
        // department section.
        if (data?.department != null && data?.department?.size!! > 0) {
            try {
                val departmentStr = data?.department?.get(0)?.department
                if (!TextUtils.isEmpty(departmentStr)) {
                    binding?.edDepartment?.setText(departmentStr)
                    binding?.expandhospital?.performClick()
                }
            } catch (e: Exception) {
            }
        } else {
            binding?.edDepartment?.setText("")
        }

        if (data?.pvDiagOrderContainer != null) {
            // The sample list is cleared and refilled whenever page data carries containers.
            mSampleAdapter.datas?.clear()
            mSampleAdapter.setData(data?.pvDiagOrderContainer)
            mSampleAdapter.notifyDataSetChanged()
        }
        if (data?.pvDiagOrderContainer != null) {
            mProjectAdapter.datas?.clear()
            // Refills the project list from pvDiagOrderProduct.
            mProjectAdapter.setData(data?.pvDiagOrderProduct)
            mProjectAdapter.notifyDataSetChanged()
        }
        if (data?.pvBrand != null) {
            binding?.tvCompany?.text = data?.pvBrand!!.brandName
            binding?.tvCompany1?.text = data?.pvBrand!!.brandName
        }
        setDiscountInfo(data)
        // Setting isChecked fires the icon listeners from initEvent. Showing the phone always
        // starts checked.
        binding?.cbPrintReport?.isChecked = data?.bdPrint == 1
        binding?.cbShowPhone?.isChecked = true
        // The shown price is thirdPartyPay minus the current mCouponPrice, which the coupon
        // observer may already have set. mCouponPrice!! throws if it is null.
        binding?.tvRealpay?.text =
            "${getString(R.string.dr5_RMB_symbol_money)}${DecimalUtil.formatMoney(viewModel?.pageData?.value?.pvDiagOrder?.thirdPartyPay?.toFloat()?.minus(viewModel?.mCouponPrice!!).toString())}"
    }

    /**
     * 设置优惠相关信息
     */
    private fun setDiscountInfo(confirmOrderData: ConfirmOrderData?) {
        // Returns at once when there is no discountsInfo. Each of the four amounts is shown as a
        // formatted discount when it is above 0; otherwise the TextView's parent row is hidden.
        val discountsInfo = confirmOrderData?.discountsInfo ?: return

        if (discountsInfo.discountPayClinic > 0) {
            binding?.tvDiscountPayClinic?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayClinic.toString())
        } else {
            (binding?.tvDiscountPayClinic?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPaySpec > 0) {
            binding?.tvDiscountPaySpec?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPaySpec.toString())
        } else {
            (binding?.tvDiscountPaySpec?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPayTiming > 0) {
            binding?.tvDiscountPayTiming?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayTiming.toString())
        } else {
            (binding?.tvDiscountPayTiming?.parent as ViewGroup).visibility = View.GONE
        }

        if (discountsInfo.discountPayVip > 0) {
            binding?.tvDiscountPayVip?.text =
                String.format(getString(R.string.dr5_discountmoney),
                    discountsInfo.discountPayVip.toString())
        } else {
            (binding?.tvDiscountPayVip?.parent as ViewGroup).visibility = View.GONE
        }
    }


    /**
     * 设置医生姓名
     */
    private fun setDoctorName(doctorName: String?) {
        if (TextUtils.isEmpty(doctorName)) {
            return
        }
        // The watcher is detached so that this setText does not reopen the doctor dropdown. The
        // cursor then moves to the end.
        binding?.edDoctorName?.removeTextChangedListener(mDoctornameTxtWatcher)
        binding?.edDoctorName?.setText(doctorName)
        binding?.edDoctorName?.text?.let {
            binding?.edDoctorName?.setSelection(it.length)
        }

        binding?.edDoctorName?.addTextChangedListener(mDoctornameTxtWatcher)
    }

    /**
     * 设置label  添加*
     */
    private fun setLabel(textView: TextView) {
        // Draws a red "*" TextView at the label's pixel text size into a bitmap and appends it as
        // a drawable span with a 1dp right margin. It appends to the current text, so toggle
        // resets the label text before calling this again.
        val star = TextView(this)
        star.text = "*"
        star.setTextColor(resources.getColor(R.color.color_FF0F0F))
        star.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.textSize)
        val bitmap = BitmapUtils.loadBitmapFromView(star)
        val starDrawable = BitmapDrawable(resources, bitmap)

        val label: CharSequence = SpannableBuilder()
            .addText(textView.text)
            .addDrawable(starDrawable)
            .setMargins(0, 0, DensityUtil.dip2px(1f), 0)
            .build()

        textView.text = label
    }

    /**
     * 校验输入的年龄
     */
    private fun setPatientBirth(): MutableMap<String, Int>? {


        // Both fields empty: only flips the mode and returns null.
        if (binding?.edPatientageMonth?.text.toString().trim().isEmpty() &&
            binding?.edPatientageYear?.text.toString().trim().isEmpty()
        ) {
            toggle()
            return null
        }
        var patientYear = 0
        var patientMonh = 0

        val isChoice =  binding?.tvExchange?.isChecked == true
        // Birth mode needs both year and month. If either is missing, a toast is shown and null is
        // returned without flipping.
        if (!isChoice) {
            if (binding?.edPatientageYear?.text.toString().trim().isEmpty()) {
                CenterToast.showText(this, "请输入完整的出身年月")
                return null
            }
            if (binding?.edPatientageMonth?.text.toString().trim().isEmpty()) {
                CenterToast.showText(this, "请输入完整的出身年月")
                return null
            }
        }

        // Birth to age: 1990 and 5 are read, the mode flips, and the fields are rewritten with the
        // age in years and months from AgeUtils. The map still receives 1990 and 5.
        if (!isChoice) {
            patientYear =
                binding?.edPatientageYear?.text.toString().trim()
                    .toInt()
            patientMonh =
                binding?.edPatientageMonth?.text.toString().trim()
                    .toInt()
            toggle()
            //年龄换算 出生日期
            binding?.edPatientageYear?.setText(
                AgeUtils.getAgeYear(
                    AgeUtils.formatBirthDate(patientYear.toString(), patientMonh.toString())
                ).toString()
            )
            binding?.edPatientageMonth?.setText(
                AgeUtils.getAgeMonth(
                    AgeUtils.formatBirthDate(patientYear.toString(), patientMonh.toString())
                ).toString()
            )
        } else {
            // Age to birth: empty fields count as 0. The mode flips and the fields receive the
            // birth year and month from AgeUtils.
            val age =
                if (binding?.edPatientageYear?.text.toString().trim().isEmpty()) 0 else binding?.edPatientageYear?.text.toString()
                    .trim().toInt()
            val month =
                if (binding?.edPatientageMonth?.text.toString().trim().isEmpty()) 0 else binding?.edPatientageMonth?.text.toString()
                    .trim().toInt()
            toggle()
            patientYear = AgeUtils.getBirthYear(age, month)
            patientMonh = AgeUtils.getBirthMonth(month)
            binding?.edPatientageYear?.setText(patientYear.toString())

            binding?.edPatientageMonth?.setText(patientMonh.toString())
        }
        // In both branches the map receives the birth year and month. It is the shared birthMap,
        // returned as is.
        birthMap["patientYear"] = patientYear
        birthMap["patientMonth"] = patientMonh

        return birthMap
    }


    /**
     * 根据搜索出来的病人信息
     *
     * @param resultsData
     */
    private fun setPatientInfoBySelect(resultsData: HistoryPatient.ResultsData) {
        // Stores the patient both here and in the view model; submitOrder and
        // initCreateOrderReqParam read the view model's copy.
        selectedPatient = resultsData

        this.viewModel?.selectedPatient = resultsData
        resultsData.toString()
        // setPatientName detaches the search watcher, so filling the name does not start a new
        // patient search.
        setPatientName(selectedPatient?.fullName.toString())

        binding?.edPatientPhone?.setText(resultsData.phone.toString())

        selectedPatient?.let {
            // birthDate must be non-null, because !! throws. Here birthMap receives age values,
            // unlike setPatientBirth, which stores birth values.
            val ageYear = AgeUtils.getAgeYear(it.birthDate!!)
            val ageMonth = AgeUtils.getAgeMonth(selectedPatient?.birthDate!!)

            this.birthMap["patientYear"] = ageYear
            this.birthMap["patientMonth"] = ageMonth
            val isToggle: Boolean =  binding?.tvExchange?.isChecked == true
            // Age mode shows the age. Birth mode parses birthDate with the "yyyy-MM-dd HH:mm:ss"
            // pattern and shows year and month; the + 1 keeps the month 1-based, which
            // getBirthDayString expects since it subtracts 1.
            if (isToggle) {
                if (selectedPatient?.birthDate != null) {
                    binding?.edPatientageYear?.setText(ageYear.toString())
                    binding?.edPatientageMonth?.setText(ageMonth.toString())
                }
            } else {
                val date = DateUtil.String2Date(selectedPatient?.birthDate,
                    "yyyy-MM-dd HH:mm:ss")
                val year = DateUtil.getYear(date)
                val month = DateUtil.getMonth(date) + 1

                binding?.edPatientageYear?.setText(year.toString())
                binding?.edPatientageMonth?.setText(month.toString())
            }
        }

        // Sex 0 checks btnMan and any other value checks btnWoman. The change goes through
        // radioGroup's listener, which swaps the icons.
        if (resultsData.sex == 0) {
            binding?.btnMan?.isChecked = true
            binding?.btnWoman?.isChecked = false
        } else {
            binding?.btnMan?.isChecked = false
            binding?.btnWoman?.isChecked = true
        }
    }


    private fun setPatientName(name: String) {
        // The search watcher is detached around setText and reattached once the cursor is at the
        // end.
        binding?.edPatientName?.removeTextChangedListener(mPatientTextWatcher)
        binding?.edPatientName?.setText(name)
        binding?.edPatientName?.setSelection(binding?.edPatientName?.getText()!!.length)
        binding?.edPatientName?.addTextChangedListener(mPatientTextWatcher)
    }


    /**
     * @param view       下拉组件
     * @param leftList   下拉数据
     * @param downerView 锚点视图
     */
    private fun showListPopWindow(view: SelectPopView, leftList: List<SelectItemModel>, downerView: View, back: CommonCallBack) {
        // The dropdown becomes visible at once. Its data and click callback are set 100 ms later
        // through the anchor's message queue. An empty list hides the dropdown instead.
        view.visibility = View.VISIBLE
        if (leftList.size > 0) {
            downerView.postDelayed(Runnable {
                val loc = IntArray(2)
                downerView.getLocationOnScreen(loc)
                view.setData(leftList)
                view.setItemClick(back)
                view.visibility = View.VISIBLE
            }, 100)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Flips tvExchange and relabels the age fields: unchecked shows birth year and month labels,
     * checked shows age labels. Callers rewrite the field values themselves. The star is added
     * again because the label text was replaced.
     */
    private fun toggle() {
        binding?.tvExchange?.toggle()
        if (binding?.tvExchange?.isChecked != null && !binding?.tvExchange?.isChecked!!) {
            binding?.tvPatientAge?.text = getString(R.string.dr5_birth_date)
            binding?.tvPatientAgeLabel?.text = getString(R.string.dr5_birth_date_year)
            binding?.tvPatientageMonthLabel?.text = getString(R.string.dr5_birth_date_month)

        } else {
            binding?.tvPatientAge?.text = getString(R.string.dr5_birth_age)
            binding?.tvPatientAgeLabel?.text = getString(R.string.dr5_birth_date_age_year)
            binding?.tvPatientageMonthLabel?.text = getString(R.string.dr5_birth_age_month)
        }
        setLabel(binding?.tvPatientAge!!)
    }

    private fun doctorChoosePopResult(activity: BaseConfirmOrderActivity, patientSexSelectList: Ref.ObjectRef<List<SelectItemModel>>, position: Int, model: Any?) {
        // model is the tapped row index into the filtered list held by the Ref. The name is set
        // without reopening the list, then the dropdown and keyboard close and the page scrolls
        // back to the top.
        activity.setDoctorName(patientSexSelectList.element[model as Int].label)
        activity.binding?.windowDoctor?.visibility = View.GONE
        KeyboardUtils.hideSoftKeyboard(activity.mContext as Activity)
        activity.binding?.scrollview?.smoothScrollTo(0, 0)
    }

    /**
     * Checks each barcode in the sample adapter's data against regex. Empty barcodes are skipped
     * and the loop stops at the first mismatch; with no barcodes at all the result is true. For
     * barcodes "", "A1", "B2" and a regex matching only "A1", the result is false at "B2".
     */
    fun checkIsContainerCodeMatch(
        list: List<ConfirmOrderData.PvDiagOrderContainerData>,
        regex: String
    ): Boolean {
        var containerCodeMatch = true
        for (data in mSampleAdapter.getDatas()) {
            if (!TextUtils.isEmpty(data.barcode)) {
                containerCodeMatch =
                    StringUtil.isMatches(regex, data.barcode)
                if (!containerCodeMatch) {

                    break
                }
            }

        }
        return containerCodeMatch
    }

    //创建新的患者
    fun createNewPatientFromInput(listener: CommonCallBack) {
        // Builds a new patient-creation model from the inputs: sex is 0 when btnMan is checked and
        // 1 otherwise, and the birth date comes from getBirthDayString. If anything throws before
        // the listener runs, the catch ends the flow silently and submitOrder creates no order.
        try {
            val patientName = binding?.edPatientName?.text.toString()
            val patientPhone = binding?.edPatientPhone?.text.toString()
            val patientAge = binding?.edPatientageYear?.text.toString()
            viewModel?.mCreatePatientParamModel = EditPatientReqBaseModel()
            viewModel?.mCreatePatientParamModel?.id = null
            viewModel?.mCreatePatientParamModel?.fullName =
                binding?.edPatientName?.text.toString()
            viewModel?.mCreatePatientParamModel?.phone = binding?.edPatientPhone?.text.toString()
            viewModel?.mCreatePatientParamModel?.birthDate = getBirthDayString()
            viewModel?.mCreatePatientParamModel?.sex =
                if (binding?.btnMan?.isChecked != null && binding?.btnMan?.isChecked!!) 0 else 1
            // -1 means no existing patient matches name, phone and age, so one is created;
            // otherwise the existing id is reused and handed to the listener.
            if (viewModel?.hasPatientID(patientName, patientPhone, patientAge) == -1) {
                viewModel?.createPatient(viewModel?.mCreatePatientParamModel!!, listener)
            } else {
                // hasPatientID is called a second time to get the matching id, which is passed to
                // the listener with code 0.
                viewModel?.mCreatePatientParamModel?.id =
                    viewModel?.hasPatientID(patientName, patientPhone, patientAge)
                listener.onResult(0, viewModel?.mCreatePatientParamModel?.id)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * These getters expose the private watchers and the outside-click listener to other code.
     */
    fun getMDoctornameTxtWatcher(): TextWatcher {
        return mDoctornameTxtWatcher
    }


    fun getMYearTextWatcher(): TextWatcher {
        return mYearTextWatcher
    }

    fun getMPatientTextWatcher(): TextWatcher {
        return mPatientTextWatcher
    }

    fun getMOutSideClickListener(): MyOnClickListenerer {
        return mOutSideClickListener;
    }

    fun getMMonthTextWatcher(): TextWatcher {
        return mMonthTextWatcher
    }

    fun getMPatientMonthTextWatcher(): TextWatcher {
        return mPatientMonthTextWatcher
    }


    /**
     * Wraps a click listener: it runs the wrapped listener, then posts CLEAR_WINDOW_POP with the
     * clicked view's id. onBusEvent uses that id to close the dropdowns unless the id is one of
     * theirs. mOutSideClickListener is built from a lambda, and hook wraps listeners already set
     * on views.
     */
    class MyOnClickListenerer : View.OnClickListener {

        var onClickListener: View.OnClickListener? = null

        constructor(onClickListener: View.OnClickListener?) {
            this.onClickListener = onClickListener
        }

        /**
         * Both the wrapped listener and v must be non-null, because !! throws otherwise. Each
         * click is logged at error level under the tag "lz".
         */
        override fun onClick(v: View?) {
            android.util.Log.e("lz", "点击了一个按钮——" + v)
            onClickListener!!.onClick(v)
            val event = BaseEvent("CLEAR_WINDOW_POP")
            event.num = v!!.id
            EventBusManager.post(event)
        }

    }
}
