package com.zenlafen.plume.presentation.signin

import android.os.Looper
import android.view.View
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
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ISP login screen, on the app's sign-in destination, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private lateinit var navController: NavController
    private lateinit var screen: View

    @Before
    fun showLogin() {
        CloudStandIn.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        navController.graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.signIn
                setClassName(LoginFragment::class.java.name)
            })
            addDestination(FragmentNavigator.Destination(fragments).apply {
                id = R.id.homeScreenFragment
                setClassName(Fragment::class.java.name)
            })
            putAction(R.id.globalAction_to_home, NavAction(R.id.homeScreenFragment))
            setStartDestination(R.id.signIn)
        }
        shadowOf(Looper.getMainLooper()).idle()
        screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @After
    fun tearDown() = CloudStandIn.stop()

    private fun logIn(password: String) {
        screen.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        screen.findViewById<PasswordEditText>(R.id.passwordEditText).setText(password)
        screen.findViewById<View>(R.id.Button_login).performClick()
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun signsInAndOpensHome() {
        logIn("ispPass")

        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        assertTrue(AppComponentHolder.appComponent().accountSession.isLoggedIn)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        logIn("wrong")

        val password = screen.findViewById<PasswordEditText>(R.id.passwordEditText)
        waitUntil { password.error != null }
        assertEquals(screen.context.getString(R.string.your_password_is_invalid), password.error.toString())
        assertEquals(R.id.signIn, navController.currentDestination?.id)
    }
}
