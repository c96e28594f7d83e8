/*
 * Opens DeviceTroubleshootingActivity with a DeviceAlertCard for a poor-health alert under the
 * EXTRA_ALERT_CARD extra. It lets the activity's reveal run for ten seconds of looper time and
 * checks the device and pod names and the halo image. Tapping the performance-acceptable text must
 * set RESULT_OK and return the card under the same extra key.
 */
package com.zenlafen.plume.presentation.device

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.zenlafen.plume.domain.entity.alert.Alert
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.notification.alert.DeviceAlertCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** A device's poor connection, opened by its intent with the device's alert card (no screen of the build starts it). */
@RunWith(RobolectricTestRunner::class)
class DeviceTroubleshootingActivityTest {

    @Test
    fun showsThePoorConnectionAndAnswersTheCardWhenPerformanceIsAcceptable() {
        // The card carries the device's MAC and name, its pod's name and a POOR_HEALTH alert,
        // which the screen reads from the extra.
        val card = DeviceAlertCard().apply {
            mac = "f0:18:98:44:55:66"
            deviceName = "Laptop"
            podName = "Hall"
            alert = Alert(Alert.Type.POOR_HEALTH, alertChangedAt = Date(1_700_000_000_000))
        }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeviceTroubleshootingActivity::class.java)
            .putExtra("EXTRA_ALERT_CARD", card)
        val activity = Robolectric.buildActivity(DeviceTroubleshootingActivity::class.java, intent).setup().get()
        // The reveal runs to its end: device and pod scale in, the add-pod text, the slide-out, the poor-connection look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals("Laptop", activity.findViewById<TextView>(R.id.TextView_device).text.toString())
        assertEquals("Hall", activity.findViewById<TextView>(R.id.TextView_pod).text.toString())
        // The halo image having a drawable shows the poor-connection look was applied.
        assertNotNull(activity.findViewById<ImageView>(R.id.ImageView_halo).drawable)

        // This tap answers the alert card, setting the activity's result.
        activity.findViewById<TextView>(R.id.TextView_performanceAcceptable).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned extra must equal the card that was sent in.
        assertEquals(card, shadowOf(activity).resultIntent.getSerializableExtra("EXTRA_ALERT_CARD"))
    }
}
