package com.galdenix.wifi.data.onboarding.local

import kotlinx.serialization.json.JsonBuilder

// Configures the Json builder used when reading the stored connected MAC addresses.
object IxtaTraLocalDataSourceConnectedMacAddressesJsonConfigurer : (JsonBuilder) -> Unit {
    /**
     * Changes the passed builder in place; only its ignoreUnknownKeys flag is set.
     */
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
