/*
 * Robolectric tests of the order module's screens: the state tabs, batch payment, cancelling and
 * refunding, detail edits and expiry, add-on orders, report detail and retake orders. setUp signs
 * one user into clinic 201 on both the server and the client. Tests read and change the backend's
 * order JSON through order(id). Tabs builds f_order's own MainActivity with Robolectric and
 * reaches each OrderFragment page by its mOrderState. The retake test uses reflection to swap one
 * handler in the backend's private secured map for one that throws, and puts the original back in
 * a finally block.
 */
package com.sydatra.f_order

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.sydatra.Host
import com.sydatra.backend.BackendServer
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.activity.PdfActivity
import com.sydatra.f_order.view.activity.AddOrderConfirmActivity
import com.sydatra.f_order.view.activity.AddOrderListActivity
import com.sydatra.f_order.view.activity.CancelOrderActivity
import com.sydatra.f_order.view.activity.MainActivity
import com.sydatra.f_order.view.activity.OrderDetailActivity
import com.sydatra.f_order.view.activity.RefundRecordActivity
import com.sydatra.f_order.view.activity.ReportDetailActivity
import com.sydatra.f_order.view.activity.RetakeOrderListActivity
import com.sydatra.f_order.view.fragment.OrderFragment
import com.sydatra.f_order.view.fragment.OrderMainFragment
import com.sydatra.f_settle_account.view.activity.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The order jobs, each run from its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    @Before
    fun setUp() {
        // The bare reference makes Kotlin evaluate Host.backend before routes are registered and
        // the user is looked up.
        Host.backend
        Host.registerRoutes()
        Host.backend.user("13800000001").addProperty("currentStoreId", 201)
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        SharedPreferenceUtil.setStoreId(201)
    }

    /**
     * Does not wait: the screen must already have been started by the router call or tap just
     * before.
     */
    private fun <T : Activity> opened(cls: Class<T>): T = cls.cast(Host.next())!!

    /**
     * first() throws NoSuchElementException when no order has this id.
     */
    private fun order(id: Int): JsonObject =
        Host.backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * A person's pause between two taps. The app's HTTP client answers the same request sent again within a second
     * with the first answer (SameRequestFilterInterceptor), so a reload right after a change needs this.
     */
    private fun userPause() = Host.settle(1100) { false }

    /**
     * Needs the row laid out; otherwise the !! throws a NullPointerException.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** The order row shown for this patient. */
    private fun RecyclerView.rowOf(patient: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_patient_name)?.text?.toString() == patient }

    /** Taps the button with this text in the dialog shown last. */
    private fun tapInDialog(text: String) {
        // A depth-first search that returns the first TextView, in child order, whose text equals
        // the given text exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // Searches the whole window of the dialog shown last; the !! fails if no view has that
        // text.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /** The order tabs in f_order's own host, and the page of a list type. */
    private class Tabs(val host: org.robolectric.android.controller.ActivityController<MainActivity>) {
        val main = host.get().supportFragmentManager.fragments.filterIsInstance<OrderMainFragment>().first()
        /**
         * Pages are matched by mOrderState: -1 is the all tab, and 0 to 3 are the state tabs.
         * first() throws if that page's fragment is not created.
         */
        fun page(type: Int) = main.childFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.mOrderState == type }
        /**
         * The sn values of the page's loaded orders, in list order.
         */
        fun sns(type: Int) = page(type).mOrderData!!.map { it.sn }
    }

    /**
     * setup() takes the activity through create, start and resume, and makes it visible.
     */
    private fun tabs() = Tabs(Robolectric.buildActivity(MainActivity::class.java).setup())

    /** Picks a reason in the bottom sheet the reason field opens. */
    private fun chooseReason(reason: TextView, index: Int) {
        reason.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.rv_reason_list)
        // Waits until the sheet's list has laid out the row at index.
        assertTrue(Host.settle { list.findViewHolderForAdapterPosition(index) != null })
        list.row(index).performClick()
        // Gives the sheet 200 ms to close and the reason field to update.
        Host.settle(200) { false }
    }

    @Test
    fun orderTabsListByStateWithSearch() {
        val tabs = tabs()
        // The pager opens on page index 4.
        assertEquals(4, tabs.main.binding!!.vpPager.currentItem)
        assertTrue(Host.settle { tabs.sns(-1).size >= 17 })
        assertTrue(tabs.sns(0).containsAll(listOf("SD20240601009001", "SD20240601009002")))
        // Orders of other clinics are not listed.
        assertFalse(tabs.sns(0).contains("SD20240601009019"))  // another clinic's
        assertTrue(tabs.page(0).mOrderData!!.all { it.state == 0 })
        // Tab 3 holds orders in state 52 or 60.
        assertTrue(tabs.page(3).mOrderData!!.all { it.state == 52 || it.state == 60 })
        assertFalse(tabs.sns(-1).contains("SD20240601009017"))  // add-on orders have their own list

        // a row shows the state's text and buttons: the unpaid order offers pay and cancel, not the report
        val list = tabs.page(0).binding!!.plOrderList.recyclerView
        assertTrue(Host.settle { list.rowOf("王芳") != null })
        // This patient's order is unpaid, so its row offers pay and cancel but no report.
        val row = list.rowOf("王芳")!!
        assertEquals("待支付", row.findViewById<TextView>(R.id.tv_order_state).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_to_pay).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_cancel_order).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_read_report).visibility)

        val search = tabs.main.binding!!.searchView.editTextView
        search.setText("周杰")
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The keyword filters every tab: the all tab shows one order, and the pending tab shows
        // none.
        assertTrue(Host.settle { tabs.sns(-1) == listOf("SD20240601009007") })
        assertTrue(Host.settle { tabs.sns(0).isEmpty() })
    }

    @Test
    fun batchPayOfAllPendingOrdersOpensPayWithTheirTotal() {
        val tabs = tabs()
        val pending = tabs.page(0)
        assertTrue(Host.settle { pending.mOrderData!!.size >= 2 })
        // The expected pending page: unpaid orders of clinic 201, except orderType 1, the add-on
        // orders, which show in the header instead.
        val unpaid = Host.backend.state.getAsJsonArray("orders").map { it.asJsonObject }
            .filter { it["storeId"].asInt == 201 && it["state"].asInt == 0 && it["orderType"].asInt != 1 }
        assertEquals(unpaid.size, pending.mOrderData!!.size)
        // unpaid add-on orders show as a header on this page
        assertTrue(Host.settle { pending.mOrderListAdapter!!.hasHeaderLayout() })

        pending.binding!!.ivSelectAll.performClick()
        val total = unpaid.sumOf { it["thirdPartyPay"].asDouble }
        // The summary counts the orders and sums their thirdPartyPay: two orders of 50 and 57.5
        // would read 已选2单 合计¥107.50.
        assertEquals(String.format("已选%d单 合计¥%.2f", unpaid.size, total), pending.binding!!.tvHasSelect.text.toString())
        pending.binding!!.tvBatchPay.performClick()
        // Waits for the pay screen's start, then consumes that intent.
        val pay = shadowOf(Host.app).let { app -> Host.settle { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val sns = pay.getSerializableExtra(RouterUtil.PayRouter.EXTRA_SN) as ArrayList<String>
        // Compared as sets, since only the membership of the sn list is checked.
        assertEquals(unpaid.map { it["sn"].asString }.toSet(), sns.toSet())
    }

    @Test
    fun cancellingFromTheListNeedsAReasonAndTheListsShowTheNewState() {
        val tabs = tabs()
        val waiting = tabs.page(1)
        assertTrue(Host.settle { tabs.sns(1).contains("SD20240601009003") })
        val list = waiting.binding!!.plOrderList.recyclerView
        assertTrue(Host.settle { list.rowOf("张敏") != null })
        list.rowOf("张敏")!!.findViewById<TextView>(R.id.tv_cancel_order).performClick()

        // Cancelling from the list opens the cancel screen for that order, listing its one
        // product.
        val screen = opened(CancelOrderActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.rvProducts.adapter!!.itemCount == 1 })
        assertTrue(Host.screenText(screen).contains("糖化血红蛋白"))
        b.tvCancel.performClick()
        // Without a reason, cancelling only shows a toast, and the order stays in state 10.
        assertEquals("请选择取消原因", Host.toastText())
        assertEquals(10, order(9003)["state"].asInt)

        chooseReason(b.tvReason, 0)
        assertEquals("患者不做检测了", b.tvReason.text.toString())
        b.tvCancel.performClick()
        assertTrue(Host.settle { screen.isFinishing })
        val o = order(9003)
        // A cancelled order goes to state 80, with a refund record holding the reason and a 50.0
        // third-party refund.
        assertEquals(80, o["state"].asInt)
        val refund = o.getAsJsonArray("refunds").last().asJsonObject
        assertEquals("患者不做检测了", refund["refundReason"].asString)
        assertEquals(50.0, refund["refundThirdPay"].asDouble, 0.001)

        // back on the list: the order left the waiting tab and shows its new state under "all"
        userPause()
        // Pausing and resuming the host makes the tabs reload their lists.
        tabs.host.pause().resume()
        assertTrue(Host.settle { !tabs.sns(1).contains("SD20240601009003") })
        assertTrue(Host.settle { tabs.page(-1).mOrderData!!.first { it.sn == "SD20240601009003" }.state == 80 })

        RouterUtil.OrderDetailRouter.startOrderDetailActivity("9003")
        val detail = opened(OrderDetailActivity::class.java)
        assertTrue(Host.settle { detail.binding.tvOrderState.text.toString() == "退款中" })
        // In the refunding state the bottom bar is hidden and the refund-record entry is shown.
        assertEquals(View.GONE, detail.binding.vBottomBg.visibility)
        assertEquals(View.VISIBLE, detail.binding.clRefundRecord.visibility)
    }

    @Test
    fun detailOffersItsStatesButtonsAndTakesEdits() {
        RouterUtil.OrderDetailRouter.startOrderDetailActivity("9001")
        val screen = opened(OrderDetailActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.tvOrderState.text.toString() == "待支付" })
        for (v in listOf(b.tvCancelOrder, b.tvToPay, b.tvTimer)) assertEquals(View.VISIBLE, v.visibility)
        for (v in listOf(b.tvRefund, b.tvReadReport, b.tvAddOrder)) assertEquals(View.GONE, v.visibility)
        // The timer reads the remaining payment time as HH:MM:SS, followed by more text.
        assertTrue(Regex("剩余支付时间 \\d\\d:\\d\\d:\\d\\d，.*").matches(b.tvTimer.text))

        b.edtClinicDoctorName.setText("Dr. Chen")
        b.tvSaveDoctor.performClick()
        assertTrue(Host.settle { order(9001)["doctorName"].asString == "Dr. Chen" })
        b.edtClinicDepartment.setText("儿科")
        b.tvSaveClinic.performClick()
        assertTrue(Host.settle { order(9001)["department"].asString == "儿科" })

        // the main barcode must follow the lab's rule
        val save = b.svMainBar.findViewById<TextView>(com.sydatra.common.R.id.tv_save)
        b.svMainBar.setScanCode("12345")
        save.performClick()
        assertTrue(Host.settle { Host.toastText() == "主条码不符合Sunrise Lab的编码规则" })
        // A code that fails the lab's rule is not saved, so mainBarCode stays empty.
        assertEquals("", order(9001)["mainBarCode"].asString)
        b.svMainBar.setScanCode("SR20249001")
        save.performClick()
        assertTrue(Host.settle { order(9001)["mainBarCode"].asString == "SR20249001" })
    }

    @Test
    fun unpaidOrdersExpireByTheirTimer() {
        // payExpireAt is in epoch seconds; one second in the past means opening the detail finds
        // the order expired, and it moves to state 70.
        order(9002).addProperty("payExpireAt", System.currentTimeMillis() / 1000 - 1)
        RouterUtil.OrderDetailRouter.startOrderDetailActivity("9002")
        val screen = opened(OrderDetailActivity::class.java)
        assertTrue(Host.settle { screen.binding.tvOrderState.text.toString() == "已取消" })
        assertEquals(70, order(9002)["state"].asInt)
        assertEquals(View.GONE, screen.binding.tvToPay.visibility)
    }

    @Test
    fun addOnOrderIsConfirmedPricedAndLeadsToPay() {
        // Starts from the parent order's sn, the chosen product ids, and the patient's and lab's
        // details.
        RouterUtil.AddOrderConfirmActivityRouter.starAddOrderConfirmActivity("SD20240601009009", arrayListOf(5041, 5071),
            "男", "66", "13612340009", "Sunrise Lab", "郑涛")
        val screen = opened(AddOrderConfirmActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.rvProjectList.adapter!!.itemCount == 2 })
        // Two products priced at 57.00 to pay, after a 3.00 member discount.
        assertEquals("需支付：¥57.00", b.tvPayPrice.text.toString())
        assertEquals("-¥3.00", b.tvVipDiscountPrice.text.toString())

        b.tvToPay.performClick()
        val pay = shadowOf(Host.app).let { app -> Host.settle { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val sn = (pay.getSerializableExtra(RouterUtil.PayRouter.EXTRA_SN) as ArrayList<String>).single()
        val created = Host.backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["sn"].asString == sn }
        assertEquals(1, created["orderType"].asInt)
        assertEquals(0, created["state"].asInt)
        // The created order is an unpaid add-on (orderType 1), linked to parent 9009 and priced at
        // 57.00.
        assertEquals(9009, created["parentOrderId"].asInt)
        assertEquals(57.0, created["thirdPartyPay"].asDouble, 0.001)

        // the order's add-on list and the unpaid add-on list both hold it
        RouterUtil.AddOrderListRouter.startAddOrderListActivity("9009")
        // The parent order's add-on list includes the new order.
        val ofOrder = opened(AddOrderListActivity::class.java)
        assertTrue(Host.settle { ofOrder.binding.plvAddOrder.recyclerView.adapter!!.itemCount >= 1 && Host.screenText(ofOrder).any { it.contains(sn) } })
        // a lab's remark with a percent sign is shown as written
        order(9017).addProperty("auditRemark", "复核50%样本")
        // With type 0, the list holds the unpaid add-on orders, including order 9017.
        RouterUtil.AddOrderListRouter.startAddOrderListActivity(0)
        val unpaid = opened(AddOrderListActivity::class.java)
        assertTrue(Host.settle { Host.screenText(unpaid).any { it.contains(sn) } && Host.screenText(unpaid).any { it.contains("SD20240601009017") } })
        assertTrue(Host.screenText(unpaid).any { it.contains("复核50%样本") })
    }

    @Test
    fun refundRecordsAndCancellingAWaitingRefund() {
        RouterUtil.RefundRecordRouter.startRefundRecordActivity("SD20240601009013")
        val screen = opened(RefundRecordActivity::class.java)
        val list = screen.binding.plvRefundOrder.recyclerView
        // The pending refund lists its product.
        assertTrue(Host.settle { Host.screenText(screen).contains("待处理") })
        assertTrue(Host.screenText(screen).contains("凝血四项"))
        assertTrue(Host.settle { list.findViewHolderForAdapterPosition(0) != null })
        // The pause keeps the cancel request from being answered with an earlier answer.
        userPause()
        list.row(0).findViewById<TextView>(R.id.tv_cancel_order).performClick()
        // The cancel asks for confirmation; the dialog's button is found by its text.
        tapInDialog("确定")
        assertTrue(Host.settle { Host.screenText(screen).contains("退款取消") })
        // The refund record goes to state 5, and the order returns to state 20.
        assertEquals(5, order(9013).getAsJsonArray("refunds")[0].asJsonObject["state"].asInt)
        assertEquals(20, order(9013)["state"].asInt)
    }

    @Test
    fun refundOfChosenProductsWithATypedReason() {
        // Opens the refund screen for this order with the type argument 2.
        RouterUtil.CancelOrderRouter.startCancelOrderActivity("SD20240601009020", 2)
        val screen = opened(CancelOrderActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.rvProducts.adapter!!.itemCount == 2 })
        // Refunding stays disabled until at least one product is chosen.
        assertFalse(b.tvRefund.isEnabled)

        // Choosing the first product enables refund for one item priced at 55.00.
        b.rvProducts.row(0).findViewById<TextView>(R.id.tv_project_name).performClick()
        assertTrue(b.tvRefund.isEnabled)
        assertEquals("退款（1）", b.tvRefund.text.toString())
        assertEquals("¥55.00", b.tvRefundPrice.text.toString())

        // Reason 4 needs a typed reason, so refunding first shows a toast asking for one.
        chooseReason(b.tvReason, 4)
        b.tvRefund.performClick()
        assertEquals("请输入退款原因", Host.toastText())
        b.edtReason.setText("患者已在外院检测")
        b.tvRefund.performClick()
        assertTrue(Host.settle { screen.isFinishing })
        val o = order(9020)
        // After a partial refund the order is in state 40. Only the chosen product is marked
        // refunded.
        assertEquals(40, o["state"].asInt)
        val products = o.getAsJsonArray("products").map { it.asJsonObject }
        assertEquals(listOf(1, 0), products.map { it["refundState"].asInt })
        val refund = o.getAsJsonArray("refunds").last().asJsonObject
        assertEquals("患者已在外院检测", refund["refundReason"].asString)
        // The refund record lists the relation id of the chosen product only.
        assertEquals(listOf(products[0]["id"].asInt), refund.getAsJsonArray("productRelationIds").map { it.asInt })
    }

    @Test
    fun reportDetailPullsTheLabsReportsAndOpensThePdf() {
        RouterUtil.ReportDetailRouter.startReportDetailActivity("9008")
        val screen = opened(ReportDetailActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.rvReportList.adapter?.itemCount == 1 })
        // One report of the order is out, so the tip says only some reports are issued.
        assertEquals("部分报告已出", b.tvReportTips.text.toString())
        assertEquals("送检医生：Dr. Li Wen", b.tvClinicDoctor.text.toString())

        // refresh on a report row pulls what the lab has issued since
        assertTrue(Host.settle { b.rvReportList.findViewHolderForAdapterPosition(0) != null })
        // The row's refresh pulls the lab's newer report, moving the order to state 52 with 2
        // reports.
        b.rvReportList.row(0).findViewById<TextView>(R.id.tv_report_flush).performClick()
        assertTrue(Host.settle { order(9008)["state"].asInt == 52 })
        assertEquals(2, order(9008).getAsJsonArray("reports").size())

        b.tvReadReport.performClick()
        // Read without waiting, so the PDF screen's start must already be queued by the tap.
        val pdf = shadowOf(Host.app).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        val url = pdf.getStringExtra("paperUrl")!!
        assertTrue(url.endsWith("files/report-SD20240601009008-1.pdf"))
        // The file is fetched from the given URL; its first four bytes must be the %PDF header
        // every PDF file begins with.
        assertEquals("%PDF", String(URL(url).readBytes().copyOf(4)))

        // opened again, the screen shows both reports
        userPause()
        RouterUtil.ReportDetailRouter.startReportDetailActivity("9008")
        val again = opened(ReportDetailActivity::class.java)
        assertTrue(Host.settle { again.binding.rvReportList.adapter?.itemCount == 2 })
        assertEquals("报告已全部出具", again.binding.tvReportTips.text.toString())
    }

    @Test
    fun retakeOrdersOfAnOrderAndTheirFailedReload() {
        RouterUtil.RetakeOrderListRouter.startRetakeOrderListActivity(9010)
        val screen = opened(RetakeOrderListActivity::class.java)
        val list = screen.binding.plvRetakeOrder
        // The order has two retake orders, in different states.
        assertTrue(Host.settle { list.recyclerView.adapter!!.itemCount == 2 })
        assertTrue(Host.screenText(screen).containsAll(listOf("待接样", "已完成", "冯静")))

        // the next pull fails on the server: the list keeps its rows and its spinner stops
        val handlers = BackendServer::class.java.getDeclaredField("secured").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val secured = handlers.get(Host.backend) as MutableMap<String, BackendServer.Handler>
        val path = BackendServer.API + "order/getRetakeOrderListById/v100"
        val original = secured[path]!!
        // Replaces this path's handler with one that throws, so the next pull fails on the server.
        secured[path] = BackendServer.Handler { throw IllegalStateException("database unavailable") }
        userPause()
        try {
            // The PullLoadMoreRecyclerView's first child is its SwipeRefreshLayout.
            val swipe = list.getChildAt(0) as SwipeRefreshLayout
            // Shows the spinner and calls the private refresh listener directly, as a pull gesture
            // would.
            swipe.isRefreshing = true
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The list flags the refresh as soon as it starts.
            assertTrue(list.isRefresh)
            // After the failure the refresh flag and the spinner both clear.
            assertTrue(Host.settle { !list.isRefresh && !swipe.isRefreshing })
            // The rows loaded before are kept.
            assertEquals(2, list.recyclerView.adapter!!.itemCount)
        } finally {
            // Restores the real handler even when an assert above fails.
            secured[path] = original
        }
    }
}
