/*
 * An event's location is one of three states: no location, bare coordinates, or coordinates with
 * country, city, state and IP address added.
 */
package com.galdenix.wifi.domain.torrenix.model.event

sealed class EventLocationDomainModel {

    object Empty : EventLocationDomainModel()

    data class Raw(
        val latitude: Float,
        val longitude: Float,
    ) : EventLocationDomainModel()

    data class Decoded(
        val latitude: Float,
        val longitude: Float,
        val country: String,
        val city: String,
        val state: String,
        val ipAddress: String,
    ) : EventLocationDomainModel()
}
