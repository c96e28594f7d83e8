/*
 * Builds the view straight from an attribute set that gives its primary and secondary text, with
 * no activity or layout. Tapping the first text view puts the secondary text in the second one and
 * makes it visible.
 */
package com.galdenix.common.ui.core.widgets

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchableTextViewTest {

    @Test
    fun tappingTheShownTextRevealsTheOther() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.textPrimary, "Show password")
            .addAttribute(R.attr.textSecondary, "hunter22")
            .build()
        val view = SwitchableTextView(RuntimeEnvironment.getApplication(), attrs)
        val first = view.findViewById<TextView>(R.id.text_view_first)
        val second = view.findViewById<TextView>(R.id.text_view_second)

        // No looper idle follows, so the change is checked just as the click leaves it.
        first.performClick()

        assertEquals("hunter22", second.text.toString())
        assertEquals(View.VISIBLE, second.visibility)
    }
}
