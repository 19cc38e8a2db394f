/*
 * Runs the "mine" screens end to end under Robolectric: coupons, opening the prepaid card, card
 * detail and bills, recharge, and recharge records. Each test logs in by writing a token and store
 * id, starts a screen through RouterUtil, and polls with Host.settle until the data shows. It then
 * checks both the views and the backend's JSON state. sameUrlGap spaces out two requests to one
 * URL. The ResultAtFinish shadow keeps each activity's result code at finish(), which the recharge
 * test hands back to the detail screen. Config fixes a 360×1000 dp screen.
 */
package com.sydatra.f_mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.sydatra.Host
import com.sydatra.backend.MineApi
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_mine.view.activity.HistoryBillActivity
import com.sydatra.f_mine.view.activity.MyCouponActivity
import com.sydatra.f_mine.view.activity.OpenPrepaidCardActivity
import com.sydatra.f_mine.view.activity.PrepaidCardDetailActivity
import com.sydatra.f_mine.view.activity.PrepaidCardRechargeActivity
import com.sydatra.f_mine.view.activity.PrepaidRecordActivity
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.util.WeakHashMap

/** The mine jobs, each run from its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp", shadows = [ResultAtFinish::class])
class MineJobsTest {
    @Before
    fun setUp() {
        // Reading Host.backend evaluates it before routes are registered, so it exists before the
        // first screen requests data.
        Host.backend
        Host.registerRoutes()
    }

    /** A session for [phone] in clinic [storeId], kept the way the app keeps it. */
    private fun login(phone: String, storeId: Int) {
        // The backend user's currentStoreId is set to the same store as the one saved locally, so
        // both sides refer to the same clinic's card and bills.
        Host.backend.user(phone).addProperty("currentStoreId", storeId)
        SharedPreferenceUtil.token = Host.backend.issueToken(phone)
        SharedPreferenceUtil.setStoreId(storeId)
    }

    /**
     * Class.cast throws if the next started activity is of another class, and !! fails if none was
     * started, so a wrong route fails right here.
     */
    private fun <T : Activity> opened(cls: Class<T>): T = cls.cast(Host.next())!!

    /** GPRetrofit answers a call to a URL called less than 1 s before with that call's response: let the second wait. */
    private fun sameUrlGap() = Host.settle(1100) { false }

    /**
     * Reads the text view inside the app's own toast layout. It is null when no toast has been
     * shown or the toast has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.sydatra.common.R.id.tv_toast_text)?.text?.toString()

    /**
     * The adapter's item count, independent of how many rows are laid out on screen.
     */
    private fun rows(list: PullLoadMoreRecyclerView) = list.recyclerView.adapter!!.itemCount

    /**
     * minusMonths crosses year ends: in month 1 of year Y, monthsAgo 1 gives the title for month
     * 12 of year Y-1.
     */
    private fun monthTitle(monthsAgo: Long) = LocalDate.now().minusMonths(monthsAgo).let { "${it.year}年${it.monthValue}月" }

    @Test
    fun myCouponsByStatePagedAndExpandingToTheirTests() {
        login("13800000001", 201)
        RouterUtil.Dr4MyCouponRouter.startDr4MyCouponActivity(arrayListOf(1, 2))
        val screen = opened(MyCouponActivity::class.java)
        val list = screen.binding.rvMyCouponList
        // The first page holds 20 coupons; scrolling to the end loads one more, for 21. The gap
        // before the scroll keeps the second page from getting the first page's answer.
        assertTrue(Host.settle { rows(list) == 20 })
        sameUrlGap()
        list.recyclerView.scrollBy(0, 100000)
        assertTrue(Host.settle { rows(list) == 21 })
        // After loading, the backend has the first two coupon alerts marked read.
        assertTrue(Host.backend.state.getAsJsonArray("couponAlerts").take(2).all { it.asJsonObject["read"].asBoolean })

        // the one ending soonest comes first: two of it left, with the tests it applies to behind "details"
        list.recyclerView.scrollToPosition(0)
        // A condition that never holds makes settle just run 300 ms, letting the scroll and
        // binding finish.
        Host.settle(300) { false }
        val first = list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Host.screenText(screen).any { it.startsWith("满减券 · 共2张") })
        assertFalse(Host.screenText(screen).contains("Complete blood count"))
        // The tests a coupon applies to appear on screen only after its details are opened.
        first.findViewById<TextView>(R.id.tv_check_coupon_detail).performClick()
        assertTrue(Host.settle { Host.screenText(screen).any { it.contains("Complete blood count") } })

        sameUrlGap()
        // The used tab lists 2 coupons and the expired tab 1, the liver voucher. Each switch
        // follows a gap, since both may request the same URL.
        screen.binding.hasUseLayout.performClick()
        assertTrue(Host.settle { rows(list) == 2 })
        sameUrlGap()
        screen.binding.hasTimeoutLayout.performClick()
        assertTrue(Host.settle { rows(list) == 1 && Host.screenText(screen).contains("Liver function voucher") })
    }

    @Test
    fun openingThePrepaidCardTakesTheSmsCode() {
        login("13800000001", 202)
        RouterUtil.OpenPrepaidCardActivityRouter.getOpenPrepaidCardActivity("13800000001", "Dr. Li Wen")
        val screen = opened(OpenPrepaidCardActivity::class.java)
        val b = screen.binding
        // The phone is shown with its middle four digits masked, and opening stays disabled until
        // a code is entered.
        assertEquals("138****0001", b.tvPhoneNumber.text.toString())
        assertFalse(b.tvOpen.isClickable)

        b.tvSendSmsCode.performClick()
        // MineApi.openCodes holds the code sent for each phone. Once sent, the button is disabled
        // and counts down, reaching "59s后重新发送" within 2.5 s.
        assertTrue(Host.settle { MineApi.openCodes["13800000001"] != null })
        assertFalse(b.tvSendSmsCode.isClickable)
        assertTrue(Host.settle(2500) { b.tvSendSmsCode.text.toString() == "59s后重新发送" })

        // "123" leaves opening disabled; the code the backend sent enables it.
        b.etCheckCode.setText("123")
        assertFalse(b.tvOpen.isClickable)
        b.etCheckCode.setText(MineApi.openCodes["13800000001"])
        assertTrue(b.tvOpen.isClickable)
        b.tvOpen.performClick()
        // Opening first asks in the common alert dialog. Once confirmed, the success layout
        // replaces the card info, and store 202's card is open with this phone as admin.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.sydatra.common.R.id.alert_sure_button).performClick()
        assertTrue(Host.settle { b.llSuccess.visibility == View.VISIBLE })
        assertEquals(View.GONE, b.clPrepaidCardInfo.visibility)
        val card = Host.backend.state.getAsJsonArray("prepaidCards").map { it.asJsonObject }.first { it["storeId"].asInt == 202 }
        assertEquals(1, card["open"].asInt)
        assertEquals("13800000001", card["adminPhone"].asString)
    }

    @Test
    fun cardDetailShowsThisMonthsBillsAndHistoryBillsByMonth() {
        login("13800000001", 201)
        val bills = Host.backend.state.getAsJsonArray("prepaidCards").map { it.asJsonObject }.first { it["storeId"].asInt == 201 }.getAsJsonArray("bills")
        // Adds two 30.0 bills to store 201's card: operation 4 on the 1st of this month and
        // operation 3 on the 1st of two months back.
        for ((operation, time) in listOf(4 to LocalDate.now().withDayOfMonth(1), 3 to LocalDate.now().minusMonths(2).withDayOfMonth(1))) {
            bills.add(JsonParser.parseString("""{"operation": $operation, "billMoney": 30.0, "role": 1, "userName": "Dr. Li Wen", "billTime": "$time 07:00:00"}"""))
        }
        RouterUtil.PrepaidCardDetailActivityRouter.getPrepaidCardDetailActivity(1240.5)
        val detail = opened(PrepaidCardDetailActivity::class.java)
        // The balance given to the route is formatted with a thousands separator and two decimals:
        // 1240.5 becomes "￥1,240.50".
        assertEquals("￥1,240.50", detail.binding.tvAccountBalance.text.toString())
        assertTrue(Host.settle { rows(detail.binding.prvCrtMonthBill) >= 2 })
        val text = Host.screenText(detail)
        assertTrue(text.containsAll(listOf("-60.00", "院长：Dr. Li Wen", "+20.00", "运营：Ops Wang", "充值", "历史账单", "提现", "-30.00")))

        detail.binding.tvHistoryBill.performClick()
        val history = opened(HistoryBillActivity::class.java)
        assertTrue(Host.settle { rows(history.binding.prvHistoryBillList) == 5 })
        Host.settle(300) { false }
        val shown = Host.screenText(history)
        // Month titles appear newest first: last month, then two months ago. No title for the
        // current month is shown here.
        assertEquals(listOf(monthTitle(1), monthTitle(2)), shown.filter { it.endsWith("月") })
        assertTrue(shown.containsAll(listOf("+500.00", "-99.50", "医生：Dr. Zhao Min", "+1000.00", "-120.00", "充值退款", "-30.00")))
    }

    @Test
    fun rechargeStaysUnpaidThroughWechatOrAlipayUntilPaidThenBalanceAndRecordsShowIt() {
        login("13800000001", 201)
        RouterUtil.PrepaidCardDetailActivityRouter.getPrepaidCardDetailActivity(1240.5)
        val detail = opened(PrepaidCardDetailActivity::class.java)
        assertTrue(Host.settle { detail.binding.tvPrepaid.visibility == View.VISIBLE })
        detail.binding.tvPrepaid.performClick()
        val screen = opened(PrepaidCardRechargeActivity::class.java)
        val b = screen.binding
        assertTrue(Host.settle { b.tvAccountBalance.text.toString() == "￥ 1,240.50" && b.tvPrepaidOwner.text.endsWith("Dr. Li Wen") })

        // a preset, then the custom amount: at most 9 integer digits and 2 decimals
        Host.settle(300) { false }
        // Preset 1 sets 100; preset 5 is the custom amount and shows its input field.
        b.gvRechargeCost.getChildAt(1).performClick()
        assertEquals(100.0, screen.viewModel.amount, 0.0)
        b.gvRechargeCost.getChildAt(5).performClick()
        assertEquals(View.VISIBLE, b.llAmount.visibility)
        // a leading zero goes, the digits after it stay; a long one pasted is cut to 9 digits as well
        b.etAmount.setText("0123")
        assertEquals("123", b.etAmount.text.toString())
        b.etAmount.setText("01234567890")
        assertEquals("123456789", b.etAmount.text.toString())
        b.etAmount.setText("1234567890")
        assertEquals("123456789", b.etAmount.text.toString())
        b.etAmount.setText("12.345")
        assertEquals("12.34", b.etAmount.text.toString())
        assertEquals(12.34, screen.viewModel.amount, 0.0)

        val before = MineApi.rechargeOrders(Host.backend, "13800000001").size
        // Taps "pay now", then the chosen way in the payment dialog.
        fun pay(way: Int) {
            b.tvPrepaidImmediately.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(way).performClick()
        }
        // the Alipay SDK can't pay here: it reports a failure, the app asks the server, and the order is still unpaid
        pay(R.id.cl_alipay)
        assertTrue(Host.settle { toast() == "支付宝支付失败" })
        // Even a failed attempt leaves one new recharge order at the backend.
        assertEquals(before + 1, MineApi.rechargeOrders(Host.backend, "13800000001").size)
        pay(R.id.cl_wechat)
        assertTrue(Host.settle { MineApi.rechargeOrders(Host.backend, "13800000001").size == before + 2 })
        sameUrlGap()
        // The last two orders are the Alipay and then the WeChat attempt; both are for 12.34 and
        // still unpaid.
        val (alipay, wechat) = MineApi.rechargeOrders(Host.backend, "13800000001").takeLast(2)
        assertEquals(listOf("aliPay", "wechat"), listOf(alipay["payType"].asString, wechat["payType"].asString))
        assertTrue(listOf(alipay, wechat).all { it["amount"].asDouble == 12.34 && it["state"].asInt == MineApi.RECHARGE_UNPAID })
        assertFalse(screen.isFinishing)

        // WeChat settles, and its return to the app (WXPayEntryActivity) asks the server again
        MineApi.markRechargePaid(Host.backend, wechat["walletOrderSn"].asString)
        DoctorPayUtils.checkPayState()
        assertTrue(Host.settle { screen.isFinishing })
        assertEquals("微信支付成功", toast())
        assertEquals(MineApi.RECHARGE_UNPAID, alipay["state"].asInt)
        assertEquals(Activity.RESULT_OK, ResultAtFinish.codes[screen])
        // The result code kept at finish is fed back to the detail screen, which then shows the
        // +12.34 bill.
        shadowOf(detail).receiveResult(screen.intent, ResultAtFinish.codes[screen]!!, null)
        assertTrue(Host.settle { Host.screenText(detail).contains("+12.34") })

        sameUrlGap()
        RouterUtil.PrepaidCardRechargeActivityRouter.startPrepaidCardRechargeActivity()
        val again = opened(PrepaidCardRechargeActivity::class.java)
        // 1240.50 + 12.34 = 1252.84, shown here with a space after the sign, unlike the detail
        // screen.
        assertTrue(Host.settle { again.binding.tvAccountBalance.text.toString() == "￥ 1,252.84" })
        again.binding.tvPrepaidRecord.performClick()
        val records = opened(PrepaidRecordActivity::class.java)
        assertTrue(Host.settle { rows(records.binding.prvPrepaidRecord) == 3 })
        Host.settle(300) { false }
        // Of the 3 records, the first "+" text on screen is the new 12.34 recharge.
        assertEquals("+12.34", Host.screenText(records).first { it.startsWith("+") })
    }

    @Test
    fun rechargeRecordsGroupByMonthOrShowTheEmptyView() {
        // Phone 13800000002 in store 201 has records spread over two months; phone 13800000001 in
        // store 202 has none, which shows the empty view.
        login("13800000002", 201)
        RouterUtil.PrepaidRecordActivityRouter.startPrepaidRecordActivity()
        val records = opened(PrepaidRecordActivity::class.java)
        assertTrue(Host.settle { rows(records.binding.prvPrepaidRecord) >= 2 })
        Host.settle(300) { false }
        val shown = Host.screenText(records)
        assertTrue(shown.containsAll(listOf(monthTitle(1), "+500.00", monthTitle(2), "+1,000.00", "院长：Dr. Li Wen")))
        assertEquals(View.GONE, records.binding.emptyLayout.visibility)

        login("13800000001", 202)
        // The records screen requests the URL it just requested, so the gap keeps the earlier
        // answer from being reused.
        sameUrlGap()
        RouterUtil.PrepaidRecordActivityRouter.startPrepaidRecordActivity()
        val none = opened(PrepaidRecordActivity::class.java)
        assertTrue(Host.settle { none.binding.emptyLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, none.binding.prvPrepaidRecord.visibility)
    }
}

/** On a device a finishing screen returns the result set before finish(); Robolectric reads it whenever asked. */
@Implements(Activity::class)
class ResultAtFinish : ShadowActivity() {
    /**
     * Robolectric injects the activity this shadow stands for.
     */
    @RealObject
    private lateinit var activity: Activity

    @Implementation
    override fun finish() {
        // resultCode is read before super.finish() runs, so the code set before finishing is kept
        // for this activity.
        codes[activity] = resultCode
        super.finish()
    }

    companion object {
        /**
         * Keyed weakly by activity, so kept codes do not hold finished activities in memory; the
         * map lives in the companion, across tests.
         */
        val codes = WeakHashMap<Activity, Int>()
    }
}
