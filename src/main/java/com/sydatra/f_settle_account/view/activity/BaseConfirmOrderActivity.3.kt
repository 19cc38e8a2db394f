package com.sydatra.f_settle_account.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.view.widgets.CouponDialog
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.DensityUtil

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

    lateinit var ticketSharePopupwindow: PatientTicketsPopupWindow
    private var mCouponDialog: CouponDialog? = null

    private var selectedPatient: HistoryPatient.ResultsData? = null

    /**
     * Each control's listener first calls onClearPopView(), so opening one popup or dialog always
     * dismisses any other that is still showing.
     */
    private fun initEvent() {
        binding!!.groupSex.setOnCheckedChangeListener { group, checkedId ->
            onClearPopView()
            // A drawable loaded with getDrawable has no bounds, and setCompoundDrawables draws
            // nothing without them; both icons are therefore sized to 19dp squares here.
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

        binding!!.layoutSelectPatient.setOnClickListener {
            onClearPopView()
            patientsDialog?.show()
        }

        binding!!.tvAddNewPatient.setOnClickListener {
            onClearPopView()
            // Nothing is shown until the view model holds a ticket value, and the popup is shown
            // even when no patient is selected.
            viewModel?.ticket?.value?.let {
                if (selectedPatient != null) {
                    // Operator precedence makes the age apply only to the else branch, so a
                    // patient with sex 0 gets "男 " with no age, and any other sex value gets "女 "
                    // plus the age.
                    val patientInfo =  if (selectedPatient?.sex == 0) "男 " else  "女 " + selectedPatient?.age +" 岁"
                    ticketSharePopupwindow.setmPatientInfo(selectedPatient?.fullName + " " + patientInfo)
                }
                ticketSharePopupwindow?.show()
            }

        }
        binding!!.tvTransferData.setOnClickListener {
            onClearPopView()
            ScanKitUtil.getInstance(this).scan(this) {
            }
        }
        binding!!.btnChoosePatient.setOnClickListener {
            onClearPopView()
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
            // The sex, birthday, name and phone come from the form fields, while identity,
            // admission number, bed, diagnosis, complaints and history come from the view model's
            // inModelPatient.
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

        binding!!.tvSampleTime!!.setOnClickListener {
            onClearPopView()
            mSampleTimeSelectDialog?.show()
        }

        // Losing focus hides the suggestion window for this search field, so it never stays open
        // after the user moves to another field.
        binding!!.edPatientInfoSearch!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                binding?.windowPatient?.visibility = View.GONE
            }
        }
        binding!!.edDoctorInfoSearch!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus){
                binding?.windowDoctor?.visibility = View.GONE
            }
        }

        binding!!.labelhospital!!.setOnClickListener {
            onClearPopView()
            binding?.expandhospital?.toggle()
            // The department section is visible only while the hospital toggle is checked, and
            // toggling it again hides the section.
            binding?.llDepartment?.visibility = if (binding?.expandhospital?.isChecked == true) View.VISIBLE else View.GONE

        }

        binding!!.scvBottom!!.isNestedScrollingEnabled = true;


        binding!!.labelSample!!.setOnClickListener {
            onClearPopView()
            binding?.expandSample?.toggle()
            val isExpanded = binding?.expandSample?.isChecked == true
            val useMainBarCode = viewModel?.pageData?.value?.useMainBarCode == true
            // The main barcode row needs both an expanded sample section and useMainBarCode set in
            // the page data; a missing page data value counts as false.
            binding?.llMainCode?.visibility = if (isExpanded && useMainBarCode) View.VISIBLE else View.GONE
            mSampleAdapter.setExpand(isExpanded)
            mSampleAdapter.notifyDataSetChanged()

        }

        binding!!.layoutCoupon.setOnClickListener {
            onClearPopView()
            // The dialog is created once and reused, but its product ids and listener are set
            // again on every open.
            if (mCouponDialog == null) {
                mCouponDialog = CouponDialog(mContext)
            }
            if (viewModel?.productIds != null) {
                mCouponDialog?.setProductIds(viewModel?.productIds!!)
            }
            mCouponDialog?.setListener {
            }
            mCouponDialog?.show()
        }

    }


}
