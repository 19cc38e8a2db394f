package com.sydatra.f_settle_account.view.activity

import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.utils.AgeUtils
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.CreateOrderReq
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel, Dr5ActivityBaseConfirmOrderBinding>() {

	private val MALE: Int
	private var FEMALE: Int

	//选中的患者
	private var selectedPatient: HistoryPatient.ResultsData? = null


	/**
	 * 入参:确认预约单
	 */
	private fun initCreateOrderReqParam(): CreateOrderReq {
		//产品id
		viewModel?.mCreateOrderReq?.productIds = viewModel?.productIds!!
		//患者id
		viewModel?.mCreateOrderReq?.patientId = viewModel?.selectedPatient?.id
		viewModel?.mCreateOrderReq?.sendDoctorName = binding?.edDoctorName?.text.toString()
		//显示电话
		viewModel?.mCreateOrderReq?.showPatientPhone = if ((binding?.cbShowPhone?.isChecked == true)) 1 else 0
		//门店优惠券id
		viewModel?.mCreateOrderReq?.clinicCouponId = viewModel?.clinicCouponId
		//门店活动id
		viewModel?.mCreateOrderReq?.clinicEventId = if (viewModel?.clinicEventId == null) 0 else viewModel?.clinicEventId

		// Checkbox states are sent as 1 for checked and 0 for unchecked.
		viewModel?.mCreateOrderReq?.bdPrint = if ((binding?.cbPrintReport?.isChecked == true)) 1 else 0
		viewModel?.mCreateOrderReq?.sendDepartment = binding?.edDepartment?.text.toString()
		// These fields come only from the in-patient record and stay null without it.
		viewModel?.mCreateOrderReq?.admissionNo = viewModel?.inModelPatient?.admissionNo
		viewModel?.mCreateOrderReq?.bedNo = viewModel?.inModelPatient?.bedNo
		viewModel?.mCreateOrderReq?.complains = viewModel?.inModelPatient?.complains
		// Diagnosis and history prefer the in-patient record, falling back to the selected history
		// patient only when there is no in-patient record.
		viewModel?.mCreateOrderReq?.diagnose = if (viewModel?.inModelPatient == null) viewModel?.selectedPatient?.diagnose else viewModel?.inModelPatient?.diagnose
		viewModel?.mCreateOrderReq?.medicalHistory = if (viewModel?.inModelPatient == null) viewModel?.selectedPatient?.medicalHistory else viewModel?.inModelPatient?.medicalHistory

		//大条码
		if (viewModel?.pageData?.value?.useMainBarCode == true) {
			viewModel?.mCreateOrderReq?.mainBarcode = binding?.mainScancode?.scanCode
		} else {
			// Set to null explicitly so a barcode from an earlier build of the shared request is
			// not sent when the page does not use main barcodes.
			viewModel?.mCreateOrderReq?.mainBarcode = null
		}

		//容器条码
		val containerInfos = ArrayList<CreateOrderReq.ContainerInfosData>()
		// The container list is rebuilt on every call. When the page has no containers, null is
		// sent rather than an empty list.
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
			binding?.let {
				// Name and phone are trimmed so surrounding spaces are not submitted.
				patientName = it.edPatientName.text.toString().trim()
				patientBirthDate = getPatientBirth()
				patientPhone = it.edPatientPhone.text.toString().trim()
				patientSex = if (it.btnMan.isChecked) FEMALE else MALE
				identity = viewModel?.inModelPatient?.identity
			}
		}
		// Returns the same request object the view model holds, filled in place, so every call
		// overwrites the previous values. Throws if the view model or its request is null.
		return viewModel?.mCreateOrderReq!!
	}

	private fun initEvent() {
		binding?.btnOk?.setOnClickListener {
			onClearPopView()
			//更新选中患者的出生日期
			val patientBirthMap = setPatientBirth()
			// Birth date is rewritten only when both year and month were entered, so a partial
			// entry keeps the old date.
			if (selectedPatient != null && !patientBirthMap.isNullOrEmpty() && patientBirthMap["patientYear"] != null && patientBirthMap["patientMonth"] != null) {
				selectedPatient?.birthDate = AgeUtils.formatBirthDate(patientBirthMap["patientYear"].toString(), patientBirthMap["patientMonth"].toString())
			}

		}

		//选中是否打印报告
		binding?.cbPrintReport?.setOnCheckedChangeListener { buttonView, isChecked ->
			val mCheckBox: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_uncheck)
			// setCompoundDrawables does not size the drawable itself, so each icon needs explicit
			// 16dp square bounds or it will not show.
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


		// Same icon swap as the print checkbox, so both checkboxes look alike.
		binding?.cbShowPhone?.setOnCheckedChangeListener { buttonView, isChecked ->
			val mCheckBox: Drawable? = getDrawable(R.drawable.dr_icon_checkbox_uncheck)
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



	}
}
