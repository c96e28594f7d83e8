/*
 * Checks WebFragment hosted straight in the activity's content frame, with a URL and a title
 * passed under BaseWebFragment's argument keys. The page's WebView must load the URL and the
 * toolbar must show the title. A back press at the first page must leave the fragment added and
 * the activity running.
 */
package com.zenlafen.plume.presentation.common

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import client.mobile.app.ui.web.BaseWebFragment
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    @Test
    fun pageLoadsUnderItsTitleAndBackAtTheFirstPageKeepsTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = WebFragment().apply {
            arguments = bundleOf(BaseWebFragment.ARG_URL to "https://example.invalid/faq", BaseWebFragment.ARG_TITLE to "FAQ")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the fragment's view creation and the page load run before the WebView and
        // toolbar are read.
        shadowOf(Looper.getMainLooper()).idle()

        val view = fragment.requireView()
        assertEquals("https://example.invalid/faq", shadowOf(view.findViewById<WebView>(R.id.webPage)).lastLoadedUrl)
        assertEquals("FAQ", view.findViewById<Toolbar>(R.id.toolbar).title.toString())

        // Back goes through the OnBackPressedDispatcher; the activity not finishing shows the
        // press was handled before the activity's default back handling.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.isAdded)
        assertFalse(activity.isFinishing)
    }
}
