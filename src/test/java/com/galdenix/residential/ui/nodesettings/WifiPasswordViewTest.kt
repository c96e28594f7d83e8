/*
 * Checks the two properties of WifiPasswordView: deviceCount rewrites the in-use label, and
 * sharePassword hides or shows the share button and reads back the value that was set.
 */
package com.galdenix.residential.ui.nodesettings

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiPasswordViewTest {

    /**
     * R here is resources.R, which holds both the theme and the view ids that this test looks up.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun passwordCardCountsDevicesAndHidesSharingWhenItIsOff() {
        val view = WifiPasswordView(context)
        val countLabel = view.findViewById<TextView>(R.id.node_settings_wifi_in_use_count_label)
        val share = view.findViewById<View>(R.id.node_settings_wifi_share_button)

        view.deviceCount = 3
        assertEquals("In use by 3 devices", countLabel.text.toString())
        // A count of zero gets its own wording instead of a number.
        view.deviceCount = 0
        assertEquals("Not in use", countLabel.text.toString())

        // Off means GONE, not INVISIBLE, so the button also gives up its layout space.
        view.sharePassword = false
        assertEquals(View.GONE, share.visibility)
        assertEquals(false, view.sharePassword)
        view.sharePassword = true
        assertEquals(View.VISIBLE, share.visibility)
    }
}
