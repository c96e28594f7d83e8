/*
 * Serializable payload holding the capability entry for DNS category blocking within a security
 * configuration.
 */
package com.galdenix.common.data.location.capabilities.model

import kotlinx.serialization.Serializable

@Serializable
data class SecurityConfigurationCapabilitiesApiModel(
    val dnsCategoryBlocking: LocationCapabilityApiModel
)
