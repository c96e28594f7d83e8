/*
 * Checks the fixed content of the offline and anomaly alert cards: the offline title and type, the
 * anomaly text built from the device and the site, HIGH priority for both, and that neither can be
 * snoozed.
 */
package com.zenlafen.plume.notification.alert

import com.google.gson.Gson
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertCardsTest {

    @Test
    fun offlineAndAnomalyCardsAreUrgentAndStay() {
        val offline = PlumeDownAlertCard()
        // The device is parsed from JSON holding only a MAC and a nickname, and the anomaly
        // description uses that nickname as the device's name.
        val device = Gson().fromJson("""{"mac":"f0:18:98:44:55:66","nickname":"Laptop"}""", DeviceUiModel::class.java)
        val anomaly = AnomalyDetectedCard(device, "bad.example")

        assertEquals("Your network is offline", offline.title)
        assertEquals(AlertCard.Type.PLUME_DOWN, offline.type)
        assertEquals("Laptop tried to reach bad.example, a site known for malicious activity. The connection was blocked.", anomaly.descriptionResource)
        assertEquals(listOf(AlertCard.Priority.HIGH, AlertCard.Priority.HIGH), listOf(offline.priority, anomaly.priority))
        assertFalse(offline.isSnoozable || anomaly.isSnoozable)
    }
}
