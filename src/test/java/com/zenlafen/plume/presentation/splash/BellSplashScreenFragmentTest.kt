/*
 * Checks where the splash leads on its own once the served home's ISP section carries an autoIp
 * block with a given validationToken. lineOfTheHome writes that home to a temp file and starts the
 * cloud with it, and destinationAfterSplash builds the activity and reports the first destination
 * after the splash. With one token the flow reaches the auto-IP account select screen and a POST
 * to exchangeToken is recorded; with the other, it ends at the credential sign-in.
 */
package com.zenlafen.plume.presentation.splash

import androidx.navigation.findNavController
import cloud.standin.CloudStandIn
import com.google.gson.JsonParser
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The splash's automatic sign-in: the ISP's line check exchanged for the app's accounts. */
@RunWith(RobolectricTestRunner::class)
class BellSplashScreenFragmentTest {

    @After
    fun stopCloud() {
        CloudStandIn.stop()
    }

    /** Serves the example home, whose partner knows the phone's line under [validationToken]. */
    private fun lineOfTheHome(validationToken: String) {
        // Read from a path relative to the working directory, and edited before the cloud starts.
        val home = JsonParser.parseString(File("stubs/cloud/home.json").readText()).asJsonObject
        home.getAsJsonObject("bell").add("autoIp", JsonParser.parseString(
            """{"validationToken": "$validationToken", "sections": {"internetAccounts": [
                {"id": "B1A2C3D4", "organization": "bell", "description": "Home internet"}]}}"""
        ))
        val file = File.createTempFile("home", ".json").apply { deleteOnExit(); writeText(home.toString()) }
        CloudStandIn.start(file, 0)
    }

    /**
     * Polls for up to 10 seconds while the splash is still current; on timeout it returns the
     * splash's own id. The activity is closed here because the class keeps no controller for
     * teardown.
     */
    private fun destinationAfterSplash(): Int? {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().findNavController(R.id.nav_host_fragment)
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id == R.id.splashScreenFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val destination = navController.currentDestination?.id
        controller.pause().stop().destroy()
        return destination
    }

    @Test
    fun aLineTheIspKnowsIsExchangedForTheAppsAccounts() {
        lineOfTheHome("standin-validation")

        assertEquals(R.id.autoIpSelectFragment, destinationAfterSplash())
        // The cloud's log of received requests shows that the exchange was sent.
        assertTrue(CloudStandIn.received().contains("POST iguana/exchangeToken"))
    }

    @Test
    fun aRefusedExchangeLeadsToTheCredentialSignIn() {
        lineOfTheHome("stale-validation")

        assertEquals(R.id.signIn, destinationAfterSplash())
    }
}
