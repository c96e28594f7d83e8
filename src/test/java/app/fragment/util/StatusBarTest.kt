/*
 * Checks applyStatusBarStyle on a fragment attached to a Robolectric activity, reading the flags
 * back from the window's decor view.
 */
package app.fragment.util

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarTest {

    @Test
    fun lightIconsSetTheLightFlagAndDarkIconsClearItOnATransparentBar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment right away, so it has an activity window before the
        // style is applied.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Both layout flags are expected after each call; only the light-status-bar flag changes.
        val layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        fragment.applyStatusBarStyle(true)
        assertEquals(layout or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.window.decorView.systemUiVisibility)
        // The status bar colour is set to transparent.
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)

        fragment.applyStatusBarStyle(false)
        assertEquals(layout, activity.window.decorView.systemUiVisibility)
    }
}
