package com.zenlafen.plume.presentation.autoip

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavAction
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.bell.network.api.BellAPI
import com.zenlafen.bell.network.model.Account
import com.zenlafen.bell.network.model.BellCredentials
import com.zenlafen.bell.network.model.BellLoginRequest
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.AccountType
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ISP's auto-IP login choice, on the accounts that the stand-in's ISP login hands out. */
@RunWith(RobolectricTestRunner::class)
class AutoIpSelectFragmentTest {

    private lateinit var navController: NavController
    private lateinit var host: NavHostFragment

    @Before
    fun startStandIn() {
        CloudStandIn.start()
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    /** The ISP's accounts of the stand-in's line (the same accounts that the token exchange hands on). */
    private fun lineAccounts(): Array<Account> {
        val api = AppComponentHolder.appComponent().cloudApiFactory.create(BellAPI::class.java)
        val credentials = BellCredentials("ispUser").apply { password = "ispPass" }
        val request = BellLoginRequest(
            arrayOf(BellLoginRequest.AUTH_CREDENTIALS), arrayOf(BellLoginRequest.SECTION_INTERNET_ACCOUNTS),
            arrayOf(credentials), AccountType.RESIDENTIAL,
        )
        return api.loginUser(request).blockingGet().sections.internetAccounts
    }

    private fun show(accounts: Array<Account>): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        fun place(id: Int) = FragmentNavigator.Destination(fragments).apply {
            this.id = id
            setClassName(Fragment::class.java.name)
        }
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.autoIpSelectFragment
                setClassName(AutoIpSelectFragment::class.java.name)
            })
            putAction(R.id.action_auto_ip_select_to_home, NavAction(R.id.homeScreenFragment))
            putAction(R.id.action_auto_ip_select_to_welcome, NavAction(R.id.welcomeFragment))
            putAction(R.id.action_auto_ip_select_to_login, NavAction(R.id.signIn))
            addDestination(place(R.id.homeScreenFragment))
            addDestination(place(R.id.welcomeFragment))
            addDestination(place(R.id.signIn))
            setStartDestination(R.id.autoIpSelectFragment)
        }
        navController.setGraph(graph, Bundle().apply { putParcelableArray("accountList", accounts) })
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun autoLoginStartsTheSessionAndOpensHome() {
        val screen = show(lineAccounts())

        screen.findViewById<View>(R.id.autoIDFrame).performClick()

        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        val session = AppComponentHolder.appComponent().accountSession
        assertTrue(session.isLoggedIn && session.isAutoLogin)
        assertEquals("5f1c0aa12b7d4e0012345679", session.locationId)
    }

    @Test
    fun aLineWithoutCloudAccountShowsAccountNotFound() {
        val screen = show(arrayOf(Account(id = "B9", organization = "bell")))

        screen.findViewById<View>(R.id.autoIDFrame).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(fragment.childFragmentManager.findFragmentByTag("BELL_PROVISIONING_ERROR_DIALOG") is BlurredDialogFragment)
        assertEquals(R.id.autoIpSelectFragment, navController.currentDestination?.id)
    }

    @Test
    fun standardLoginOpensTheSignIn() {
        val screen = show(lineAccounts())

        screen.findViewById<View>(R.id.standardLoginFrame).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }
}
