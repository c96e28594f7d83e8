/*
 * Builds an AppTimeNoDataView in a themed context, records the states its listener receives, sets
 * the DISABLED state and clicks the action, then checks that exactly one DISABLED click reached
 * the listener and that the settings view is visible.
 */
package com.galdenix.residential.ui.apptime

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import v00.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTimeNoDataViewTest {

    /**
     * The view is inflated under AppTheme so theme attributes in its layout resolve; the plain
     * Application config avoids running the app's own application class.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun theActionReportsTheStateShownToTheDeviceScreensListener() {
        val view = AppTimeNoDataView(context)
        val clicked = ArrayList<AppTimeNoDataView.State>()
        view.setAppTimeNoDataViewListener(object : AppTimeNoDataView.AppTimeNoDataViewListener {
            override fun onPageChanged(position: Int) = Unit
            override fun onSettingsClicked() = Unit
            override fun onButtonClicked(state: AppTimeNoDataView.State) { clicked.add(state) }
        })

        view.setState(AppTimeNoDataView.State.DISABLED)
        view.findViewById<View>(R.id.app_time_no_data_action).performClick()

        assertEquals(listOf(AppTimeNoDataView.State.DISABLED), clicked)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.app_time_no_data_settings).visibility)
    }
}
