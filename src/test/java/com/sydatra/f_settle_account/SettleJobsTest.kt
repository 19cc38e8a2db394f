/*
 * Drives the checkout screens under Robolectric by clicking their bound views, then reads the
 * backend's JSON state to see what each action changed. setUp logs the phone in and selects store
 * 201. Each test then either builds a cart and walks through the confirm page, or creates orders
 * over HTTP with newOrder and opens the pay screen by route. Screen changes are checked through
 * opened, and asynchronous work is awaited by polling with Host.settle. Tests also edit the state
 * JSON directly to set up a coupon, a cancellation or a payment made elsewhere.
 */
package com.sydatra.f_settle_account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sydatra.Host
import com.sydatra.backend.CatalogueApi
import com.sydatra.backend.OrderPayApi
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.pay.DoctorPayUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.doctor.view.MainActivity
import com.sydatra.f_settle_account.view.activity.BaseConfirmOrderActivity
import com.sydatra.f_settle_account.view.activity.EditPatientActivity
import com.sydatra.f_settle_account.view.activity.PayActivity
import com.sydatra.f_settle_account.view.activity.PayResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Confirm order, patients, pay and pay result, each run as the app joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // images decode as on a device (the others-pay card's thumbnail)
class SettleJobsTest {
    /**
     * Used to issue the login token and to find the backend user; typePatient's parameter of the
     * same name shadows it.
     */
    private val phone = "13800000001"
    /**
     * A getter, so every read goes to Host.backend.state afresh rather than to a value captured
     * when the test class was built.
     */
    private val state get() = Host.backend.state

    @Before
    fun setUp() {
        // Evaluated only for its side effect; the value is discarded.
        Host.backend
        Host.registerRoutes()
        SharedPreferenceUtil.token = Host.backend.issueToken(phone)
        // The store is set on the client and on the backend user alike; card() and monthAccount()
        // also look accounts up by storeId 201, so all three must agree.
        SharedPreferenceUtil.setStoreId(201)
        Host.backend.user(phone).addProperty("currentStoreId", 201)
    }

    private fun <T : Activity> opened(cls: Class<T>): T {
        // Polls until the most recently started activity targets cls, so a wrong or missing screen
        // fails this assertion rather than the cast below.
        assertTrue(Host.settle { shadowOf(Host.app).peekNextStartedActivity()?.component?.className == cls.name })
        // cast throws if the activity is of another class, and !! fails on null.
        return cls.cast(Host.next())!!
    }

    /**
     * Re-reads the array on every call, so callers see orders the backend added or changed since.
     */
    private fun orders() = state.getAsJsonArray("orders").map { it.asJsonObject }
    /**
     * first throws NoSuchElementException when no order carries sn, so a missing order fails the
     * test at the lookup.
     */
    private fun order(sn: String) = orders().first { it["sn"].asString == sn }
    private fun card() = state.getAsJsonArray("prepaidCards").map { it.asJsonObject }.first { it["storeId"].asInt == 201 }
    private fun monthAccount() = state.getAsJsonArray("monthAccounts").map { it.asJsonObject }.first { it["storeId"].asInt == 201 }

    /** The cart holds 血常规 and 肝功能 of Sunrise Lab (1) and 肾功能 of Harbor Diagnostics (2); the clinic's ¥10 welcome coupon is unused. */
    private fun cartAndCoupon(): JsonObject {
        // The entries are replaced wholesale, so whatever the cart held before is dropped.
        val cart = CatalogueApi.userState(Host.backend, phone).getAsJsonObject("cart")
        cart.add("entries", JsonParser.parseString(
            """[{"baseProductId":501,"brandId":1},{"baseProductId":502,"brandId":1},{"baseProductId":503,"brandId":2}]"""))
        // Only the brandId 1 tests go to checkout; the brandId 2 entry is expected to stay in the
        // cart afterwards.
        cart.addProperty("brandId", 1)
        // Removing usedTime from coupon 4 makes it count as unused, which the -￥10.00 coupon line
        // in the first test depends on.
        state.getAsJsonArray("myCoupons").map { it.asJsonObject }.first { it["id"].asInt == 4 }.remove("usedTime")
        // Returned so a test can read entries after ordering and see which products the order took
        // out of this same object.
        return cart
    }

    /** The cart's "go to checkout" for Sunrise Lab's tests. */
    private fun confirmPage(): BaseConfirmOrderActivity {
        RouterUtil.ConfirmOrderRouter.startActivity(arrayListOf(5011, 5021))
        val screen = opened(BaseConfirmOrderActivity::class.java)
        // Both conditions mark the page as loaded. ￥70.75 is what remains after the ￥4.25 member
        // discount and the ￥10.00 coupon checked in the first test, so the amount before them is
        // ￥85.00.
        assertTrue(Host.settle { screen.binding.tvRealpay.text.toString() == "￥70.75" && screen.binding.edDoctorName.text.isNotEmpty() })
        // the patient form and the submit bar are on screen
        assertTrue(Host.whole(screen.binding.edPatientName) && Host.whole(screen.binding.btGotoPay))
        return screen
    }

    private fun typePatient(screen: BaseConfirmOrderActivity, name: String, phone: String) {
        // Fills every field the submit checks ahead of the barcode: the age is entered as 34 years
        // and the male button is checked.
        screen.binding.edPatientName.setText(name)
        screen.binding.edPatientageYear.setText("34")
        screen.binding.btnMan.isChecked = true
        screen.binding.edPatientPhone.setText(phone)
    }

    private fun containerCode(screen: BaseConfirmOrderActivity, code: String) {
        // The sample section is expanded first. The code is then typed into the ScanView of the
        // sampleList's first row and becomes the container barcode of the order.
        screen.binding.expandSample.performClick()
        (Host.row(screen.binding.sampleList, 0).findViewById<ScanView>(R.id.scancode)).edt_scan_code!!.setText(code)
    }

    /** An order made through the stand-in as the confirm page makes it; its sn. */
    private fun newOrder(vararg productIds: Int): String {
        // productIds.toList() renders as [5011, 5021], which is already a JSON array; the token is
        // spliced in as plain text.
        val body = """{"token":"${SharedPreferenceUtil.token}","productIds":${productIds.toList()},"patientId":1,"sendDoctorName":"Dr. Li Wen",
            "patientInfo":{"patientName":"张伟","patientBirthDate":"1985-03-01 00:00:00","patientPhone":"13900001111","patientSex":0}}"""
        // Goes straight to the backend's createOrder path, so the pay tests start without passing
        // through the confirm page.
        val c = URL(Host.backend.baseUrl() + "clinic-diag-doctor/app/order/createOrder/v100").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The body must be written before inputStream is read; HttpURLConnection refuses output
        // once the response has been read.
        c.outputStream.use { it.write(body.toByteArray()) }
        // Reading inputStream sends the request, and an error status makes it throw. The sn is
        // taken from data.sn.
        val answer = Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
        return answer["data"].asJsonObject["sn"].asString
    }

    @Test
    fun confirmOrderForANewPatientCreatesTheOrderAndOpensPay() {
        val cart = cartAndCoupon()
        val screen = confirmPage()
        // the member discount line, the best coupon chosen for the user
        assertEquals("-￥4.25", screen.binding.tvDiscountPayVip.text.toString())
        assertEquals("-￥10.00", screen.binding.tvCouponPay.text.toString())
        // The special-price row is hidden as a whole, so its visibility is read from the
        // TextView's parent.
        assertEquals(View.GONE, (screen.binding.tvDiscountPaySpec.parent as View).visibility)
        typePatient(screen, "王五", "13911112222")
        // SR12345678 passes the lab's barcode rule; the next test shows HB12345678 being refused.
        containerCode(screen, "SR12345678")
        screen.binding.btGotoPay.performClick()

        val pay = opened(PayActivity::class.java)
        val order = orders().last()
        assertEquals("王五", order["patientName"].asString)
        // A fresh order holds state 0; the pay tests see it become 10 after a successful payment.
        assertEquals(0, order["state"].asInt)
        assertEquals(10.0, order["couponPay"].asDouble, 0.0)
        // thirdPartyPay equals the page's ￥70.75, so the coupon is already taken off the amount
        // left to pay.
        assertEquals(70.75, order["thirdPartyPay"].asDouble, 0.0)
        assertEquals("SR12345678", order.getAsJsonArray("containers").map { it.asJsonObject }.first { it["containerId"].asInt == 1 }["barcode"].asString)
        assertTrue(state.getAsJsonArray("patients").any { it.asJsonObject["id"].asInt == order["patientId"].asInt && it.asJsonObject["fullName"].asString == "王五" })
        // only the ordered tests left the cart
        assertEquals(listOf(503), cart.getAsJsonArray("entries").map { it.asJsonObject["baseProductId"].asInt })
        assertTrue(Host.settle { pay.binding.tvExpectPay.text.toString() == "￥70.75" })
    }

    @Test
    fun confirmOrderRefusesAMissingNameABadPhoneAndABarcodeAgainstTheLabsRule() {
        cartAndCoupon()
        val screen = confirmPage()
        // Counted first, so the end can show that none of the refused submits created an order.
        val before = orders().size
        // With the name empty, the name check is the first to refuse.
        screen.binding.btGotoPay.performClick()
        assertTrue(Host.settle { Host.toastText() == "请输入就诊人姓名" })
        // The name is now filled, but 12345 is not a valid mobile number, so the phone check
        // refuses next.
        typePatient(screen, "赵六", "12345")
        screen.binding.btGotoPay.performClick()
        assertTrue(Host.settle { Host.toastText() == "请输入正确的手机号" })
        screen.binding.edPatientPhone.setText("13911113333")
        // A corrected phone moves the refusal on to the barcode.
        containerCode(screen, "HB12345678")
        screen.binding.btGotoPay.performClick()
        assertTrue(Host.settle { Host.toastText() == "容器条码与检测机构的条码规则不符，请检查" })
        // The condition never holds and the result is discarded; the call only lets 500 ms of
        // pending work run before the orders are counted.
        Host.settle(500) { false }
        assertEquals(before, orders().size)
    }

    @Test
    fun confirmOrderByBirthDateAsksForTheMonthAndKeepsTheMonthGiven() {
        cartAndCoupon()
        val screen = confirmPage()
        typePatient(screen, "孙七", "13911114444")
        // typePatient filled the year field, so it is cleared to let the switch below happen.
        screen.binding.edPatientageYear.setText("")
        screen.binding.tvExchange.performClick()   // both fields blank: the form turns to birth year and month
        screen.binding.edPatientageYear.setText("1990")
        // A year alone is refused; the month is required too.
        screen.binding.btGotoPay.performClick()
        assertTrue(Host.settle { Host.toastText() == "请输入完整的出身年月" })
        screen.binding.edPatientageMonth.setText("12")
        screen.binding.btGotoPay.performClick()
        opened(PayActivity::class.java)
        // The day is fixed at 01, so year 1990 and month 12 give 1990-12-01 00:00:00.
        assertEquals("1990-12-01 00:00:00", orders().last()["birthDate"].asString)
    }

    @Test
    fun confirmOrderForAHistoryPatientWithoutTheCoupon() {
        cartAndCoupon()
        val screen = confirmPage()
        screen.binding.tvPatientHistory.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView>(R.id.rv_choose_list).recyclerView
        // The history list fills asynchronously, so this waits for at least three rows.
        assertTrue(Host.settle { (list.adapter?.itemCount ?: 0) >= 3 })
        // Rows are matched by nickname, not by position, so the test does not depend on list
        // order.
        val zhangWei = (0 until list.adapter!!.itemCount).map { Host.row(list, it) }
            .first { it.findViewById<TextView>(R.id.tvNickName).text.toString() == "张伟" }
        // Choosing the row copies name, phone and sex into the confirm form.
        zhangWei.findViewById<View>(R.id.root_patient).performClick()
        assertEquals("张伟", screen.binding.edPatientName.text.toString())
        assertEquals("13900001111", screen.binding.edPatientPhone.text.toString())
        assertTrue(screen.binding.btnMan.isChecked)

        // the coupon sheet: the usable tab offers the coupon and the special price, the unusable one says why not
        screen.binding.tvCouponPay.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Only the first list's count is awaited; the activity list is asserted at once after it.
        assertTrue(Host.settle { sheet.findViewById<RecyclerView>(R.id.rv_discount_coupon).adapter!!.itemCount == 1 })
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rv_activity_coupon).adapter!!.itemCount)
        // Tab 1 holds the unusable coupons; the same rv_discount_coupon now lists them, each with
        // its reason.
        sheet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_enable_coupon).getTabAt(1)!!.select()
        val unusable = sheet.findViewById<RecyclerView>(R.id.rv_discount_coupon)
        assertTrue(Host.settle { (0 until unusable.adapter!!.itemCount).any {
            Host.row(unusable, it).findViewById<TextView>(R.id.tv_unusable_introduction).text.toString() == "不可用原因：订单金额未满100元" } })
        sheet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_enable_coupon).getTabAt(0)!!.select()
        // Choosing not to use a coupon adds the ￥10.00 back: 70.75 + 10.00 = 80.75.
        sheet.findViewById<View>(R.id.cl_not_use_coupon).performClick()
        assertEquals("不使用优惠", screen.binding.tvCouponPay.text.toString())
        assertEquals("￥80.75", screen.binding.tvRealpay.text.toString())

        screen.binding.btGotoPay.performClick()
        opened(PayActivity::class.java)
        val order = orders().last()
        assertEquals(1, order["patientId"].asInt)
        assertEquals(0.0, order["couponPay"].asDouble, 0.0)
        assertEquals(80.75, order["thirdPartyPay"].asDouble, 0.0)
    }

    @Test
    fun editAndCreateAPatientOnTheirOwn() {
        val patients = state.getAsJsonArray("patients")
        // Passing ID 2 opens the screen on patient 2 for editing; the create case below passes no
        // id.
        val edit = Host.launch(EditPatientActivity::class.java,
            Intent(Host.app, EditPatientActivity::class.java).putExtra(RouterUtil.EditPatientActivityRouter.ID, 2))
        // the patient fetched for editing is shown
        assertTrue(Host.settle { edit.binding.edPatientName.text.toString() == "李娜" })
        assertTrue(edit.binding.btnWoman.isChecked)
        edit.binding.edPatientPhone.setText("13900002223")
        // Saving finishes the screen once the change is stored; the record is then read back by
        // id.
        edit.binding.tvSave.performClick()
        assertTrue(Host.settle { edit.isFinishing })
        assertEquals("13900002223", patients.map { it.asJsonObject }.first { it["id"].asInt == 2 }["phone"].asString)

        val create = Host.launch(EditPatientActivity::class.java)
        create.binding.edPatientName.setText("孙七")
        create.binding.edPatientageYear.setText("30")
        create.binding.btnWoman.isChecked = true
        create.binding.tvSave.performClick()
        assertTrue(Host.settle { create.isFinishing })
        val created = patients.map { it.asJsonObject }.last()
        assertEquals("孙七", created["fullName"].asString)
        // With btnWoman checked, sex is saved as 1.
        assertEquals(1, created["sex"].asInt)
        // The create screen finishes with result code 10001 for its caller.
        assertEquals(10001, shadowOf(create).resultCode)
    }

    @Test
    fun payOneOrderFromThePrepaidCardAndSeeIt() {
        // The amount to pay and the card balance are read before paying, so the deduction can be
        // checked exactly.
        val sn = newOrder(5011, 5021)
        val pay = order(sn)["thirdPartyPay"].asDouble
        val balance = card()["amount"].asDouble
        RouterUtil.PayRouter.startPayActivity(sn)
        val screen = opened(PayActivity::class.java)
        assertTrue(Host.settle { Host.screenText(screen).any { it.startsWith("余额：") } })
        assertTrue(Host.whole(screen.binding.tvGotopay))
        screen.binding.tvGotopay.performClick()
        // A card payment asks for confirmation first; the dialog's sure button carries it out.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.sydatra.common.R.id.alert_sure_button).performClick()

        val result = opened(PayResultActivity::class.java)
        assertEquals(10, order(sn)["state"].asInt)
        // Amounts are doubles, hence the 0.001 tolerance.
        assertEquals(balance - pay, card()["amount"].asDouble, 0.001)
        assertTrue(Host.screenText(result).contains("支付成功"))
        result.binding!!.llCheckOrder.performClick()
        // The check-order link goes through the router to the order detail path.
        assertEquals("/order/orderdetailactivity", Host.askedRoute())
    }

    @Test
    fun weChatPayStaysUnpaidUntilWeChatSettlesIt() {
        val sn = newOrder(5011)
        RouterUtil.PayRouter.startPayActivity(sn)
        val screen = opened(PayActivity::class.java)
        val channels = screen.binding.rvPayChannel
        assertTrue(Host.settle { channels.adapter!!.itemCount == 5 })
        Host.row(channels, 1).findViewById<View>(R.id.cl_paychannel_root).performClick()   // 微信支付, after the card
        screen.binding.tvGotopay.performClick()
        // Choosing WeChat only marks the order with pendingPayType. The 500 ms wait then finds
        // that no screen was started.
        assertTrue(Host.settle { order(sn).has("pendingPayType") })
        Host.settle(500) { false }
        assertEquals(null, shadowOf(Host.app).peekNextStartedActivity())

        // WeChat answers (WXPayEntryActivity) and the app asks the server: not paid
        DoctorPayUtils.checkPayState()
        // The server reports the order unpaid, so the failure screen opens and the order stays at
        // state 0.
        val failed = opened(PayResultActivity::class.java)
        assertTrue(Host.screenText(failed).contains("支付失败"))
        assertEquals(0, order(sn)["state"].asInt)
        Host.settle(1100) { false }   // a repeat of the same request within a second gets the last answer
        assertEquals(null, shadowOf(Host.app).peekNextStartedActivity()?.extras)

        // Once the backend marks the order paid, the next check opens the success screen and
        // records wechat as payType.
        OrderPayApi.markPaid(Host.backend, sn)
        DoctorPayUtils.checkPayState()
        val paid = opened(PayResultActivity::class.java)
        assertTrue(Host.screenText(paid).toString() + paid.intent.extras, Host.screenText(paid).contains("支付成功"))
        assertEquals("wechat", order(sn)["payType"].asString)
    }

    @Test
    fun batchPayOnTheMonthlyAccount() {
        val sns = arrayListOf(newOrder(5011), newOrder(5021))
        // The two thirdPartyPay amounts together are what the monthly account should lose.
        val total = sns.sumOf { order(it)["thirdPartyPay"].asDouble }
        val credit = monthAccount()["amount"].asDouble
        // true puts the pay screen in batch mode for the list of sns.
        RouterUtil.PayRouter.startPayActivity(sns, true)
        val screen = opened(PayActivity::class.java)
        val channels = screen.binding.rvPayChannel
        assertTrue(Host.settle { channels.adapter!!.itemCount == 5 })
        Host.row(channels, 2).findViewById<View>(R.id.cl_paychannel_root).performClick()   // 月结支付
        // Unlike the card, monthly pay goes straight to the result without a confirmation dialog.
        screen.binding.tvGotopay.performClick()

        val result = opened(PayResultActivity::class.java)
        assertTrue(sns.all { order(it)["state"].asInt == 10 && order(it)["payType"].asString == "monthPay" })
        assertEquals(credit - total, monthAccount()["amount"].asDouble, 0.001)
        assertTrue(Host.screenText(result).contains("支付成功"))
        // After a batch payment the check-order link is not shown.
        assertFalse(result.binding!!.llCheckOrder.visibility == View.VISIBLE)
    }

    /**
     * Finds the channel row by its label rather than by position; first throws if none of the five
     * rows carries the label, which fails the test.
     */
    private fun channel(screen: PayActivity, label: String) {
        val channels = screen.binding.rvPayChannel
        assertTrue(Host.settle { channels.adapter!!.itemCount == 5 })
        (0 until 5).map { Host.row(channels, it) }.first { it.findViewById<TextView>(R.id.tv_type_label).text.toString() == label }
            .findViewById<View>(R.id.cl_paychannel_root).performClick()
    }

    @Test
    fun othersPayHandsTheShareToWeChatAndThePayScreenSeesTheOrderPaid() {
        // a WeChat is installed, though not a genuine one
        @Suppress("DEPRECATION")
        shadowOf(Host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val sn = newOrder(5011)
        RouterUtil.PayRouter.startPayActivity(sn)
        val screen = opened(PayActivity::class.java)
        // Others-pay sends a mini-program card to WeChat instead of paying inside the app.
        channel(screen, "找人代付")
        screen.binding.tvGotopay.performClick()
        // the mini-program card reaches the WeChat SDK, which refuses to hand it to a WeChat it can't verify
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("signature check failed") })

        // the other person pays in the mini program; the pay screen's next check (every 5 s) sees it
        order(sn).addProperty("pendingPayType", "wechat")
        // pendingPayType is set by hand, as the WeChat path sets it, before the backend marks the
        // order paid.
        OrderPayApi.markPaid(Host.backend, sn)
        // Advancing the main looper by five seconds lets the pay screen's periodic check run and
        // find the order paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val result = opened(PayResultActivity::class.java)
        assertTrue(Host.screenText(result).contains("支付成功"))
    }

    @Test
    fun batchPayOfAnOrderCancelledMeanwhileFailsAndGoesBackToTheOrderList() {
        // MainActivity is launched first, so returning from the failure dialog has a main screen
        // whose order tab can be checked.
        val main = Host.launch(MainActivity::class.java)
        val sns = arrayListOf(newOrder(5011), newOrder(5021))
        RouterUtil.PayRouter.startPayActivity(sns, true)
        val screen = opened(PayActivity::class.java)
        channel(screen, "月结支付")
        // The second order is moved to state 70 after the pay screen has loaded, so the refusal
        // only comes at payment.
        order(sns[1]).addProperty("state", 70)
        Host.settle(1100) { false }   // a repeat of the same request within a second gets the last answer
        screen.binding.tvGotopay.performClick()
        assertTrue(Host.settle { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(com.sydatra.common.R.id.alert_dialog_content) != null } })
        // Dialogs without the alert content view are skipped, so the message dialog is found among
        // the others shown.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(com.sydatra.common.R.id.alert_dialog_content) != null }
        assertEquals("订单已取消", dialog.findViewById<TextView>(com.sydatra.common.R.id.alert_dialog_content).text.toString())
        dialog.findViewById<TextView>(com.sydatra.common.R.id.alert_dialog_button).performClick()   // 返回列表
        assertTrue(screen.isFinishing)
        assertTrue(Host.settle { main.binding!!.btnOrder.isSelected })
        // The first order stays at state 0, so neither order of the batch was paid.
        assertEquals(0, order(sns[0])["state"].asInt)
    }
}
