package com.sydatra.f_settle_account.view.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.apiservice.ApiHelper
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.data.SelectItemModel
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.view.widgets.HistoryPatientsDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.f_settle_account.view.widgets.SampleTimeSelectDialog
import com.sydatra.f_test_order.view.adapter.ConfirmOrderProjectAdapter
import com.sydatra.f_test_order.view.adapter.ConfirmOrderSampleAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    private var selectedPatient: HistoryPatient.ResultsData? = null

    lateinit var mProjectAdapter: ConfirmOrderProjectAdapter
    lateinit var mSampleAdapter: ConfirmOrderSampleAdapter
    lateinit var mSampleTimeSelectDialog: SampleTimeSelectDialog
    lateinit var patientsDialog: HistoryPatientsDialog
    lateinit var ticketSharePopupwindow: PatientTicketsPopupWindow

    var mDoctornameTxtWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    var mYearTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    var mMonthTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    var mPatientMonthTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    var mPatientTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
    var mOutSideClickListener: MyOnClickListenerer = MyOnClickListenerer { }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { vm ->
            vm.pageData.observe(this) { data ->
                setOrderInfo(data)
            }

            vm.createOrderResp.observe(this) { resp ->
                if (resp != null && resp.backOrders) {
                    LogUtil.i("create order", "current: " + System.currentTimeMillis().toString())
                }
            }

            vm.ticket.observe(this) { ticket ->
                if (ticket.patientTickets?.size ?: 0 > 0) {
                    val minType = ticket.patientTickets?.get(0)?.ticketType
                    if (!TextUtils.isEmpty(minType)) {
                        binding?.ticketTitle?.text = "${minType}优惠券，可用"
                        // Types starting with 满, 折 or 抵 replace the generic "coupon available"
                        // wording with a shorter title.
                        if (minType!!.startsWith("满") || minType.startsWith("折") || minType.startsWith("抵")) {
                            binding?.ticketTitle?.text = "${minType},可使用,"
                        }
                    }
                    binding?.ticketCount?.text = "去使用"
                    binding?.ticketInfo?.visibility = View.VISIBLE
                    binding?.tvTicketInfo?.visibility = View.GONE

                } else {
                    binding?.ticketTitle?.text = "优惠券"
                    binding?.ticketCount?.text = "无可用"
                    binding?.ticketInfo?.visibility = View.GONE
                    binding?.tvTicketInfo?.visibility = View.VISIBLE
                }

            }

            vm.defaultDoctor.observe(this) { name ->
                binding?.edDoctorName?.setText(name)
            }

            vm.historyPatient.observe(this) { patient ->
                setPatientInfoBySelect(patient!!.results[0])
            }

            vm.mCouponData.observe(this) { coupon ->
                setUsedCouponData(coupon)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // These four requests each feed one of the LiveData observers set up in
        // initViewObservable.
        viewModel?.getPageData_2()
        viewModel?.getCouponList()
        viewModel?.getTicketInfoBeforeOrder()
        viewModel?.getDefualtDoctor()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ScanKitUtil.getInstance(this).onActivityResult(this, requestCode, resultCode, data)

        // 10001 is the result code that returns an edited patient under the "result" extra. Other
        // codes only pass through to the scan handler.
        if (resultCode == 10001) {

            val extras = data?.extras
            val patient = extras?.getSerializable("result") as EditPatientReqBaseModel?
            viewModel?.inModelPatient = patient
            LogUtil.i("back patient", patient.toString())
            if (patient != null) {
                val hisPat = HistoryPatient.ResultsData()

                // An id of 0 or null is left unset on the history record, so it stays at that
                // record's default.
                if (patient.id != null && patient.id != 0) {
                    try {
                        hisPat.id = patient.id!!
                    } catch (e: Exception) {

                    }
                }

                // Sex, phone, name and birth date are forced non-null. A returned patient missing
                // any of them throws here.
                hisPat.sex = patient.sex!!
                hisPat.phone = patient.phone!!
                hisPat.fullName = patient.fullName!!
                hisPat.birthDate = patient.birthDate!!

                setPatientInfoBySelect(hisPat)
            }
        }
    }

    override fun onBackPressed() {
        // Popups are hidden before the confirm dialog so they do not stay over it.
        onClearPopView()

        val cd = CommonDialog(this)
        cd.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) { v ->
            run {
                cd.dismiss()
            }
        }
        cd.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) { v ->
            run {
                // Leaving happens only through the confirm button. Cancelling or tapping outside
                // keeps the screen open.
                super.onBackPressed()
            }
        }
        cd.setCanceledOnTouchOutside(true)
        cd.setContent("", getString(R.string.dr5_back_with_clear))
        cd.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(baseEvent: BaseEvent) {
        when (baseEvent.name) {
            "CLEAR_WINDOW_POP" -> {
                run {
                    // clicks inside either popup keep the popups open
                    if (baseEvent.num != R.id.windowDoctor &&
                        baseEvent.num != R.id.windowPatient) {
                        // Any other id hides both popups, so one tap outside closes whichever list
                        // is open.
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

    fun onClearPopView() {
        binding?.windowDoctor?.visibility = View.GONE
        binding?.windowPatient?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the event bus so that bus events stop reaching a destroyed activity.
        EventBusManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sends an edit request only when name, sex, phone or birth date differ from the patient held
     * by the view model. Any exception is swallowed, so a failure here never interrupts the
     * caller.
     */
    fun saveChangedPatientInfo() {
        try {
            val selectedPatient = viewModel?.selectedPatient
            val nameSame = selectedPatient?.fullName.equals(binding?.edPatientName?.text.toString())
            // sex 0 is male, 1 is female
            val sexSame = selectedPatient?.sex == (if (binding?.btnMan?.isChecked == true) 0 else 1)
            val phoneSame = selectedPatient?.phone.equals(binding?.edPatientPhone?.text.toString())
            val birthSame = selectedPatient?.birthDate.equals(getBirthDayString())
            if (!(nameSame && sexSame && birthSame && phoneSame)) {
                var createOrUpdatePatientParamModel: EditPatientReqBaseModel? = EditPatientReqBaseModel()
                // The id comes from this activity's own selectedPatient field, not the view
                // model's, so the two must refer to the same patient.
                createOrUpdatePatientParamModel?.id = this.selectedPatient?.id
                createOrUpdatePatientParamModel?.fullName = binding?.edPatientName?.text.toString()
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
            // The doctor list is forced non-null. When page data has not loaded, the catch leaves
            // the list empty.
            for (data in viewModel?.pageData?.value?.doctor!!) {
                if (data != null) {
                    val model = SelectItemModel()
                    model.label = data.doctorName
                    model.value = ""
                    // With text typed, only doctors whose names contain it are kept. For example,
                    // typing "王" keeps every name containing "王". With no text, every doctor is
                    // listed.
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

        binding?.windowPatient!!.visibility = View.GONE
        // Scrolls the page down 300dp only when it sits at the top, so the popup below the field
        // has room to show.
        if (binding?.scrollview?.scrollY == 0) {
            binding?.scrollview?.smoothScrollTo(0, DensityUtil.dip2px(300.0f))
        }

        showListPopWindow(binding?.windowDoctor!!, list, binding?.edDoctorName!!) { i, selectItemModel ->
            binding?.edDoctorName?.setText(list[i].label)
            binding?.edDoctorName?.setSelection(0)
        }
    }


    /**
     * Wraps another click listener so that every click it handles also posts a "CLEAR_WINDOW_POP"
     * event carrying the clicked view's id. The wrapped listener runs before the event is posted.
     */
    class MyOnClickListenerer : View.OnClickListener {

        var onClickListener: View.OnClickListener? = null

        constructor(onClickListener: View.OnClickListener?) {
            this.onClickListener = onClickListener
        }

        override fun onClick(v: View?) {
            android.util.Log.e("lz", "点击了一个按钮——" + v)
            onClickListener!!.onClick(v)
            val event = BaseEvent("CLEAR_WINDOW_POP")
            // The view id lets the "CLEAR_WINDOW_POP" handler tell clicks inside the doctor or
            // patient popup apart from clicks elsewhere.
            event.num = v!!.id
            EventBusManager.post(event)
        }

    }
}
