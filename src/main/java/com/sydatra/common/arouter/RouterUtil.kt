/*
 * Turns screen and fragment requests into ARouter navigations. Each nested object pairs the
 * extra-key constants a destination reads with one or more functions that build a route path,
 * attach values with the Postcard's with* calls, and end in navigation(). Most calls pass no
 * Activity, so nothing comes back to the caller. The ones that pass an Activity and a request code
 * let that Activity receive the result. The fragment getters return whatever navigation()
 * produces, cast to Fragment. The only mutable state read across calls is
 * WarnDialogRouter.lastWarnDialogTime, plus the keys declared as var, which any caller can
 * reassign.
 */
package com.sydatra.common.arouter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.sydatra.base.view.BaseEvent
import com.sydatra.libutils.EventBusManager
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * ARouter路由
 *
 */

object RouterUtil {


    /**
     * D2阅检参与者 - 容器详情
     *
     */
    object Dr2ContainerDetailActivityRouter {

        /**
         * The destination must read the id under this same key string; renaming it on one side
         * only silently loses the value.
         */
        const val EXTRA_ID = "id"

        /**
         * Calls navigation() without an Activity, so the id is delivered only as an Int extra and
         * no result returns to the caller.
         */
        fun startDr2ContainerDetailActivity(id: Int) {
            ARouter.getInstance()
                .build("/testorder/dr2containerdetailactivity")
                .withInt(EXTRA_ID, id)
                .navigation()
        }

    }

    /**
     * D2阅检参与者 - 重复项详情
     *
     */
    object Dr2RepeatDetailActivityRouter {

        /**
         * Same key string as the other id routers, but it is scoped to this route, so the values
         * never meet in one Bundle.
         */
        const val EXTRA_ID = "id"

        /**
         * The id is always sent; withInt takes a non-null Int, so there is no "absent" case here.
         */
        fun startDr2RepeatDetailActivity(id: Int) {
            ARouter.getInstance()
                .build("/testorder/dr2repeatdetailactivity")
                .withInt(EXTRA_ID, id)
                .navigation()
        }

    }



    /**
     * D2阅检参与者 - 审核申请
     *
     */
    object Dr2ApplyOrderActivityRouter {

        /**
         * Read by the apply-order screen; keep it in step with that screen's lookup.
         */
        const val EXTRA_ID = "id"

        /**
         * Same shape as the two routes above, differing only in the path.
         */
        fun startDr2ApplyOrderActivity(id: Int) {
            ARouter.getInstance()
                .build("/testorder/dr2applyorderactivity")
                .withInt(EXTRA_ID, id)
                .navigation()
        }

    }


    /**
     * 平台版本更新
     *
     */
    object UpdateVersionRouter {
        /**
         * Sent as an Int; the receiver gets the caller's value unchanged.
         */
        const val EXTRA_UPDATE_TYPE = "updateType"
        /**
         * A null updateUrl is still put under this key, so the receiver finds the key present with
         * a null value.
         */
        const val EXTRA_UPDATE_URL = "updateUrl"

        @JvmStatic
        fun startUpdateVersionActivity(updateType:Int,updateUrl:String?) {
            ARouter.getInstance()
                .build("/expand/updateversionactivity")
                .withInt(EXTRA_UPDATE_TYPE,updateType)
                .withString(EXTRA_UPDATE_URL,updateUrl)
                .navigation()
        }
    }

    /**
     * PDF预览
     *
     */
    object PdfRouter {
        /**
         * These five keys are shared by the three PDF overloads below, and each overload fills
         * only a subset of them.
         */
        const val EXTRA_PAPER_URL = "paperUrl"
        const val EXTRA_PAPER_SHARE_TITLE = "paperShareTitle"
        const val EXTRA_PAPER_TOOLBAR_TITLE = "paperToolbarTitle"
        const val EXTRA_PAPER_ORDER_SN = "paperOrderSn"
        const val EXTRA_PAPER_TYPE = "paperType"

        /**
         * Sets only the URL and share title. The toolbar title, order number and paper type keys
         * are absent, so the receiver falls back to its own defaults for them.
         */
        fun startPdfActivity(url:String?,shareTitle:String?) {
            ARouter.getInstance()
                .build("/expand/pdfactivity")
                .withString(EXTRA_PAPER_URL,url)
                .withString(EXTRA_PAPER_SHARE_TITLE,shareTitle)
                .navigation()
        }

        /**
         * [url] pdf链接
         * [shareTitle] 分享标题
         * [toolbarTitle] title标题
         */
        fun startPdfActivityWithTitle(url:String?,shareTitle:String?,toolbarTitle:String?) {
            // Adds the toolbar title to the two-value variant; order number and paper type stay
            // unset.
            ARouter.getInstance()
                .build("/expand/pdfactivity")
                .withString(EXTRA_PAPER_URL,url)
                .withString(EXTRA_PAPER_SHARE_TITLE,shareTitle)
                .withString(EXTRA_PAPER_TOOLBAR_TITLE,toolbarTitle)
                .navigation()
        }

        /**
         * [url] pdf链接
         * [shareTitle] 分享标题
         * [toolbarTitle] title标题
         * [orderSn] 订单号
         * [paperType] 类型
         */
        fun startPdfActivity(url:String?,shareTitle:String?,toolbarTitle:String?,orderSn:String?,paperType:Int) {
            // The only overload that sends paperType. Because it is an Int parameter, a value is
            // always present, while the string values may be null.
            ARouter.getInstance()
                .build("/expand/pdfactivity")
                .withString(EXTRA_PAPER_URL,url)
                .withString(EXTRA_PAPER_SHARE_TITLE,shareTitle)
                .withString(EXTRA_PAPER_TOOLBAR_TITLE,toolbarTitle)
                .withString(EXTRA_PAPER_TOOLBAR_TITLE,toolbarTitle)
                .withString(EXTRA_PAPER_ORDER_SN,orderSn)
                .withInt(EXTRA_PAPER_TYPE,paperType)
                .navigation()
        }

    }

    /**
     * D1阅检参与者- 标本取样页
     *
     */
    object TakeSampleActivityRouter {
        /**
         * No extras are attached; the destination starts from its own state.
         */
        fun startTakeSampleActivity() {
            ARouter.getInstance()
                .build("/main/takesampleactivity")
                .navigation()
        }
    }


    /**
     * D1阅检参与者- 报告中心
     *
     */
    object ReportCenterActivityRouter {
        /**
         * Opens the report-center path with no extras and no result.
         */
        fun startReportCenterActivity() {
            ARouter.getInstance()
                .build("/main/reportcenterctivity")
                .navigation()
        }
    }

    /**
     * 通过webView 打开scheme
     *
     */
    object WebViewRouter {
        /**
         * The value under this key has already passed the http check in
         * startCommonWebViewActivity.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /**
         * url is a non-null String, so only the emptiness and prefix checks can stop navigation.
         */
        fun startCommonWebViewActivity(url:String,title:String?) {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                ARouter.getInstance()
                    .build("/web/commonwebviewactivity")
                    .withString(EXTRA_URL, url)
                    .withString(EXTRA_TITLE, title)
                    .navigation()
            }
        }

    }

    /**
     * 补项
     *
     */
    object AddGroupActivityRouter {
        /**
         * EXTRA_ID, EXTRA_TYPE and EXTRA_TITLE are filled by different overloads, so the receiver
         * sees at most two of them on one launch.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_TYPE = "type"
        const val EXTRA_TITLE = "title"
        /**
         * The no-argument form sends no extras at all.
         */
        fun startAddGroupActivity() {
            ARouter.getInstance()
                .build("/testorder/addgroupactivity")
                .navigation()
        }

        /**
         * Delegates to the id-and-title overload, so this path sets EXTRA_ID and EXTRA_TITLE but
         * never EXTRA_TYPE.
         */
        fun startAddGroupActivity(id:Int) {
            startAddGroupActivity(id,"")
        }

        /**
         * The type comes first here, so a two-Int call such as startAddGroupActivity(3, 8) sends
         * type 3 and id 8. This order is the reverse of the (id, title) overload.
         */
        fun startAddGroupActivity(type:Int,id:Int) {
            ARouter
                .getInstance()
                .build("/testorder/addgroupactivity")
                .withInt(EXTRA_ID,id)
                .withInt(EXTRA_TYPE,type)
                .navigation()
        }

        /**
         * title may be null; it is then stored as a null string under EXTRA_TITLE.
         */
        fun startAddGroupActivity(id:Int,title:String?) {
            ARouter
                .getInstance()
                .build("/testorder/addgroupactivity")
                .withInt(EXTRA_ID,id)
                .withString(EXTRA_TITLE,title)
                .navigation()
        }

    }

    /**
     * 修改项目
     *
     */
    object EditGroupActivityRouter {
        /**
         * Both keys always receive values, because both parameters are non-null Ints.
         */
        const val EXTRA_ID =  "id"
        const val EXTRA_PAGETYPE = "pageType"
        /**
         * pageType is passed as-is; no set of allowed values is checked here.
         */
        fun startEditGroupActivity(id:Int,pageType:Int) {
            ARouter
                .getInstance()
                .build("/testorder/editgroupactivity")
                .withInt(EXTRA_ID,id)
                .withInt(EXTRA_PAGETYPE,pageType)
                .navigation()
        }

    }

    /**
     * 项目检索
     *
     */
    object ProjectSearchActivityRouter {
        /**
         * The search screen reads its input from this key and answers through the request code of
         * the calling Activity.
         */
        const val EXTRA_DATA = "data"
        /**
         * data is cast to Serializable? before sending. null passes, but a non-null object that is
         * not Serializable throws ClassCastException before navigation. Because
         * navigation(activity, requestCode) starts for result, the result arrives in that
         * Activity's onActivityResult with requestCode.
         */
        fun startProjectSearchActivity(activity: Activity,requestCode:Int,data:Any?) {
            ARouter
                .getInstance()
                .build("/testorder/projectsearchactivity")
                .withSerializable(EXTRA_DATA, data as Serializable?)
                .navigation(activity,requestCode)
        }


    }

    /**
     * 开启警告提示框
     */
    object WarnDialogRouter {
        /**
         * The message may be null and is sent as such.
         */
        const val EXTRA_MSG = "msg"
        @JvmField
        var lastWarnDialogTime:Long = 0L

        /**
         * interval is in seconds. It is multiplied by 1000 to compare with millisecond timestamps.
         */
        fun startWarnDialogActivity(msg:String?,interval:Long) {
            // With interval 5 and a last show at time T, a call at T+3000 ms returns early (3000 <
            // 5000), while a call at T+6000 ms proceeds. The first call compares against 0, so it
            // proceeds for any interval shorter than the current epoch time.
            if (System.currentTimeMillis() - lastWarnDialogTime < interval * 1000) return
            // The time is stored before navigating, so the suppression window starts even if the
            // navigation itself does nothing.
            lastWarnDialogTime = System.currentTimeMillis()
            ARouter
                .getInstance()
                .build("/expand/warndialogactivity")
                .withString(EXTRA_MSG,msg)
                .navigation()
        }
    }

    /**
     * 疾病详情
     */
    object DiseaseDetailActivityRouter {

        /**
         * Uses the literal key "id" instead of a constant; the receiver must read that exact
         * string.
         */
        fun startDiseaseDatailActivity(id:Int) {
            ARouter
                .getInstance()
                .build("/testorder/diseasedatailactivity")
                .withInt("id",id)
                .navigation()
        }
    }

    /**
     * 重复项详情
     */
    object RepeatItemActivityRouter {

        /**
         * No extras; the detail screen gets no identifier from this call.
         */
        fun startRepeatItemActivity() {
            ARouter
                .getInstance()
                .build("/testorder/repeatitemdetailactivity")
                .navigation()
        }
    }

    /**
     * 登录
     */
    object LoginRouter {
        /**
         * Opens the login route with no extras.
         */
        fun startLoginActivity() {
            ARouter
                .getInstance()
                .build("/login/loginactivity")
                .navigation()
        }
    }

    /**
     * 登录选择确认医院
     */
    object LoginStoresRouter {
        /**
         * The value under this key tells the store-selection screen how it was reached. LOG_IN and
         * CHANGE_CLINIC are the values declared for it.
         */
        const val ENTER_TYPE = "type" //登录页面进入选择医院
        const val LOG_IN = 1 //登录进入
        const val CHANGE_CLINIC = 2  //切换医院进入

        /**
         * type is forwarded unchecked, so values other than 1 and 2 also reach the screen.
         */
        fun startLoginStoresActivity(type:Int) {
            ARouter.getInstance().build("/login/loginstoresactivity")
                .withInt(ENTER_TYPE,type)
                .navigation()
        }
    }

    /**
     * 我的优惠券
     */
    object Dr4MyCouponRouter {
        const val EXTRA_IDS = "ids"

        /**
         * withIntegerArrayList takes an ArrayList, which is why a general List has to be converted
         * before sending.
         */
        fun startDr4MyCouponActivity(ids: List<Int>?) {
            // ids is copied into an ArrayList; a null list is sent as null.
            ARouter.getInstance().build("/mine/dr4mycouponactivity")
                .withIntegerArrayList(EXTRA_IDS,ids?.let { ArrayList(it) })
                .navigation()
        }
    }


    /**
     * 跳转到首页
     * @param type 跳转哪个tab
     * 1：首页Tab
     * 2：阅检参与Tab
     * 3：指令执行Tab
     * 4：我 Tab
     * 7:扩展模块 包括：公告，消息
     */
    object MainPageRouter {

        /**
         *
         *  app 首页模块
         *
         */

        //首页
        private const val MAIN_MODULE = 1
        //阅检参与
        private const val TEST_ORDER_MODULE = 2
        //指令执行
        private const val ORDER_MODULE = 3
        //我
        private const val MINE_MODULE = 4
        //扩展模块
        private const val EXPANSION_MODULE = 7

        /**
         * Plain launch of the app main route with no extras. It is also the fallback used when the
         * tab-specific launch throws.
         */
        fun startMainActivity() {
            ARouter.getInstance()
                .build("/app/mainactivity")
                .navigation()
        }

        /**
         * 跳转到tab页的某一页
         */
        @JvmOverloads
        fun startMainActivity(type: Int, linkType: Int = 0, linkId: String? = null) {
            // Any exception thrown while resolving or navigating a tab route falls back to
            // startMainActivity(). If that fallback also throws, the exception propagates.
            // @JvmOverloads gives Java callers the (type), (type, linkType) and (type, linkType,
            // linkId) forms. A Kotlin call with no arguments goes to the function above, because
            // type has no default.
            try {
                // Types 1 to 4 each open a module's main route and ignore linkType and linkId.
                // Every other value, 7 included, takes the else branch. For example, (2) opens
                // /testorder/mainactivity, and (7, 3, "42") opens /app/mainactivity with linkType
                // 3 and linkId "42".
                when (type) {
                    MAIN_MODULE -> {
                        ARouter.getInstance()
                            .build("/main/mainactivity")
                            .navigation()
                    }
                    TEST_ORDER_MODULE -> {
                        ARouter.getInstance()
                            .build("/testorder/mainactivity")
                            .navigation()
                    }
                    ORDER_MODULE -> {
                        ARouter.getInstance()
                            .build("/order/mainactivity")
                            .navigation()
                    }
                    MINE_MODULE -> {
                        ARouter.getInstance()
                            .build("/mine/mainactivity")
                            .navigation()
                    }
                    else -> {
                        // Logs the link values at error level under tag "routerutil" every time
                        // this branch runs.
                        Log.e("routerutil", "linkType :$linkType linkId:$linkId")
                        ARouter.getInstance().build("/app/mainactivity")
                            .withInt("linkType", linkType)
                            .withString("linkId", linkId)
                            .navigation()
                    }
                }
            } catch (e: Exception) {
                startMainActivity()
            }
        }
    }




    /**
     *
     * 订单确认页
     *
     */
    object ConfirmOrderRouter {
        /**
         * All three confirm-order functions share this route and the "productIds" key. They differ
         * only in the one extra Int they add.
         */
        fun startActivity(productIds: ArrayList<Int>){
            ARouter.getInstance().build("/settle/baseconfirmorderactivity")
                .withIntegerArrayList("productIds",productIds)
                .navigation()
        }

        /**
         * Adds clinicCouponId; clinicEventId is not sent on this path.
         */
        fun startActivityWithClinicCouponId(productIds: ArrayList<Int>, clinicCouponId: Int){
            ARouter.getInstance().build("/settle/baseconfirmorderactivity")
                .withIntegerArrayList("productIds",productIds)
                .withInt("clinicCouponId",clinicCouponId)
                .navigation()
        }

        /**
         * Adds clinicEventId; clinicCouponId is not sent on this path.
         */
        fun startActivityWithClinicEventId(productIds: ArrayList<Int>, clinicEventId: Int){
            ARouter.getInstance().build("/settle/baseconfirmorderactivity")
                .withIntegerArrayList("productIds",productIds)
                .withInt("clinicEventId",clinicEventId)
                .navigation()
        }
    }
    /**
     * 修改病人信息/创建病人
     */
    object EditPatientActivityRouter {


        /**
         * The key string is "mPageType", which differs from the constant's name; the receiver must
         * use the string.
         */
        const val EXTRA_PageType = "mPageType"
        /**
         * Patient id key; the create-or-edit overload always sets it, falling back to 0 when no id
         * is given.
         */
        const val ID = "patientID"
        //RequestCode
        const val REQUEST_ID = 10001
        // 返回值
        const val RESULT_MODEL = "result"
        //订单id
        const val EXTRA_ORDER_ID = "orderId"

        /**
         * The keys from EXTRA_NAME to EXTRA_CAN_MODIFY are shared by both patient launchers below.
         */
        const val EXTRA_NAME = "name"
        const val EXTRA_SEX = "sex"
        const val EXTRA_BIRTH_DATE = "birthDate"
        const val EXTRA_PHONE = "phone"
        const val EXTRA_IDENTITY = "identity"
        const val EXTRA_ADMISSION_NO = "admissionNo"
        const val EXTRA_BED_NO = "bedNo"
        const val EXTRA_DIAGNOSE = "diagnose"
        const val EXTRA_COMPLAINS = "complains"
        const val EXTRA_MEDICAL_HISTORY = "medicalHistory"
        const val EXTRA_CAN_MODIFY = "canModify"
        /**
         * A plain val rather than const. Java reads it through a getter on INSTANCE instead of as
         * a compile-time constant.
         */
        val PAGE_TYPE_CONFRIM_ORDER = 5
        val PAGE_TYPE_ORDER_DETAIL = 0
        /**
         * context is cast to Activity, so a null or non-Activity context throws before navigation.
         * The edited result comes back to that Activity with REQUEST_ID 10001.
         */
        fun startActivityEditOrCreateForResult(
            context: Context?,
            pageType:Int,
            id: Int?,
            name: String?,
            sex: Int?,
            birthDate: String?,
            phone: String?,
            identity: String?,
            admissionNo: String?,
            bedNo: String?,
            diagnose: String?,
            complains:String?,
            medicalHistory: String?

        ) {
            // withInt needs a non-null Int, so a missing id is sent as 0.
            val patientId:Int = id ?: 0
            // When sex is null, the sex key is left out entirely. In the else branch, sex is
            // smart-cast to Int so it can go to withInt. The two builders otherwise send the same
            // keys.
            if (sex == null){
                ARouter.getInstance()
                    .build("/settle/editpatientactivity")
                    .withInt(ID,patientId)
                    .withString(EXTRA_NAME, name)
                    .withString(EXTRA_BIRTH_DATE, birthDate)
                    .withInt(EXTRA_PageType,pageType)
                    .withString(EXTRA_PHONE,phone)
                    .withString(EXTRA_IDENTITY,identity)
                    .withString(EXTRA_ADMISSION_NO,admissionNo)
                    .withString(EXTRA_BED_NO,bedNo)
                    .withString(EXTRA_DIAGNOSE,diagnose)
                    .withString(EXTRA_COMPLAINS,complains)
                    .withString(EXTRA_MEDICAL_HISTORY,medicalHistory)
                    .navigation(context as Activity, REQUEST_ID)
            }else{
                ARouter.getInstance()
                    .build("/settle/editpatientactivity")
                    .withInt(ID,patientId)
                    .withString(EXTRA_NAME, name)
                    .withInt(EXTRA_SEX, sex)
                    .withString(EXTRA_BIRTH_DATE, birthDate)
                    .withString(EXTRA_PHONE,phone)
                    .withInt(EXTRA_PageType,pageType)
                    .withString(EXTRA_IDENTITY,identity)
                    .withString(EXTRA_ADMISSION_NO,admissionNo)
                    .withString(EXTRA_BED_NO,bedNo)
                    .withString(EXTRA_DIAGNOSE,diagnose)
                    .withString(EXTRA_COMPLAINS,complains)
                    .withString(EXTRA_MEDICAL_HISTORY,medicalHistory)
                    .navigation(context as Activity, REQUEST_ID)
            }


        }

        /**
         * Unlike the method above, this sends orderId and canModify and no patient id or page
         * type. sex is non-null, so it is always sent. It uses the same Activity cast and
         * REQUEST_ID.
         */
        fun startEditPatientActivityForResult(
            context: Context?,
            orderId: String?,
            name: String?,
            sex: Int,
            birthDate: String?,
            phone: String?,
            identity: String?,
            admissionNo: String?,
            bedNo: String?,
            diagnose: String?,
            complains:String?,
            medicalHistory: String?,
            canModify: Boolean
        ) {

            ARouter.getInstance()
                .build("/settle/editpatientactivity")
                .withString(EXTRA_ORDER_ID, orderId)
                .withString(EXTRA_NAME, name)
                .withInt(EXTRA_SEX, sex)
                .withString(EXTRA_BIRTH_DATE, birthDate)
                .withString(EXTRA_PHONE,phone)
                .withString(EXTRA_IDENTITY,identity)
                .withString(EXTRA_ADMISSION_NO,admissionNo)
                .withString(EXTRA_BED_NO,bedNo)
                .withString(EXTRA_DIAGNOSE,diagnose)
                .withString(EXTRA_COMPLAINS,complains)
                .withString(EXTRA_MEDICAL_HISTORY,medicalHistory)
                .withBoolean(EXTRA_CAN_MODIFY,canModify)
                .navigation(context as Activity, REQUEST_ID)
        }
    }


    /**
     * 检测项目详情(指令执行)
     */
    object ProductDetailActivityRouter {

        /**
         * Product id key shared by the three product-detail launchers.
         */
        const val EXTRA_ID = "id"
        /**
         * Sent only by the (id, isJustShow) overload; the other launchers leave it unset.
         */
        const val EXTRA_IS_JUST_SHOW = "isJustShow"

        /**
         * A null id does nothing; no navigation and no error.
         */
        fun startActivityWithProductId(id: Int?) {
            id?.let {
                ARouter.getInstance().build("/testorder/productdetailactivity")
                    .withInt(EXTRA_ID, it)
                    .navigation()
            }
        }

        /**
         * Navigates only when both id and brandType are non-null; if either is null, nothing
         * happens. brandType goes under the literal key "brandType".
         */
        fun startActivityWithProductIdAndBrandType(id: Int?, brandType: Int?) {
            id?.let {
                brandType?.let {
                    ARouter.getInstance().build("/testorder/productdetailactivity")
                            .withInt(EXTRA_ID, id)
                            .withInt("brandType", brandType)
                            .navigation()
                }
            }
        }

        /**
         * Same null rule as the single-id form, plus the isJustShow flag.
         */
        fun startActivityWithProductId(id: Int?, isJustShow: Boolean) {
            id?.let {
                ARouter.getInstance().build("/testorder/productdetailactivity")
                    .withInt(EXTRA_ID, it)
                    .withBoolean(EXTRA_IS_JUST_SHOW, isJustShow)
                    .navigation()
            }
        }
    }

    /**
     * 检测组合(推荐/自定义)详情(指令执行)
     */
    object CombinationDetailActivityRouter {

        /**
         * RECOMMENDED_COMBINATION and CUSTOM_COMBINATION are the values declared for the "type"
         * extra below.
         */
        const val RECOMMENDED_COMBINATION = 1
        const val CUSTOM_COMBINATION = 2

        /**
         * Both values must be non-null or the call does nothing. type is not checked against the
         * two constants.
         */
        fun startActivityWithProductIdAndType(id: Int?, type: Int?) {
            id?.let {
                type?.let {
                    ARouter.getInstance().build("/testorder/combinationdetailactivity")
                        .withInt("id", id)
                        .withInt("type", type)
                        .navigation()
                }
            }
        }
    }

    /**
     * 支付（支付与支付结果）
     *
     */
    object PayRouter {

        /**
         * These keys are var, so any code can reassign them. Later calls then send under the new
         * strings.
         */
        var EXTRA_SN = "orderSn"
        var EXTRA_ID = "orderId"
        var EXTRA_BATCH = "orderId"

        /**
         * Wraps one order number in a single-element list and marks it as not coming from the
         * retake list; a null orderSn does nothing.
         */
        fun startPayActivity(orderSn: String?) {
            orderSn?.let {
                startPayActivity(arrayListOf(it), false)
            }
        }

        /**
         * The event is posted before the route is built, so it goes out whether or not the result
         * screen opens.
         */
        fun startPayResultActivity(orderSn: String?, orderId: Int) {
            //支付成功 关闭确认订单
            EventBusManager.post(BaseEvent("FINISH_ACTIVITY_CONFIRM_ORDER"))
            ARouter.getInstance().build("/settle/payresultactivity")
                    .withString(EXTRA_SN, orderSn)
                    .withInt(EXTRA_ID, orderId)
                    .navigation()
        }

        /**
         * The list travels through withSerializable, since ArrayList is Serializable; a null list
         * is sent as null.
         */
        fun startPayActivity(orderSnList: ArrayList<String>?, isFromRetakeOrderList: Boolean) {
            ARouter.getInstance().build("/settle/payactivity")
                    .withSerializable(EXTRA_SN, orderSnList)
                    .withBoolean(EXTRA_BATCH, isFromRetakeOrderList)
                    .navigation()
        }
    }

    /**
     * 我的订单详情(指令执行)
     *
     */
    object OrderDetailRouter{
        /**
         * Order id key shared by both order-detail overloads.
         */
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_FROM_REPORT_DETAIL = "isFromReportDetail"
        /**
         * Sends only the order id; EXTRA_FROM_REPORT_DETAIL stays unset.
         */
        fun startOrderDetailActivity(orderId: String?) {
            ARouter.getInstance().build("/order/orderdetailactivity")
                    .withString(EXTRA_ORDER_ID, orderId)
                    .navigation()
        }
        /**
         * Adds the report-detail flag to the same route.
         */
        fun startOrderDetailActivity(orderId: String?, isFromReportDetail: Boolean) {
            ARouter.getInstance().build("/order/orderdetailactivity")
                    .withString(EXTRA_ORDER_ID, orderId)
                    .withBoolean(EXTRA_FROM_REPORT_DETAIL, isFromReportDetail)
                    .navigation()
        }

    }

    /**
     * 重测单列表(指令执行)
     *
     */
    object RetakeOrderListRouter{
        /**
         * A var key, so reassigning it changes what this and later calls send.
         */
        var EXTRA_ORDER_ID = "orderId"
        /**
         * The order id goes as an Int here, while several other order routes send it as a String.
         */
        fun startRetakeOrderListActivity(orderId: Int) {
            ARouter.getInstance().build("/order/retakeorderlistactivity")
                    .withInt(EXTRA_ORDER_ID, orderId)
                    .navigation()
        }

    }

    /**
     * 追检单列表(指令执行)
     *
     */
    object AddOrderListRouter{
        /**
         * The two overloads fill different keys: one sends only the state Int, the other only the
         * id String.
         */
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_ORDER_STATE = "orderState"
        /**
         * Overload resolution picks this one for an Int argument and the other for a String?.
         */
        fun startAddOrderListActivity(orderState: Int) {
            ARouter.getInstance().build("/order/addaorderclisttivity")
                    .withInt(EXTRA_ORDER_STATE, orderState)
                    .navigation()
        }

        fun startAddOrderListActivity(orderId: String?) {
            ARouter.getInstance().build("/order/addaorderclisttivity")
                    .withString(EXTRA_ORDER_ID, orderId)
                    .navigation()
        }

    }

    /**
     * 取消订单申请(指令执行)
     *
     */
    object CancelOrderRouter{
        /**
         * REQUEST_CODE 1005 is used only by the Activity overload.
         */
        const val EXTRA_ORDER_SN = "orderSn"
        const val EXTRA_PAGE_TYPE = "pageType"
        const val REQUEST_CODE = 1005
        /**
         * No Activity is passed, so the caller gets no result.
         */
        fun startCancelOrderActivity(orderSn : String?, pageType: Int) {
            ARouter.getInstance().build("/order/cancelaorderclistactivity")
                .withString(EXTRA_ORDER_SN, orderSn)
                .withInt(EXTRA_PAGE_TYPE, pageType)
                .navigation()
        }

        /**
         * Starts for result, so the cancel outcome reaches activity.onActivityResult with code
         * 1005.
         */
        fun startCancelOrderActivity(activity: Activity, orderSn: String?, pageType: Int) {
            ARouter.getInstance().build("/order/cancelaorderclistactivity")
                    .withString(EXTRA_ORDER_SN, orderSn)
                    .withInt(EXTRA_PAGE_TYPE, pageType)
                    .navigation(activity, REQUEST_CODE)
        }
    }

    /**
     * 报告单详情(指令执行)
     *
     */
    object ReportDetailRouter{
        /**
         * The id is sent as a String here.
         */
        const val EXTRA_ORDER_ID = "orderId"

        /**
         * A null orderId is sent as a null string under the key.
         */
        fun startReportDetailActivity(orderId: String?){
            ARouter.getInstance().build("/order/reportdetailactivity")
                    .withString(EXTRA_ORDER_ID, orderId)
                    .navigation()
        }
    }

    /**
     *
     * 退款详情(指令执行)
     *
     */

    object RefundRecordRouter{
        /**
         * Refund lookup key; this route sends the order number, not the id.
         */
        const val EXTRA_ORDER_SN = "orderSn"

        /**
         * No null check; a null orderSn is forwarded.
         */
        fun startRefundRecordActivity(orderSn: String?){
            ARouter.getInstance().build("/order/refundrecordactivity")
                    .withString(EXTRA_ORDER_SN, orderSn)
                    .navigation()
        }
    }


    /**
     * 选测
     *
     */

    object AddOrderRouter {

        /**
         * brandId is sent as an Int under EXTRA_BRAND_ID. The brand name goes under
         * EXTRA_TEST_BRAND.
         */
        const val EXTRA_ORDER_ID = "orderId"
        const val EXTRA_BRAND_ID = "brandId"
        const val EXTRA_ORDER_SN = "orderSn"
        const val EXTRA_PATIENT_NAME = "patientName"
        const val EXTRA_TEST_BRAND = "testBrand"
        const val EXTRA_SEX = "sex"
        const val EXTRA_AGE = "age"
        const val EXTRA_PHONE = "phone"


        /**
         * Every value is forwarded as-is; sex and age are Strings here, not Ints.
         */
        fun startAddOrderActivity(
                orderSn: String?,
                orderId: String?,
                brandId: Int,
                brandName: String?,
                sex: String?,
                age: String?,
                phone: String?,
                patientName:String?) {

            // Sends all eight values in one launch with no result expected.
            ARouter.getInstance()
                    .build("/testorder/addorderactivity")
                    .withString(EXTRA_ORDER_SN, orderSn)
                    .withString(EXTRA_ORDER_ID, orderId)
                    .withInt(EXTRA_BRAND_ID, brandId)
                    .withString(EXTRA_TEST_BRAND, brandName)
                    .withString(EXTRA_SEX, sex)
                    .withString(EXTRA_AGE, age)
                    .withString(EXTRA_PHONE, phone)
                    .withString(EXTRA_PATIENT_NAME,patientName)
                    .navigation()
        }


    }

    /**
     * 首页Fragment
     */
    object MainFragmentRouter {
        /**
         * navigation() returns an Object for a fragment route. The cast lets null through, but a
         * non-null non-Fragment result throws ClassCastException.
         */
        fun getMainFragment(): Fragment? {
            return ARouter.getInstance().build("/main/mainfragment").navigation() as Fragment?
        }
    }

    /**
     * 指令执行Fragment
     */
    object OrderFragmentRouter {
        /**
         * Same cast behaviour as the other fragment getters.
         */
        fun getOrderFragment(): Fragment? {
            return ARouter.getInstance().build("/order/orderfragment").navigation() as Fragment?
        }
    }

    /**
     * 阅检参与(指令执行) Fragment
     */
    object TestOrderFragmentRouter {
        /**
         * Each call builds a new navigation, so repeated calls return separate results.
         */
        fun getTestOrderFragment(): Fragment? {
            return ARouter.getInstance().build("/testorder/testorderfragment").navigation() as Fragment?
        }
        // Also read in property form; another JVM name avoids a clash with the function.
        val testOrderFragment: Fragment? @JvmName("testOrderFragment") get() = getTestOrderFragment()
    }

    /**
     * 检测项目搜索(指令执行)
     */
    object TestProjectSearchActivityRouter {

        /**
         * A var key; reassigning it changes the key used by every later search launch.
         */
        var EXTRA_KEY_WORD = "keyword"
        /**
         * Despite the get prefix, this starts the search screen and returns nothing.
         */
        fun getTestProjectSearchActivity(keyword : String) {
            ARouter.getInstance().build("/testorder/testprojectsearchactivity")
                    .withString(EXTRA_KEY_WORD, keyword)
                    .navigation()
        }
    }

    /**
     * 检测确认(指令执行)
     */
    object AddOrderConfirmActivityRouter {
        /**
         * The remaining keys in this launcher are literals; the receiver must read "orderSn",
         * "sex", "age", "phone" and "patientName".
         */
        const val EXTRA_PROJECT_IDS = "projectIds"
        const val EXTRA_TEST_BRAND = "testBrand"
        /**
         * A null projectIds list is sent as null under EXTRA_PROJECT_IDS.
         */
        fun starAddOrderConfirmActivity(orderSn: String?, projectIds: ArrayList<Int>?,
                                        sex: String?, age: String?, phone: String?, testBrand: String?,patientName:String?) {
            ARouter.getInstance().build("/order/addorderconfirmactivity")
                    .withString("orderSn", orderSn)
                    .withIntegerArrayList(EXTRA_PROJECT_IDS, projectIds)
                    .withString("sex", sex)
                    .withString("age", age)
                    .withString("phone",phone)
                    .withString(EXTRA_TEST_BRAND,testBrand)
                    .withString("patientName",patientName)
                    .navigation()
        }
    }

    /**
     * 我的(指令执行) Fragment
     */
    object MineFragmentRouter {
        /**
         * Returns null if navigation() yields null; it throws only when the result is not a
         * Fragment.
         */
        fun getMineFragment(): Fragment? {
            return ARouter.getInstance().build("/mine/minefragment").navigation() as Fragment?
        }
    }

    /**
     * 开通支付卡(指令执行)
     *
     */
    object OpenPrepaidCardActivityRouter {
        /**
         * PHONE_NUMBER and NAME are var keys that callers can reassign.
         */
        var PHONE_NUMBER = "phoneNumber"
        var NAME = "name"
        /**
         * Both parameters are non-null, so both extras always carry a value.
         */
        fun getOpenPrepaidCardActivity(phoneNumber: String, name: String) {
            ARouter.getInstance().build("/mine/openprepaidcardactivity")
                    .withString(PHONE_NUMBER, phoneNumber)
                    .withString(NAME, name)
                    .navigation()
        }
    }

    /**
     * 充值界面(指令执行)
     */
    object PrepaidCardDetailActivityRouter {
        /**
         * The balance is sent as a Double.
         */
        var ACCOUNT_BALANCE = "accountBalance"
        var NAME = "name"
        /**
         * Starts the detail screen with only the balance extra.
         */
        fun getPrepaidCardDetailActivity(accountBalance: Double) {
            ARouter.getInstance().build("/mine/prepaidcarddetailactivity")
                    .withDouble(ACCOUNT_BALANCE, accountBalance)
                    .navigation()
        }
    }


    /**
     * 预付卡充值(指令执行)
     */
    object PrepaidCardRechargeActivityRouter {
        /**
         * Request code 1001, used only by the Activity overload.
         */
        const val REQUEST_CODE = 1001
        /**
         * Starts without a result.
         */
        fun startPrepaidCardRechargeActivity() {
            ARouter.getInstance().build("/mine/prepaidcardrechargeactivity")
                    .navigation()
        }

        /**
         * Starts for result so the recharge outcome reaches activity.onActivityResult with code
         * 1001.
         */
        fun startPrepaidCardRechargeActivity(activity: Activity) {
            ARouter.getInstance().build("/mine/prepaidcardrechargeactivity")
                    .navigation(activity,REQUEST_CODE)
        }


    }

    /**
     * 支付记录(指令执行)
     */
    object PrepaidRecordActivityRouter {
        /**
         * No extras and no result.
         */
        fun startPrepaidRecordActivity() {
            ARouter.getInstance().build("/mine/prepaidrecordactivity")
                    .navigation()
        }
    }

    /**
     * 消费流水(指令执行)
     */
    object HistoryBillActivityRouter {
        /**
         * Despite its name, this opens /mine/historybillactivity with no extras.
         */
        fun getPrepaidCardDetailActivity() {
            ARouter.getInstance().build("/mine/historybillactivity")
                    .navigation()
        }
    }


}
