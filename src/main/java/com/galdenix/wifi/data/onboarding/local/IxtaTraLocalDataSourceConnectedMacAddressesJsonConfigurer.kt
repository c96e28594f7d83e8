package com.galdenix.wifi.data.onboarding.local

import json.primitive.d_2

// Configures the Json builder used when reading the stored connected MAC addresses.
object IxtaTraLocalDataSourceConnectedMacAddressesJsonConfigurer : (d_2) -> Unit {
    /**
     * Changes the passed builder in place; only its ignoreUnknownKeys flag is set.
     */
    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
