package com.zenlafen.plume.presentation.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import com.zenlafen.plume.presentation.view.PasswordEditText
import com.zenlafen.plume.presentation.widget.ValidateEditText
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The welcome pager after the set-up (PB-5): its destination on the main graph, opened over the
 * home screen after the ISP sign-in; nothing in this version leads to it.
 */
@RunWith(RobolectricTestRunner::class)
class PostBoardingFragmentTest {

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

    private fun signInToHome(): NavController {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        waitUntil { navController.currentDestination?.id == R.id.signIn }
        activity.findViewById<ValidateEditText>(R.id.usernameEditText).setText("ispUser")
        activity.findViewById<PasswordEditText>(R.id.passwordEditText).setText("ispPass")
        activity.findViewById<View>(R.id.Button_login).performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
        return navController
    }

    @Test
    fun theButtonOnTheLastPageMarksThePagerSeenAndGoesBackHome() {
        val navController = signInToHome()
        val session = AppComponentHolder.appComponent().accountSession
        navController.navigate(R.id.postBoardingFragment)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.postBoardingFragment, navController.currentDestination?.id)

        // The cloud customer's name, read at the sign-in.
        assertEquals("Hi Ada Example,", activity.findViewById<TextView>(R.id.optimization_name_text).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_boarding)
        assertEquals(3, pager.adapter!!.count)
        val button = activity.findViewById<View>(R.id.floating_button)
        assertEquals(View.INVISIBLE, button.visibility)

        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(session.isPostBoardingSeen())

        button.performClick()
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertTrue(session.isPostBoardingSeen())
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
