package com.sydatra.f_settle_account.view.activity

import android.app.Activity
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.widgets.keyboard.KeyboardUtils
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.ConfirmOrderData
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.SelectItemModel
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.f_settle_account.view.widgets.SampleTimeSelectDialog
import com.sydatra.f_settle_account.view.widgets.SelectPopView
import com.sydatra.f_test_order.view.adapter.ConfirmOrderProjectAdapter
import com.sydatra.f_test_order.view.adapter.ConfirmOrderSampleAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.StringUtil
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.span.SpannableBuilder
import java.util.ArrayList
import kotlin.jvm.internal.Ref

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    lateinit var mSampleTimeSelectDialog: SampleTimeSelectDialog
    lateinit var patientsDialog: HistoryPatientsDialog
    lateinit var ticketSharePopupwindow: PatientTicketsPopupWindow
    lateinit var mProjectAdapter: ConfirmOrderProjectAdapter
    lateinit var mSampleAdapter: ConfirmOrderSampleAdapter
    private lateinit var mYearTextWatcher: TextWatcher;
    private lateinit var mMonthTextWatcher: TextWatcher;
    private lateinit var mPatientMonthTextWatcher: TextWatcher;
    private lateinit var mPatientTextWatcher: TextWatcher;

    private fun setPatientName(name: String) {
        // Detach the watcher first so this programmatic setText is not handled as user typing,
        // then reattach it after the cursor moves.
        binding?.edPatientName?.removeTextChangedListener(mPatientTextWatcher)
        binding?.edPatientName?.setText(name)
        // Places the cursor after the last character of the new name.
        binding?.edPatientName?.setSelection(binding?.edPatientName?.getText()!!.length)
        binding?.edPatientName?.addTextChangedListener(mPatientTextWatcher)
    }

    private fun setPenDrawable(editText: EditText, rightIcon: String, rightIconId: Int) {
        // Prefixes the current hint with the pen icon and a 1 dp gap on its right.
        editText.hint = SpannableBuilder()
            .addDrawable(resources.getDrawable(R.drawable.dr_icon_pen))
            .setMargins(0, 0, DensityUtil.dip2px(1f), 0)
            .addText(editText.hint)
            .build()

    }

    private lateinit var mOutSideClickListener: MyOnClickListenerer

    /**
     * @param view       下拉组件
     * @param leftList   下拉数据
     * @param downerView 锚点视图
     */
    private fun showListPopWindow(view: SelectPopView, leftList: List<SelectItemModel>, downerView: View, back: CommonCallBack) {
        view.visibility = View.VISIBLE
        // An empty list hides the dropdown instead of showing an empty one.
        if (leftList.size > 0) {
            // Data and click callback are applied 100 ms later on the anchor's queue, so the view
            // is visible before it is filled.
            downerView.postDelayed(Runnable {
                val loc = IntArray(2)
                downerView.getLocationOnScreen(loc)
                view.setData(leftList)
                view.itemClick = back
                view.visibility = View.VISIBLE
            }, 100)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun toggle() {
        binding?.tvExchange?.toggle()
        // Unchecked means birth-date mode with year/month labels; checked or unknown falls to the
        // age labels.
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
        // The model is treated as an Int index into the list, so it must be in range or the lookup
        // throws.
        activity.setDoctorName(patientSexSelectList.element[model as Int].label)
        // After a pick, the doctor popup closes, the keyboard hides and the scroll view is sent to
        // the top.
        activity.binding?.windowDoctor?.visibility = View.GONE
        KeyboardUtils.hideSoftKeyboard(activity.mContext as Activity)
        activity.binding?.scrollview?.smoothScrollTo(0, 0)
    }

    /**
     * Returns true when every non-empty barcode in the sample adapter matches the regex; only the
     * adapter's data is checked.
     */
    fun checkIsContainerCodeMatch(
        list: List<ConfirmOrderData.PvDiagOrderContainerData>,
        regex: String
    ): Boolean {
        var containerCodeMatch = true
        for (data in mSampleAdapter.getDatas()) {
            // Empty barcodes are skipped, so a list with no barcodes counts as matching.
            if (!TextUtils.isEmpty(data.barcode)) {
                containerCodeMatch =
                    StringUtil.isMatches(regex, data.barcode)
                if (!containerCodeMatch) {

                    // Stops at the first mismatch, so the result is false as soon as one barcode
                    // fails.
                    break
                }
            }

        }
        return containerCodeMatch
    }

    //创建新的患者
    fun createNewPatientFromInput(listener: CommonCallBack) {
        try {
            val patientName = binding?.edPatientName?.text.toString()
            val patientPhone = binding?.edPatientPhone?.text.toString()
            val patientAge = binding?.edPatientageYear?.text.toString()
            // A fresh model is built on each call, so fields from an earlier patient never carry
            // over.
            viewModel?.mCreatePatientParamModel = EditPatientReqBaseModel()
            viewModel?.mCreatePatientParamModel?.id = null
            viewModel?.mCreatePatientParamModel?.fullName =
                binding?.edPatientName?.text.toString()
            viewModel?.mCreatePatientParamModel?.phone = binding?.edPatientPhone?.text.toString()
            viewModel?.mCreatePatientParamModel?.birthDate = getBirthDayString()
            viewModel?.mCreatePatientParamModel?.sex =
                if (binding?.btnMan?.isChecked != null && binding?.btnMan?.isChecked!!) 0 else 1
            // -1 means no existing patient matches name, phone and age, so one is created;
            // otherwise the existing id is reused and the listener is not called.
            if (viewModel?.hasPatientID(patientName, patientPhone, patientAge) == -1) {
                viewModel?.createPatient(viewModel?.mCreatePatientParamModel!!, listener)
            } else {
                viewModel?.mCreatePatientParamModel?.id =
                    viewModel?.hasPatientID(patientName, patientPhone, patientAge)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reading any of these lateinit watchers before assignment throws
     * UninitializedPropertyAccessException.
     */
    fun getMDoctornameTxtWatcher(): TextWatcher {
        return mDoctornameTxtWatcher
    }

    private lateinit var mDoctornameTxtWatcher: TextWatcher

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

    override fun initData() {
        super.initData()
        // The cast throws if extras are missing or the value is not an ArrayList.
        viewModel?.productIds = intent.extras?.get("productIds") as ArrayList<Int>
        // Bundle.getInt returns 0 for a missing key, so an absent id reaches the view model as 0,
        // or null when there are no extras.
        val clinicCouponId = intent.extras?.getInt("clinicCouponId")
        viewModel?.clinicCouponId = clinicCouponId
        val clinicEventId = intent.extras?.getInt("clinicEventId")
        viewModel?.clinicEventId = clinicEventId
    }


}
