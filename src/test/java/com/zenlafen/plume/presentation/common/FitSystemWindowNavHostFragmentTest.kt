/*
 * Checks that FitSystemWindowNavHostFragment, added with the arguments NavHostFragment.create
 * builds for the shell graph, gives its root view fitsSystemWindows and the container's id. It
 * also checks that it places the graph's start screen, a HomeFreezeSettingsFragment, directly
 * inside that root. The activity's content is a FrameLayout built by hand so the host has a
 * container carrying nav_host_fragment.
 */
package com.zenlafen.plume.presentation.common

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.homeFreeze.HomeFreezeSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FitSystemWindowNavHostFragmentTest {

    @Test
    fun hostFitsTheSystemBarsAndShowsItsStartScreenInItsOwnContainer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the host is added, so the fragment's views inflate under
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        val container = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.setContentView(container)
        val host = FitSystemWindowNavHostFragment().apply { arguments = NavHostFragment.create(R.xml.nav_shell).arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        // commitNow adds the host at once, and idling the main looper lets the navigation to the
        // start destination finish before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = host.requireView()
        assertTrue(root.fitsSystemWindows)
        assertEquals(R.id.nav_host_fragment, root.id)
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is HomeFreezeSettingsFragment)
        // The screen's view must have the host's root itself as its parent, not a container nested
        // inside it.
        assertEquals(root, screen!!.requireView().parent)
    }
}
