/*
 * Tests AlertSheet with a home in which one pod is disconnected and carries a poorHealth alert
 * that is not snoozed. startCloud edits the default home in memory, serves it from a temp file and
 * signs a session in with fixed customer and location ids. The first test loads the pod through
 * the sheet's customerApi, resolves its single card and checks the snooze PUT, that re-reads show
 * the alert snoozed, and that a RESET sent back unsnoozes it. The second resolves a card and taps
 * the snackbar's action, expecting the same card back and the cloud's alert unsnoozed.
 */
package com.zenlafen.plume.presentation.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.NodeAlertCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlertSheetTest {

    /**
     * These ids must match the default home's customer, location and one of its nodes; the node
     * lookup in startCloud throws if pod matches none.
     */
    private val customer = "5f1c0a9e2b7d4e0012345678"
    private val location = "5f1c0aa12b7d4e0012345679"
    private val pod = "AB12CD34F0"

    @Before
    fun startCloud() {
        // The stand-in's home with its second pod offline and carrying a poor health alert.
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // first throws NoSuchElementException when no node has this id.
        val node = home.getAsJsonArray("nodes").map { it.asJsonObject }.first { it["id"].asString == pod }
        node.addProperty("connectionState", "disconnected")
        // Replaces the pod's alerts with a one-element array, so exactly one card is expected.
        node.add("alerts", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "poorHealth")
                addProperty("alertChangedAt", "2026-12-15T10:00:00.000Z")
                addProperty("snoozed", false)
            })
        })
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(file)
        // The ids are the same ones the tests pass to customerApi, and the token comes from the
        // cloud just started.
        AppComponentHolder.appComponent().accountSession.apply {
            userId = customer
            token = CloudStandIn.signIn()
            locationId = location
        }
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun showsTheOfflinePodsAlertAndSendsItsSnoozeToTheLocation() {
        // A plain AppCompatActivity hosts the sheet on its own, without the app's main screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = AlertSheet(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(sheet) })

        // blockingFirst waits for the first emission of the pod's details.
        val node = sheet.customerApi.getPodDetails(customer, location, pod).blockingFirst()
        sheet.setAlerts(node)
        sheet.show()
        // The card list binds no rows until it is measured and laid out, and the title lookup
        // below depends on a bound row.
        sheet.measure(0, 0)
        sheet.layout(0, 0, 1080, 1920)

        val card = sheet.alertCards.single() as NodeAlertCard
        assertEquals(pod, card.nodeId)
        val title = sheet.cardList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.alertCardTitle)
        assertEquals(activity.getString(R.string.pod_too_far, "Pod 2"), title.text.toString())

        // The card leaves alertCards at once, as the next assertion checks before the request is
        // confirmed.
        sheet.resolveAlert(card)

        assertTrue(sheet.alertCards.isEmpty())
        // The alert goes under the location's id, not the account's.
        val sent = "PUT Customers/$customer/locations/$location/nodes/$pod/alerts/poorHealth"
        // Polls the cloud's request log every 20 ms for up to 5 seconds; the assertion then
        // requires that this path is the only PUT.
        val deadline = System.currentTimeMillis() + 5000
        while (sent !in CloudStandIn.received() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf(sent), CloudStandIn.received().filter { it.startsWith("PUT") })
        // Runs any work posted by the reply before the sheet reads the pod again.
        ShadowLooper.idleMainLooper()

        // The pod read again carries its alert snoozed, so it makes no card.
        sheet.setAlerts(sheet.customerApi.getPodDetails(customer, location, pod).blockingFirst())
        assertTrue(sheet.alertCards.isEmpty())
        // So does the home's alerts section, which the home screen's cards come from.
        val home = sheet.customerApi.getHomeFacade(customer, location, "alerts").blockingGet()
        assertEquals(listOf(true), home.alerts.nodes.single().alerts.map { it.snoozed })
        // The undo answers the pod, its alert back.
        card.alert!!.state = Alert.State.RESET
        val undone = sheet.customerApi.updateNodeAlert(customer, location, pod, "poorHealth", card.alert).blockingGet()
        assertEquals(pod, undone.id)
        assertEquals(listOf(false), undone.alerts.map { it.snoozed })
    }

    @Test
    fun undoingASnoozeBringsTheAlertBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = AlertSheet(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(sheet) })
        sheet.setAlerts(sheet.customerApi.getPodDetails(customer, location, pod).blockingFirst())
        // single throws unless exactly one card was made.
        val card = sheet.alertCards.single()

        sheet.resolveAlert(card)
        // The snackbar's action view appears in the activity only once resolving has shown it.
        await { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        await { sheet.alertCards.isNotEmpty() }

        // The card brought back equals the one resolved, and is the only card.
        assertEquals(setOf(card), sheet.alertCards)
        // Read from the cloud's own home JSON, so this checks the stored state, not the app's
        // copy.
        assertEquals(listOf(false), CloudStandIn.home().getAsJsonArray("nodes").map { it.asJsonObject }
            .first { it["id"].asString == pod }.getAsJsonArray("alerts").map { it.asJsonObject["snoozed"].asBoolean })
    }

    /**
     * Polls done for up to 5 seconds, idling the main looper and then sleeping 20 ms each round;
     * on timeout it returns and the assertion after it fails.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
