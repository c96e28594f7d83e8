package com.galdenix.wifi.data.debug.local

import kotlinx.serialization.json.JsonBuilder

// Json builder setup used when reading complex debug configuration values.
object JsonBuilderConfiguration : (JsonBuilder) -> Unit {
    /**
     * Applied to the given builder in place, setting a single flag.
     */
    override fun invoke(json: JsonBuilder) {
        with(json) {
            ignoreUnknownKeys = true
        }
    }
}
