/*
 * Pairs a location name with a flag for whether the guest portal is enabled.
 */
package com.galdenix.wifi.domain.home.model

data class LocationInformationDomainModel(
    val locationName: String,
    val isGuestPortalEnabled: Boolean
)
