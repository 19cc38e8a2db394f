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
        println("backend stand-in at ${Host.backend.baseUrl()}")
        Host.registerRoutes()
        ShadowToast.reset()
        val launcher = Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!
        var activity: android.app.Activity? = Host.launch(SplashActivity::class.java, Intent(launcher))
        var step = 0
        while (activity != null && step < 10) {
            Host.waitFor(1500) { false }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            println("== screen ${++step}: ${activity.javaClass.name}")
            Host.screenText(activity).forEach { println("   $it") }
            println("   screenshot: ${Host.screenshot(activity, "$step-${activity.javaClass.simpleName}").absolutePath}")
            activity = Host.next()
        }
        ShadowToast.getTextOfLatestToast()?.let { if (it.contains("no route")) println("== next screen not built yet: ${it.replace("\n", " ")}") }
    }
}
