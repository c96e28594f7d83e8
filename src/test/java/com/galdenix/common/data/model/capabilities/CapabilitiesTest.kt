/*
 * Decodes capabilities from JSON whose wpa3 key holds a wpaModes list, and the strings become
 * WpaMode values in the same order.
 */
package com.galdenix.common.data.model.capabilities

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CapabilitiesTest {

    @Test
    fun wpaModesAreReadFromTheWpa3Key() {
        val capabilities = Json { ignoreUnknownKeys = true }
            .decodeFromString(Capabilities.serializer(), """{"wpa3":{"wpaModes":["OPEN","WPA2"]}}""")
        assertEquals(listOf(WpaMode.OPEN, WpaMode.WPA2), capabilities.wpaModes?.wpaModes)
    }
}
