/*
 * Checks the setters of a bare FragmentHeaderConstraintLayout: the title text, what clearing the
 * subtitle does, and that the tips icon shows and runs the action once an action is set.
 */
package com.galdenix.residential.ui.onboarding.widget

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.galdenix.residential.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentHeaderConstraintLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun headerShowsTitleKeepsSubtitleSpaceAndOffersTipsOnceAnActionIsSet() {
        val header = FragmentHeaderConstraintLayout(context)
        val subtitle = header.findViewById<TextView>(R.id.subHeaderTextView)
        val tips = header.findViewById<ImageView>(R.id.tipsInfoIcon)
        var tipsOpened = false

        header.setHeaderTitle("Connect your pods")
        header.setSubtitle("Plug in the first pod")
        // As the asserts below expect, passing null hides the subtitle as INVISIBLE, which keeps
        // its layout space, and leaves the earlier text in place.
        header.setSubtitle(null)
        header.setInfoIconClickedAction { tipsOpened = true }
        // The click comes after the action is set, so it should reach that lambda and set
        // tipsOpened.
        tips.performClick()

        assertEquals("Connect your pods", header.findViewById<TextView>(R.id.headerTextView).text.toString())
        assertEquals(View.INVISIBLE, subtitle.visibility)
        assertEquals("Plug in the first pod", subtitle.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)
        assertTrue(tipsOpened)
    }
}
