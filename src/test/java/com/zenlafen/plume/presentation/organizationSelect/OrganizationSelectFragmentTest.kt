package com.zenlafen.plume.presentation.organizationSelect

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.model.BellOrganizationType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The ISP organization's choice, a destination of the main graph, keeps the choice. */
@RunWith(RobolectricTestRunner::class)
class OrganizationSelectFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun choosingAnOrganizationKeepsIt() {
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.organizationSelectFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val partner = AppComponentHolder.appComponent().partnerPrefs

        // Each assertion comes straight after its click with no looper idle, so the choice must be
        // stored in the click itself. The second click proves that a later choice replaces the
        // earlier one.
        view.findViewById<View>(R.id.aliantOrganizationButton).performClick()
        assertEquals(BellOrganizationType.BELL_ALIANT, partner.organization)
        view.findViewById<View>(R.id.bellOrganizationButton).performClick()
        assertEquals(BellOrganizationType.BELL, partner.organization)
    }
}
