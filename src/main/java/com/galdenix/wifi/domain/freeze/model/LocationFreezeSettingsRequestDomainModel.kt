package com.galdenix.wifi.domain.freeze.model

/**
 * @property selectedDeviceMacAddresses a collection of mac addresses. Should never be null.
 */
data class LocationFreezeSettingsRequestDomainModel(
    val timeoutMinutes: Int,
    val selectedDeviceMacAddresses: Collection<String>,
)
