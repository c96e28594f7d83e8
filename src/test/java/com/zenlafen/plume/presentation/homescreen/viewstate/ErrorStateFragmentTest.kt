/*
 * Opens the home screen's offline error state, follows its contact-support button to a dial
 * intent, and checks that Back returns to the destination before it. The partner phone number is
 * written to preferences before the activity starts. Each navigation and click is followed by
 * draining the main looper. The confirmation dialog is found by tag in the current screen's child
 * fragment manager.
 */
package com.zenlafen.plume.presentation.homescreen.viewstate

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.galdenix.residential.presentation.homescreen.ErrorViewType
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's offline fallback state: its support button offers to call the partner's support. */
@RunWith(RobolectricTestRunner::class)
class ErrorStateFragmentTest {

    @Before
    fun startCloud() {
        CloudStandIn.start()
    }

    @After
    fun stopCloud() = CloudStandIn.stop()

    @Test
    fun homeOfflineStateCallsSupportAndBackLeavesOnlyIt() {
        // commit() writes synchronously, so the number is stored before the activity reads it; the
        // dial intent's data is tel: followed by this value.
        AppComponentHolder.appComponent().application.getSharedPreferences("partner_prefs", 0).edit()
            .putString("contactPhone", "5550100").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Moves off the start destination first, so that Back from the error state has a known
        // screen to return to, recorded as start.
        navController.navigate(R.id.action_login_to_business_unit_select)
        val start = navController.currentDestination?.id

        navController.navigate(R.id.action_to_errorState, bundleOf("OFFLINE_TYPE" to ErrorViewType.HOME_SCREEN_OFFLINE))
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.device_offline_contact_support).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is shown from the current screen, the nav host's primary navigation fragment,
        // so it lives in that fragment's child manager and not in the activity's.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val dialog = screen.childFragmentManager.findFragmentByTag("CONTACT_SUPPORT_REQUEST_CODE") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.positiveButton).performClick()
        val call = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5550100", call.dataString)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(start, navController.currentDestination?.id)
    }
}
