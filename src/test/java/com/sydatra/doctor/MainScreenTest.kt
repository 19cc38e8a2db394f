package com.sydatra.doctor

import android.view.View
import com.sydatra.Host
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.doctor.view.MainActivity
import com.sydatra.f_main.view.fragment.MainFragment
import com.sydatra.f_main.view.fragment.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
    fun theTabsSwitchAndKeepTheirFragmentsAndAForcedUpdateShowsWithoutDelay() {
        val main = Host.launch(MainActivity::class.java)
        val fragments = main.supportFragmentManager
        val home = fragments.fragments.single { it is MainFragment }
        assertTrue(main.binding!!.btnMain.isSelected)

        main.binding!!.btnMine.performClick()
        Host.waitFor { fragments.fragments.any { it is MineFragment && it.isVisible } }
        assertTrue(home.isHidden)
        // the mine tab shows the user and the clinic from the server
        assertTrue(Host.waitFor { Host.screenText(main).containsAll(listOf("Dr. Li Wen", "Riverside Clinic")) })

        main.binding!!.btnMain.performClick()
        Host.waitFor { home.isVisible }
        assertSame(home, fragments.fragments.single { it is MainFragment })
        assertEquals(1, fragments.fragments.count { it is MineFragment })

        // two seconds after the start the version check finds 3.5.0, a required update: no "later" button
        assertTrue(Host.waitFor(6000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(com.sydatra.common.R.id.tv_update_fast).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(com.sydatra.common.R.id.tv_update_delay).visibility)
    }
}
