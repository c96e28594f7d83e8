package com.galdenix.residential.ui.wifinetwork.wpa3password

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import cloud.standin.CloudStandIn
import com.galdenix.common.ui.debug.DebugSettingsFragment
import com.google.android.material.textfield.TextInputEditText
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The WPA3 single guest Wi-Fi (RS-27), opened from the debug screen: done is enabled once a password is typed. */
@RunWith(RobolectricTestRunner::class)
class Wpa3SingleGuestWifiFragmentTest {

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        CloudStandIn.stop()
    }

    @Test
    fun doneIsEnabledOnceAPasswordIsTyped() {
        CloudStandIn.start(File(CloudStandIn.DEFAULT_HOME), 0)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navHost = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.debugSettingsFragment)
        ShadowLooper.idleMainLooper()
        (navHost.childFragmentManager.primaryNavigationFragment as DebugSettingsFragment).wpa3SelectSingleGuestWifiButton.performClick()
        ShadowLooper.idleMainLooper()

        val view = (navHost.childFragmentManager.primaryNavigationFragment as Wpa3SingleGuestWifiFragment).requireView()
        val done = view.findViewById<Toolbar>(R.id.wpa3_single_guest_wifi_toolbar).menu.findItem(R.id.wpa3_single_guest_wifi_done_menu)
        assertFalse(done.isEnabled)

        view.findViewById<TextInputEditText>(R.id.wpa3_single_guest_wifi_password_inputfield).setText("guests-only")
        ShadowLooper.idleMainLooper()
        assertTrue(done.isEnabled)
    }
}
