/*
 * Tests CustomerSupportFragment as opened from MainActivity's drawer, with CloudStandIn serving
 * stubs/cloud/home.json. Before each test a trademarksUrl is committed to partner_prefs.
 * openSupportFromTheDrawer builds MainActivity, clicks the support item, idles the looper and
 * returns the nav host together with the fragment it now shows. The tests check the contact and
 * page rows, the version text and the trademarks navigation. They also check that choosing French
 * is kept on the session and starts an activity in this package, and, through SignedInApp, that
 * Call us sends a tel: intent.
 */
package com.zenlafen.plume.presentation.settings

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.Locale

/** The support page, opened from the drawer's support item on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CustomerSupportFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun partnerOffersTrademarksBesideTheShippedContacts() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        // The trademarks link is expected to come from this preference, so it is committed before
        // any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit()
            .putString("trademarksUrl", "https://isp.example/tm")
            .commit()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun openSupportFromTheDrawer(): Pair<NavHostFragment, CustomerSupportFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // The support item's navigation only takes effect once the main looper is idled.
        activity.findViewById<View>(R.id.support).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // primaryNavigationFragment is the destination shown. The cast fails at once if support
        // did not open.
        return navHost to navHost.childFragmentManager.primaryNavigationFragment as CustomerSupportFragment
    }

    @Test
    fun showsWhatThePartnerOffersAndOpensTheTrademarksPage() {
        val (navHost, screen) = openSupportFromTheDrawer()
        val view = screen.requireView()

        // The contacts and pages that the app ships among the partner's settings.
        assertEquals("support@example.test", view.findViewById<TextView>(R.id.customer_support_email).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.customer_support_contact_layout).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.faqTextView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.privacyTextView).visibility)
        // With these partner settings the manage-your-data button stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.customer_support_manager_your_data_button).visibility)
        assertEquals("1.0", view.findViewById<TextView>(R.id.customer_support_app_version).text.toString())

        // Trademarks navigates to webFragment, passing the partner's URL as its url argument.
        view.findViewById<View>(R.id.trademarks_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webFragment, navHost.navController.currentDestination?.id)
        assertEquals("https://isp.example/tm", navHost.navController.currentBackStackEntry?.arguments?.getString("url"))
    }

    @Test
    fun choosingFrenchKeepsItOnTheSessionAndRestartsTheApp() {
        val (_, screen) = openSupportFromTheDrawer()

        // The listener gets the localized French label, the value the test treats as the picker's
        // choice.
        LanguageChangeListener(screen).onLanguageChosen(screen.getString(R.string.language_french))

        assertEquals(Locale.FRENCH, AppComponentHolder.appComponent().accountSession.locale)
        // The restart is the next activity MainActivity started. Its target may be named by
        // package or by component, so either is accepted.
        val restart = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(RuntimeEnvironment.getApplication().packageName, restart.`package` ?: restart.component?.packageName)
    }

    /** From the app's start: the drawer's support shows the partner's shipped number, and "Call us" dials it. */
    @Test
    fun callUsDialsThePartnersNumber() {
        // Stopped in finally, so a failing assertion still releases the app.
        val app = SignedInApp()
        try {
            app.activity.findViewById<View>(R.id.support).performClick()
            // Polls until the current screen is the support fragment and its view exists.
            SignedInApp.waitUntil { app.screen is CustomerSupportFragment && app.screen!!.view != null }
            val view = app.screen!!.requireView()
            assertEquals("+15550100", view.findViewById<TextView>(R.id.phoneNumberTextView).text.toString())
            view.findViewById<View>(R.id.callPlumeLinearLayout).performClick()
            // Call us starts an intent whose data is the tel: URI of the shown number.
            assertEquals("tel:+15550100", shadowOf(app.activity).nextStartedActivity.dataString)
        } finally {
            app.stop()
        }
    }
}
