/*
 * Wraps the single DNS category blocking capability in one immutable value.
 */
package com.galdenix.wifi.domain.location.model

data class SecurityConfigurationCapabilitiesDomainModel(
    val dnsCategoryBlocking: LocationCapabilityDomainModel,
)
