/*
 * Hosts the app's main navigation graph in a bare AppCompatActivity, starting at the sign-in. It
 * checks that the business-unit link opens the selection screen, and that choosing the second
 * option returns to the sign-in with BUSINESS stored in the partner preferences. CloudStandIn runs
 * on its default home around the test.
 */
package com.zenlafen.plume.presentation.businessUnitSelect

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's business-unit link, on the app's navigation graph. */
@RunWith(RobolectricTestRunner::class)
class BusinessUnitSelectFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun choosingBusinessReturnsToTheLoginWithIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The start destination is set to signIn before the graph is assigned, so the host opens
        // the sign-in directly.
        navController.graph = navController.navInflater.inflate(R.xml.nav_main).apply { setStartDestination(R.id.signIn) }
        shadowOf(Looper.getMainLooper()).idle()

        // Reads the current primary fragment on every call, because navigation replaces it between
        // clicks.
        fun screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen().findViewById<View>(R.id.tvBusinessUnitSelection).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.businessUnitSelectFragment, navController.currentDestination?.id)

        // The second button is the business choice, as the final assert on BUSINESS shows.
        screen().findViewById<View>(R.id.second_button_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.signIn, navController.currentDestination?.id)
        assertEquals(BusinessUnit.BUSINESS, AppComponentHolder.appComponent().partnerPrefs.businessUnit)
    }
}
