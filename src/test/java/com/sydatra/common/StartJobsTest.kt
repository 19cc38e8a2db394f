/*
 * Drives the app's start-up and shared screens under Robolectric. Each test writes a session into
 * SharedPreferenceUtil, then opens a screen or calls a router or network consumer. It advances the
 * main looper and reads the activity the app asked to start next. setUp readies the backend and
 * routes and zeroes the warn dialog's last-shown time. Several steps take the started intents they
 * read, so each assertion sees only what its own step started.
 */
package com.sydatra.common

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.sydatra.Host
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.utils.FileUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.activity.PdfActivity
import com.sydatra.common.view.activity.SplashActivity
import com.sydatra.common.view.activity.UpdateVersionActivity
import com.sydatra.common.view.activity.WarnDialogActivity
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.web.activity.CommonWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @Before
    fun setUp() {
        // Reading Host.backend here evaluates it before routes are registered and before any
        // screen sends a request.
        Host.backend
        Host.registerRoutes()
        // Zero means no warn dialog has been shown yet, so a dialog opened in an earlier test
        // cannot hold back this test's first warning.
        RouterUtil.WarnDialogRouter.lastWarnDialogTime = 0
    }

    /**
     * Returns the route the splash screen asked for with the given token and store id. Started
     * activities are cleared after reading, so the next call starts with none queued.
     */
    private fun splashRoute(token: String, storeId: Int): String? {
        SharedPreferenceUtil.token = token
        SharedPreferenceUtil.setStoreId(storeId)
        val splash = Host.launch(SplashActivity::class.java)
        // 600 ms of main-looper time lets the splash screen's delayed routing run; by then the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(splash.isFinishing)
        return Host.askedRoute().also { shadowOf(Host.app).clearNextStartedActivities() }
    }

    @Test
    fun theSplashRoutesByTheStoredSession() {
        // No token leads to login, a token with store -1 to store choice, and a token with store
        // 201 to the main screen.
        assertEquals("/login/loginactivity", splashRoute("", 201))
        assertEquals("/login/loginstoresactivity", splashRoute("t0k3n", -1))
        assertEquals("/app/mainactivity", splashRoute("t0k3n", 201))
    }

    @Test
    fun theModulesOwnHostsStart() {
        // A token issued by Host.backend, unlike the literal tokens above, so requests from these
        // hosts carry a session the backend issued.
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        SharedPreferenceUtil.setStoreId(201)
        for (host in listOf(com.sydatra.f_login.view.activity.MainActivity::class.java, com.sydatra.f_settle_account.MainActivity::class.java)) {
            assertTrue(Host.launch(host).window.decorView.isAttachedToWindow)
        }
        val tests = Host.launch(com.sydatra.f_test_order.view.activity.MainActivity::class.java)
        // These two hosts must also show their first fragment, not merely be attached to the
        // window.
        assertTrue(tests.supportFragmentManager.fragments.any { it is com.sydatra.f_test_order.view.fragment.TestOrderFragment && it.isVisible })
        val orders = Host.launch(com.sydatra.f_order.view.activity.MainActivity::class.java)
        assertTrue(orders.supportFragmentManager.fragments.any { it is com.sydatra.f_order.view.fragment.OrderMainFragment && it.isVisible })
    }

    @Test
    fun serverWarningsOpenOneWarnDialogIn30SecondsAndTheOtherCodesToastOrLogOut() {
        // Code 40040 opens the warn dialog, with the server's msg as its text.
        MySuccessConsumer().accept(BaseServiceData().apply { code = "40040"; msg = "Service paused for upkeep" })
        val dialog = Host.next() as WarnDialogActivity
        assertEquals("Service paused for upkeep", dialog.findViewById<TextView>(com.sydatra.common.R.id.alert_dialog_content).text)
        // Within the 30-second window opened by that dialog, a second warning code and an
        // unreachable host start no screen at all.
        MySuccessConsumer().accept(BaseServiceData().apply { code = "40041"; msg = "again" })
        MyErrorConsumer().accept(java.net.UnknownHostException("no host"))
        assertNull(shadowOf(Host.app).nextStartedActivity)

        // Zeroing the time reopens the window, so the HTTP 404 opens the dialog again, with the
        // dr_server_error text rather than the response body.
        RouterUtil.WarnDialogRouter.lastWarnDialogTime = 0
        MyErrorConsumer().accept(retrofit2.HttpException(retrofit2.Response.error<Any>(404, okhttp3.ResponseBody.create(null, ""))))
        assertEquals(Host.app.getString(R.string.dr_server_error), shadowOf(Host.app).nextStartedActivity.getStringExtra("msg"))

        // a refusal met off the main thread is toasted on the main one, and that thread goes on
        val worker = Thread { MySuccessConsumer().accept(BaseServiceData().apply { code = "40003"; msg = "wrong password" }) }
        // A daemon thread cannot keep the JVM alive if it hangs. join waits at most 3 s, and the
        // thread must have ended, so the toast is posted, not waited on.
        worker.isDaemon = true
        worker.start()
        worker.join(3000)
        assertFalse(worker.isAlive)
        // The toast posted from the worker only appears once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wrong password", Host.toastText())

        SharedPreferenceUtil.token = "t0k3n"
        // Code 40020 clears the stored token at once; after about a second of looper time the app
        // restarts at the splash screen.
        MySuccessConsumer().accept(BaseServiceData().apply { code = "40020"; msg = "Login expired" })
        assertEquals("", SharedPreferenceUtil.token)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(SplashActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWebViewerOpensOnlyHttpUrlsWithTheirTitle() {
        // An empty URL and an ftp URL start nothing; only the http URL from the backend opens the
        // viewer, which shows the given title.
        RouterUtil.WebViewRouter.startCommonWebViewActivity("", "Empty")
        RouterUtil.WebViewRouter.startCommonWebViewActivity("ftp://127.0.0.1/a", "Ftp")
        assertNull(shadowOf(Host.app).peekNextStartedActivity())
        RouterUtil.WebViewRouter.startCommonWebViewActivity("${Host.backend.baseUrl()}files/guide.pdf", "Guide")
        val web = Host.next() as CommonWebViewActivity
        assertTrue(Host.screenText(web).contains("Guide"))
    }

    @Test
    fun thePdfViewerDownloadsAndShowsTheFileOrSaysTheDownloadFailed() {
        // Storage permissions are granted before the download, whose file is then read from the
        // pdf cache's shareData folder.
        shadowOf(Host.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouterUtil.PdfRouter.startPdfActivity("${Host.backend.baseUrl()}files/guide.pdf", "Guide")
        val pdf = Host.next() as PdfActivity
        val file = File(FileUtil.FileCache.INSTANCE.pdfCacheFile.absolutePath + "/shareData/guide.pdf")
        val pdfView = pdf.findViewById<View>(R.id.pdf_view)
        // waitFor polls until the view is visible; the saved file must then begin with the PDF
        // header.
        assertTrue(Host.waitFor { pdfView.visibility == View.VISIBLE })
        assertTrue(file.readText().startsWith("%PDF"))

        // a file the server hasn't: its error page is not kept as the PDF
        RouterUtil.PdfRouter.startPdfActivity("${Host.backend.baseUrl()}files/missing.pdf", "Missing")
        Host.next()
        assertTrue(Host.waitFor { Host.toastText() == Host.app.getString(R.string.dr_loading_failed) })
        // Only the toast and the absent file are checked: a server error page must not be saved
        // under the pdf's name.
        assertFalse(File(file.parent, "missing.pdf").exists())

        // An address with nothing served ends in the same loading-failed toast as the missing
        // file.
        RouterUtil.PdfRouter.startPdfActivity("http://127.0.0.1:9/files/none.pdf", "None")
        Host.next()
        assertTrue(Host.waitFor { Host.toastText() == Host.app.getString(R.string.dr_loading_failed) })
    }

    @Test
    fun theUpdateOfferDownloadsTheApkFromTheServerAndOffersTheInstall() {
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        SharedPreferenceUtil.setStoreId(201)
        Host.launch(com.sydatra.doctor.view.MainActivity::class.java)
        // The update dialog can take up to 6 s to appear after the main screen opens with a
        // session.
        assertTrue(Host.waitFor(6000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_update_fast).performClick()
        Host.next() as UpdateVersionActivity

        // With package installs allowed, the finished download is offered as an ACTION_VIEW intent
        // through the app's file provider.
        shadowOf(Host.app.packageManager).setCanRequestPackageInstalls(true)
        Host.download()
        assertTrue(Host.waitFor { shadowOf(Host.app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("com.sydatra.doctor.fileprovider", shadowOf(Host.app).nextStartedActivity.data!!.authority)
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), UpdateVersionActivity.APK_NAME)
        // The APK is read as a zip and must hold version.properties with versionName 3.5.0, so it
        // is the server's file and not an empty or partial one.
        ZipFile(apk).use { assertTrue(it.getInputStream(it.getEntry("version.properties")).reader().readText().contains("versionName=3.5.0")) }
    }
}
