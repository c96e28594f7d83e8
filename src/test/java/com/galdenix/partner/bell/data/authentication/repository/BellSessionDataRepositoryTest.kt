/*
 * Runs MainActivity's whole sign-in flow under Robolectric against CloudStandIn, then asks the
 * component's session check whether the session still holds. joinNetwork changes the active
 * network reported by the shadowed ConnectivityManager, which is how the test moves between Wi-Fi
 * and mobile. waitUntil polls the navigation state while pumping the main looper. The order is
 * fixed: the check first runs with no session, Wi-Fi is set before the activity starts, and the
 * switch to mobile comes only after sign-in has reached the home screen.
 */
package com.galdenix.partner.bell.data.authentication.repository

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.navigation.findNavController
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import kotlinx.coroutines.runBlocking
import oj.SignInSessionInvalid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/** The partner's session, made by the app's ISP sign-in, holds on the network it was made on and ends on another one. */
@RunWith(RobolectricTestRunner::class)
class BellSessionDataRepositoryTest {

    private val component = AppComponentHolder.appComponent()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        controller.pause().stop().destroy()
        CloudStandIn.stop()
    }

    /**
     * Sets an active NetworkInfo that is connected and available, with the given
     * ConnectivityManager type and subtype 0, so any code reading the active network sees it.
     */
    private fun joinNetwork(type: Int) {
        val context: Context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        Shadow.extract<ShadowConnectivityManager>(connectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    /**
     * Calls done every 50 ms, idling the main looper each time so posted navigation runs. After 10
     * seconds it returns without failing, and the assertions that follow report the problem.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun aSignedInSessionHoldsOnItsNetworkAndEndsOnAnother() = runBlocking {
        // No session yet: nothing to end.
        assertTrue(component.bellSessionCheck.check())

        joinNetwork(ConnectivityManager.TYPE_WIFI)
        CloudStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The package's launch intent with the launcher category added starts MainActivity as if
        // it were opened from the launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = controller.get().findNavController(R.id.nav_host_fragment)
        // The sign-in screen appears asynchronously, so the fields are filled only once navigation
        // has reached signIn.
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        controller.get().findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        controller.get().findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        controller.get().findViewById<View>(R.id.Button_login).performClick()
        // Reaching homeScreenFragment is the point after which the test reads the saved accounts
        // and checks the session.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }

        // The sign-in kept the partner's account, and the session holds on this network.
        assertEquals(listOf("5f1c0aa12b7d4e0012345679"), component.bellAccountsLocalSource.getAccounts().map { it.locationId })
        assertTrue(component.bellSessionCheck.check())

        // Same session, different network type: the check now fails and leaves exactly one
        // SignInSessionInvalid in the error channel's replay cache.
        joinNetwork(ConnectivityManager.TYPE_MOBILE)
        assertFalse(component.bellSessionCheck.check())
        assertTrue(component.errorChannelService.errors.replayCache.single() is SignInSessionInvalid)
    }
}
