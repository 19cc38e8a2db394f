/*
 * Tests the doctor app's main screen on Robolectric with a session for phone 13800000001 at store
 * 201. Covers the tab switch, which must hide and show one fragment per tab rather than add new
 * ones; the same rule after the activity is recreated; and the update offer that the version check
 * brings up. setUp issues the token through Host.backend and tearDown clears all preferences, so
 * tests do not share a session.
 */
package com.sydatra.doctor

import android.view.View
import com.google.gson.JsonParser
import com.sydatra.Host
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.doctor.view.MainActivity
import com.sydatra.f_main.view.fragment.MainFragment
import com.sydatra.f_main.view.fragment.MineFragment
import com.sydatra.libutils.BuildConfigUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun setUp() {
        Host.registerRoutes()
        SharedPreferenceUtil.token = Host.backend.issueToken("13800000001")
        SharedPreferenceUtil.setStoreId(201)
    }

    @After
    fun tearDown() {
        SharedPreferenceUtil.clearSp()
    }

    @Test
    fun theTabsSwitchAndKeepTheirFragmentsAndTheUpdateOfferCanBePutOff() {
        val main = Host.launch(MainActivity::class.java)
        val fragments = main.supportFragmentManager
        val home = fragments.fragments.single { it is MainFragment }
        // The home tab starts selected, with its MainFragment already added.
        assertTrue(main.binding!!.btnMain.isSelected)

        main.binding!!.btnMine.performClick()
        Host.waitFor { fragments.fragments.any { it is MineFragment && it.isVisible } }
        // Switching tabs hides the home fragment rather than removing it, so the same instance can
        // come back.
        assertTrue(home.isHidden)
        // the mine tab shows the user and the clinic from the server
        assertTrue(Host.waitFor { Host.screenText(main).containsAll(listOf("Dr. Li Wen", "Riverside Clinic")) })

        main.binding!!.btnMain.performClick()
        Host.waitFor { home.isVisible }
        // Going back shows the same MainFragment instance, and the mine tab still has exactly one
        // fragment.
        assertSame(home, fragments.fragments.single { it is MainFragment })
        assertEquals(1, fragments.fragments.count { it is MineFragment })

        // two seconds after the start the version check offers 3.5.0, newer than this build: "later" closes the offer
        assertTrue(Host.waitFor(6000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(com.sydatra.common.R.id.tv_update_delay).performClick()
        // "Later" only dismisses the dialog; nothing else is checked to start.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRecreatedMainScreenKeepsOneFragmentATab() {
        // A controller is used so the activity can be recreated, which Host.launch does not offer
        // here.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding!!.btnMine.performClick()
        assertTrue(Host.waitFor { controller.get().supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } })
        controller.recreate()
        val fragments = controller.get().supportFragmentManager.fragments
        // After recreation, the restored fragments are reused, so there is still one of each and
        // not a restored copy plus a new one.
        assertEquals(1, fragments.count { it is MainFragment })
        assertEquals(1, fragments.count { it is MineFragment })
    }

    @Test
    fun aRequiredVersionInTheDataLeavesNoLaterAndABuildAsNewAsTheNewestIsOfferedNone() {
        // The backend's version list is shared state, so the added required entry is removed in
        // finally even when an assertion fails.
        val versions = Host.backend.state.getAsJsonArray("appVersions")
        val required = JsonParser.parseString("""{"appType": 2, "deviceType": 1, "versionCode": 1360, "versionName": "3.6.0",
            "forceUpdate": true, "url": "files/doctor-3.6.0.apk", "content": "Required"}""")
        versions.add(required)
        try {
            val main = Host.launch(MainActivity::class.java)
            assertTrue(Host.waitFor(6000) { ShadowDialog.getLatestDialog()?.isShowing == true })
            // A forced update hides the "later" button, so the offer cannot be put off.
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(com.sydatra.common.R.id.tv_update_delay).visibility)

            // With the build code raised to 1360, the same as the newest entry, a fresh version
            // check reports that the current build is the latest.
            BuildConfigUtil.getInstance().setGitBuildCode(1360)
            main.viewModel!!.getVersion()
            assertTrue(Host.waitFor { main.viewModel!!.mVersionInfo.value!!.isCurrentIsLatest })
        } finally {
            versions.remove(required)
        }
    }
}
