/*
 * Opens the topology from the home's network picture on a signed-in app and checks the topology's
 * link to the location's live graph channel on pubNubClient. It also checks what the topology
 * hands to its WebView. openTopology waits for the picture, taps it, then waits for both the
 * destination and the WebView. The tests call onPageFinished by hand through the shadow's client,
 * since the page never really loads. They then read lastEvaluatedJavascript to see what was pushed
 * into the page.
 */
package com.zenlafen.plume.presentation.home.topology

import android.view.View
import android.webkit.WebView
import androidx.navigation.NavController
import app.AppComponentHolder
import bus.AppBus
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topology.TopologyConfigurationBottomSheet

/** The home's network picture opens the topology, which follows the location's live graph. */
@RunWith(RobolectricTestRunner::class)
class TopologyFragmentTest {

    private lateinit var app: SignedInApp
    private val activity get() = app.activity
    private val component get() = AppComponentHolder.appComponent()

    @After
    fun stop() = app.stop()

    /** Signs in on the stand-in's home and taps the home's network picture. */
    private fun openTopology(): NavController {
        // The stand-in's home holds the location's graph: its two pods.
        app = SignedInApp()
        val navController = app.navController
        waitUntil { activity.findViewById<View>(R.id.homeNetworkView)?.isShown == true }
        activity.findViewById<View>(R.id.homeNetworkView).performClick()
        waitUntil { navController.currentDestination?.id == R.id.topologyFragment && activity.findViewById<View>(R.id.topologyWeView) != null }
        assertEquals(R.id.topologyFragment, navController.currentDestination?.id)
        return navController
    }

    /**
     * Looked up on each read, so it follows the view of whichever topology fragment is current.
     */
    private val webView get() = activity.findViewById<WebView>(R.id.topologyWeView)

    @Test
    fun theNetworkPictureOpensTheTopologyWhichFollowsTheLocationsChannel() {
        openTopology()

        assertTrue(webView.isShown)
        // The channel is the session's location id plus ".topology", and it must be the only
        // subscription.
        assertEquals(setOf(component.accountSession.locationId + ".topology"), component.pubNubClient.subscribedChannels)
        // The page loads once laid out, then gets the cloud's graph.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("file:///android_asset/topology/index.html", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // Waiting for one pod id, then checking that the serialized vertices begin with the other,
        // shows that the cloud's graph reached the page as JSON.
        waitUntil { shadowOf(webView).lastEvaluatedJavascript.contains("AB12CD34F0") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, shadowOf(webView).lastEvaluatedJavascript.contains("\"vertices\":[{\"id\":\"AB12CD34EF\"}"))
    }

    @Test
    fun liveGraphsStillArriveAfterThePictureWasPausedAndResumed() {
        openTopology()
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // Pausing must drop the subscription; resuming subscribes again.
        app.controller.pause()
        assertTrue(component.pubNubClient.subscribedChannels.isEmpty())
        app.controller.resume()

        // The picture subscribes again off the main thread: the channel repeats its graph until it is read.
        waitUntil {
            // onMessage is sent on every poll, so a message that arrives before the new
            // subscription is in place is repeated until one gets through.
            component.pubNubClient.onMessage(component.accountSession.locationId + ".topology", """{"vertices":["pod2"]}""")
            shadowOf(webView).lastEvaluatedJavascript.contains("pod2")
        }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("pod2"))
    }

    @Test
    fun theSettingsSheetsChannelSwitchIsKeptAndShownOnThePage() {
        openTopology()

        AppBus.post(TopologyConfigurationBottomSheet.ToggleChannelNumbersEvent(true))
        // Posting the sheet's event straight onto AppBus must run the toggle script filled in with
        // "true" at once, with no idling.
        assertEquals(activity.getString(R.string.toggle_channel_numbers_js, "true"), shadowOf(webView).lastEvaluatedJavascript)
    }
}
