/*
 * Writes partner and session flags to shared preferences, builds a LogoView, and checks which of
 * its three image views is visible and which holds a drawable. The view reads the flags when it is
 * constructed, so each test commits them first.
 */
package com.zenlafen.plume.presentation.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The partner's logo: which image the logo view shows for the partner's and the session's settings. */
@RunWith(RobolectricTestRunner::class)
class LogoViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * commit() is synchronous, so the flags are stored before the next line constructs the view.
     */
    private fun partner(vararg flags: Pair<String, Boolean>) =
        context.getSharedPreferences("partner_prefs", Context.MODE_PRIVATE).edit().apply {
            flags.forEach { (key, value) -> putBoolean(key, value) }
        }.commit()

    /**
     * A shortcut for the view's three image children by id.
     */
    private fun LogoView.image(id: Int) = findViewById<ImageView>(id)

    @Test
    fun aPartnerLogoWithoutItsFileShowsTheAppLogo() {
        // Only the flag is set: no partner logo file exists, and the view falls back to the app
        // logo.
        partner("partnerLogo" to true)
        val view = LogoView(context)

        assertEquals(View.VISIBLE, view.image(R.id.logo_view_default_image).visibility)
        assertNotNull(view.image(R.id.logo_view_default_image).drawable)
        assertEquals(View.GONE, view.image(R.id.logo_view_base_image).visibility)
        // A null drawable shows that nothing was loaded into the partner image.
        assertNull(view.image(R.id.logo_view_partner_image).drawable)
    }

    @Test
    fun homepassShowsTheTrademarkBesideThePartnerImage() {
        // With homepass on as well, the base (trademark) image and the partner image are both
        // filled, and the default image is hidden.
        partner("partnerLogo" to true, "homepass" to true)
        val view = LogoView(context)

        assertEquals(View.VISIBLE, view.image(R.id.logo_view_base_image).visibility)
        assertNotNull(view.image(R.id.logo_view_base_image).drawable)
        assertNotNull(view.image(R.id.logo_view_partner_image).drawable)
        assertEquals(View.GONE, view.image(R.id.logo_view_default_image).visibility)
    }

    @Test
    fun theDefaultLogoWinsOverThePartners() {
        partner("partnerLogo" to true)
        // defaultLogo is stored in the session's own preferences file, named by
        // R.string.shared_prefs_key, not in "partner_prefs".
        context.getSharedPreferences(context.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE)
            .edit().putBoolean("defaultLogo", true).commit()
        val view = LogoView(context)

        assertEquals(View.VISIBLE, view.image(R.id.logo_view_default_image).visibility)
        assertNotNull(view.image(R.id.logo_view_default_image).drawable)
        // With both flags set, the partner image stays empty even though partnerLogo is on.
        assertNull(view.image(R.id.logo_view_partner_image).drawable)
    }
}
