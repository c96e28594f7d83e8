/*
 * Builds the personalize card straight from the application context, with no activity, and checks
 * that a click handler assigned after construction runs exactly once per click of the card's
 * button.
 */
package com.galdenix.residential.ui.home.widgets

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's personalize card. */
@RunWith(RobolectricTestRunner::class)
class PersonalizeHomeCardViewTest {

    @Test
    fun theButtonRunsTheHandlerSetAfterTheCardIsMade() {
        val card = PersonalizeHomeCardView(RuntimeEnvironment.getApplication())
        var clicks = 0
        // Assigned only after the constructor has run, so the button must call the current handler
        // at click time.
        card.onClickedPersonalizeHomeView = { clicks++ }

        card.findViewById<View>(R.id.personalizeHomeButton).performClick()

        assertEquals(1, clicks)
    }
}
