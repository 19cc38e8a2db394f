/*
 * Tests the login module's jobs on Robolectric: the privacy dialog, sending an SMS code, logging
 * in by code or by password, choosing or switching a clinic, and setting a custom server address.
 * Each test starts with empty preferences and usually reaches LoginActivity through the splash
 * screen. Steps go through clicks on real views, and waits poll Host.waitFor until the server's
 * answer shows. Any state a test changes outside preferences is put back in tearDown: each backend
 * user's current clinic, the Config read from preferences, and the Retrofit instance.
 */
package com.sydatra.f_login

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydatra.Host
import com.sydatra.backend.LoginApi
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.configs.Config
import com.sydatra.common.event.OrderListRefreshEvent
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.activity.SplashActivity
import com.sydatra.f_login.view.activity.LoginActivity
import com.sydatra.f_login.view.activity.LoginStoresActivity
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.EventBusManager
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /** The clinics chosen before (other areas' tests read them): put back after each test. */
    private val chosen = mutableMapOf<String, com.google.gson.JsonElement?>()

    @Before
    fun setUp() {
        // Saves each user's current clinic, or null when the user has none, so that tearDown can
        // restore that exact field.
        for (phone in listOf("13800000001", "13800000002")) chosen[phone] = Host.backend.user(phone).get("currentStoreId")
        Host.registerRoutes()
        SharedPreferenceUtil.clearSp()
    }

    @After
    fun tearDown() {
        // A null saved value means the user had no field, so the field is removed rather than set
        // to a JSON null.
        for ((phone, id) in chosen) Host.backend.user(phone).run { if (id == null) remove("currentStoreId") else add("currentStoreId", id) }
        SharedPreferenceUtil.clearSp()
        // Config and Retrofit are re-read after the preferences are cleared, so a custom server
        // address set by a test does not carry over to later tests.
        Config.init(Host.app)
        GPRetrofit.getInstance().resetRetrofit()
    }

    /** The start with no session: the splash asks for the login route, which the host opens. */
    private fun openLogin(agreed: Boolean = true): LoginActivity {
        // Setting the first-in flag to "hasIn" marks the privacy terms as agreed, so the login
        // screen opens without the privacy dialog.
        if (agreed) SharedPreferenceUtil.setFirstIn("hasIn")
        Host.launch(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("/login/loginactivity", Host.askedRoute())
        return Host.next() as LoginActivity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** The text of the last CenterToast (a toast with its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.sydatra.common.R.id.tv_toast_text)?.text?.toString()
    /**
     * Polls until the latest custom toast shows the given text; returns whether it did so before
     * Host.waitFor gave up.
     */
    private fun toasted(text: String) = Host.waitFor { toast() == text }

    @Test
    fun thePrivacyDialogShowsUntilAgreedAndAgreeingKeepsTheDeviceId() {
        // A fixed ANDROID_ID lets the test check later that agreeing stores this value as the
        // device id.
        Settings.Secure.putString(Host.app.contentResolver, Settings.Secure.ANDROID_ID, "device-42")
        openLogin(agreed = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val exit = SecurityException("exit")
        // Disagreeing ends the process through System.exit. This manager turns the exit into a
        // known exception, so the JVM keeps running and the test can check that the exit was asked
        // for. The empty checkPermission lets every other check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw exit
        })
        try {
            dialog.findViewById<View>(com.sydatra.common.R.id.alert_cancel_button).performClick()
            // Reached only when the click returns without trying to exit.
            throw AssertionError("disagree did not exit")
        } catch (e: SecurityException) {
            assertTrue(e === exit)
        } finally {
            System.setSecurityManager(null)
        }
        // Disagreeing leaves the first-in flag empty, so the dialog shows again on the next start.
        assertEquals("", SharedPreferenceUtil.getFirstIn())

        val login = openLogin(agreed = false)
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== dialog && again.isShowing)
        again.findViewById<View>(com.sydatra.common.R.id.alert_sure_button).performClick()
        assertFalse(again.isShowing)
        assertEquals("hasIn", SharedPreferenceUtil.getFirstIn())
        assertEquals("device-42", SharedPreferenceUtil.getDeviceId())
        // Agreeing also ticks the login screen's agreement box.
        assertTrue(login.isChecked)

        openLogin(agreed = false)
        // Once agreed, a further start opens no new dialog, so the latest dialog is still the one
        // just agreed to.
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }

    @Test
    fun aCodeIsSentOnlyToAPhoneThatPassesTheServersRuleAndTheCountdownRuns() {
        val login = openLogin()
        // The phone rule comes from the server, so the test waits until the pattern is stored
        // before typing a number.
        assertTrue(Host.waitFor { SharedPreferenceUtil.phoneRegex == "^1[3-9]\\d{9}$" })
        // 12800000001 fails the rule because its second digit, 2, is outside 3-9; no code is sent
        // and the button keeps its label.
        login.type(R.id.et_phone, "12800000001")
        login.findViewById<View>(R.id.tv_get_message_code).performClick()
        assertEquals(login.getString(R.string.dr_please_input_correct_phone_num), toast())
        assertEquals(login.getString(R.string.dr_get_message_code), login.text(R.id.tv_get_message_code))

        login.type(R.id.et_phone, "13800000001")
        // Removing any earlier code proves that the code found afterwards was issued by this
        // click.
        LoginApi.codes.remove("13800000001")
        login.findViewById<View>(R.id.tv_get_message_code).performClick()
        assertTrue(toasted("验证码已发送"))
        assertNotNull(LoginApi.codes["13800000001"])
        // The countdown starts after the send, and within 3 s the button shows the 59-second label
        // and stops taking clicks.
        assertTrue(Host.waitFor(3000) { login.text(R.id.tv_get_message_code) == "59s后重新获取" })
        assertFalse(login.findViewById<View>(R.id.tv_get_message_code).isClickable)
    }

    @Test
    fun aDoctorWithOneClinicLogsInByCodeAndGoesToTheMainRoute() {
        val login = openLogin()
        login.type(R.id.et_phone, "13800000002")
        login.findViewById<View>(R.id.tv_get_message_code).performClick()
        assertTrue(Host.waitFor { LoginApi.codes["13800000002"] != null })
        // In code mode the password field takes the SMS code the backend issued.
        login.type(R.id.et_password, LoginApi.codes["13800000002"]!!)
        login.findViewById<View>(R.id.iv_agree).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()

        assertTrue(Host.waitFor { login.isFinishing })
        // The stored token must map back to this phone in the backend's token table.
        assertEquals("13800000002", Host.backend.tokens[SharedPreferenceUtil.token])
        assertEquals(1002, SharedPreferenceUtil.userId)
        // A user with one clinic gets that clinic stored at once, so login leads straight to the
        // main route.
        assertEquals(201, SharedPreferenceUtil.storeId)
        assertEquals("/app/mainactivity", Host.askedRoute())
    }

    @Test
    fun aRefusedPasswordLoginCanBeRetriedWithTheSamePasswordText() {
        val login = openLogin()
        // This switches the screen to password login.
        login.findViewById<View>(R.id.tv_change_login).performClick()
        login.type(R.id.et_phone, "13800000002")
        login.type(R.id.et_password, "123456")
        login.findViewById<View>(R.id.iv_agree).performClick()
        login.findViewById<View>(R.id.tv_login).performClick()
        assertTrue(toasted("密码错误"))
        // A refused login stores no token.
        assertEquals("", SharedPreferenceUtil.token)

        // The phone was mistyped; the password field is left as it is. (The same call within 1 s shares the answer.)
        Thread.sleep(1100)
        login.type(R.id.et_phone, "13800000001")
        // The password field still holds "123456", now for phone 13800000001. It succeeds, and
        // because that user has two clinics the next route is the store chooser.
        login.findViewById<View>(R.id.tv_login).performClick()
        assertTrue(Host.waitFor { login.isFinishing })
        assertEquals("13800000001", Host.backend.tokens[SharedPreferenceUtil.token])
        assertEquals("/login/loginstoresactivity", Host.askedRoute())
    }

    @Test
    fun aDoctorWithTwoClinicsChoosesOneAfterLoginAndGoesToTheMainRoute() {
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        // Store -1 means no clinic is chosen, so the splash opens the store chooser.
        SharedPreferenceUtil.setStoreId(-1)
        Host.launch(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val stores = Host.next() as LoginStoresActivity
        val list = stores.findViewById<com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView>(R.id.pmrv_login_stores).recyclerView
        // Both clinics must be bound as rows; rows() forces a layout so the count is of real
        // children.
        assertTrue(Host.waitFor { rows(list) == 2 })
        val text = Host.screenText(stores)
        // Each row shows the clinic name and a status label, and both labels must appear.
        assertTrue(text.containsAll(listOf("Riverside Clinic", "Hillside Family Clinic", "已开通", "未开通")))

        list.getChildAt(1).performClick()
        assertTrue(Host.waitFor { stores.isFinishing })
        assertEquals(202, SharedPreferenceUtil.storeId)
        // Choosing a clinic also sets it as the user's current clinic on the backend, not just in
        // preferences.
        assertEquals(202, Host.backend.user("13800000001").get("currentStoreId").asInt)
        assertEquals("/app/mainactivity", Host.askedRoute())
    }

    /**
     * Robolectric does not lay the list out by itself. Measuring and laying it out at a fixed
     * 720x1280 makes the adapter bind rows, so childCount gives the number of rows that fit.
     */
    private fun rows(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.childCount
    }

    /**
     * Records, in arrival order, the name of each BaseEvent and "orders" for each order-list
     * refresh that includes type -1, so the test can check which events a clinic switch posts and
     * in what order.
     */
    class Events {
        val seen = mutableListOf<String>()

        @Subscribe
        fun on(event: BaseEvent) {
            seen.add(event.name)
        }

        @Subscribe
        fun on(event: OrderListRefreshEvent) {
            if (event.containOrderType(-1)) seen.add("orders")
        }
    }

    @Test
    fun switchingClinicFromTheMineTabMarksTheCurrentOneAndPostsTheRefreshes() {
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        SharedPreferenceUtil.setStoreId(201)
        // CHANGE_CLINIC opens the chooser as a switch from the mine tab rather than as the
        // after-login step.
        RouterUtil.LoginStoresRouter.startLoginStoresActivity(RouterUtil.LoginStoresRouter.CHANGE_CLINIC)
        val stores = Host.next() as LoginStoresActivity
        val list = stores.findViewById<com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView>(R.id.pmrv_login_stores).recyclerView
        assertTrue(Host.waitFor { rows(list) == 2 })
        val current = list.getChildAt(0)
        // The current clinic (201, first row) has the stroked background; the other clinic has the
        // plain item background.
        assertEquals(R.drawable.dr_bg_0_5_stroke_108cff_10_shape, shadowOf(current.background).createdFromResId)
        assertEquals(R.drawable.dr_bg_login_store_item, shadowOf(list.getChildAt(1).background).createdFromResId)

        val events = Events()
        // The recorder listens only during the switch; unregistering in finally keeps it off the
        // bus even if the wait fails.
        EventBusManager.register(events)
        try {
            list.getChildAt(1).performClick()
            assertTrue(Host.waitFor { stores.isFinishing })
        } finally {
            EventBusManager.unregister(events)
        }
        // A switch posts the main-screen start, then an order refresh for type -1, then the
        // test-order tab update, in that order.
        assertEquals(listOf("START_MAIN_ACTIVITY", "orders", "UPDATE_TEST_ORDER_TAB"), events.seen)
        assertEquals(202, SharedPreferenceUtil.storeId)
        assertEquals(202, Host.backend.user("13800000001").get("currentStoreId").asInt)
    }

    @Test
    fun aCustomServerAddressIsStoredReloadedAndTheAppRestartsOnIt() {
        val login = openLogin()
        val label = ArrayList<View>()
        login.window.decorView.findViewsWithText(label, login.getString(R.string.dr_eve_change_tips), View.FIND_VIEWS_WITH_TEXT)
        // The server-switch dialog opens on a long press of the environment label, found by its
        // text.
        label.single().performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_custom_url).setText("http://localhost:8090")
        dialog.findViewById<View>(R.id.tv_comfirm).performClick()

        assertFalse(dialog.isShowing)
        assertEquals("http://localhost:8090", SharedPreferenceUtil.getEnvironmentType())
        // The address is stored as typed, while Config.base_url and Retrofit's base URL get a
        // trailing slash added.
        assertEquals("http://localhost:8090/", Config.base_url)
        assertEquals("http://localhost:8090/", GPRetrofit.getInstance().retrofit.baseUrl().toString())
        assertEquals(String.format(login.getString(R.string.dr_eve_change_sucess), login.getString(R.string.dr_eve_custom)), toast())
        // The screen finishes and the splash restarts only after about 250 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(login.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)

        // The restarted app reads its config from the new address.
        SharedPreferenceUtil.setPhoneRegex("")
        val again = openLogin()
        assertTrue(Host.waitFor { SharedPreferenceUtil.phoneRegex == "^1[3-9]\\d{9}$" })
        assertTrue(again.configView.text.contains("localhost"))
    }

}
