/*
 * Starts the app signed in on a home with one node fewer than the shipped home and taps its
 * network picture to reach the buy-pod promo screen. One test checks that the web view loads the
 * configured video URL and that the setup button leads to BuyPodActivity while navigation returns
 * to the home screen. Another overrides the available pod count to 0, expecting a hidden setup
 * button and a dial intent from call us. The last finishes the page load, leaves for another
 * screen and comes back, expecting a new view with the loading cover and marketing video gone.
 */
package com.galdenix.residential.ui.buypod

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import com.zenlafen.plume.presentation.pod.BuyPodActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The buy-pod promo video, which the network picture of a home with one pod opens after sign-in. */
@RunWith(RobolectricTestRunner::class)
class BuyPodPromoVideoFragmentTest {

    /**
     * Assigned by open, which each test calls first; the teardown stops whatever app open built.
     */
    private lateinit var app: SignedInApp

    @After
    fun stop() = app.stop()

    /** The promo video of the remote configuration (stubs/cloud/remoteconfig.properties). */
    private val url = "https://example.test/buy-pod-video"

    /** From the app's start on a home of one pod: its network picture leaves for the promo; [availablePods] over the shipped count. */
    private fun open(availablePods: String? = null): Pair<NavController, View> {
        // commit writes synchronously, so the count is stored before the app below is created;
        // with null nothing is written.
        availablePods?.let { RuntimeEnvironment.getApplication().getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit().putString("availablePodCount", it).commit() }
        // Removing the element at index 1 of nodes leaves the home one pod short of the shipped
        // one before the app reads it.
        app = SignedInApp(SignedInApp.shippedHome().apply { getAsJsonArray("nodes").remove(1) })
        val navController = app.navController
        // The picture is clicked only once it is shown, since the home screen appears
        // asynchronously after start.
        waitUntil { app.activity.findViewById<View>(R.id.homeNetworkView)?.isShown == true }
        app.activity.findViewById<View>(R.id.homeNetworkView).performClick()
        // Both the destination and the screen's view are awaited, because requireView below fails
        // on a fragment without a view.
        waitUntil { navController.currentDestination?.id == R.id.buyPodPromo && app.screen?.view != null }
        return navController to app.screen!!.requireView()
    }

    @Test
    fun loadsThePromoVideoOfTheCloudConfigurationAndSetUpPodsGoesOnToTheBuyPodPage() {
        val (navController, screen) = open()
        val webView = screen.findViewById<WebView>(R.id.buy_pod_web_view)
        // The load happens asynchronously after the screen appears, so the shadow's last loaded
        // URL is polled first.
        waitUntil { shadowOf(webView).lastLoadedUrl == url }
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.setup_pods_button).visibility)

        screen.findViewById<View>(R.id.setup_pods_button).performClick()
        // Setting up pods leaves the promo: the activity start is read from the application's
        // queue and the graph is back on the home screen.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        assertTrue(started().contains(BuyPodActivity::class.java.name))
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    /** Call us dials the support number of the remote configuration (call_us_number), as the support page's does. */
    @Test
    fun withoutPodsToSetUpHidesTheSetupButtonAndCallUsDialsTheSupportNumber() {
        val (navController, screen) = open(availablePods = "0")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.setup_pods_button).visibility)
        waitUntil { shadowOf(screen.findViewById<WebView>(R.id.buy_pod_web_view)).lastLoadedUrl == url }

        screen.findViewById<View>(R.id.call_us_button).performClick()
        waitUntil { shadowOf(app.activity).peekNextStartedActivity() != null }

        // nextStartedActivity removes the intent from the activity's queue, after
        // peekNextStartedActivity only confirmed one was there.
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:+15550100", dial?.dataString)
        assertEquals(R.id.buyPodPromo, navController.currentDestination?.id)
    }

    /** Back on the promo from another screen, its new view shows the loaded video without the loading cover. */
    @Test
    fun backFromAnotherScreenTheLoadedVideoShowsWithoutItsCover() {
        val (navController, screen) = open()
        val webView = screen.findViewById<WebView>(R.id.buy_pod_web_view)
        waitUntil { shadowOf(webView).lastLoadedUrl == url }
        // Robolectric's WebView does not load pages, so the client's page-finished callback is
        // invoked by hand to end the loading state.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        waitUntil { screen.findViewById<View>(R.id.buy_pod_video_progress_bar).visibility == View.GONE }

        navController.navigate(R.id.globalAction_to_locationFreezeFragment)
        waitUntil { navController.currentDestination?.id == R.id.locationFreezeFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Identity with the old view is excluded so the wait ends only once the returning screen
        // has built a fresh view.
        waitUntil { navController.currentDestination?.id == R.id.buyPodPromo && app.screen?.view != null && app.screen?.view !== screen }

        val again = app.screen!!.requireView()
        assertTrue(again !== screen)
        assertEquals(View.GONE, again.findViewById<View>(R.id.buy_pod_video_progress_bar).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.marketing_video_view).visibility)
    }

    /**
     * generateSequence stops at the first null, so this drains every start queued on the
     * application and a later call sees only newer ones.
     */
    private fun started() =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()
}
