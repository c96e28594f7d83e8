/*
 * Checks that PeopleNotificationView paints its own background with one of the two colours it is
 * given as its switch state flips, and that it reports each flip to the handler set on it.
 */
package com.galdenix.residential.ui.moresettings

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
class PeopleNotificationViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun toggleSwapsBetweenTheCheckedAndUncheckedBackgroundsAndTellsTheHandler() {
        val view = PeopleNotificationView(context)
        val toggles = ArrayList<Boolean>()
        view.setCheckedBackground(Color.GREEN)
        view.setUnCheckedBackground(Color.GRAY)
        // The handler records only the new checked state and ignores its view argument.
        view.setSwitchHandler { _, isChecked -> toggles.add(isChecked) }

        view.switchChecked = true
        assertEquals(Color.GREEN, (view.background as ColorDrawable).color)
        view.switchChecked = false
        assertEquals(Color.GRAY, (view.background as ColorDrawable).color)
        // Both assignments reach the handler, in order, so setting switchChecked from code counts
        // as a toggle too.
        assertEquals(listOf(true, false), toggles)
    }
}
