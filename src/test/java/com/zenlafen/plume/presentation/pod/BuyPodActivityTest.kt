/*
 * Checks that the buy-pods button opens the app's WebActivity on the URL stored under
 * PartnerPrefs.KEY_WHOLE_HOME_URL in "partner_prefs". It also checks that the tap is reported
 * through the analytics manager. The preference is written with commit() and the analytics
 * listener is added before the activity is built, so both are in place when the button is clicked.
 */
package com.zenlafen.plume.presentation.pod

import android.content.Intent
import app.AppComponentHolder
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.common.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import partner.PartnerPrefs

/** Buying more pods: the partner's page opens from the button, and the tap is counted. */
@RunWith(RobolectricTestRunner::class)
class BuyPodActivityTest {

    private val component = AppComponentHolder.appComponent()

    @Test
    fun theButtonOpensThePartnersPageInTheAppsWebScreen() {
        component.application.getSharedPreferences("partner_prefs", 0).edit()
            .putString(PartnerPrefs.KEY_WHOLE_HOME_URL, "https://partner.example/pods").commit()
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        // Records every event with its properties; the final assertion reads only the last one, so
        // the tap must be the last event sent.
        component.analyticsManager.addListener { name, properties -> events.add(name to properties) }

        val activity = Robolectric.buildActivity(BuyPodActivity::class.java).setup().get()
        activity.findViewById<MaterialButton>(R.id.Button_buyPod).performClick()

        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://partner.example/pods", started.getStringExtra("URL_EXTRA"))
        assertEquals(true, events.last().second["Tap on Add Wi-Fi Pods"])
    }
}
