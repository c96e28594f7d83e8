/*
 * Runs the post-boarding pager on a signed-in app by navigating to it directly. It checks the
 * greeting, the page count, and that the floating button shows only on the last page. It also
 * checks that tapping the button sets the seen flag in accountSession and returns to the home
 * screen.
 */
package com.zenlafen.plume.presentation.home

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.SignedInApp
import com.zenlafen.plume.presentation.main.SignedInApp.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The welcome pager after the set-up: its destination on the main graph, opened over the
 * home screen after the ISP sign-in; nothing in this version leads to it.
 */
@RunWith(RobolectricTestRunner::class)
class PostBoardingFragmentTest {

    private lateinit var app: SignedInApp
    /**
     * A getter, because app is assigned only inside the test.
     */
    private val activity get() = app.activity

    @After
    fun stop() = app.stop()

    @Test
    fun theButtonOnTheLastPageMarksThePagerSeenAndGoesBackHome() {
        app = SignedInApp()
        val navController = app.navController
        val session = AppComponentHolder.appComponent().accountSession
        navController.navigate(R.id.postBoardingFragment)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.postBoardingFragment, navController.currentDestination?.id)

        // The cloud customer's name, read at the sign-in.
        assertEquals("Hi Ada Example,", activity.findViewById<TextView>(R.id.optimization_name_text).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_boarding)
        assertEquals(3, pager.adapter!!.count)
        val button = activity.findViewById<View>(R.id.floating_button)
        // Hidden before the last page, so the button cannot be tapped on an earlier page.
        assertEquals(View.INVISIBLE, button.visibility)

        // Index 2 is the last of the three pages; idling lets the page change show the button.
        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, button.visibility)
        // Still unset here: only the button's tap marks the pager as seen.
        assertFalse(session.isPostBoardingSeen())

        button.performClick()
        // The way back home is asynchronous, so the test waits before reading the flag.
        waitUntil { navController.currentDestination?.id == R.id.homeScreenFragment }
        assertTrue(session.isPostBoardingSeen())
        assertEquals(R.id.homeScreenFragment, navController.currentDestination?.id)
    }
}
