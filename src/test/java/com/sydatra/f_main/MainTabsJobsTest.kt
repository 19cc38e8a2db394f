/*
 * Robolectric tests that drive the doctor app's main screen, report center and sample booking
 * through real taps, checking both the views and the JSON state held by Host.backend. setUp
 * registers the routes, sets the click debounce interval to zero and signs one user into clinic
 * 201. The user is signed in on both sides: the backend user's current store is set, and the
 * client keeps an issued token and the store id. asked() and opened() each consume one
 * started-activity intent from the shadow application, so a test must take them in the order the
 * screens were started, or clear the queue first. pause() waits out the client's one-second
 * repeat-request window before a request that repeats an earlier URL.
 */
package com.sydatra.f_main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.sydatra.Host
import com.sydatra.backend.CatalogueApi
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.activity.SplashActivity
import com.sydatra.doctor.view.MainActivity
import com.sydatra.f_login.view.activity.LoginActivity
import com.sydatra.f_main.view.activity.ReportCenterActivity
import com.sydatra.f_main.view.activity.TakeSampleActivity
import com.sydatra.f_main.view.fragment.MainFragment
import com.sydatra.f_main.view.fragment.MineFragment
import com.sydatra.f_mine.view.activity.MyCouponActivity
import com.sydatra.f_mine.view.activity.PrepaidCardDetailActivity
import com.sydatra.f_order.view.activity.ReportDetailActivity
import com.sydatra.f_test_order.view.activity.TestProjectSearchActivity
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.web.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration
import java.time.LocalDate

/** The main screen's jobs: home, report center, sample booking and the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsJobsTest {
    /**
     * Key of the backend user, and also text the mine tab is expected to show.
     */
    private val phone = "13800000001"

    @Before
    fun setUp() {
        // The bare reference makes Kotlin evaluate Host.backend before routes are registered and
        // the user is looked up.
        Host.backend
        Host.registerRoutes()
        // With a zero minimum interval, taps made back to back in one test are not held apart by
        // the debounce listener.
        DebounceClickListener.MIN_CLICK_INTERVAL = 0
        // Server side of the session: the user's current clinic is 201, matching the store id the
        // client keeps below.
        Host.backend.user(phone).addProperty("currentStoreId", 201)
        // The issued token is stored where the app reads it, so its requests run as this user.
        SharedPreferenceUtil.token = Host.backend.issueToken(phone)
        SharedPreferenceUtil.setStoreId(201)
    }

    /** A person's pause: the app's client answers the same request within 1 s with the earlier answer. */
    private fun pause() = Host.settle(1100) { false }

    /** The screen the app asked the system for last, and its intent. */
    private fun asked(): Intent {
        // Waits until a start is queued; nextStartedActivity then removes it, so two calls in a
        // row return two different starts.
        assertTrue(Host.settle { shadowOf(Host.app).peekNextStartedActivity() != null })
        return shadowOf(Host.app).nextStartedActivity
    }

    /**
     * Waits until the head of the start queue names cls, then takes the live instance from
     * Host.next(). A leftover intent of another class at the head makes the wait fail, which is
     * why the queue is cleared before some taps.
     */
    private fun <T : Activity> opened(cls: Class<T>): T {
        assertTrue(Host.settle { shadowOf(Host.app).peekNextStartedActivity()?.component?.className == cls.name })
        // cls.cast throws ClassCastException if Host.next() returns another kind of activity.
        return cls.cast(Host.next())!!
    }

    /**
     * Taps the sure button of the dialog shown last, so it must directly follow the tap that
     * opened that dialog.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(com.sydatra.common.R.id.alert_sure_button).performClick()

    /**
     * Resolves a string resource, so the asserts match the app's text in the current locale.
     */
    private fun text(id: Int) = Host.app.getString(id)

    @Test
    fun homeShowsBannersNoticesARotatingSearchHintTilesAndListsWhoseButtonsFillTheCart() {
        // The user's cart lives in the backend's JSON state. The test edits that object here and
        // reads it again at the end.
        val cart = CatalogueApi.userState(Host.backend, phone).getAsJsonObject("cart")
        // Empties the cart by removing index 0 until no entry is left, so the final check can
        // expect exactly one entry.
        while (cart.getAsJsonArray("entries").size() > 0) cart.getAsJsonArray("entries").remove(0)
        val main = Host.launch(MainActivity::class.java)
        // single() throws unless exactly one MainFragment is attached to the activity.
        val home = main.supportFragmentManager.fragments.single { it is MainFragment } as MainFragment
        val b = home.binding!!

        // banners of every clinic and of this one; this clinic's notices
        assertTrue(Host.settle { home.viewModel!!.banners.size == 2 && b.bannerView.visibility == View.VISIBLE })
        assertTrue(Host.settle { Host.screenText(main).contains("Lab pick-up hours change to 8:00-20:00 from Monday") })
        // a banner with a link opens it in the H5 viewer; one without shows the full image
        val pages = b.bannerView.viewPager2.getChildAt(0) as RecyclerView
        // Page 1 is the banner that carries a link, so its tap must start the web viewer with that
        // URL.
        Host.row(pages, 1).findViewById<View>(com.sydatra.common.R.id.image).performClick()
        asked().let {
            assertEquals(CommonWebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://h5.example/spring-offer", it.getStringExtra(RouterUtil.WebViewRouter.EXTRA_URL))
        }
        // Jumping without smooth scroll lays page 2 out at once, before Host.row reads it.
        b.bannerView.setCurrentItem(2, false)
        Host.row(pages, 2).findViewById<View>(com.sydatra.common.R.id.image).performClick()
        // The linkless banner's full image shows in a popup window. It is dismissed before the
        // next taps.
        assertTrue(shadowOf(Host.app).latestPopupWindow?.isShowing == true)
        shadowOf(Host.app).latestPopupWindow.dismiss()

        // the search hint rotates through the top products every 5 s; a tap searches the one shown
        val top = Host.backend.state.getAsJsonObject("catalogue").getAsJsonArray("products").map { it.asJsonObject }
            .sortedByDescending { it["sales"].asInt }.map { it["productName"].asString }.take(5)
        val hint = { b.searchView.editTextView.hint?.toString() }
        assertTrue(Host.settle { hint() in top })
        // The hint expected next, wrapping at the end. For example, a hint at index 4 gives (4 +
        // 1) % 5 = 0, the best seller.
        val next = top[(top.indexOf(hint()) + 1) % top.size]
        // 6000 ms is enough for one 5 s rotation step to happen.
        assertTrue(Host.settle(6000) { hint() == next })
        b.searchViewLayout.performClick()
        asked().let {
            assertEquals(TestProjectSearchActivity::class.java.name, it.component!!.className)
            // The search screen gets the hint currently shown as its keyword, not the one shown
            // first.
            assertEquals(next, it.getStringExtra("keyword"))
        }

        // the tiles: report center, sample booking and the catalogue tab
        b.reportCenterLayout.performClick()
        assertEquals(ReportCenterActivity::class.java.name, asked().component!!.className)
        b.subscribeTakeSampleLayout.performClick()
        assertEquals(TakeSampleActivity::class.java.name, asked().component!!.className)
        b.testOrderLayout.performClick()
        // The catalogue tile switches the main activity's tab rather than starting a screen, so
        // the selected tab button is checked.
        assertTrue(Host.settle { main.binding!!.btnTestOrder.isSelected })
        // Clears starts left over from the tile taps, so later waits are not met by stale intents.
        // The next line returns to the home tab.
        shadowOf(Host.app).clearNextStartedActivities()
        main.binding!!.btnMain.performClick()

        // my groups first; the favourites tab; a row's cart button adds the test and shows the cart bar
        assertTrue(Host.settle { b.rvCommodityList.adapter === home.mMyGroupCommodityAdapter && home.viewModel!!.myGroupListData.map { it.templateName } == listOf("我的肝肾套餐") })
        pause()
        b.myselfRecommendGroup.performClick()
        assertTrue(Host.settle { b.rvCommodityList.adapter === home.mRecommendGroupCommodityAdapter && home.viewModel!!.recommendGroupListData.size >= 3 })
        b.myselfFavorLayout.performClick()
        // Switching to favourites swaps the adapter; the favourite ids expected are 501 and 502.
        assertTrue(Host.settle { b.rvCommodityList.adapter === home.mCommodityAdapter && home.viewModel!!.myFavorListData.map { it.id }.toSet() == setOf(501, 502) })
        // Id of the first favourite row, which the cart must hold after its button is tapped.
        val first = home.viewModel!!.myFavorListData[0].id
        // The cart bar stays hidden while the cart is empty.
        assertEquals(View.GONE, b.shoppingCartLayout.visibility)
        pause()
        Host.row(b.rvCommodityList, 0).findViewById<View>(com.sydatra.f_test_order.R.id.iv_select_state_layout).performClick()
        // The backend cart now holds exactly the product of the tapped row, by its baseProductId.
        assertTrue(Host.settle { cart.getAsJsonArray("entries").map { it.asJsonObject["baseProductId"].asInt } == listOf(first) })
        assertTrue(Host.settle { b.shoppingCartLayout.visibility == View.VISIBLE && b.shoppingCartLayout.childCount == 1 })
        // The view model's copy of the row is updated too, so the row shows the in-cart state.
        assertTrue(Host.settle { home.viewModel!!.myFavorListData[0].cartState == 1 })
    }

    @Test
    fun reportCenterSearchesFiltersByDoctorAndStatePagesAndOpensAReport() {
        // more orders with reports to wait for than one page holds
        val orders = Host.backend.state.getAsJsonArray("orders")
        // Order 9010 is the model for the copies below.
        val model = orders.map { it.asJsonObject }.first { it["id"].asInt == 9010 }
        // Adds 15 copies with ids 9101 to 9115 and distinct sn and patient names, so the
        // reportable orders outnumber one page of 20.
        for (k in 1..15) orders.add(model.deepCopy().apply {
            addProperty("id", 9100 + k); addProperty("sn", "SD2024060109${100 + k}"); addProperty("patientName", "Patient $k")
        })
        RouterUtil.ReportCenterActivityRouter.startReportCenterActivity()
        val screen = opened(ReportCenterActivity::class.java)
        val b = screen.binding!!
        val rows = { screen.mReportCenterAdapter.getDatas()!! }
        // The count the full list must reach: orders of store 201 whose state is in 30..69.
        val all = orders.map { it.asJsonObject }.count { it["storeId"].asInt == 201 && it["state"].asInt in 30..69 }

        // a page of 20, the rest when the list is scrolled to its end
        assertTrue(Host.settle { rows().size == 20 })
        // Each poll scrolls 3000 px, which triggers loading more until every reportable order is
        // listed.
        assertTrue(Host.settle { b.rvReportList.recyclerView.scrollBy(0, 3000); rows().size == all })

        // a keyword finds the patient, searched with the keyboard's Enter
        pause()
        b.searchView.editTextView.setText("郑涛")
        // The search is sent by the Enter key event; setting the text alone is not expected to
        // search.
        b.searchView.editTextView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertTrue(Host.settle { rows().map { it.patientName } == listOf("郑涛") })
        pause()
        // An empty keyword sent with the search button brings back the unfiltered first page of
        // 20.
        b.searchView.editTextView.setText("")
        b.searchView.findViewById<View>(com.sydatra.libwidget.R.id.tv_search).performClick()
        assertTrue(Host.settle { rows().size == 20 })

        // the report-state filter: "all out"; the doctor filter: a doctor with no orders, then the one with them
        pause()
        // Option 1 of the report-state filter keeps only rows with reportState 2, fewer than the
        // full list.
        pick(b.pdcvReportState, 1)
        assertTrue(Host.settle { rows().isNotEmpty() && rows().size < all && rows().all { it.reportState == 2 } })
        // The filtered count, compared later to check that the state filter holds while the doctor
        // filter changes.
        val reported = rows().size
        pause()
        // Option 2 of the doctor filter matches no order: the list is empty and the RecyclerView
        // is hidden.
        pick(b.pdcvOrderAccount, 2)
        assertTrue(Host.settle { rows().isEmpty() && b.rvReportList.visibility == View.GONE })
        pause()
        // Option 1 brings back exactly the rows of the state filter, with the list visible again.
        pick(b.pdcvOrderAccount, 1)
        assertTrue(Host.settle { rows().size == reported && b.rvReportList.visibility == View.VISIBLE })

        // a row opens its report
        Host.row(b.rvReportList.recyclerView, 0).findViewById<View>(R.id.layout).performClick()
        // The detail screen gets the row's order id as a string extra named orderId.
        assertEquals(rows()[0].id.toString(), opened(ReportDetailActivity::class.java).intent.getStringExtra("orderId"))
    }

    /** Opens a pull-down filter and taps its option at [index]. */
    private fun pick(filter: com.sydatra.common.view.widgets.PullDownSelectView, index: Int) {
        // Opens the filter's popup; the options are in its GridView.
        filter.findViewById<View>(com.sydatra.common.R.id.choose_layout).performClick()
        val grid = shadowOf(Host.app).latestPopupWindow.contentView.findViewById<GridView>(com.sydatra.common.R.id.gv_show_choose)
        // Gives the grid up to 500 ms to lay out children up to index. The result is not asserted,
        // because the next line has a fallback.
        Host.settle(500) { grid.childCount > index }
        // If the grid has not created the child yet, the option view is built straight from the
        // grid's adapter.
        val option = if (grid.childCount > index) grid.getChildAt(index) else grid.adapter.getView(index, null, grid)
        option.findViewById<View>(R.id.layout2).performClick()
    }

    /** Drags the wheel up until it shows [value]. */
    private fun turn(wheel: WheelPicker, value: String) {
        // All events share this down time, so the wheel reads them as one gesture.
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 1000f, 0))
        // Drags upward from y = 1000 in 2 px steps until the selected item equals value, or y
        // passes -20000, which is at most 10,500 moves.
        var y = 1000f
        while (wheel.data[wheel.selectedItemPosition] != value && y > -20000f) {
            y -= 2f
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        // Lifts at the last position, even if value was never reached; the caller's later assert
        // then fails.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    @Test
    fun sampleBookingBooksADayAndTimeListsTheVisitsAndCancelsABookedOne() {
        RouterUtil.TakeSampleActivityRouter.startTakeSampleActivity()
        val screen = opened(TakeSampleActivity::class.java)
        val b = screen.binding!!
        // Booking states in list order, read from the adapter's data rather than the views.
        val states = { screen.mTakeSampleAdapter.datas!!.map { it.state } }
        // the clinic's visits, newest first: booked, cancelled, finished
        assertTrue(Host.settle { states() == listOf(0, 2, 1) })
        // Each state shows its own label on screen.
        assertTrue(Host.screenText(screen).containsAll(listOf(text(R.string.dr1_has_appoint), text(R.string.dr1_has_cancel), text(R.string.dr1_has_finish))))

        // the day after tomorrow at 15:30
        b.tvAfterDay.performClick()
        // The picked day starts with a 10:00 time before any time is chosen.
        assertEquals("10:00", b.tvTakeOrderHour.text.toString())
        b.takeSampleLayout.performClick()
        // The time sheet is the dialog shown last; both wheels and its OK button are looked up in
        // it.
        val sheet = ShadowDialog.getLatestDialog()
        turn(sheet.findViewById(R.id.wp_hours), "15")
        turn(sheet.findViewById(R.id.wp_minutes), "30")
        sheet.findViewById<View>(R.id.tvOk).performClick()
        assertEquals("15:30", b.tvTakeOrderHour.text.toString())
        pause()
        b.tvTakeOrderNow.performClick()
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the backend's appointTime starts
        // with.
        val day = LocalDate.now().plusDays(2).toString()
        // Finds the new booking in the backend state by its time, or returns null until it exists.
        val booked = { Host.backend.state.getAsJsonArray("appointOrders").map { it.asJsonObject }.firstOrNull { it["appointTime"]?.asString == "$day 15:30:00" } }
        assertTrue(Host.settle { booked()?.get("state")?.asInt == 0 })
        // The new booking is listed first, ahead of the three earlier visits, and carries the
        // backend's id.
        assertTrue(Host.settle { states() == listOf(0, 0, 2, 1) && screen.mTakeSampleAdapter.datas!![0].id == booked()!!["id"].asInt })

        // cancelling it, after the confirmation
        Host.row(b.rvTakeOrderList, 0).findViewById<View>(R.id.tv_take_order_operate).performClick()
        confirm()
        assertTrue(Host.settle { booked()!!["state"].asInt == 2 })
        // After cancelling, the list drops the booking and is back to the three earlier visits.
        assertTrue(Host.settle { states() == listOf(0, 2, 1) })
    }

    @Test
    fun mineTabShowsTheClinicCardAndMonthAccountOpensCouponsAndLogsOut() {
        val main = Host.launch(MainActivity::class.java)
        main.binding!!.btnMine.performClick()
        // The tab switch is done once the MineFragment is attached and visible.
        assertTrue(Host.settle { main.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } })
        val mine = main.supportFragmentManager.fragments.single { it is MineFragment } as MineFragment
        val b = mine.binding!!
        assertTrue(Host.settle { Host.screenText(main).containsAll(listOf("Dr. Li Wen", phone, "Riverside Clinic", "12 River Road, East District")) })
        // two clinics: switching is offered; unread coupon alerts: the red dot
        assertEquals(View.VISIBLE, b.tvSwitchClinic.visibility)
        assertTrue(Host.settle { b.vCouponAlert.visibility == View.VISIBLE })
        // the open prepaid card shows its balance and opens its detail; the month account its quota
        assertTrue(Host.settle { b.tvPrepaidCardNumber.text.toString() == "¥1,240.50" })
        // An open month account shows its quota and the label for checking the account.
        assertTrue(Host.settle { b.tvQuotaNumber.text.toString() == "¥5,000.00" && b.tvOpenMonthAccount.text.toString() == text(com.sydatra.f_mine.R.string.dr4_check_month_account) })
        // Drops earlier starts so the next opened() checks see only this tab's screens.
        shadowOf(Host.app).clearNextStartedActivities()
        b.tvOpenPrepaidCard.performClick()
        // The balance goes to the detail screen as a double extra, compared within 0.001.
        assertEquals(1240.5, opened(PrepaidCardDetailActivity::class.java).intent.getDoubleExtra("accountBalance", 0.0), 0.001)
        b.clCoupon.performClick()
        // The coupon screen gets the ids 1 and 2 as an Integer ArrayList extra under the router's
        // key.
        assertEquals(listOf(1, 2), opened(MyCouponActivity::class.java).intent.getIntegerArrayListExtra(RouterUtil.Dr4MyCouponRouter.EXTRA_IDS))

        // logging out ends the session on the server and starts over at the login
        val token = SharedPreferenceUtil.token
        b.tvSwitchAccount.performClick()
        confirm()
        assertTrue(Host.settle { !Host.backend.tokens.containsKey(token) })
        assertTrue(Host.settle { Host.toastText() == text(com.sydatra.f_mine.R.string.dr4_logout_success) })
        // Logging out resets the stored store id to -1.
        assertEquals(-1, SharedPreferenceUtil.storeId)
        // The process kill is awaited for up to 3 s; after it the splash screen starts, then the
        // login screen, in that order.
        assertTrue(Host.settle(3000) { ShadowProcess.wasKilled(android.os.Process.myPid()) })
        opened(SplashActivity::class.java)
        opened(LoginActivity::class.java)
    }
}
