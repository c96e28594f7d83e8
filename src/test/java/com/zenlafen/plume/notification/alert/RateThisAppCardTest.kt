/*
 * Checks the rating card's title and type and that it cannot be snoozed. Also checks that
 * SmartThings account cards compare equal and carry the SMART_THINGS type.
 */
package com.zenlafen.plume.notification.alert

import com.zenlafen.plume.domain.entity.alert.AlertCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateThisAppCardTest {

    @Test
    fun theRatingCardNamesTheAppAndCannotBeSnoozed() {
        val card = RateThisAppCard()

        assertEquals("How do you rate Home Wi-Fi?", card.title)
        assertEquals(AlertCard.Type.RATING, card.type)
        assertFalse(card.isSnoozable)
    }

    @Test
    fun everySmartThingsCardIsTheSameCard() {
        // Two separately built cards are equal, so the comparison goes by value, not by identity.
        assertEquals(SmartThingsAccountCard(), SmartThingsAccountCard())
        assertEquals(AlertCard.Type.SMART_THINGS, SmartThingsAccountCard().type)
    }
}
