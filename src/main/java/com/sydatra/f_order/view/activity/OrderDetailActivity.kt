/*
 * Shows one order's details and lets the user act on it, based on an order id received in the
 * launching Intent. Loading is triggered by loadData or by a result from a child screen, and goes
 * through OrderDetailViewModel.getOrderDetail. Its LiveData reply reaches showOrderDetail, which
 * fills the text fields and four RecyclerView lists, picks the state model and timer, and finally
 * attaches the click handlers. The other ViewModel replies (cancel, ticket, phone and print
 * switches, barcode saves) are observed in initViewObservable and update parts of the page or
 * reload it. The cached mOrderDetailData and mOrderStateModel are shared by the display helpers,
 * the click handlers and the countdown, and can differ once a timer or cancel changes the state
 * model without a reload.
 */
package com.sydatra.f_order.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.getTextString
import com.sydatra.common.extend.isVisible
import com.sydatra.common.extend.setLeftIcon
import com.sydatra.common.extend.setRiftIcon
import com.sydatra.common.utils.SystemUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.common.view.widgets.dialog.CommonDialog
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderDetailData
import com.sydatra.f_order.data.OrderStateModel
import com.sydatra.f_order.databinding.Dr3ActivityOrderDetailBinding
import com.sydatra.f_order.factory.OrderStateModelFactory
import com.sydatra.f_order.view.adapter.OrderPayAdapter
import com.sydatra.f_order.view.adapter.OrderReportTimeAdapter
import com.sydatra.f_order.view.adapter.OrderSampleAdapter
import com.sydatra.f_order.view.adapter.SampleStateAdapter
import com.sydatra.f_order.viewmodel.OrderDetailViewModel
import com.sydatra.f_settle_account.data.PatientTicket
import com.sydatra.f_settle_account.view.widgets.PatientTicketsPopupWindow
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libscan.utils.ScanKitUtil
import com.sydatra.libutils.CommonUtils
import com.sydatra.libutils.EventBusManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened by ARouter at this path. The Intent must carry "orderId" and may carry
 * "isFromReportDetail"; initData reads both before any load.
 */
@Route(path = "/order/orderdetailactivity")
class OrderDetailActivity: BaseViewBindingActivity<OrderDetailViewModel, Dr3ActivityOrderDetailBinding>() {

    /**
     * Order id from the Intent. It is passed to the ViewModel calls and child screens, and is
     * parsed with toInt only when several retake records are opened.
     */
    private var mOrderId: String? = null
    private var mReportTimeAdapter: OrderReportTimeAdapter? = null
    private var mOrderSampleAdapter: OrderSampleAdapter? = null
    private var mSampleStateAdapter: SampleStateAdapter? = null
    private var mOrderPayAdapter: OrderPayAdapter? = null

    /**
     * The four lists are handed to their adapters once in initView and are only cleared and
     * refilled afterwards, so each adapter keeps seeing the same list instance.
     */
    private val mReportTimeData = mutableListOf<OrderDetailData.ProductOut>()   //报告时效
    private val mOrderSampleData = mutableListOf<OrderDetailData.ContainerOut>()    //样品信息列表
    private val mSampleStateData = mutableListOf<OrderDetailData.LogisticsStateLog>()   //物流信息，样品上门状态
    private val mOrderPayData = mutableListOf<OrderDetailData.OrderBillOut.OrderBillItemOut>()  //支付信息列表

    /**
     * Latest server data for the order. It is assigned before the null check in showOrderDetail,
     * so a null reply clears it.
     */
    var mOrderDetailData: OrderDetailData? = null
    /**
     * Drives the state label, the bottom buttons and the timer text. It is rebuilt from data.state
     * on each load, but the timer and a cancel can replace it with states 70 or 81 without
     * reloading the data.
     */
    var mOrderStateModel: OrderStateModel? = null

    /**
     * At most one timer runs at a time. startTimer cancels the previous one and onDestroy cancels
     * the last.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * A new dialog is created on each request. Only the latest one is kept so onDestroy can
     * dismiss it.
     */
    private var mOrderCancelDialog: CommonDialog? = null

    /**
     * Values of the server flags bdPrint and showPatientPhone. The handlers in setClick flip
     * between each pair and send the new value.
     */
    private val AUTH_PRINT_REPORT = 1   //报告打印授权标志
    private var NOT_AUTH_PRINT_REPORT = 0
    private val SHOW_PATIENT_PHONE = 1       //订单是否自动隐藏患者手机号
    private var NOT_SHOW_PATIENT_PHONE = 0

    /**
     * patientSex codes. Only FEMAle is treated specially in most labels; any other value, NONE_SEX
     * included, is shown as male.
     */
    private val NONE_SEX = -1  //性别：未知
    private var MALE = 0    //性别：男
    private val FEMAle= 1   //性别：女

    /**
     * When true, the report buttons close this page instead of opening the report screen again.
     */
    private var isFromReportDetail = false      //是否由检验报告详情页面跳转过来

    /**
     * The sample-row scan view whose barcode was last submitted. The mUpdateContainerBarCode
     * observer updates this view's save button when the reply arrives.
     */
    private var mContainerScanView: ScanView? = null  // 样品编码扫描控件

    /**
     * 根据性别获取图标
     */
    private fun getSexDrawable(sex: Int): Drawable? {
        // Gives null both for the unknown code and for any code outside the three constants, so no
        // icon is drawn.
        if (sex == NONE_SEX) {
            return null
        }
        if (sex == MALE) {
            return ContextCompat.getDrawable(mContext, R.drawable.dr_icon_male2)
        }
        if (sex == FEMAle) {
            return ContextCompat.getDrawable(mContext, R.drawable.dr_icon_female2)
        }
        return null
    }

    /**
     * 是否所有样品编码均未录入
     */
    private fun isContainerBarCodeNull(orderDetailData: OrderDetailData): Boolean {
        // Returns true for an empty container list as well. A barcode counts only when it is
        // non-null and non-empty.
        var isNull = true
        for (i in orderDetailData.containerOutList.indices) {
            if (orderDetailData.containerOutList[i].barcode?.isNotEmpty() == true) {
                isNull = false
                break
            }
        }
        return isNull
    }

    /**
     * Called at the end of each showOrderDetail pass with the freshly loaded data, so every
     * handler captures that object and the handlers written to it change the cached copy too.
     */
    private fun setClick(data: OrderDetailData) {
        binding ?: return
        if (data.orderType == 2) {  //若为加单收样剩余批次，点击父订单可以跳转至父订单详情页面
            binding!!.clOriginalOrder.setOnClickListener {
                RouterUtil.OrderDetailRouter.startOrderDetailActivity(data.parentOrderId.toString())
                finish()
            }
        }

        // With exactly one retake, the page jumps straight to that order and closes itself. With
        // more than one, it opens the retake list for this order id instead.
        if (data.retakeOrderNum > 0) {
            binding!!.clRetakeOrderRecord.setOnClickListener {
                if (data.retakeOrderNum == 1) {     //若只有一个重采记录，直接跳转至重采订单详情页面
                    RouterUtil.OrderDetailRouter.startOrderDetailActivity(data.retakeOrderId.toString())
                    finish()
                } else {
                    mOrderId?.let {
                        RouterUtil.RetakeOrderListRouter.startRetakeOrderListActivity(it.toInt())
                    }
                }
            }
        }
        if (data.haveAddOrder > 0) {
            binding!!.clAddOrderRecord.setOnClickListener {
                RouterUtil.AddOrderListRouter.startAddOrderListActivity(mOrderId)
            }
        }

        if (data.haveRefund) {
            binding!!.clRefundRecord.setOnClickListener {
                RouterUtil.RefundRecordRouter.startRefundRecordActivity(data.sn)
            }
        }

        // Both toggles below send the flipped value, then flip the local field, then redraw the
        // icon from the new value. For example, showPatientPhone 1 sends 0, stores 0, and shows
        // dr3_icon_no_choose.
        binding?.let { bind ->
            bind.tvPatientShowPhone.setOnClickListener {
                //请求接口
                viewModel?.updateShowPatientPhone(
                    mOrderId,
                    if (data.showPatientPhone == SHOW_PATIENT_PHONE) NOT_SHOW_PATIENT_PHONE else SHOW_PATIENT_PHONE
                )
                //同步本地状态
                data.showPatientPhone = if (data.showPatientPhone == SHOW_PATIENT_PHONE) NOT_SHOW_PATIENT_PHONE else SHOW_PATIENT_PHONE
                setRiftIcon(
                    bind.tvPatientShowPhone,
                    ContextCompat.getDrawable(
                        mContext,
                        if (data.showPatientPhone == SHOW_PATIENT_PHONE) R.drawable.dr3_icon_choose
                        else R.drawable.dr3_icon_no_choose
                    )
                )

            }

            // The phone toggle is disabled in states 31, 50, 51, 52 and 60, which are also states
            // where canPatientInfoModify is false.
            bind.tvPatientShowPhone.isEnabled = !(data.state == 31
                    || data.state == 50
                    || data.state == 51
                    || data.state == 52
                    || data.state == 60)

            //报告打印授权
            bind.tvReportPrintAuth.setOnClickListener {
                //请求接口
                viewModel?.updateBdPrintSwitch(
                    mOrderId,
                    if (data.bdPrint == AUTH_PRINT_REPORT) NOT_AUTH_PRINT_REPORT else AUTH_PRINT_REPORT
                )
                //同步本地状态
                data.bdPrint = if (data.bdPrint == AUTH_PRINT_REPORT) NOT_AUTH_PRINT_REPORT else AUTH_PRINT_REPORT
                setLeftIcon(
                    bind.tvReportPrintAuth,
                    ContextCompat.getDrawable(
                        mContext,
                        if (data.bdPrint == AUTH_PRINT_REPORT) R.drawable.dr3_icon_choose
                        else R.drawable.dr3_icon_no_choose
                    )
                )
            }

            bind.vPhone.setOnClickListener {
                SystemUtils.callPhone(mContext, data.assistantOut.phone)    //调起系统拨打电话界面
            }

            bind.tvToPay.setOnClickListener {
                RouterUtil.PayRouter.startPayActivity(data.sn)
            }

            // Both report buttons share this rule. tvReadReport2 is the one that showPoctUi shows
            // for POCT orders.
            bind.tvReadReport.setOnClickListener {
                //如果是从检验报告页面跳转过来，再返回到订单列表页，点击报告，就直接返回到报告页(即关闭当前页)
                //否则，跳转至报告详情页面
                if (isFromReportDetail) {
                    finish()
                } else {
                    RouterUtil.ReportDetailRouter.startReportDetailActivity(mOrderId)
                }
            }

            bind.tvReadReport2.setOnClickListener {
                //如果是从检验报告页面跳转过来，再返回到订单列表页，点击报告，就直接返回到报告页(即关闭当前页)
                //否则，跳转至报告详情页面
                if (isFromReportDetail) {
                    finish()
                } else {
                    RouterUtil.ReportDetailRouter.startReportDetailActivity(mOrderId)
                }
            }

            //取消订单
            bind.tvCancelOrder.setOnClickListener {
                //待支付 以及 加单订单  显示弹窗
                if (data.state == 0 || data.orderType == 1) {
                    // Awaiting-payment orders and add orders are cancelled here through the
                    // confirm dialog. Every other case opens the cancel screen in mode 1, and its
                    // RESULT_OK triggers a reload in onActivityResult.
                    showCancelOrderDialog(getString(if (data.orderType == 1) R.string.dr3_cancel_add_order_tips else R.string.dr3_cancel_order_tips))
                } else {
                    RouterUtil.CancelOrderRouter.startCancelOrderActivity(this, data.sn, 1)
                }
            }

            bind.tvCancelAddOrder.setOnClickListener {
                //加单订单
                showCancelOrderDialog(getString(R.string.dr3_cancel_add_order_tips))
            }

            // The first tap creates the popup and requests ticket data; the mTicketLiveData
            // observer then fills and shows it. Later taps reuse the popup once data exists. A tap
            // while the popup exists but data has not arrived falls through both branches and does
            // nothing.
            bind.tvPatientTicket.setOnClickListener {
                if (mTicketSharePopupwindow != null && mPatientTicketData != null) {
                    mTicketSharePopupwindow?.show()
                } else if (mTicketSharePopupwindow == null) {
                    mTicketSharePopupwindow = PatientTicketsPopupWindow(mContext)
                    // Any value other than MALE, NONE_SEX included, gets the female label in this
                    // ticket text.
                    val patientSex = if (data.patientSex == MALE) "男 " else "女 "
                    val patientInfo = "${data.patientName} $patientSex${data.age}岁"
                    mTicketSharePopupwindow?.setmPatientInfo(patientInfo)
                    viewModel?.getTicketInfo(data.sn)
                }
            }

            bind.tvPatientInfoModify.setOnClickListener {
                // The last argument tells the edit screen whether changes are allowed in the
                // current state. A RESULT_OK return refreshes the page.
                RouterUtil.EditPatientActivityRouter.startEditPatientActivityForResult(
                    mContext,
                    mOrderId,
                    data.patientName,
                    data.patientSex,
                    data.birthDate,
                    data.patientPhone,
                    data.identity,
                    data.admissionNo,
                    data.bedNo,
                    data.diagnose,
                    data.complains,
                    data.medicalHistory,
                    canPatientInfoModify(data.state)
                )
            }


            // Editing the doctor and department fields is wired up only while the order awaits
            // payment (state 0). showOrderDetail also disables both fields in other states.
            bind.edtClinicDoctorName.run {
                if (data.state == 0) {
                    addTextChangedListener(SaveDoctorTextWatcher(bind))
                }
            }

            bind.edtClinicDepartment.run {
                if (data.state == 0) {
                    addTextChangedListener(SaveClinicTextWatcher(bind))
                }
            }

            if (data.state == 0) {
                bind.tvSaveDoctor.setOnClickListener {
                    viewModel?.editDoctorName(mOrderId, getTextString(bind.edtClinicDoctorName))
                }

                bind.tvSaveClinic.setOnClickListener {
                    viewModel?.editDepartment(mOrderId, getTextString(bind.edtClinicDepartment))
                }
            }

            // The patient's sex is sent as a display string here rather than as the numeric code.
            bind.tvAddOrder.setOnClickListener {
                RouterUtil.AddOrderRouter.startAddOrderActivity(
                    data.sn,mOrderId,data.brandId, data.brandName,
                    getString(if (data.patientSex == FEMAle) R.string.dr_female else R.string.dr_male),
                    data.age.toString(),
                    data.patientPhone,
                    data.patientName)
            }

            // Opens the same screen as cancelling, but in mode 2.
            bind.tvRefund.setOnClickListener {
                RouterUtil.CancelOrderRouter.startCancelOrderActivity(this, data.sn, 2)
            }

            // The check state read before toggle() decides the new look, and toggle() then flips
            // it. Afterwards, unchecked means expanded, which showSampleInfo relies on through
            // !isChecked.
            bind.cvSampleUp.setOnClickListener {
                bind.cvSampleUp.text = getString(if (bind.cvSampleUp.isChecked) R.string.dr3_view_up else R.string.dr3_view_down2)
                setRiftIcon(
                    bind.cvSampleUp,
                    getDrawable(if (bind.cvSampleUp.isChecked) R.drawable.dr_icon_up else R.drawable.dr_icon_dowm)
                )
                isVisible(bind.tvMainBarCode, bind.cvSampleUp.isChecked && data.useMainBarCode)
                isVisible(bind.svMainBar, bind.cvSampleUp.isChecked && data.useMainBarCode)
                isVisible(bind.rvSampleStateList, bind.cvSampleUp.isChecked)

                // The scan rows appear only while expanded. isScanEnable reduces to state 0 or 10,
                // the same rule as in showOrderSampleList.
                mOrderSampleAdapter?.run {
                    isShowScanView = bind.cvSampleUp.isChecked
                    isScanEnable = !(data.state != 0 && data.state != 10)
                    notifyDataSetChanged()
                }
                bind.cvSampleUp.toggle()
            }

            // Same check-then-toggle pattern as the sample toggle. showOrderDetail performs one
            // click on it after every load.
            bind.cvDiscountInfoUp.setOnClickListener {
                bind.cvDiscountInfoUp.text = getString(if (bind.cvDiscountInfoUp.isChecked) R.string.dr3_view_up else R.string.dr3_view_down)
                setDiscountInfoVisibility(bind.cvDiscountInfoUp.isChecked)
                bind.cvDiscountInfoUp.toggle()
            }

            bind.tvSnCopy.setOnClickListener {
                CommonUtils.copyContentToClipboard(data.sn, mContext)
                CenterToast.showText(mContext, getString(R.string.dr_copy_success))
            }

        }
    }

    /**
     * Returns without any change when no order is cached. Each discount row needs both isShow and
     * a positive amount.
     */
    private fun setDiscountInfoVisibility(isShow: Boolean) {
        binding?.let { bind ->
            mOrderDetailData ?: return
            isVisible(bind.tvClinicDiscountTips, isShow && mOrderDetailData!!.discountOut.discountPayClinic > 0)
            isVisible(bind.tvClinicDiscountPrice, isShow && mOrderDetailData!!.discountOut.discountPayClinic > 0)

            isVisible(bind.tvSpecialDiscountTips, isShow && mOrderDetailData!!.discountOut.discountPaySpec > 0)
            isVisible(bind.tvSpecialDiscountPrice, isShow && mOrderDetailData!!.discountOut.discountPaySpec > 0)

            isVisible(bind.tvTimeLimitDiscountTips, isShow && mOrderDetailData!!.discountOut.discountPayTiming > 0)
            isVisible(bind.tvTimeLimitDiscountPrice, isShow && mOrderDetailData!!.discountOut.discountPayTiming > 0)

            isVisible(bind.tvVipDiscountTips, isShow && mOrderDetailData!!.discountOut.discountPayVip > 0)
            isVisible(bind.tvVipDiscountPrice, isShow && mOrderDetailData!!.discountOut.discountPayVip > 0)

            isVisible(bind.tvTicketDiscountTips, isShow && mOrderDetailData!!.discountOut.couponPay > 0)
            isVisible(bind.tvTicketDiscountPrice, isShow && mOrderDetailData!!.discountOut.couponPay > 0)

            // The expand button and background depend only on totalCost differing from
            // thirdPartyPay. For example, totalCost 100 and thirdPartyPay 100 hide the whole
            // discount block whatever isShow is.
            isVisible(bind.tvActualPayPrice, isShow && mOrderDetailData!!.orderBillOut.totalCost != mOrderDetailData!!.discountOut.thirdPartyPay)
            isVisible(bind.cvDiscountInfoUp, mOrderDetailData!!.orderBillOut.totalCost != mOrderDetailData!!.discountOut.thirdPartyPay)

            isVisible(bind.vBgDiscount, mOrderDetailData!!.orderBillOut.totalCost != mOrderDetailData!!.discountOut.thirdPartyPay)
        }
    }

    /**
     * 取消订单弹出框
     */
    private fun showCancelOrderDialog(content: String) {
        // The dialog is built fresh each time with the given content. The confirm branch picks
        // which cancelAddOrder overload to call.
        mOrderCancelDialog = CommonDialog(this)
        mOrderCancelDialog!!.setContentCenter()
        mOrderCancelDialog!!.addButton("取消", CommonDialog.STYLE.GRAY) {
            mOrderCancelDialog!!.dismiss()
        }
        mOrderCancelDialog!!.addButton("确认", CommonDialog.STYLE.BLUE) {
            mOrderCancelDialog!!.dismiss()
            // A paid add order (state not 0) is cancelled by serial number with a fixed reason
            // string. An unpaid add order, and any non-add order reaching this dialog, is
            // cancelled by order id.
            if (mOrderDetailData != null && mOrderDetailData!!.orderType == 1) { //加单订单取消
                if (mOrderDetailData!!.state != 0) {
                    viewModel?.cancelAddOrder(mOrderDetailData!!.sn, getString(R.string.dr3_cancel_exam_reason))
                } else {
                    viewModel?.cancelAddOrder(mOrderId)
                }
            } else {    //非加单：待支付取消
                viewModel?.cancelAddOrder(mOrderId)
            }
        }
        mOrderCancelDialog!!.setCanceledOnTouchOutside(true)
        mOrderCancelDialog!!.setContent(getString(R.string.dr3_main_tips), content)
        mOrderCancelDialog!!.show()
    }

    /**
     * 显示、隐藏整个医生、医院科室信息栏  非加单显示，加单隐藏
     */
    private fun showClinicInfo(isShow: Boolean) {
        // For add orders (orderType 1) this runs after all other visibility settings, so it
        // overrides anything set earlier for these views.
        binding?.let { bind ->
            isVisible(bind.vBgClinic, isShow)
            isVisible(bind.tvClinicTitle, isShow)
            isVisible(bind.cvClinicUp, isShow)
            isVisible(bind.tvClinicDoctorTips, isShow)
            isVisible(bind.edtClinicDoctorName, isShow)
            isVisible(bind.tvClinicDepartmentTips, isShow)
            isVisible(bind.edtClinicDepartment, isShow)
            isVisible(bind.spSpace, isShow)
        }
    }

    /**
     * 显示订单数据
     */
    private fun showOrderDetail(data: OrderDetailData?) {
        mOrderDetailData = data
        // A null reply ends here after clearing the cached data, leaving the views as they were.
        data ?: return
        binding?.let { bind ->
            mOrderStateModel = OrderStateModelFactory.getOrderStateModel(data.state)

            // orderType 2 is a child batch that links back to its parent. The record row and the
            // retake, add-order and refund links below appear only for other order types.
            isVisible(bind.clOriginalOrder, data.orderType == 2)    //是否为加单记录

            //只有相应订单有:重采 加单 退款记录才显示
            isVisible(bind.llOriginalOrderFunction, data.orderType != 2)
            isVisible(bind.clRetakeOrderRecord, data.retakeOrderNum > 0)    //重采
            isVisible(bind.clAddOrderRecord, data.haveAddOrder > 0)     //加单
            isVisible(bind.clRefundRecord, data.haveRefund)     //退款

            //患者信息
            bind.tvPatientName.text = data.patientName
            bind.tvPatientPhone.text = data.patientPhone
            // patientSex FEMAle picks the female string. Every other code, NONE_SEX included,
            // shows as male.
            bind.tvPatientSexAndAge.text = String.format(
                getString(R.string.dr3_order_patient_sex_and_age),
                getString(if (data.patientSex == FEMAle) R.string.dr_female else R.string.dr_male),
                data.age
            )
            setLeftIcon(bind.tvPatientSexAndAge, getSexDrawable(data.patientSex))
            setRiftIcon(
                bind.tvPatientShowPhone,
                ContextCompat.getDrawable(
                    mContext,
                    if (data.showPatientPhone == SHOW_PATIENT_PHONE) R.drawable.dr3_icon_choose
                    else R.drawable.dr3_icon_no_choose
                )
            )

            //加单订单不显示以下操作
            isVisible(bind.tvPatientInfoModify, data.orderType != 1)
            isVisible(bind.tvPatientShowPhone, data.orderType != 1)
            isVisible(bind.tvReportPrintAuth, data.orderType != 1)//报告打印授权

            //设置报告是否可打印
            setLeftIcon(
                bind.tvReportPrintAuth,
                ContextCompat.getDrawable(
                    mContext,
                    if (data.bdPrint == AUTH_PRINT_REPORT) R.drawable.dr3_icon_choose
                    else R.drawable.dr3_icon_no_choose
                )
            )

            //样品信息
            bind.tvSampleBrand.text = data.brandName
            // With no logistics entries, the row shows the sample time. Otherwise it shows the
            // last entry's description. This is read before showSampleStateList inserts at index
            // 0, and that insertion does not change the last entry.
            bind.tvSampleDateTips.text = getString(
                if (data.logisticsStateLogList.isEmpty()) R.string.dr3_order_sample_date
                else R.string.dr3_order_sample_state
            )
            //显示取样时间或最新物流状态
            bind.tvSampleDate.text =
                if (data.logisticsStateLogList.isEmpty()) data.sampleTime
                else data.logisticsStateLogList[data.logisticsStateLogList.size - 1].logisticsStateDesc2

            // The main barcode view is editable only while the order awaits payment (state 0) or
            // is in state 10.
            isVisible(bind.tvMainBarCode, data.useMainBarCode)
            bind.svMainBar.setScanCode(data.mainBarCode)
            isVisible(bind.svMainBar, data.useMainBarCode)
            bind.svMainBar.setEnable(data.state == 0 || data.state == 10)

            bind.edtClinicDoctorName.setText(data.doctorName)
            bind.edtClinicDepartment.setText(data.department)

            // Only state 0 allows editing the doctor and department. Their hints are cleared in
            // other states so an empty field shows nothing.
            bind.edtClinicDoctorName.isEnabled = data.state == 0
            bind.edtClinicDepartment.isEnabled = data.state == 0

            bind.edtClinicDoctorName.hint =
                if (data.state == 0) getString(R.string.dr3_edit_doctor_hint) else null

            bind.edtClinicDepartment.hint =
                if (data.state == 0) getString(R.string.dr3_edit_clinic_hint) else null

            //支付信息
            bind.tvPayBrand.text = data.brandName    //支付品牌
            bind.tvDiscountBrand.text = data.brandName    //折扣信息品牌

            //可优惠项
            isVisible(bind.tvClinicDiscountTips, data.discountOut.discountPayClinic > 0)     //诊所优惠
            isVisible(bind.tvSpecialDiscountTips, data.discountOut.discountPaySpec > 0)      //特惠
            isVisible(bind.tvTimeLimitDiscountTips, data.discountOut.discountPayTiming > 0)   //限时折扣
            isVisible(bind.tvVipDiscountTips, data.discountOut.discountPayVip > 0)      //会员折扣
            isVisible(bind.tvTicketDiscountTips, data.discountOut.couponPay > 0)        //优惠券抵扣

            //可优惠项金额
            isVisible(bind.tvClinicDiscountPrice, data.discountOut.discountPayClinic > 0)
            isVisible(bind.tvSpecialDiscountPrice, data.discountOut.discountPaySpec > 0)
            isVisible(bind.tvTimeLimitDiscountPrice, data.discountOut.discountPayTiming > 0)
            isVisible(bind.tvVipDiscountPrice, data.discountOut.discountPayVip > 0)
            isVisible(bind.tvTicketDiscountPrice, data.discountOut.couponPay > 0)

            //设置折扣栏显示
            val isVisible = (data.orderBillOut.totalCost != data.discountOut.thirdPartyPay)
            // Same rule as in setDiscountInfoVisibility: the discount block is shown only when the
            // total differs from the third-party payment.
            isVisible(bind.vBgDiscount, isVisible)
            isVisible(bind.tvDiscountTitle, isVisible)
            isVisible(bind.tvDiscountBrand, isVisible)
            isVisible(bind.tvActualPayPrice, isVisible)
            isVisible(bind.cvDiscountInfoUp, isVisible)

            //金额信息
            bind.tvPayPrice.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.dr3_order_pay_total), data.orderBillOut.totalCost.formatDouble()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )   //总价

            // Each discount text is always set, but setDiscountInfoVisibility decides whether it
            // shows.
            bind.tvClinicDiscountPrice.text = String.format(getString(R.string.dr3_order_discounts_price),
                data.discountOut.discountPayClinic.formatDouble()
            )   //诊所优惠
            bind.tvSpecialDiscountPrice.text = String.format(getString(R.string.dr3_order_discounts_price),
                data.discountOut.discountPaySpec.formatDouble()
            )     //特惠
            bind.tvTimeLimitDiscountPrice.text = String.format(getString(R.string.dr3_order_discounts_price),
                data.discountOut.discountPayTiming.formatDouble()
            )     //限时折扣
            bind.tvVipDiscountPrice.text = String.format(getString(R.string.dr3_order_discounts_price),
                data.discountOut.discountPayVip.formatDouble()
            )     //会员折扣
            bind.tvTicketDiscountPrice.text =
                String.format(getString(R.string.dr3_order_discounts_price, data.discountOut.couponPay.formatDouble())) //优惠券价格

            bind.tvActualPayPrice.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.dr3_order_actual_pay), data.discountOut.thirdPartyPay.formatDouble()),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )   //实付价格

            bind.tvOrderSn.text = data.sn
            bind.tvOrderDate.text = data.orderTime
            // The pay date is hidden in state 0 (unpaid) and in state 70, the state the timer and
            // a cancel assign.
            isVisible(bind.tvPayDateTips, data.state != 0 && data.state != 70)
            isVisible(bind.tvOrderPayDate, data.state != 0 && data.state != 70)
            bind.tvOrderPayDate.text = data.payTime

            bind.tvCounselorInfo.text =
                String.format(getString(R.string.dr3_order_connect_spectrum_counselor), data.assistantOut.name, data.assistantOut.phone)

            // The order matters. showStateModel runs before showPoctUi so the POCT rules override
            // tvAddOrder and tvReadReport, and setClick runs after the lists so its handlers see
            // the filled adapters.
            showReportTimeList(data)
            showOrderSampleList(data)
            showSampleStateList(data)
            showOrderPriceList(data)
            showStateModel()
            showPoctUi(data)
            setClick(data)  //添加点击事件

            // A null mainBarCode does not count as empty here. The sample section auto-expands
            // only when the main barcode is "" and no container has a barcode.
            if (data.mainBarCode?.isEmpty() == true && isContainerBarCodeNull(data)) {
                bind.cvSampleUp.performClick()
            }
            // Applies the discount toggle once, so setDiscountInfoVisibility sets the per-row
            // visibility from the current check state.
            bind.cvDiscountInfoUp.performClick()

            // State 0 counts down the payment window (paySecLeft). State 10 counts down the
            // automatic refund (autoRefundLeftSecond).
            if (data.state == 0 || data.state == 10) {
                //启动计时器
                startTimer(if (data.state == 0) data.paySecLeft else data.autoRefundLeftSecond)
            }

            // Add orders (orderType 1) hide the sample and clinic sections. This runs after the
            // toggles above, so it overrides their visibility.
            showSampleInfo(data.orderType != 1)
            showClinicInfo(data.orderType != 1)

            // Clicks the clinic toggle while it is unchecked. Its handler then hides the
            // department row and leaves the toggle checked.
            if (data.department.isEmpty() && !bind.cvClinicUp.isChecked) bind.cvClinicUp.performClick()
        }
    }

    /**
     *显示订单价格列表
     */
    private fun showOrderPriceList(data: OrderDetailData) {
        // Refills the shared list in place, then notifies the adapter. This does nothing visible
        // if initView has not created the adapter yet.
        mOrderPayData.clear()
        mOrderPayData.addAll(data.orderBillOut.orderBillItemOutList)
        mOrderPayAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示样品列表
     */
    private fun showOrderSampleList(data: OrderDetailData) {
        // Scanning is allowed only in state 0 or 10. showOrderDetail applies the same rule to the
        // main barcode view.
        mOrderSampleData.clear()
        mOrderSampleData.addAll(data.containerOutList)
        mOrderSampleAdapter?.run {
            isScanEnable = data.state == 0 || data.state == 10
            notifyDataSetChanged()
        }
    }

    /**
     * POCT 相关的设置
     */
    private fun showPoctUi(data: OrderDetailData) {
        // Applies only to orderType 3 in state 60, so inside the block the conditions are
        // constant: tvReadReport2 is shown and tvAddOrder and tvReadReport are hidden.
        if (data.orderType == 3 && data.state == 60) {//POCT///
            binding ?: return
            isVisible(binding!!.tvReadReport2, data.state == 60)
            isVisible(binding!!.tvAddOrder, data.state != 60)
            isVisible(binding!!.tvReadReport, data.state != 60)
        }
    }

    /**
     *显示报告时效列表
     */
    private fun showReportTimeList(data: OrderDetailData) {
        // Product rows for report timing are copied from the order and shown as they come, with no
        // filtering.
        mReportTimeData.clear()
        mReportTimeData.addAll(data.productOutList)
        mReportTimeAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示/隐藏 样品信息栏
     */
    private fun showSampleInfo(isShow: Boolean) {
        binding?.let { bind ->
            isVisible(bind.vBgSample, isShow)
            isVisible(bind.tvSampleTitle, isShow)
            isVisible(bind.tvSampleBrand, isShow)
            isVisible(bind.cvSampleUp, isShow)
            // The main barcode row also needs useMainBarCode and an expanded sample section, which
            // after the toggle means unchecked.
            isVisible(bind.tvMainBarCode, isShow && mOrderDetailData?.useMainBarCode == true && !bind.cvSampleUp.isChecked)
            isVisible(bind.svMainBar, isShow && mOrderDetailData?.useMainBarCode == true && !bind.cvSampleUp.isChecked)
            isVisible(bind.rvSampleList, isShow)
            isVisible(bind.tvSampleDateTips, isShow)
            isVisible(bind.tvSampleDate, isShow)
            isVisible(bind.rvSampleStateList, isShow)
            isVisible(bind.space, isShow)
        }
    }

    /**
     * 显示物流状态列表
     */
    private fun showSampleStateList(data: OrderDetailData) {
        // With no logistics entries, the list is left empty and the adapter is not notified.
        mSampleStateData.clear()
        if (data.logisticsStateLogList.isNotEmpty()) {
            // A synthetic first entry is dated with the order time. It is inserted into the
            // order's own list, so mOrderDetailData also holds it afterwards.
            val finishUploadSample = OrderDetailData.LogisticsStateLog(
                getString(R.string.dr3_order_wait_receive_order),
                getString(R.string.dr3_receive_sample_finish),
                "",
                "",
                data.orderTime
            )
            data.logisticsStateLogList.add(0, finishUploadSample)

            mSampleStateData.addAll(data.logisticsStateLogList)
            mSampleStateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 显示订单状态
     */
    private fun showStateModel() {
        // Uses the cached state model rather than data.state, so it also reflects the 70 or 81
        // states set by the timer and by a cancel.
        binding ?: return
        mOrderStateModel ?: return

        binding!!.tvOrderState.text = mOrderStateModel!!.text
        // 加单订单特殊处理：支付加单成功
        if (mOrderDetailData != null
            && mOrderDetailData!!.orderType == 1
            && setOf(10, 20, 30, 40, 50, 51, 52, 60).contains(mOrderDetailData!!.state)) {
            // Add orders in any paid state from 10 to 60 show a fixed "add order paid" label
            // instead of the model text.
            binding!!.tvOrderState.text = getString(R.string.dr3_pay_add_order_success)
        }

        // True when the state forbids editing, so the button then uses the read-only label.
        val canModify = mOrderStateModel?.state?.toInt()?.let { !canPatientInfoModify(it) } ?: false
        binding!!.tvPatientInfoModify.setText(
            if (canModify) R.string.dr3_order_patient_info_read else R.string.dr3_order_patient_info_modify
        )

        // Add orders show the bottom bar only in states 0, 30, 40 and 41. They never show the
        // report or refund buttons, and use tvCancelAddOrder in states 30, 40 and 41.
        if (mOrderDetailData != null && mOrderDetailData!!.orderType == 1) {
            isVisible(binding!!.vBottomBg, mOrderStateModel?.state?.toInt() in setOf(0, 30, 40, 41))//加单订单
            isVisible(binding!!.tvCancelOrder, mOrderStateModel?.state?.toInt() == 0)
            isVisible(binding!!.tvReadReport, false)
            isVisible(binding!!.tvRefund, false)
            isVisible(binding!!.tvCancelAddOrder, mOrderStateModel?.state?.toInt() in setOf(30, 40, 41))
        } else {//非加单订单
            // Other orders hide the bottom bar in states 70, 80, 81 and 31. The cancel, report and
            // refund buttons follow the listed states and model flags.
            isVisible(binding!!.vBottomBg, mOrderStateModel?.state?.toInt() !in setOf(70, 80, 81, 31))
            isVisible(binding!!.tvCancelOrder, mOrderStateModel?.state?.toInt() in setOf(0, 10, 20, 41))
            isVisible(binding!!.tvReadReport, mOrderStateModel!!.showReport)
            isVisible(binding!!.tvRefund, mOrderStateModel?.state?.toInt() in setOf(30, 40, 50, 51))
        }

        // The timer text shows only in the two states that startTimer is launched for.
        isVisible(binding!!.tvTimer, mOrderStateModel?.state?.toInt() in setOf(0, 10))
        isVisible(binding!!.tvToPay, mOrderStateModel!!.showToPay)
        // "Add more" appears in states 30 to 60 only for orders that are neither add orders (1)
        // nor child batches (2).
        val stateValid = mOrderStateModel?.state?.toInt() in setOf(30, 40, 50, 51, 52, 60) // 需要额外显示“继续加单”按钮的状态集合
        val notThesePair = mOrderDetailData?.orderType != 1
                && mOrderDetailData?.orderType != 2
        isVisible(binding!!.tvAddOrder, stateValid && notThesePair)
    }

    /**
     * 开启支付倒计时
     */
    private fun startTimer(sec: Long) {
        // Cancels any running timer so a reload never leaves two timers writing to tvTimer.
        countDownTimer?.cancel()
        // Ticks every second for sec seconds. For example, sec 90 gives a total of 90000 ms.
        countDownTimer = object : CountDownTimer(sec * 1000, 1000) {
            override fun onTick(lastTimeSeconds: Long) {
                // onTick receives the milliseconds left, so the integer division drops the partial
                // second. For example, 89400 ms shows as 89 seconds.
                val leftSecond = lastTimeSeconds / 1000
                if (binding?.tvTimer == null) return
                // The label follows the cached model. State 10 uses the refund text and every
                // other state uses the payment text.
                binding!!.tvTimer.text =
                    if (mOrderStateModel != null && mOrderStateModel!!.state == 10)
                        String.format(getString(R.string.dr3_refund_time_left), getTimeStr(leftSecond))
                    else
                        String.format(getString(R.string.dr3_pay_time_left), getTimeStr(leftSecond))
            }

            override fun onFinish() {
                //倒计时结束
                val isRefund = mOrderStateModel != null && mOrderStateModel!!.state == 10
                // When time runs out, the page moves to state 81 after a refund countdown, or to
                // 70 otherwise, and only the state-driven views are redrawn. The order data is not
                // reloaded.
                mOrderStateModel = OrderStateModelFactory.getOrderStateModel(if (isRefund) 81 else 70)
                showStateModel()
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Formats seconds as HH:MM:SS with days folded into the hours. For example, 90061 gives day 1,
     * remainder 3661, hour 1, minute 1, second 1, shown as "25:01:01".
     */
    fun getTimeStr(time: Long): String {
        var time = time
        val day = time / (24 * 60 * 60)
        time -= day * (24 * 60 * 60)
        val hour = time / (60 * 60)
        time -= hour * (60 * 60)
        val min = time / 60
        time -= min * (60)
        val sec = time
        // Each part below 10 gets a leading zero. Hours are not capped, so 100 hours shows as
        // "100".
        return "${if ((hour + day * 24) < 10) "0${hour + day * 24}" else "${(hour + day * 24)}"}:" +
                "${if (min < 10) "0$min" else "$min"}:" +
                if (sec < 10) "0$sec" else "$sec"
    }

    override fun initData() {
        super.initData()
        // A missing extra leaves mOrderId null, which is then passed on to every ViewModel call.
        mOrderId = intent.getStringExtra("orderId")
        isFromReportDetail = intent.getBooleanExtra("isFromReportDetail", false)
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            // Uses the same check-then-toggle pattern as the sample and discount toggles, but
            // shows or hides only the department row.
            cvClinicUp.setOnClickListener {
                isVisible(tvClinicDepartmentTips, cvClinicUp.isChecked)
                isVisible(edtClinicDepartment, cvClinicUp.isChecked)
                cvClinicUp.text = getString(if (cvClinicUp.isChecked) R.string.dr3_view_up else R.string.dr3_view_down2)
                setRiftIcon(cvClinicUp, getDrawable(if (cvClinicUp.isChecked) R.drawable.dr_icon_up else R.drawable.dr_icon_dowm))
                cvClinicUp.toggle()
            }

            svMainBar.setOnScanListener(OrderDetailScanListener(this, this@OrderDetailActivity))
        }

        // The safe call registers nothing if the adapter does not exist yet, so this needs
        // initView to have run first.
        mOrderSampleAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<ScanView> {
            override fun onItemClick(position: Int, t: ScanView?) {
                // The row position indexes containerOutList directly. This works because
                // mOrderSampleData is a copy of that list in the same order.
                viewModel?.editContainerBarcode(mOrderDetailData?.containerOutList?.get(position)?.id, t?.scanCode)
                mContainerScanView = t
            }
        })
    }

    override fun initView() {
        super.initView()
        // Each adapter receives the field list itself. The show* methods refill that list rather
        // than replacing it, and that keeps each adapter bound to its data.
        mReportTimeAdapter = OrderReportTimeAdapter(this, R.layout.dr3_recycle_item_report_time, mReportTimeData)
        mOrderSampleAdapter = OrderSampleAdapter(this, R.layout.dr3_recycle_item_sample, mOrderSampleData)
        mSampleStateAdapter = SampleStateAdapter(this, R.layout.dr3_recycle_item_sample_state, mSampleStateData)
        mOrderPayAdapter = OrderPayAdapter(this, R.layout.dr3_recycle_item_pay, mOrderPayData)

        binding?.run {
            tvClinicDoctorTips.text = HtmlCompat.fromHtml(
                getString(R.string.dr3_order_clinic_doctor_name),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            rvReportList.adapter = mReportTimeAdapter
            rvReportList.layoutManager = LinearLayoutManager(
                this@OrderDetailActivity,
                RecyclerView.VERTICAL,
                false)

            rvSampleList.adapter = mOrderSampleAdapter
            rvSampleList.layoutManager = LinearLayoutManager(
                this@OrderDetailActivity,
                RecyclerView.VERTICAL,
                false)

            rvSampleStateList.adapter = mSampleStateAdapter
            rvSampleStateList.layoutManager = LinearLayoutManager(
                this@OrderDetailActivity,
                RecyclerView.VERTICAL,
                false)

            rvPayList.adapter = mOrderPayAdapter
            rvPayList.layoutManager = LinearLayoutManager(
                this@OrderDetailActivity,
                RecyclerView.VERTICAL,
                false)
        }
        // Registration here is paired with the unregister call in onDestroy.
        EventBusManager.register(this)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel ?: return
        // Every order reply, including a null one, goes through showOrderDetail.
        viewModel!!.mOrderDetailLiveData.observe(this) { showOrderDetail(it) }
        // After a cancel, the page shows state 70 without reloading. It then posts a list refresh
        // for types 0 and -1. The cached data still has state 0, so if this registered page
        // receives its own event, onBusEvent reloads it.
        viewModel!!.mCancelOrderLiveData.observe(this) {
            mOrderStateModel = OrderStateModelFactory.getOrderStateModel(70)
            showStateModel()
            val orderListRefreshEvent = OrderListRefreshEvent()
            orderListRefreshEvent.addRefreshOrderType(0)
                .addRefreshOrderType(-1)
            EventBusManager.post(orderListRefreshEvent)
        }
        // The reply is kept so later ticket taps can reopen the popup without another request.
        viewModel!!.mTicketLiveData.observe(this) {
            mPatientTicketData = it
            mTicketSharePopupwindow?.setData(it)
            mTicketSharePopupwindow?.show()
        }
        viewModel!!.mUpdateShowPhoneLiveData.observe(this) {
            if (it) {
                CenterToast.showText(viewModel!!.mContext, getString(R.string.dr3_modify_success))
            }
        }
        viewModel!!.mUpdatePrintReportLiveData.observe(this) {
            if (it) {
                CenterToast.showText(viewModel!!.mContext, getString(R.string.dr3_modify_success))
            }
        }
        // A successful save hides the main barcode's save button and closes the keyboard. A failed
        // save keeps the button visible.
        viewModel!!.mUpdateMainBarCode.observe(this) {
            binding?.svMainBar?.setSaveButtomVisibility(!it)    //保存按钮状态
            if (it) {
                SystemUtils.hideSoftInputWindow(this)
            }
        }
        viewModel!!.mUpdateContainerBarCode.observe(this) {
            mContainerScanView?.setSaveButtomVisibility(!it)    //保存按钮状态
            if (it) {
                SystemUtils.hideSoftInputWindow(this)
            }
        }
        // A successful add-order cancel reloads the whole order from the server.
        viewModel!!.mCancelAddOrderLiveData.observe(this) {
            if (it) {
                loadData()
            }
        }
    }

    /**
     * Fetches the order for mOrderId. Its result arrives through mOrderDetailLiveData.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.getOrderDetail(mOrderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scan result is forwarded first, so scanner results are handled whatever the request
        // code.
        ScanKitUtil.getInstance(this).onActivityResult(this, requestCode, resultCode, data)
        // Reloads only when the patient-edit or cancel screen returns RESULT_OK.
        if ((requestCode == RouterUtil.EditPatientActivityRouter.REQUEST_ID
                    || requestCode == RouterUtil.CancelOrderRouter.REQUEST_CODE)
            && resultCode == Activity.RESULT_OK) {
            //刷新页面
            viewModel?.getOrderDetail(mOrderId)
        }
    }

    /**
     * Runs on the main thread, so the reload it triggers can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(orderListRefreshEvent: OrderListRefreshEvent) {
        // Reloads only while the loaded order is still awaiting payment (state 0) and the event
        // includes type 0.
        if (mOrderDetailData != null
            && mOrderDetailData!!.state == 0
            && orderListRefreshEvent!!.containOrderType(0)) {
            loadData()
        }
    }

    /**
     * Set by the ticket observer. Together with the popup below, it decides whether a tap on the
     * ticket button reuses the popup or requests data.
     */
    private var mPatientTicketData: PatientTicket? = null
    private var mTicketSharePopupwindow: PatientTicketsPopupWindow? = null

    /**
     * Dismisses the popup, stops the timer and closes the dialog, then unregisters from the event
     * bus, the counterpart to the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTicketSharePopupwindow?.dismiss()
        countDownTimer?.cancel()
        countDownTimer = null

        mOrderCancelDialog?.dismiss()

        EventBusManager.unregister(this)

    }

    /**
     * 是否可以修改患者信息
     */
    private fun canPatientInfoModify(state: Int): Boolean {
        // Editing is refused in states 31, 50, 51, 52, 60, 70, 80 and 81 and allowed in all
        // others, so state 0 or 10 returns true.
        return !(state == 31 || state == 50 || state == 51 || state == 52 || state == 60 || state == 70 || state == 80 || state == 81)
    }
}
