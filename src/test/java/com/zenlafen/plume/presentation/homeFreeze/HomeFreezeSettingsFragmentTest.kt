/*
 * Hosts the shell navigation graph in a NavHostFragment inside a bare AppCompatActivity. It checks
 * that the start destination is HomeFreezeSettingsFragment, showing the freeze toolbar title.
 * commitNow adds the host synchronously, and one idle of the main looper lets the start fragment
 * create its view.
 */
package com.zenlafen.plume.presentation.homeFreeze

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFreezeSettingsFragmentTest {

    @Test
    fun freezeInfoOpensFromTheShellGraphWithItsTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment.create(R.xml.nav_shell)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeFreezeSettingsFragment, host.navController.currentDestination?.id)
        // The primary navigation fragment is the current destination's fragment; the cast fails
        // the test if any other fragment is there.
        val screen = host.childFragmentManager.primaryNavigationFragment as HomeFreezeSettingsFragment
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.homefreeze_toolbar_title), toolbar.title.toString())
    }
}
