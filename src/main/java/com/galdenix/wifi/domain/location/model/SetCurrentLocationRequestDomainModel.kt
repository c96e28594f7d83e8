/*
 * Carries a location id and its location type as one request value.
 */
package com.galdenix.wifi.domain.location.model

data class SetCurrentLocationRequestDomainModel(
    val locationId: String,
    val locationType: LocationTypeDomainModel,
)
