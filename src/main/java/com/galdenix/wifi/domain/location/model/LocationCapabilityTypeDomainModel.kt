/*
 * Closed set of capability categories that tag a location capability, each one a singleton object.
 */
package com.galdenix.wifi.domain.location.model

sealed class LocationCapabilityTypeDomainModel {
    object NetworkConfiguration : LocationCapabilityTypeDomainModel()
    object SecurityConfiguration : LocationCapabilityTypeDomainModel()
    object Uncategorized : LocationCapabilityTypeDomainModel()
}
