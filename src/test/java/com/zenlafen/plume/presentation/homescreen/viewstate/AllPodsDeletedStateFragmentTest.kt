/*
 * Drives the app from sign-in to the all-pods-deleted state by serving a copy of the default home
 * whose nodes list is emptied. Setup signs in through the real sign-in form and waits on the nav
 * controller's destination. One test checks that the buy-more button starts a view intent for the
 * shop. The other claims a node through the customer API and waits for the screen to hand over to
 * home. waitUntil polls by sleeping and draining the main looper, so both background replies and
 * UI updates get to run.
 */
package com.zenlafen.plume.presentation.homescreen.viewstate

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zenlafen.plume.domain.entity.node.NodeClaimRequest
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The home's state for a location without pods, reached by signing in: it stays while the cloud lists none and sells more. */
@RunWith(RobolectricTestRunner::class)
class AllPodsDeletedStateFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var navController: NavController

    @Before
    fun signInToAHomeWithoutPods() {
        val home = JsonParser.parseString(File(CloudStandIn.DEFAULT_HOME).readText()).asJsonObject
        // An empty nodes array is what puts the signed-in location into the all-pods-deleted
        // state; the edited home goes to a temp file removed on JVM exit, and the default file is
        // left as it was.
        home.add("nodes", JsonArray())
        CloudStandIn.start(File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }, 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        navController = activity.findNavController(R.id.nav_host_fragment)
        // Waits for the sign-in destination so that the fields looked up next belong to the
        // sign-in form.
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.allPodsDeletedStateFragment }
        assertEquals(R.id.allPodsDeletedStateFragment, navController.currentDestination?.id)
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    private fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        // Deadline in milliseconds, ten seconds by default. The condition is checked before each
        // sleep, so a condition that is already true returns with no wait, and a timeout returns
        // silently, leaving the caller's assert to fail.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun buyMorePodsOpensThePartnersShop() {
        controller.get().findViewById<View>(R.id.buyMorePodsButton).performClick()

        val shop = shadowOf(controller.get().application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example.test/pods", shop.dataString)
    }

    @Test
    fun aPodBackInTheCloudHandsOverToHome() {
        val session = AppComponentHolder.appComponent().accountSession
        AppComponentHolder.appComponent().cloudApiFactory.create(CustomerApi::class.java)
            .claimNode(session.userId, session.locationId, NodeClaimRequest("AB12CD34EF")).blockingGet()

        // The screen asks the cloud again every ten seconds.
        waitUntil(15) { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
