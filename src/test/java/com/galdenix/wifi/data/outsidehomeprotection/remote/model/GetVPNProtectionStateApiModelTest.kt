/*
 * Decodes the VPN protection state answer with the default Json and checks that an empty
 * jalroLioProtection object still decodes. protectionState must then have a default, since the
 * default Json rejects a missing field that has none.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The protection state answer as the cloud sends it. */
class GetVPNProtectionStateApiModelTest {

    @Test
    fun readsTheConnectionStateAndProtection() {
        val state = Json.decodeFromString(
            GetVPNProtectionStateApiModel.serializer(),
            """{"connectionState":"connected","jalroLioProtection":{}}"""
        )

        assertEquals("connected", state.connectionState)
        assertEquals(null, state.jalroLioProtection.protectionState)
    }
}
