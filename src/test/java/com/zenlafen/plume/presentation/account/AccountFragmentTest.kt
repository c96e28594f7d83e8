/*
 * Opens MainActivity with the BUSINESS unit set in the partner preferences and clicks the drawer's
 * account item. It then checks that navigation reaches the account destination, that the web
 * screen loads the account page URL and that the toolbar shows the account string. CloudStandIn
 * runs on its default home around each test.
 */
package com.zenlafen.plume.presentation.account

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's account item opens the partner's account page (the shipped partner settings') in the app's web screen. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun drawerAccountItemLoadsThePartnersAccountPage() {
        val component = AppComponentHolder.appComponent()
        // Set before the activity is built, so the activity starts with the business unit already
        // chosen.
        component.partnerPrefs.businessUnit = BusinessUnit.BUSINESS
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.navigationView).findViewById<View>(R.id.account).performClick()
        // Runs pending main-looper work so the click's navigation and the web screen's setup
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val navController = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.account, navController.currentDestination?.id)
        // Robolectric's WebView shadow records the last URL passed to it without loading any page,
        // which is what lastLoadedUrl reads.
        val page = activity.findViewById<WebView>(R.id.webPage)
        // The account page that the app ships among the partner's settings.
        assertEquals("https://account.example.test/", shadowOf(page).lastLoadedUrl)
        assertEquals(activity.getString(R.string.account), activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
