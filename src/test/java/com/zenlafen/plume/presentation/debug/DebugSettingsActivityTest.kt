/*
 * Checks that DebugSettingsActivity, built from an intent naming it by class-name string, stores
 * the spinner's chosen environment. Selecting DOGFOOD by its Api ordinal and pressing save must
 * leave debugPrefs reporting dogfood and finish the screen. CloudStandIn runs around the test.
 */
package com.zenlafen.plume.presentation.debug

import android.content.Intent
import android.widget.Spinner
import app.AppComponentHolder
import cloud.standin.CloudStandIn
import com.zenlafen.plume.iguana.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Debug settings: the screen, opened by class name as the navigator does, saves the cloud environment the app then reads. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsActivityTest {

    @Before
    fun setUp() {
        CloudStandIn.start()
    }

    @After
    fun tearDown() {
        CloudStandIn.stop()
    }

    @Test
    fun savingAnEnvironmentMakesTheAppUseIt() {
        val application = AppComponentHolder.instance
        val start = Intent().setClassName(application, "com.zenlafen.plume.presentation.debug.DebugSettingsActivity")
        val controller = Robolectric.buildActivity(DebugSettingsActivity::class.java, start).setup()
        val screen = controller.get()

        // The spinner is selected by the enum's ordinal, so its positions must follow the Api
        // enum's order.
        screen.findViewById<Spinner>(R.id.apiSpinner).setSelection(DebugSettingsActivity.Api.DOGFOOD.ordinal)
        screen.findViewById<android.view.View>(R.id.saveButton).performClick()

        // The saved value is read back through the app component's debugPrefs rather than from the
        // screen.
        assertEquals("dogfood", AppComponentHolder.appComponent().debugPrefs.currentEnvironment())
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
