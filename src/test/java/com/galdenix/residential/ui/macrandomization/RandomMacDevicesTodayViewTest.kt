/*
 * Checks that RandomMacDevicesTodayView, given device names that include a repeat, writes one
 * sentence into its connected-devices text view that names each device once. The view is built in
 * code on a themed context, with no activity.
 */
package com.galdenix.residential.ui.macrandomization

import android.app.Application
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.galdenix.residential.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RandomMacDevicesTodayViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun todayCardNamesEachPrivateDeviceOnceInOrder() {
        val view = RandomMacDevicesTodayView(context)

        // Four names, with tv given twice, reduce to three names in alphabetical order: doorbell,
        // lamp and tv, with "and" before the last.
        view.updateDeviceNames(listOf("tv", "lamp", "tv", "doorbell"))

        assertEquals(
            "doorbell, lamp and tv connected with private addresses",
            view.findViewById<TextView>(R.id.mac_randomization_connected_devices).text.toString()
        )
    }
}
