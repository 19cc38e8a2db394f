package com.sydatra.f_settle_account.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ListPopupWindow
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.utils.AgeUtils
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.view.widgets.CouponDialog
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.f_settle_account.view.widgets.SampleTimeSelectDialog
import com.sydatra.f_test_order.view.adapter.ConfirmOrderProjectAdapter
import com.sydatra.f_test_order.view.adapter.ConfirmOrderSampleAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DateUtil
import java.lang.reflect.InvocationTargetException
import java.util.Calendar

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    lateinit var mProjectAdapter: ConfirmOrderProjectAdapter
    lateinit var mSampleAdapter: ConfirmOrderSampleAdapter
    lateinit var patientsDialog: HistoryPatientsDialog
    lateinit var mSampleTimeSelectDialog: SampleTimeSelectDialog
    private val birthMap: MutableMap<String, Int> = HashMap()

    /**
     * Gender codes used by this screen: 1 for male, 0 for female.
     */
    private val MALE = 1

    private var FEMALE = 0

    private var mCouponDialog: CouponDialog? = null
    private var mListPop: ListPopupWindow? = null
    lateinit var ticketSharePopupwindow: PatientTicketsPopupWindow

    // 选中的用户
    private var selectedPatient: HistoryPatient.ResultsData? = null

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
            if (TextUtils.isEmpty(editable)) return
            // Keeps the cursor at the end of the year text.
            editable?.length?.let { binding?.edPatientageYear?.setSelection(it) }
            try {
                // In adult mode, an age of 7 or more hides the month input. Text that does not
                // parse as a number is caught and leaves visibility unchanged.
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
            if (sequence!!.length >= 2) {
                // Values above 12 are clamped to "12". The setText call fires this watcher again,
                // but 12 is not above 12, so it stops there.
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
            // Each edit posts its own 200 ms delayed query for page 1; earlier posts are not
            // cancelled, and the text is read when the post runs, not when it was scheduled.
            binding?.edPatientName?.postDelayed({
                // An empty name searches with an empty key.
                var key = if (TextUtils.isEmpty(editable)) "" else editable.toString()
                viewModel?.getPatients(key, 1)
            }, 200)
        }
    }

    //点击页面空白的地方关闭出键盘
    private var mOutSideClickListener: MyOnClickListenerer = MyOnClickListenerer {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when a decor view exists and the input method is active.
        if (window.peekDecorView() != null && imm.isActive) {
            imm.hideSoftInputFromWindow(window.peekDecorView().windowToken, 0)
        }
    }

    /**
     * 获取出生年月字符串（月份没有具体时间的都是默认为1号）
     */
    private fun getBirthDayString(): String? {
        // Cleared first so a stale birth date is not kept alongside the newly computed string.
        viewModel?.mCreatePatientParamModel?.birthDate = null
        var age = binding?.edPatientageYear?.text.toString()
        var year = if (age.isEmpty()) 0 else age.toInt()
        var month = binding?.edPatientageMonth?.text.toString()

        // An empty month field counts as zero months.
        if (month.isEmpty()) month = "0"
        var monthStr = month.toInt()

        val calendar = Calendar.getInstance()

        // 计算出生月份和年
        var isAdult = binding?.tvExchange?.isChecked == true
        // Adult mode counts backwards from today. Example: 2 years 3 months gives 2*365 + 3*30 =
        // 820 days back, then the day is set to the 1st at 00:00:00.
        if (isAdult) {
            // 按每年365天、每月30天往前推算
            calendar.add(Calendar.DAY_OF_MONTH, -(year * 365 + monthStr * 30))
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            calendar[currentYear, currentMonth, 1, 0, 0] = 0
        } else {
            // Otherwise the fields are taken as a birth year and month directly, also pinned to
            // the 1st at midnight.
            calendar[year, monthStr, 1, 0, 0] = 0
        }

        return DateUtil.TimeFormat(calendar.time.time, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * birth 获取回显numberpicker 中的birth格式化字符
     */
    private fun getPatientBirth(): String? {
        var year: Int
        var month: Int
        if (binding?.tvExchange?.isChecked == true) {
            // 反推出生年月
            var age =
                if (binding?.edPatientageYear?.text.toString()?.trim().isNullOrEmpty()) 0 else binding?.edPatientageYear?.text.toString()
                    .trim().toInt()
            // An empty month field counts as zero, like an empty year above.
            var ageMonth = 0
            if (binding?.edPatientageMonth?.text.toString().trim().isNotEmpty()) {
                ageMonth = binding?.edPatientageMonth?.text.toString().trim().toInt()
            }

            year = AgeUtils.getBirthYear(age, ageMonth)
            month = AgeUtils.getBirthMonth(ageMonth)
        } else {


            // In this mode the fields hold a birth year and month; they are rewritten below as age
            // in years and months from the same formatted birth date.
            year = binding?.edPatientageYear?.text.toString().trim().toInt()
            month = binding?.edPatientageMonth?.text.toString().trim().toInt()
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


        val result: String = AgeUtils.formatBirthDate(year.toString(), month.toString())
        return result
    }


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
                    // Views without a click listener are skipped, and a listener that is already a
                    // MyOnClickListenerer is not wrapped again, so calling this more than once
                    // never nests wrappers.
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

    /**
     * 包装原有的点击监听器
     */
    class MyOnClickListenerer(var origin: View.OnClickListener?) : View.OnClickListener {
        override fun onClick(v: View?) {
            origin?.onClick(v)
        }
    }
}
