/*
 * Builds the primary device card and records which of its two listeners fires: clicking the close
 * button then the card must give close followed by assign, so a close click never also assigns.
 */
package com.galdenix.residential.ui.core.widget

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.galdenix.residential.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card that asks to assign a person's primary device: a tap assigns, the close button only closes. */
@RunWith(RobolectricTestRunner::class)
class AssignPrimaryDeviceFirstTimeUserExperienceViewTest {

    @Test
    fun tappingTheCardAssignsAndClosingDoesNot() {
        val card = AssignPrimaryDeviceFirstTimeUserExperienceView(RuntimeEnvironment.getApplication())
        val clicks = mutableListOf<String>()
        card.assignPrimaryDeviceClickListener = { clicks.add("assign") }
        card.primaryDeviceCloseClickListener = { clicks.add("close") }

        card.findViewById<View>(R.id.primary_device_close).performClick()
        card.performClick()

        assertEquals(listOf("close", "assign"), clicks)
    }
}
