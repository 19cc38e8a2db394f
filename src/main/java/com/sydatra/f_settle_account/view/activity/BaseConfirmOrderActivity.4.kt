package com.sydatra.f_settle_account.view.activity

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.base.widgets.keyboard.KeyboardUtils
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.doctor.viewmodel.ConfirmOrderViewModel
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.data.EditPatientReqBaseModel
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_settle_account.data.SelectItemModel
import com.sydatra.f_settle_account.databinding.Dr5ActivityBaseConfirmOrderBinding
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.StringUtil
import java.util.ArrayList

@Route(path = "/settle/baseconfirmorderactivity")
class BaseConfirmOrderActivity : BaseViewBindingActivity<ConfirmOrderViewModel,Dr5ActivityBaseConfirmOrderBinding>() {

    //点击外部时消失弹窗的监听器
    private var mOutSideClickListener = MyOnClickListenerer { view ->
        if (view.id != R.id.windowDoctor && view.id != R.id.windowPatient) {
            onClearPopView()
        }
    }

    override fun initEvent() {
        //返回按钮，确认后清空并退出
        binding?.btnBack?.setOnClickListener {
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

        binding?.apply {
            //提交订单
            btnConfirm.setOnClickListener {
                // Open popups are closed before validation so a toast is not hidden behind them.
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
                // Neither sex button is checked. Any other state, including a null binding, passes
                // this check.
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
                    // Main-barcode path: the main code must match the brand's main regex first,
                    // and only then is the container regex fetched and every container code
                    // checked, so an order is created only when both pass. A non-zero result from
                    // either lookup ends the flow silently with no toast.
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
                                                viewModel?.createOrder(initCreateOrderReqParam())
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
                    // Return here so the container-only check below never runs a second time and
                    // createOrder cannot fire twice for one click.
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
                                viewModel?.createOrder(initCreateOrderReqParam())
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

    //选中历史就诊人后的回调
    private fun onHistoryPatientSelected(code: Int, data: Any?) {
        // Only code 0 carries a patient. If the cast fails, the exception is swallowed and the
        // form stays unchanged.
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
        // -1 shows "same as order time". For 0, an empty string or a non-String value leaves the
        // current text unchanged.
        when (code) {
            -1 -> {
                binding?.tvSampletimeKeep?.text = getString(R.string.dr5_sampletime_sameas_order)
            }
            0 -> {
                try {
                    val sampleTime = data as String
                    if (!TextUtils.isEmpty(sampleTime)) {
                        binding?.tvSampletimeKeep?.text = sampleTime
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initViewObservable() {
        viewModel?.apply {
            pageData.observe(this@BaseConfirmOrderActivity) {
                setDatas(it)
            }
            //创建订单的数据
            createOrderResp.observe(this@BaseConfirmOrderActivity) {
                try {
                    // The cart is cleared before moving on to payment. The pay screen opens only
                    // from inside the delete callback, so if delete throws, the catch below still
                    // finishes and opens payment with the same order sn.
                    GpShoppingCartUtil.get()
                        .deleteShoppingCartList(false, 0, listOf(0)) { i, o ->
                            EventBusManager.post(BaseEvent("UPDATE_SHOPPING_CART"))
                            // Reads the LiveData's current value rather than the observed item, so
                            // it uses the latest response when the callback runs.
                            createOrderResp.value?.let {
                                finish()
                                RouterUtil.PayRouter.startPayActivity(it.sn)
                            }
                        }
                }catch (e:Exception){
                    // Fallback so a failure while clearing the cart never blocks payment for an
                    // order that has already been created.
                    createOrderResp.value?.let {
                        finish()
                        RouterUtil.PayRouter.startPayActivity(it.sn)
                    }
                }
            }
            ticket.observe(this@BaseConfirmOrderActivity){
                ticketSharePopupwindow.setData(it)
            }
            doctorName.observe(this@BaseConfirmOrderActivity) {
                // An empty doctor name does not overwrite what the user has already typed.
                if (!TextUtils.isEmpty(it)) {
                    binding?.edDoctorName?.setText(it)
                }
            }
            //历史患者信息弹窗
            historyPatient.observe(this@BaseConfirmOrderActivity) {
                try {
                    val patientBean: MutableList<SelectItemModel?> = ArrayList()
                    // A null result list throws here and the catch swallows it, so no popup is
                    // shown and no error is reported.
                    val list = historyPatient.value?.results!!

                    for (resultsDTO in list) {
                        val patient = SelectItemModel()
                        patient.label = resultsDTO.fullName
                        // The label is the full name and the value is the age followed by the "岁"
                        // suffix, for example age 35 shows as "35岁".
                        patient.value = resultsDTO.age.toString() + "岁"
                        patientBean.add(patient)
                    }

                    //弹出历史患者popWindow
                    binding?.windowDoctor!!.visibility = View.GONE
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
            couponData.observe(this@BaseConfirmOrderActivity) {
                setCouPonInfo(it)
            }
        }
    }

    /**
     * Matches the back button's confirmation: leaving clears the order, so the user must confirm
     * first.
     */
    override fun onBackPressed() {
        val commonDialog = CommonDialog(this)
        commonDialog.addButton(getString(R.string.dr5_cancle), CommonDialog.STYLE.GRAY) {
            commonDialog.dismiss()
        }
        commonDialog.addButton(getString(R.string.dr5_ok), CommonDialog.STYLE.BLUE) {
            super.onBackPressed()
        }
        commonDialog.setCanceledOnTouchOutside(true)
        commonDialog.setContent("", getString(R.string.dr5_back_with_clear))
        commonDialog.show()
    }

    //病人的信息被更改时，进行更新
    private fun saveChangedPatientInfo() {
        // The same instance is passed to editPatientInfo and then logged, so the log shows
        // whatever state it holds after the call.
        var createOrUpdatePatientParamModel = EditPatientReqBaseModel()
        viewModel?.apply {
            editPatientInfo(createOrUpdatePatientParamModel) { i, o ->
                when (i) {
                    -1 -> {//更新失败
                        Log.e("更新失败", createOrUpdatePatientParamModel.toString())
                    }

                    0 -> {//更新成功
                        Log.e("更新成功了患者信息", createOrUpdatePatientParamModel.toString())
                    }
                }
            }
        }
    }

    //设置点击事件的监听
    private fun setClickListener() {
        binding?.apply {
            patientPanel.setOnClickListener(mOutSideClickListener)
            doctorContainer.setOnClickListener(mOutSideClickListener)
            sampleContainer.setOnClickListener(mOutSideClickListener)
            projectContainer.setOnClickListener(mOutSideClickListener)
            discountContainer.setOnClickListener(mOutSideClickListener)

            // The age and phone fields are registered too, so tapping them also closes open
            // popups.
            edPatientageYear.setOnClickListener(mOutSideClickListener)
            edPatientageMonth.setOnClickListener(mOutSideClickListener)
            edPatientPhone.setOnClickListener(mOutSideClickListener)
        }
    }
}
