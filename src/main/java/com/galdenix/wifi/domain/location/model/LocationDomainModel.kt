/*
 * Value record of one location that combines identity, connection state, service level, profile
 * type and Owned or Managed type.
 */
package com.galdenix.wifi.domain.location.model

data class LocationDomainModel(
    val id: String,
    val name: String,
    val serviceLevelStatus: ServiceLevelStatus,
    val isConnected: Boolean,
    val profileType: ProfileTypeDomainModel,
    val type: LocationTypeDomainModel,
)
