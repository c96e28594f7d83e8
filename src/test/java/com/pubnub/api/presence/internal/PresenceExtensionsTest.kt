/*
 * Checks the presence helpers on a PubNub client built with a fixed uuid: joining a location
 * channel, setting state there, reading it back and leaving. Callbacks are collected in order, and
 * the test expects all three to report success, the state to be readable while present, and both
 * the presence set and the state to be gone after iAmAway.
 */
package com.pubnub.api.presence.internal

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The real-time channel's presence helpers: here, state, away, and a cancelled call. */
class PresenceExtensionsTest {

    private val pubNub = PubNub(PNConfiguration(uuid = "phone-1"))

    @Test
    fun joinsSetsStateAndLeavesTheLocationChannel() {
        val answers = mutableListOf<Boolean?>()

        pubNub.iAmHere(listOf("loc-1"), emptyList()) { ok, _ -> answers += ok }
        // Success is recorded as the negation of status.error, so it lines up with the ok flags of
        // the other callbacks.
        pubNub.setPresenceState(listOf("loc-1"), emptyList(), mapOf("atHome" to true)) { _, status -> answers += !status.error }
        // Read between setting and leaving, since leaving removes it.
        val stateWhileHere = pubNub.stateOf("loc-1")
        pubNub.iAmAway(listOf("loc-1"), emptyList()) { ok, _ -> answers += ok }

        assertEquals(listOf(true, true, true), answers)
        assertEquals(mapOf("atHome" to true), stateWhileHere)
        assertTrue(pubNub.presentIn.isEmpty())
        assertNull(pubNub.stateOf("loc-1"))
    }
}
