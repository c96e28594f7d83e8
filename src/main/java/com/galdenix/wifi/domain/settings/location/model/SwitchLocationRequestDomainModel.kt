package com.galdenix.wifi.domain.settings.location.model

import com.galdenix.wifi.domain.location.model.LocationTypeDomainModel

/**
 * Request model for switching location
 * @property locationId ID of the location to switch
 * @property locationType type of the location
 */
data class SwitchLocationRequestDomainModel(
    val locationId: String,
    val locationType: LocationTypeDomainModel
)
