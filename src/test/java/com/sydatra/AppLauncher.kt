/*
 * Drives the app end to end under Robolectric. start() registers ARouter's tables and launches the
 * splash screen with the launcher intent. It then loops over screens: it waits, prints the visible
 * text, saves a screenshot, acts as a user and launches the next activity the app asked for. The
 * loop ends when the app asks for no activity, after ten screens, or at the main screen, where
 * visitTabs dismisses an update dialog and taps every tab. Host supplies the launching, waiting,
 * text and screenshot helpers.
 */
package com.sydatra

import android.content.Intent
import com.sydatra.common.view.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/**
 * The start: runs the app from its launcher as a user would, against the backend stand-in, and follows the screens
 * it opens, printing each screen's text and saving a screenshot (app/target/screenshots/). `mvn -B -ntp test -Dtest=AppLauncher`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        // Reading Host.backend starts the server lazily, before anything the app does can need it.
        println("backend stand-in at ${Host.backend.baseUrl()}")
        // Must run before the first launch so that navigation from the splash screen resolves.
        Host.registerRoutes()
        // Cleared so the toast check at the end sees only toasts from this run.
        ShadowToast.reset()
        // The launcher intent is the one a tap on the app icon sends; !! fails the test at once if
        // the manifest declares no launcher activity.
        val launcher = Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!
        // Intent(launcher) copies the intent, so the launched activity gets its own instance.
        var activity: android.app.Activity? = Host.launch(SplashActivity::class.java, Intent(launcher))
        var step = 0
        // At most ten screens, so screens that keep opening each other cannot loop forever.
        while (activity != null && step < 10) {
            // 1.5 s of real time for background work such as network calls; the condition is never
            // true, so the wait always runs the full time.
            Host.waitFor(1500) { false }
            // Then moves the looper's clock 1 s forward so that delayed posts and animations due
            // within it run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            println("== screen ${++step}: ${activity.javaClass.name}")
            Host.screenText(activity).forEach { println("   $it") }
            println("   screenshot: ${Host.screenshot(activity, "$step-${activity.javaClass.simpleName}").absolutePath}")
            actAsUser(activity)
            // The main screen is the last stop: its tabs are visited and the loop breaks instead
            // of following it.
            if (activity is com.sydatra.doctor.view.MainActivity) {
                visitTabs(activity)
                break
            }
            // Null once the app started nothing, which ends the loop.
            activity = Host.next()
        }
        // A toast containing "no route" means the app asked for a path that no route matched; its
        // text is printed on one line.
        ShadowToast.getTextOfLatestToast()?.let { if (it.contains("no route")) println("== next screen not built yet: ${it.replace("\n", " ")}") }
    }

    /** What a user does on the screen before it moves on: logs in with the demo user's password, picks the first clinic. */
    private fun actAsUser(activity: android.app.Activity) {
        // Other screens get no input; the loop moves on from them only if they start an activity
        // by themselves.
        when (activity) {
            is com.sydatra.f_login.view.activity.LoginActivity -> {
                // First run: the privacy dialog; agreeing ticks the agreement box.
                org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                    ?.findViewById<android.view.View>(com.sydatra.common.R.id.alert_sure_button)?.performClick()
                activity.findViewById<android.view.View>(com.sydatra.f_login.R.id.tv_change_login).performClick()
                activity.findViewById<android.widget.EditText>(com.sydatra.f_login.R.id.et_phone).setText("13800000001")
                activity.findViewById<android.widget.EditText>(com.sydatra.f_login.R.id.et_password).setText("123456")
                // Clicking only when the box is unchecked keeps it ticked whether or not the
                // privacy dialog already ticked it.
                if (!activity.isChecked) activity.findViewById<android.view.View>(com.sydatra.f_login.R.id.iv_agree).performClick()
                println("   -> password login as 13800000001")
                activity.findViewById<android.view.View>(com.sydatra.f_login.R.id.tv_login).performClick()
                // Waits up to the default 5 s for the screen to finish, which means the app has
                // moved on.
                Host.waitFor { activity.isFinishing }
            }
            is com.sydatra.f_login.view.activity.LoginStoresActivity -> {
                val list = activity.findViewById<com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView>(
                    com.sydatra.f_login.R.id.pmrv_login_stores).recyclerView
                // The host runs no layout pass, so the list is measured and laid out by hand on
                // every check. 720 by 1280 px is the configured 360 by 640 dp screen at xhdpi
                // (2x), and rows appear only after the adapter has its data.
                Host.waitFor { list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY)); list.layout(0, 0, 720, 1280); list.childCount > 0 }
                println("   -> picks the first clinic")
                // The ?. skips the click when the list stayed empty, and the wait after it then
                // times out.
                list.getChildAt(0)?.performClick()
                Host.waitFor { activity.isFinishing }
            }
        }
    }

    /** On the main screen: puts an offered update off, then each tab in turn, printing what it shows. */
    private fun visitTabs(main: com.sydatra.doctor.view.MainActivity) {
        // !! fails the test if the main screen has no binding.
        val b = main.binding!!
        // Waits up to 4 s for a dialog; when none shows, the tabs are visited straight away.
        if (Host.waitFor(4000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }) {
            val texts = mutableListOf<String>()
            // The same walk as Host.screenText, but over the dialog's window, which sits outside
            // the activity's decor view.
            fun walk(v: android.view.View) {
                if (v.visibility != android.view.View.VISIBLE) return
                if (v is android.widget.TextView && v.text.isNotBlank()) texts.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            walk(dialog.window!!.decorView)
            println("== dialog over the main screen")
            texts.forEach { println("   $it") }
            // When the button is missing or hidden, the dialog stays up over the tabs.
            dialog.findViewById<android.view.View>(com.sydatra.common.R.id.tv_update_delay)?.takeIf { it.visibility == android.view.View.VISIBLE }?.let {
                println("   -> puts the update off (${(it as android.widget.TextView).text})")
                it.performClick()
            }
        }
        // Home is visited last, so the final screenshot shows it.
        for ((name, tab) in listOf("mine" to b.btnMine, "test order" to b.btnTestOrder, "order" to b.btnOrder, "home" to b.btnMain)) {
            tab.performClick()
            // 2.5 s of real time for each tab's data to load.
            Host.waitFor(2500) { false }
            println("== tab $name")
            Host.screenText(main).forEach { println("   $it") }
            // Spaces become dashes so the file name has none.
            println("   screenshot: ${Host.screenshot(main, "tab-${name.replace(' ', '-')}").absolutePath}")
        }
    }
}
