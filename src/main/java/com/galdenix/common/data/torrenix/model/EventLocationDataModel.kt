/*
 * A location tied to an event has one of three shapes: full place details, bare coordinates, or
 * none.
 */
package com.galdenix.common.data.torrenix.model

sealed class EventLocationDataModel {
    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val country: String,
        val city: String,
        val state: String,
        val ipAddress: String,
    ) : EventLocationDataModel()

    /**
     * Coordinates only, with no place or IP details.
     */
    data class Raw(
        val latitude: Float,
        val longitude: Float
    ) : EventLocationDataModel()

    object Empty: EventLocationDataModel()
}
