package com.galdenix.residential.ui.home.widgets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The residential home's contact-support sheet, opened by its destination on the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportActionSheetTest {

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

    /** Signs in on [home] and opens the sheet. */
    private fun openSheet(home: File = File(CloudStandIn.DEFAULT_HOME)): Triple<NavController, NavHostFragment, ContactSupportActionSheet> {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "faq_link" to "https://support.test/faq", "contact_us_email" to "", "call_us_number" to "5551234",
                "chat_support_url" to "", "wifi_checkup_url" to "https://support.test/checkup",
                "community_forum_url" to "https://forum.test"
            )
        )
        CloudStandIn.start(home, 0)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController: NavController = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        navController.navigate(R.id.contactSupportActionSheet)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.childFragmentManager.fragments.any { it is ContactSupportActionSheet && it.view != null } }
        return Triple(navController, host, host.childFragmentManager.fragments.filterIsInstance<ContactSupportActionSheet>().single())
    }

    private fun labels(sheet: ContactSupportActionSheet): List<String> {
        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        return (0 until root.childCount).map { root.getChildAt(it).findViewById<TextView>(R.id.action_sheet_item_label).text.toString() }
    }

    @Test
    fun offersTheConfiguredChannelsAndHandsTheChosenOneBack() {
        val (navController, host, sheet) = openSheet()
        var result: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("contactSupportDialog", activity) { _, bundle -> result = bundle }
        waitUntil { labels(sheet).size == 5 }

        // No e-mail and no chat are configured.
        assertEquals(listOf("Contact support", "Support questions", "Call us", "Wi-Fi checkup", "Community forum"), labels(sheet))

        val root = sheet.requireView().findViewById<LinearLayout>(R.id.action_sheet_root_view)
        root.getChildAt(4).performClick()
        waitUntil { navController.currentDestination?.id != R.id.contactSupportActionSheet }

        assertEquals("https://forum.test", result?.getString("contactSupportDialogActionCommunityForum"))
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }

    @Test
    fun aHomeWhosePodsAreAllOfflineShowsNothing() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        home.getAsJsonArray("nodes").forEach { it.asJsonObject.addProperty("connectionState", "disconnected") }
        val (_, _, sheet) = openSheet(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) })
        waitUntil { sheet.viewModel.currentViewState().let { it.isOffline && it.contacts.isCallUsEnabled } }
        ShadowLooper.idleMainLooper()

        assertTrue(sheet.viewModel.currentViewState().isOffline)
        assertEquals(emptyList<String>(), labels(sheet))
    }
}
