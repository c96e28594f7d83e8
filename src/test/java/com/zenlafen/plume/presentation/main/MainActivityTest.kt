package com.zenlafen.plume.presentation.main

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.navigation.findNavController
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** A signed-in session holds while the phone comes back on its sign-in's network and ends on another. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun comingBackOnAnotherNetworkEndsTheSessionAtSignIn() {
        val app = SignedInApp()
        val application = RuntimeEnvironment.getApplication()
        app.controller.pause().resume()
        assertNull(shadowOf(application).nextStartedActivity)
        assertEquals(R.id.homeScreenFragment, app.navController.currentDestination?.id)

        // The phone moves from its mobile network to Wi-Fi while the app is away.
        shadowOf(application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        app.controller.pause().resume()
        // The session ends and the app starts again from its launcher.
        val restart = shadowOf(application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart?.component?.className)

        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val navController = next.get().findNavController(R.id.nav_host_fragment)
        SignedInApp.waitUntil { navController.currentDestination?.id == R.id.signIn }
        assertEquals(R.id.signIn, navController.currentDestination?.id)
        next.pause().stop().destroy()
        app.stop()
    }
}
