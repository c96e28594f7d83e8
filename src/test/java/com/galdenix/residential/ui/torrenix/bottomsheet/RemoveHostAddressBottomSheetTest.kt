/*
 * Opens RemoveHostAddressBottomSheet through its two destinations on MainActivity's graph and
 * passes a request code, a host and a cancel key as arguments. It listens for fragment results
 * under both keys. One test taps the remove row and expects the host back under the request code
 * only; the other taps Cancel and expects it under the cancel key only. Each test starts a
 * CloudStandIn server and waits for the app to settle on sign-in before opening the sheet.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The guard events' sheets that remove a host address, opened by their destinations on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class RemoveHostAddressBottomSheetTest {

    /**
     * Set in openSheet, which each test calls first, so that stop can tear it down.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Result bundles keyed by request key; a key with no entry means that answer never came.
     */
    private val results = mutableMapOf<String, Bundle>()

    /** Opens the sheet [id] for [host], as its factory would, and hears both of its answers. */
    private fun openSheet(id: Int, host: String): Pair<NavController, LinearLayout> {
        CloudStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent, with its category, starts MainActivity as a home-screen launch
        // would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController: NavController = activity.findNavController(R.id.nav_host_fragment)
        // The sheet opens over the sign-in screen, and after either answer the app is expected
        // back on it.
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The listeners sit on the nav host's child manager, the one the sheet is added to, and
        // live as long as the activity.
        listOf("REMOVE_IP", "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE").forEach { key ->
            navHost.childFragmentManager.setFragmentResultListener(key, activity) { _, bundle -> results[key] = bundle }
        }

        navController.navigate(id, Bundle().apply {
            putString("REMOVE_HOST_ADDRESS_ARGUMENT_REQUEST_CODE", "REMOVE_IP")
            putString("REMOVE_HOST_ADDRESS_ARGUMENT_HOST_ADDRESS_NAME", host)
            putString("REMOVE_HOST_ADDRESS_CANCEL", "REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE")
        })
        waitUntil { navHost.childFragmentManager.fragments.any { it is RemoveHostAddressBottomSheet && it.view != null } }
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<RemoveHostAddressBottomSheet>().single()
        // The root's children are the rows in order: host, action, Cancel.
        return navController to sheet.requireView().findViewById(R.id.action_sheet_root_view)
    }

    private fun labels(root: LinearLayout) =
        (0 until root.childCount).map { root.getChildAt(it).findViewById<TextView>(R.id.action_sheet_item_label).text.toString() }

    @Test
    fun removeHandsTheHostBackUnderTheCallersCode() {
        val (navController, root) = openSheet(R.id.removeApprovedHostAddressBottomSheet, "203.0.113.9")
        assertEquals(listOf("203.0.113.9", "Remove from approved list", "Cancel"), labels(root))

        root.getChildAt(1).performClick()
        waitUntil { navController.currentDestination?.id == R.id.signIn }

        // The remove row, child 1, sends the host back under the request code REMOVE_IP, in the
        // field REMOVE_HOST_ADDRESS_REMOVE_ACTION, and sends nothing under the cancel key.
        assertEquals("203.0.113.9", results["REMOVE_IP"]?.getString("REMOVE_HOST_ADDRESS_REMOVE_ACTION"))
        assertNull(results["REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE"])
        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }

    @Test
    fun cancelAnswersOnTheCancelKeyOnly() {
        val (navController, root) = openSheet(R.id.removeBlockedHostAddressBottomSheet, "bad.example")
        assertEquals("Remove from blocked list", labels(root)[1])

        // Child 2 is Cancel; the host comes back under the cancel request code, in the field named
        // like the cancel argument.
        root.getChildAt(2).performClick()
        waitUntil { navController.currentDestination?.id == R.id.signIn }

        assertEquals("bad.example", results["REMOVE_HOST_ADDRESS_CANCEL_REQUEST_CODE"]?.getString("REMOVE_HOST_ADDRESS_CANCEL"))
        assertNull(results["REMOVE_IP"])
    }
}
