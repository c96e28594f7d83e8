package com.zenlafen.plume.presentation.enablement

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import destinations.NavDestinations
import enablement.WifiPasswordDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The residential gateway's enablement, reached as the auto-IP login sends it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnablementFragmentTest {

    private lateinit var navController: NavController
    private lateinit var host: NavHostFragment

    @Before
    fun showEnablement() {
        CloudStandIn.start()
        val home = CloudStandIn.home().getAsJsonObject("location")
        AppComponentHolder.appComponent().accountSession.apply {
            userId = home.get("customerId").asString
            token = CloudStandIn.signIn()
            locationId = home.get("id").asString
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.enablementFragment
                setClassName(EnablementFragment::class.java.name)
            })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.homeScreenFragment
                setClassName(Fragment::class.java.name)
            })
            putAction(R.id.globalAction_to_home, NavAction(R.id.homeScreenFragment))
            setStartDestination(R.id.enablementFragment)
        }
        navController.setGraph(graph, NavDestinations.destinationFor(R.id.globalAction_to_home).arguments)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun wifiDialog(): WifiPasswordDialogFragment? =
        host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentByTag("enablement") as? WifiPasswordDialogFragment

    @Test
    fun confirmedCredentialsReachTheCloudAndGoOn() {
        waitUntil { wifiDialog()?.view != null }
        val dialog = wifiDialog()!!.requireView()
        assertEquals("ExampleHome", dialog.findViewById<EditText>(R.id.enablementSsidField).text.toString())

        dialog.findViewById<EditText>(R.id.enablementPasswordField).setText("new-secret-1")
        dialog.findViewById<View>(R.id.enablementConfirmButton).performClick()

        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        assertEquals("new-secret-1", CloudStandIn.home().getAsJsonObject("wifiNetwork").get("encryptionKey").asString)
    }

    @Test
    fun cancellingShowsTheTrapDialogAndStays() {
        waitUntil { wifiDialog()?.view != null }
        wifiDialog()!!.requireView().findViewById<View>(R.id.enablementCancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(true, screen.childFragmentManager.findFragmentByTag("ITS_A_TRAP") != null)
        assertEquals(R.id.enablementFragment, navController.currentDestination?.id)
    }
}
