package com.zenlafen.plume.presentation.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homescreen.PresenterFactory
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.main.SignedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The device's Internet freeze card in the device details, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class FreezeWidgetTest {

    private var controller: ActivityController<MainActivity>? = null
    private val component get() = AppComponentHolder.appComponent()
    private val location get() = "Customers/${component.accountSession.userId}/locations/${component.accountSession.locationId}"

    @Before
    fun signIn() {
        CloudStandIn.start(File("stubs/cloud/home.json"), 0)
        val home = CloudStandIn.home()
        component.accountSession.userId = home.getAsJsonObject("customer").get("id").asString
        component.accountSession.token = CloudStandIn.signIn()
        component.accountSession.locationId = home.getAsJsonObject("location").get("id").asString
        // The test's own input: the laptop's connection is good, through a pod to the gateway (the screen reads both).
        put("devices/$MAC", """{"health":{"status":"good"},"leafToRoot":[{"id":"pod-1","nickname":"Hall"},{"id":"gw-1","nickname":"Gateway"}]}""")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun open(): FreezeWidget {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(PresenterFactory.actionToDeviceDetails(MAC))
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.device_details_freeze_widget)
    }

    private fun FreezeWidget.title() = findViewById<TextView>(R.id.TextView_freezeTitle).text.toString()

    private fun dialog(tag: String) = controller!!.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun frozenForever() = put(
        "devices/$MAC",
        """{"freeze":{"frozen":true,"suspended":{"id":"suspend","enable":false},"timeTemplates":[{"id":"forever","enable":true}]}}"""
    )

    /** A tap on the card of a device that is not frozen opens the schedules; "until unfrozen" freezes it. */
    @Test
    fun aTapThenForeverFreezesTheDevice() {
        val widget = open()
        await { widget.deviceModel != null }
        assertEquals(widget.context.getString(R.string.freeze_internet_access), widget.title())

        widget.performClick()
        await { dialog("freeze_tag")?.view != null }
        dialog("freeze_tag")!!.requireView().findViewById<TextView>(R.id.freeze_option_forever).performClick()
        await { widget.title() == widget.context.getString(R.string.internet_frozen) }

        assertEquals(widget.context.getString(R.string.internet_frozen), widget.title())
        assertTrue(CloudStandIn.received().contains("PUT $location/devices/$MAC/freeze/forever"))
    }

    /** On a frozen device the card opens the freeze in force; ending it unfreezes the device. */
    @Test
    fun endingTheFreezeInForceUnfreezesTheDevice() {
        frozenForever()
        val widget = open()
        await { widget.title() == widget.context.getString(R.string.internet_frozen) }

        widget.performClick()
        await { dialog("suspend_tag")?.view != null }
        dialog("suspend_tag")!!.requireView().findViewById<TextView>(R.id.freeze_suspend_end).performClick()
        await { widget.title() == widget.context.getString(R.string.freeze_internet_access) }

        assertEquals(widget.context.getString(R.string.freeze_internet_access), widget.title())
        assertTrue(CloudStandIn.received().contains("DELETE $location/devices/$MAC/freezes"))
    }

    /** A second tap while the freeze-in-force dialog is up leaves that one dialog (it once showed it again and threw). */
    @Test
    fun aSecondSuspendTapKeepsTheOneDialog() {
        frozenForever()
        val widget = open()
        await { widget.deviceModel != null }

        widget.onSuspendClick()
        shadowOf(Looper.getMainLooper()).idle()
        widget.onSuspendClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, controller!!.get().supportFragmentManager.fragments.count { it.tag == "suspend_tag" })
    }

    /** Without schedules the card is a switch that freezes the device until it is unfrozen. */
    @Test
    fun withoutSchedulesTheSwitchFreezesTheDevice() {
        component.partnerPrefs.setFlag("freezeSchedule", false)
        val widget = open()
        await { widget.deviceModel != null }

        widget.findViewById<TextView>(R.id.infiniteFreezeSwitch).performClick()
        await { widget.title() == widget.context.getString(R.string.internet_frozen) }

        assertTrue(CloudStandIn.received().contains("PUT $location/devices/$MAC/freeze/forever"))
    }

    /** A freeze the cloud does not take puts the switch back and tells the user. */
    @Test
    fun aFailedFreezePutsTheSwitchBack() {
        component.partnerPrefs.setFlag("freezeSchedule", false)
        val widget = open()
        await { widget.deviceModel != null }
        CloudStandIn.stop()

        val switch = widget.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.infiniteFreezeSwitch)
        switch.performClick()
        await { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(widget.context.getString(R.string.freeze_change_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
    }

    /** From the app's start: Ada's phone (a person's device), its card, then "Bedtime": the cloud freezes it and the card says so. */
    @Test
    fun aBedtimeFreezeShowsTheDeviceFrozen() {
        CloudStandIn.stop()
        val app = SignedInApp()
        controller = app.controller
        val ada = "a4:83:e7:11:22:33"
        // As a user taps a device once the home shows them: leaving the home earlier drops its load, which fills the
        // cache the freeze reads (an empty cache fails the freeze after the cloud took it).
        SignedInApp.waitUntil { app.activity.findViewById<View>(R.id.devicesBadge).findViewById<TextView>(R.id.badgesTvCounter).text.toString() == "3" }
        app.navController.navigate(PresenterFactory.actionToDeviceDetails(ada))
        SignedInApp.waitUntil { (app.screen?.view?.findViewById<FreezeWidget>(R.id.device_details_freeze_widget))?.deviceModel != null }
        val widget = app.screen!!.requireView().findViewById<FreezeWidget>(R.id.device_details_freeze_widget)

        widget.performClick()
        SignedInApp.waitUntil { dialog("freeze_tag")?.view != null }
        dialog("freeze_tag")!!.requireView().findViewById<TextView>(R.id.freeze_option_bedtime).performClick()
        SignedInApp.waitUntil { widget.title() == widget.context.getString(R.string.internet_frozen) }

        assertTrue(CloudStandIn.home().getAsJsonArray("devices").map { it.asJsonObject }.first { it.get("mac").asString == ada }
            .getAsJsonObject("freeze").get("frozen").asBoolean)
        assertEquals(widget.context.getString(R.string.internet_frozen), widget.title())
    }

    private fun put(path: String, json: String) {
        val connection = java.net.URL(CloudStandIn.url() + "$location/$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "PUT"
        connection.setRequestProperty("Authorization", CloudStandIn.signIn())
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private companion object {
        const val MAC = "f0:18:98:44:55:66"
    }
}
