/*
 * Opens the pods' firmware update screen straight from MainActivity's launch intent. It checks the
 * summary text, the node list and when next is enabled, using firmware states written into
 * CloudStandIn's home data. homeFile() copies the default home and adds a firmware block with a
 * summary state and one node per given state. open() starts CloudStandIn on that file and signs
 * the session in through customerApi's login before building the activity. The last test stops
 * CloudStandIn mid-watch and restarts it on the same port with new states.
 */
package com.zenlafen.plume.presentation.onboarding.firmwareupdate

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The pods' firmware update, opened by MainActivity's intent; next ends the set-up. */
@RunWith(RobolectricTestRunner::class)
class UpdatingFirmwareFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        // Waits up to ten seconds, twice as long as the other onboarding tests.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun homeFile(summary: String, vararg states: String): Pair<JsonObject, File> {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.add("firmware", JsonObject().apply {
            addProperty("summaryState", summary)
            add("nodes", JsonArray().apply {
                // Each state becomes a node whose id is POD plus its index. For example, updated,
                // idle, updated give POD0, POD1 and POD2.
                states.forEachIndexed { i, state -> add(JsonObject().apply { addProperty("id", "POD$i"); addProperty("state", state) }) }
            })
        })
        // Returns the JSON too, so open() reads the customer and location ids from the same data
        // CloudStandIn serves.
        return home to File.createTempFile("home", ".json").apply { writeText(home.toString()); deleteOnExit() }
    }

    private fun open(summary: String, vararg states: String): NavHostFragment {
        val (home, file) = homeFile(summary, *states)
        CloudStandIn.start(file, 0)
        val session = AppComponentHolder.appComponent().accountSession
        session.clear()
        session.userId = home.getAsJsonObject("customer").get("id").asString
        session.locationId = home.getAsJsonObject("location").get("id").asString
        // The token comes from a login call through customerApi against CloudStandIn. blockingGet
        // waits for it, so the session is complete before the activity starts.
        session.token = AppComponentHolder.appComponent().customerApi
            .login(com.zenlafen.plume.data.model.entity.LoginRequest("ada@example.test", "correct horse")).blockingGet().authToken
        // MainActivity opens the pods' update when its intent names it (EXTRA_OPEN_FRAGMENT).
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_OPEN_FRAGMENT", R.id.updatingPodsFragment)
        // Built with the intent, so MainActivity opens updatingPodsFragment itself instead of the
        // test navigating there.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The as? cast yields null for any other fragment shown first, so the wait goes on until
        // the update screen has a view.
        await { (navHost.childFragmentManager.primaryNavigationFragment as? UpdatingFirmwareFragment)?.view != null }
        return navHost
    }

    @Test
    fun everyPodUpdatedLetsNextEndTheSetUpAtHome() {
        val navHost = open("updated", "updated", "idle", "updated")
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val next = view.findViewById<View>(R.id.nextButton)
        // Next starts disabled and is enabled once the loaded states are all updated.
        await { next.isEnabled }
        assertEquals("All pods are updated", view.findViewById<TextView>(R.id.subHeaderTextView).text.toString())
        // Three nodes including one idle still give three rows: idle pods stay in the list even
        // though they are left out of the counts.
        assertEquals(3, view.findViewById<RecyclerView>(R.id.updateFirmwareNodesRecycler).adapter!!.itemCount)

        next.performClick()
        await { navHost.navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navHost.navController.currentDestination?.id)
        // Ending the set-up at home keeps the session signed in.
        assertTrue(AppComponentHolder.appComponent().accountSession.isLoggedIn)
    }

    @Test
    fun whilePodsUpdateTheCountLeavesIdlePodsOutAndNextWaits() {
        val navHost = open("updating", "updated", "idle", "updating")
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        await { view.findViewById<TextView>(R.id.subHeaderTextView)?.text?.isNotEmpty() == true }

        // Worked through: updated, idle and updating leave the idle pod out, so 1 of the remaining
        // 2 pods is updated.
        assertEquals("1 updated of 2 pods", view.findViewById<TextView>(R.id.subHeaderTextView).text.toString())
        assertFalse(view.findViewById<View>(R.id.nextButton).isEnabled)
    }

    @Test
    fun aRequestThatFailsDoesNotStopTheWatchAndNextComesOnceEveryPodIsUpdated() {
        val navHost = open("updating", "updated", "idle", "updating")
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The loading skeleton takes the subtitle's place while the cloud answers: look it up each time.
        val subHeader = { view.findViewById<TextView>(R.id.subHeaderTextView) }
        // The first count showing proves the watch is running before CloudStandIn goes away.
        await { subHeader()?.text?.toString() == "1 updated of 2 pods" }

        // The cloud drops out for a moment: a request fails.
        val port = java.net.URI(CloudStandIn.url()!!).port
        CloudStandIn.stop()
        // The failed request is detected through ShadowLog, as an ErrorLogger entry with the
        // message "updating pods".
        await { ShadowLog.getLogsForTag("ErrorLogger").any { it.msg == "updating pods" } }

        // Back, with every pod updated: next is offered.
        CloudStandIn.start(homeFile("updated", "updated", "idle", "updated").second, port)
        // The session takes a token from signing in to the restarted CloudStandIn.
        AppComponentHolder.appComponent().accountSession.token = CloudStandIn.signIn()
        val next = view.findViewById<View>(R.id.nextButton)
        // Next becoming enabled after the restart shows the watch kept polling past the failed
        // request.
        await { next.isEnabled }

        assertTrue(next.isEnabled)
        assertEquals("All pods are updated", subHeader().text.toString())
    }
}
