/*
 * Models whether a location supports a capability, and every variant carries the capability type
 * it refers to.
 */
package com.galdenix.wifi.domain.location.model

sealed class LocationCapabilityDomainModel(
    open val type: LocationCapabilityTypeDomainModel,
) {
    data class Supported(
        override val type: LocationCapabilityTypeDomainModel,
    ) : LocationCapabilityDomainModel(type)

    /**
     * Pairs the capability type with the reason it is unavailable.
     */
    data class Unsupported(
        val unsupportedReason: LocationCapabilityUnsupportedReasonDomainModel,
        override val type: LocationCapabilityTypeDomainModel,
    ) : LocationCapabilityDomainModel(type)
}
