/*
 * Carries a timeout in minutes together with lists of people and devices.
 */
package com.galdenix.wifi.domain.freeze.model

data class LocationFreezeSettingsResponseDomainModel(
    val timeoutMinutes: Int,
    val people: List<LocationFreezePersonDomainModel>,
    val devices: List<LocationFreezeDeviceDomainModel>,
)
