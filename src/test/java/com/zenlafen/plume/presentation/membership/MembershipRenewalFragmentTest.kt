/*
 * Drives MainActivity under Robolectric to the membership renewal screen with a fixed price and
 * period, then checks the subscribe button's text and where the legal labels lead. open() starts
 * CloudStandIn, builds the activity, navigates through AppNavigation.toMembershipRenewal and idles
 * the main looper so the fragment has its view before it is read. tearDown() destroys the activity
 * and then stops CloudStandIn. Each test writes the partner preferences before open(), so the
 * screen already has them when it is created.
 */
package com.zenlafen.plume.presentation.membership

import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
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
import partner.PartnerPrefs
import v00.AppNavigation

/** The membership renewal, opened the way MainActivity opens it with the store's price and period. */
@RunWith(RobolectricTestRunner::class)
class MembershipRenewalFragmentTest {

    /**
     * Set by open(); the safe calls in tearDown() skip the activity's teardown while it is still
     * null.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    /**
     * The SharedPreferences file named partner_prefs in the app's own context; callers use
     * commit() so the write has finished before open() builds the screen.
     */
    private fun partnerPreferences() = AppComponentHolder.appComponent().application
        .getSharedPreferences("partner_prefs", android.content.Context.MODE_PRIVATE)

    private fun open(): Pair<NavHostFragment, MembershipRenewalFragment> {
        CloudStandIn.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(AppNavigation.toMembershipRenewal("$4.99", "month"))
        shadowOf(Looper.getMainLooper()).idle()
        // primaryNavigationFragment is the destination just navigated to, and the cast fails at
        // once if the navigation landed anywhere other than the renewal.
        return navHost to navHost.childFragmentManager.primaryNavigationFragment as MembershipRenewalFragment
    }

    @Test
    fun showsTheStoresPriceAndOpensThePartnersTermsThenGoesBack() {
        partnerPreferences().edit()
            .putString(PartnerPrefs.KEY_TERMS_URL, "https://partner.example/terms").commit()
        val (navHost, screen) = open()
        val view = screen.requireView()
        // The price and period passed in open() are shown as "Subscribe for <price> / <period>".
        assertEquals("Subscribe for \$4.99 / month",
            view.findViewById<Button>(R.id.membership_renewal_subscribe_button).text.toString())

        view.findViewById<android.view.View>(R.id.terms_of_service_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.webFragment, navHost.navController.currentDestination?.id)
        // The web page receives the partner's terms URL from the preferences as its "url"
        // argument.
        assertEquals("https://partner.example/terms", navHost.navController.currentBackStackEntry?.arguments?.getString("url"))

        // After the pop the renewal is looked up again, rather than reusing screen, so the back
        // button is read from the view that is now current.
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val renewal = navHost.childFragmentManager.primaryNavigationFragment as MembershipRenewalFragment
        renewal.requireView().findViewById<android.view.View>(R.id.back_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The renewal's own back button, not a back-stack pop, is what leads to the splash screen
        // destination.
        assertEquals(R.id.splashScreenFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun withoutAPrivacyPageThePolicyLabelStaysOnTheScreen() {
        partnerPreferences().edit()
            .putString(PartnerPrefs.KEY_PRIVACY_POLICY_URL, "").commit()
        val (navHost, screen) = open()
        screen.requireView().findViewById<android.view.View>(R.id.privacy_policy_label).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.membershipRenewalFragment, navHost.navController.currentDestination?.id)
    }
}
