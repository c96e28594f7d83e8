/*
 * Holds a person's devices, whether they are at a location and when that last changed.
 */
package com.galdenix.wifi.domain.personatlocation.model

data class PersonPresenceAtLocationDomainModel(
    val devices: Collection<String>,
    val isAtLocation: Boolean,
    val lastAtLocationChangedAt: Long
)
