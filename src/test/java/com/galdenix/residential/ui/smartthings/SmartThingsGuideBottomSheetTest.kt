/*
 * Shows SmartThingsGuideBottomSheet over a bare FragmentActivity and checks that its OK button
 * removes it from the fragment manager.
 */
package com.galdenix.residential.ui.smartthings

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartThingsGuideBottomSheetTest {

    @Test
    fun theGuideClosesFromItsOkButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme is set on the activity so that the sheet's layout can resolve its theme
        // attributes.
        activity.setTheme(R.style.AppTheme)
        val sheet = SmartThingsGuideBottomSheet()
        sheet.show(activity.supportFragmentManager, "guide")
        // show commits asynchronously, so the main looper is drained to add the sheet before
        // isAdded is read.
        ShadowLooper.idleMainLooper()
        assertTrue(sheet.isAdded)

        sheet.requireView().findViewById<View>(R.id.smart_things_guide_ok_button).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(sheet.isAdded)
    }
}
