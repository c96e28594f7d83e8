package com.galdenix.wifi.data.debug.local

import json.primitive.d_2

// Json builder setup used when reading complex debug configuration values.
object JsonBuilderConfiguration : (d_2) -> Unit {
    /**
     * Applied to the given builder in place, setting a single flag.
     */
    override fun invoke(json: d_2) {
        with(json) {
            ignoreUnknownKeys = true
        }
    }
}
